// Stand-in for Bukkit's HandlerList; the plugin manager keeps the handlers themselves.
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {
	public static void unregisterAll(Listener listener) {
		Bukkit.getServer().getPluginManager().unregisterAll(listener);
	}
}
