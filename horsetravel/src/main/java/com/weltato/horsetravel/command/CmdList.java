/*
 * Sends a player the key of every TravelPoint the plugin holds, one per line, under the plugin
 * header.
 */
package com.weltato.horsetravel.command;

import com.weltato.horsetravel.TravelPoint;
import com.weltato.horsetravel.util.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdList extends BaseCommand
{
	public CmdList()
	{
		super(Arrays.asList("list", "lst"), "horsetravel.admin", "Lists all loaded TravelPoints", "/ht list");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, List<String> args)
	{
		// Only players holding horsetravel.admin see the list; the console and other players get
		// nothing.
		if (sender instanceof Player && sender.hasPermission("horsetravel.admin"))
		{
			sender.sendMessage(Utils.horseTravelTagColored());
			sender.sendMessage(Utils.col("&2Loaded TravelPoints:"));
			for (Map.Entry<String, TravelPoint> entry : plugin.getTravelPoints().entrySet())
			{
				// Keys come out in whatever order the plugin's map iterates.
				sender.sendMessage(Utils.col("&6" + entry.getKey()));
			}
		}
		return true;
	}

}
