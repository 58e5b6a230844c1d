// Stand-in for the server's living entity: its attributes, set up by initAttributes().
package net.minecraft.server.v1_12_R1;

import java.util.HashMap;
import java.util.Map;

public class EntityLiving extends Entity {
	private final Map<IAttribute, AttributeInstance> attributes = new HashMap<>();

	public EntityLiving(World world) {
		super(world);
		initAttributes();
	}

	protected void initAttributes() {
		getAttributeInstance(GenericAttributes.maxHealth).setValue(20);
	}

	public AttributeInstance getAttributeInstance(IAttribute attribute) {
		return attributes.computeIfAbsent(attribute, key -> new AttributeInstance());
	}
}
