// Stand-in for the server's armor stand.
package net.minecraft.server.v1_12_R1;

public class EntityArmorStand extends EntityLiving {
	public boolean marker;

	public EntityArmorStand(World world) {
		super(world);
	}

	public void setMarker(boolean marker) {
		this.marker = marker;
	}
}
