// Stand-in for CraftBukkit's CraftArmorStand.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.Entity;

public class CraftArmorStand extends CraftEntity {
	public CraftArmorStand(Entity entity) {
		super(entity);
	}
}
