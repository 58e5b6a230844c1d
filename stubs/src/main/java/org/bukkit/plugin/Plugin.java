// Stand-in for Bukkit's Plugin; JavaPlugin is the one kind.
package org.bukkit.plugin;

public interface Plugin {
	String getName();
}
