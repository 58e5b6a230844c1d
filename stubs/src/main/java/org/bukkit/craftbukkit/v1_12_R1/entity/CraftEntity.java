// Stand-in for CraftBukkit's CraftEntity: the Bukkit side of a server entity.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.EntityArmorStand;
import net.minecraft.server.v1_12_R1.EntityHorse;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;

public class CraftEntity implements Entity {
	protected final net.minecraft.server.v1_12_R1.Entity entity;

	public CraftEntity(net.minecraft.server.v1_12_R1.Entity entity) {
		this.entity = entity;
		entity.bukkitEntity = this;
	}

	public static CraftEntity getEntity(net.minecraft.server.v1_12_R1.Entity entity) {
		if (entity instanceof EntityHorse) {
			return new CraftHorse(entity);
		}
		// Any other entity becomes a plain CraftEntity in this stub; CraftBukkit has its own class
		// for each entity type.
		return entity instanceof EntityArmorStand ? new CraftArmorStand(entity) : new CraftEntity(entity);
	}

	public net.minecraft.server.v1_12_R1.Entity getHandle() {
		return entity;
	}

	@Override
	public Location getLocation() {
		return new Location(getWorld(), entity.locX, entity.locY, entity.locZ);
	}

	@Override
	public World getWorld() {
		return entity.world.getWorld();
	}

	@Override
	public boolean addPassenger(Entity passenger) {
		((CraftEntity) passenger).getHandle().startRiding(entity);
		return true;
	}
}
