// Stand-in for the server's mob navigation: the mob walks straight to the path's end, by a step that
// grows with the speed, and stops on it.
package net.minecraft.server.v1_12_R1;

public class NavigationAbstract {
	private final EntityInsentient entity;
	private PathEntity path;
	private double speed;

	public NavigationAbstract(EntityInsentient entity) {
		this.entity = entity;
	}

	public PathEntity a(double x, double y, double z) {
		return new PathEntity(x, y, z);
	}

	public boolean a(PathEntity path, double speed) {
		this.path = path;
		this.speed = speed;
		return path != null;
	}

	public void tick() {
		if (path == null) {
			return;
		}
		double dx = path.x - entity.locX, dy = path.y - entity.locY, dz = path.z - entity.locZ;
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz), step = 0.2 * speed;
		if (distance <= step) {
			entity.setPosition(path.x, path.y, path.z);
			path = null;
		} else {
			entity.setPosition(entity.locX + dx * step / distance, entity.locY + dy * step / distance, entity.locZ + dz * step / distance);
		}
	}
}
