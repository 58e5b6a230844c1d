// Stand-in for the server's path: the stand-in's paths are straight, so only the end is kept.
package net.minecraft.server.v1_12_R1;

public class PathEntity {
	final double x, y, z;

	public PathEntity(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
