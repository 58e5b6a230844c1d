// Stand-in for the server's mob goal: a() tells whether it runs, e() runs it for one tick.
package net.minecraft.server.v1_12_R1;

public abstract class PathfinderGoal {
	public abstract boolean a();

	public void e() {
	}
}
