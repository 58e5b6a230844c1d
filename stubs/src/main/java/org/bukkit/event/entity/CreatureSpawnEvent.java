// Stand-in for Bukkit's CreatureSpawnEvent, for its spawn reasons.
package org.bukkit.event.entity;

public class CreatureSpawnEvent {
	public enum SpawnReason {
		CUSTOM
	}
}
