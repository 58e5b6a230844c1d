// Stand-in for the server's goal selector: b holds every goal, c the running ones.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class PathfinderGoalSelector {
	private final LinkedHashSet<PathfinderGoal> b = new LinkedHashSet<>();
	private final LinkedHashSet<PathfinderGoal> c = new LinkedHashSet<>();

	// The stand-in runs goals in the order they were added, whatever their priority.
	public void a(int priority, PathfinderGoal goal) {
		b.add(goal);
	}

	// A goal runs this tick while a() says so; one removed meanwhile stops.
	public void tick() {
		for (PathfinderGoal goal : new ArrayList<>(b)) {
			if (b.contains(goal) && goal.a() && b.contains(goal)) {
				c.add(goal);
			} else {
				c.remove(goal);
			}
		}
		for (PathfinderGoal goal : new ArrayList<>(c)) {
			goal.e();
		}
	}
}
