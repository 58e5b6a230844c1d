/*
 * Starts a horse journey for a named player and accepts the request only from the server console.
 * It checks the player, that player's horsetravel.use permission and both TravelPoint ids, logging
 * a warning and stopping on the first failure. It then adds a custom travel horse and a seat
 * entity to the player's world through the server internals. A task two ticks later joins the
 * horse, the seat and the player.
 */
package com.weltato.horsetravel.command;

import com.weltato.horsetravel.TravelPoint;
import com.weltato.horsetravel.entity.EntityHorseMount;
import com.weltato.horsetravel.entity.EntityTravelHorse;
import com.weltato.horsetravel.runnable.MountToHorseRunnable;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftHorse;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;

/**
 * Starts travel for specified player.
 */
public class CmdSpawn extends BaseCommand
{
	public CmdSpawn()
	{
		super(Arrays.asList("spawn", "spwn"), "", "Starts travel for <player> from <origin> to <destination>", "/ht spawn <player> <origin> <destination>");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, List<String> args)
	{
		// Players and command blocks fall through silently, so only the console can start a
		// journey.
		if (sender instanceof ConsoleCommandSender)
		{

			// Expects the player name, origin id and destination id in that order. For example,
			// "spawn somePlayer north south" arrives as [somePlayer, north, south] once the
			// manager has removed "spawn".
			if (args.size() == 3)
			{

				// Bukkit resolves the name against online players only, so an offline name yields
				// null.
				Player player = Bukkit.getPlayer(args.get(0));
				if (player == null)
				{
					plugin.getLogger().warning("Player '" + args.get(0) + "' not found!");
					return true;
				}

				// The permission checked belongs to the target player, not to the console that
				// sent the command.
				if (!player.hasPermission("horsetravel.use"))
				{
					plugin.getLogger().warning("Player '" + ChatColor.stripColor(player.getName()) + "' does not have the permission to travel!");
					return true;
				}
				TravelPoint origin = plugin.getTravelPoint(args.get(1));

				if (origin == null)
				{
					plugin.getLogger().warning("TravelPoint '" + args.get(1) + "' not found!");
					return true;
				}

				TravelPoint destination = plugin.getTravelPoint(args.get(2));
				if (destination == null)
				{
					plugin.getLogger().warning("TravelPoint '" + args.get(2) + "' not found!");
					return true;
				}

				plugin.getLogger().info("Player '" + ChatColor.stripColor(player.getName()) + "' is travelling from '" + origin.getPointId() + "' to '" + destination.getPointId() + "'.");

				// Spawn a new horse for the player
				CraftWorld world = (CraftWorld) player.getWorld();
				// The horse receives both TravelPoints and the rider at construction, so the route
				// is fixed at spawn time.
				EntityTravelHorse horse = new EntityTravelHorse(world.getHandle(), player, origin, destination);
				CraftHorse craftHorse = (CraftHorse) world.addEntity(horse, CreatureSpawnEvent.SpawnReason.CUSTOM);
				// A positive age marks the horse as an adult rather than a foal.
				craftHorse.setAge(1);

				// Spawn the mount and put it on the horse a few ticks later, so the player has something to sit on
				EntityHorseMount mount = new EntityHorseMount(world.getHandle(), origin);
				CraftArmorStand craftMount = (CraftArmorStand) world.addEntity(mount, CreatureSpawnEvent.SpawnReason.CUSTOM);
				MountToHorseRunnable runnable = new MountToHorseRunnable(craftHorse, craftMount, player);
				// A delay of 2 server ticks is about a tenth of a second at the normal 20 ticks
				// per second.
				runnable.runTaskLater(plugin, 2L);
			}
			else if (args.size() < 3)
			{
				plugin.getLogger().warning("Too few arguments!");
			}
			else
			{
				plugin.getLogger().warning("Too many arguments!");
			}
		}
		return true;
	}
}
