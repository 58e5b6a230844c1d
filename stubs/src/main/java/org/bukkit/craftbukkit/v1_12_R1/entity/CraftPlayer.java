// Stand-in for CraftBukkit's CraftPlayer: prints what the player is sent as "[NAME] text".
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_12_R1.Entity;

import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class CraftPlayer extends CraftEntity implements Player {
	private final Server server;
	private final String name;

	public CraftPlayer(Server server, String name, CraftWorld world) {
		super(new Entity(world.getHandle()));
		this.server = server;
		this.name = name;
		entity.setPosition(0, 64, 0);
		world.getHandle().addEntity(entity);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isOp() {
		return server.isOp(name);
	}

	@Override
	public boolean hasPermission(String permission) {
		// An operator gets every permission here, even one whose plugin.yml default is false,
		// which Bukkit does not grant to operators.
		return isOp() || server.getPluginManager().isGrantedByDefault(permission);
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		sendMessage("effect " + effect.getType().getName() + " for " + effect.getDuration() + " ticks");
		return true;
	}

	// A chat component shows as its text and, when clicked, the address that it opens.
	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void sendMessage(BaseComponent component) {
				String click = component.getClickEvent() == null ? "" : " <" + component.getClickEvent().getValue() + ">";
				CraftPlayer.this.sendMessage(component.toPlainText() + click);
			}
		};
	}
}
