// Stand-in for the server's horse.
package net.minecraft.server.v1_12_R1;

public class EntityHorse extends EntityInsentient {
	public EntityHorse(World world) {
		super(world);
	}
}
