// Stand-in for the server's entity: a position in a world and riders that move with it.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;

public class Entity {
	public final World world;
	public double locX, locY, locZ;
	public final List<Entity> passengers = new ArrayList<>();
	public boolean dead, noGravity, invisible;
	public CraftEntity bukkitEntity;

	public Entity(World world) {
		this.world = world;
	}

	public CraftEntity getBukkitEntity() {
		return bukkitEntity != null ? bukkitEntity : CraftEntity.getEntity(this);
	}

	public void setPosition(double x, double y, double z) {
		locX = x;
		locY = y;
		locZ = z;
		// Riders move at once here; in the server they follow on the vehicle's next tick.
		for (Entity passenger : passengers) {
			passenger.setPosition(x, y, z);
		}
	}

	public void startRiding(Entity vehicle) {
		vehicle.passengers.add(this);
		setPosition(vehicle.locX, vehicle.locY, vehicle.locZ);
	}

	// The riders get off and stay where they are.
	public void ejectPassengers() {
		passengers.clear();
	}

	// The world removes a dead entity on its next tick.
	public void die() {
		dead = true;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}

	public void tick() {
	}
}
