// Stand-in for the server's world: a flat, empty world whose entities tick 20 times a second.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;

public class World {
	private final CraftWorld world;
	public final List<Entity> entities = new ArrayList<>();

	public World(CraftWorld world) {
		this.world = world;
	}

	public CraftWorld getWorld() {
		return world;
	}

	public void addEntity(Entity entity) {
		entities.add(entity);
	}

	// Removes the entities that died since the last tick, then ticks the others.
	public void tick() {
		entities.removeIf(entity -> entity.dead);
		for (Entity entity : new ArrayList<>(entities)) {
			entity.tick();
		}
	}
}
