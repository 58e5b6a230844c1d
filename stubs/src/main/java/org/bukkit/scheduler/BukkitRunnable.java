// Stand-in for Bukkit's BukkitRunnable: a task that the server runs after a number of ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTaskLater(Plugin plugin, long delay) {
		// The plugin is ignored; Bukkit rejects a disabled one.
		Bukkit.getServer().schedule(this, delay, 0, false);
	}

	// Runs off the main thread, first after delay ticks, then every period ticks.
	public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
		Bukkit.getServer().schedule(this, delay, period, true);
	}
}
