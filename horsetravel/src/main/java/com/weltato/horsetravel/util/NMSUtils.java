package com.weltato.horsetravel.util;

import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityTypes;

/**
 * Registers the plugin's custom entity classes in the server's entity type registry.
 */
public class NMSUtils {

	/**
	 * The vanilla entity types that custom entities are based on, with their numeric id and name.
	 */
	public enum Type {
		HORSE(100, "horse"),
		ARMOR_STAND(30, "armor_stand");

		private final int id;
		private final String name;

		Type(int id, String name){
			this.id = id;
			this.name = name;
		}

		public int getId(){
			return id;
		}

		public String getName(){
			return name;
		}
	}

	/**
	 * Registers the class under the name, on the vanilla type's id; with override, the vanilla
	 * type's id and name give the custom class too.
	 */
	public static void registerEntity(String name, Type type, Class<? extends Entity> customClass, boolean override){
		EntityTypes.names.put(name, customClass);
		EntityTypes.classIds.put(customClass, type.getId());
		// Without override, the vanilla name and id keep giving the vanilla class; only the new
		// name gives the custom one.
		if(override){
			EntityTypes.names.put(type.getName(), customClass);
			EntityTypes.ids.put(type.getId(), customClass);
		}
	}

}
