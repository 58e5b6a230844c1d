package com.weltato.horsetravel.command;

import com.weltato.horsetravel.Horsetravel;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /reloadhorsetravel from players with the reload permission and from the console.
 */
public class CommandReload implements CommandExecutor
{
	private Horsetravel plugin; //Get a hold of our plugin instance

	public CommandReload()
	{
		plugin = Horsetravel.getInstance();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(label.equals("reloadhorsetravel"))
		{
			// A player without permission gets no message, and nothing happens.
			if(sender instanceof Player)
			{
				//Command is being executed by a player
				Player player = (Player)sender;

				if(player.hasPermission("horsetravel.reload"))
				{
					//Player has the permission to reload the plugin
					plugin.reloadConfiguration();
					//Notify of the reload
					plugin.getLogger().info("Configuration reloaded");
					//Notify user of success
					player.sendMessage(ChatColor.GREEN+"HorseTravel configuration reloaded!");
				}
			}
			else if(sender instanceof ConsoleCommandSender)
			{
				plugin.reloadConfiguration();
				plugin.getLogger().info("Configuration reloaded");
			}
		}
		// Always returns true, so Bukkit never shows the usage text.
		return true;
	}
}
