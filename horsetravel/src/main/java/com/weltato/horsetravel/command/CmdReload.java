/*
 * Reloads the plugin configuration and refreshes the map markers when a marker manager exists.
 * Players need horsetravel.admin, command blocks are turned away, and the console is always
 * accepted.
 */
package com.weltato.horsetravel.command;

import com.weltato.horsetravel.util.Utils;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * <p>Reloads the plugin config</p>
 */
public class CmdReload extends BaseCommand
{
	public CmdReload()
	{
		super(Arrays.asList("reload", "rld"), "horsetravel.admin", "Reloads config", "/ht reload");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, List<String> args)
	{
		if (sender instanceof Player)
		{
			Player player = (Player) sender;
			if (!player.hasPermission("horsetravel.admin")) return true;
			// The confirmation is sent before the reload runs, so the player sees it even if the
			// reload then fails.
			player.sendMessage(Utils.col("&2HorseTravel configuration reloaded!"));
		}
		else if (sender instanceof BlockCommandSender)
		{
			return true;
		}

		plugin.reloadConfiguration();
		// With no marker manager, only the configuration is reloaded.
		if (plugin.getMarkerManager() != null)
		{
			plugin.getMarkerManager().upateMarkers();
		}
		// Every accepted reload is logged, whether a player or the console started it.
		plugin.getLogger().info("Configuration reloaded");
		return true;
	}
}
