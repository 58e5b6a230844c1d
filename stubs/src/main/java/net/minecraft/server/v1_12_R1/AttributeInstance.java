// Stand-in for an entity's value of one attribute.
package net.minecraft.server.v1_12_R1;

public class AttributeInstance {
	private double value;

	public void setValue(double value) {
		this.value = value;
	}
}
