// Stand-in for the server's goal that keeps a mob afloat; the stand-in world has no water.
package net.minecraft.server.v1_12_R1;

public class PathfinderGoalFloat extends PathfinderGoal {
	public PathfinderGoalFloat(EntityInsentient entity) {
	}

	@Override
	public boolean a() {
		return false;
	}
}
