// Stand-in for the server's mob: each tick it runs its goals, then moves along its path.
package net.minecraft.server.v1_12_R1;

public class EntityInsentient extends EntityLiving {
	public final PathfinderGoalSelector goalSelector = new PathfinderGoalSelector();
	private final NavigationAbstract navigation = new NavigationAbstract(this);

	public EntityInsentient(World world) {
		super(world);
		r();
	}

	// Adds the mob's default goals; the stand-in's mobs have none.
	protected void r() {
	}

	public NavigationAbstract getNavigation() {
		return navigation;
	}

	@Override
	public void tick() {
		goalSelector.tick();
		navigation.tick();
	}
}
