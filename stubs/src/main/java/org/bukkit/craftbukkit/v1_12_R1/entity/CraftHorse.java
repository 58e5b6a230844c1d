// Stand-in for CraftBukkit's CraftHorse; an age of 0 or more is an adult.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.Entity;

public class CraftHorse extends CraftEntity {
	private int age;

	public CraftHorse(Entity entity) {
		super(entity);
	}

	/**
	 * Age lives only in this wrapper; CraftBukkit reads it from the entity.
	 */
	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}
}
