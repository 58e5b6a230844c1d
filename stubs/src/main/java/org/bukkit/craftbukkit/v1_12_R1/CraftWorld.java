// Stand-in for CraftBukkit's CraftWorld: a Bukkit world around the server's world.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

public class CraftWorld implements World {
	private final String name;
	private final net.minecraft.server.v1_12_R1.World world = new net.minecraft.server.v1_12_R1.World(this);

	public CraftWorld(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public net.minecraft.server.v1_12_R1.World getHandle() {
		return world;
	}

	public Entity addEntity(net.minecraft.server.v1_12_R1.Entity entity, SpawnReason reason) {
		// The spawn reason is ignored and no spawn event is fired here, unlike CraftBukkit.
		world.addEntity(entity);
		return entity.getBukkitEntity();
	}
}
