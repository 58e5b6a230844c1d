// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public interface Player extends Entity, CommandSender {
	String getName();

	boolean isOp();

	boolean addPotionEffect(PotionEffect effect);

	Spigot spigot();

	abstract class Spigot {
		public abstract void sendMessage(BaseComponent component);
	}
}
