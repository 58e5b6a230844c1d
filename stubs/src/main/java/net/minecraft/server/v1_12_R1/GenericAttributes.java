// Stand-in for the server's attributes that the plugin sets.
package net.minecraft.server.v1_12_R1;

public class GenericAttributes {
	public static final IAttribute maxHealth = new IAttribute() {};
	public static final IAttribute h = new IAttribute() {};
}
