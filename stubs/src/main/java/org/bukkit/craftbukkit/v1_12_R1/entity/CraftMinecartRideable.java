// Stand-in for CraftBukkit's CraftMinecartRideable; the stand-in server spawns no minecarts.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.Entity;

public class CraftMinecartRideable extends CraftEntity {
	public CraftMinecartRideable(Entity entity) {
		super(entity);
	}
}
