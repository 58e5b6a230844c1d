// Stand-in for Bukkit's World; CraftWorld is the one kind.
package org.bukkit;

public interface World {
	String getName();
}
