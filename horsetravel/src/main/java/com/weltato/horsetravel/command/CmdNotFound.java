/*
 * Reports an unrecognized first argument. Players get a chat line, the console gets a log entry,
 * and other senders such as command blocks get nothing.
 */
package com.weltato.horsetravel.command;

import com.weltato.horsetravel.Horsetravel;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CmdNotFound
{
	private Horsetravel plugin;
	public CmdNotFound()
	{
		this.plugin = Horsetravel.getInstance();
	}

	public boolean onCommand(CommandSender sender, Command command, String label, List<String> args)
	{
		if (sender  instanceof Player)
		{
			Player player = (Player) sender;

			player.sendMessage("Unknown first argument");
		}
		else if (sender instanceof ConsoleCommandSender)
		{
			plugin.getLogger().info("Unknown first argument");
		}
		// The manager ignores this result.
		return true;
	}
}
