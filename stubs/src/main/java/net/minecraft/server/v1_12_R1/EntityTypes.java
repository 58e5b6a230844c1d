// Stand-in for the server's entity type registry: entity classes by name and by numeric id, and the
// id of each class.
package net.minecraft.server.v1_12_R1;

import java.util.HashMap;
import java.util.Map;

public class EntityTypes {
	public static final Map<String, Class<? extends Entity>> names = new HashMap<>();
	public static final Map<Integer, Class<? extends Entity>> ids = new HashMap<>();
	public static final Map<Class<? extends Entity>, Integer> classIds = new HashMap<>();

	static {
		register(30, "armor_stand", EntityArmorStand.class);
		register(100, "horse", EntityHorse.class);
	}

	private static void register(int id, String name, Class<? extends Entity> entityClass) {
		names.put(name, entityClass);
		ids.put(id, entityClass);
		classIds.put(entityClass, id);
	}
}
