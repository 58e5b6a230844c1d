/*
 * Prints the stored settings of one TravelPoint to the player who asked for it. The first
 * remaining argument is passed to the plugin's TravelPoint lookup, and each field of the result is
 * sent as its own colored chat line under the plugin header.
 */
package com.weltato.horsetravel.command;

import com.weltato.horsetravel.TravelPoint;
import com.weltato.horsetravel.util.Utils;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Displays various info about the specified TravelPoint
 */
public class CmdGetTP extends BaseCommand
{
	public CmdGetTP()
	{
		// The first alias, "travelpoint", is the one the help listing shows, but the manager
		// matches any of the four exactly, so "/ht tp" and "/ht get" both reach this handler.
		super(Arrays.asList("travelpoint", "tp", "get", "gettp"), "horsetravel.admin", "Displays info about specified TravelPoint", "/ht tp <id>");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, List<String> args)
	{
		// With no id, or a console or command block sender, nothing is printed at all.
		if (args.isEmpty() || !(sender instanceof Player)) return true;
		TravelPoint travelPoint = plugin.getTravelPoint(args.get(0));
		// An unknown id gets the header and a short not-found line instead of the info block.
		if (travelPoint == null)
		{
			sender.sendMessage(Utils.horseTravelTagColored());
			sender.sendMessage(Utils.col("&6TravelPoint not found!"));
		}
		else
		{
			sender.sendMessage(Utils.horseTravelTagColored());
			sender.sendMessage(Utils.col("&2TravelPoint info:"));
			sender.sendMessage(Utils.col("&2PointID: &6" + travelPoint.getPointId()));
			sender.sendMessage(Utils.col("&2Dynmap label: &6" + travelPoint.getDynmapName()));
			sender.sendMessage(Utils.col("&2Station: &6" +  travelPoint.getStation().toString()));
			sender.sendMessage(Utils.col("&2Teleport: &6" + travelPoint.getTeleport().toString()));
			// Durations are shown raw in server ticks; at 20 ticks per second, a value of 60 is
			// three seconds.
			sender.sendMessage(Utils.col("&2Blind duration: &6" + travelPoint.getBlindnessDuration() + "&2(ticks)"));
			sender.sendMessage(Utils.col("&2Blind delay: &6" + travelPoint.getBlindnessDelay() + "&2(ticks)"));
			sender.sendMessage(Utils.col("&2Arrival message: &r" + travelPoint.getArrivalMsg()));
			sender.sendMessage(Utils.col("&2Depart message: &r" + travelPoint.getDepartMsg()));
		}
		return true;
	}

}
