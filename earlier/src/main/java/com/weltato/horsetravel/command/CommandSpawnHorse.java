package com.weltato.horsetravel.command;

import com.weltato.horsetravel.Horsetravel;
import com.weltato.horsetravel.TravelPoint;
import com.weltato.horsetravel.entity.EntityHorseMount;
import com.weltato.horsetravel.entity.EntityTravelHorse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftHorse;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;

/**
 * Console-only command. Its arguments are player, origin point id and destination point id. It
 * spawns a travel horse carrying an armor stand with the player on top.
 */
public class CommandSpawnHorse implements CommandExecutor
{
	private Horsetravel plugin;

	public CommandSpawnHorse()
	{
		plugin = Horsetravel.getInstance();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		//The command can ONLY be executed by console!
		if(sender instanceof ConsoleCommandSender)
		{
			// Exactly three arguments are needed. Any other count only logs a warning.
			if(args.length==3)
			{
				//Get player
				Player player = Bukkit.getPlayer(args[0]);
				TravelPoint origin;
				TravelPoint destination;

				if(player==null)
				{
					//Player not found
					plugin.getLogger().warning("Player '"+args[0]+"' not found!");
					return true;
				}
				else if(!player.hasPermission("horsetravel.use"))
				{
					//Player doesn't have permission
					plugin.getLogger().warning("Player '"+ChatColor.stripColor(player.getName())+"' does not have the permission to travel!");
					return true;
				}

				//Get source travel point
				origin = Horsetravel.getInstance().getTravelPoint(args[1]);
				if(origin==null)
				{
					//Could not find requested travelpoint
					plugin.getLogger().warning("TravelPoint '"+args[1]+"' not found!");
					return true;
				}

				//Get destination travel point
				destination = Horsetravel.getInstance().getTravelPoint(args[2]);
				if(destination==null)
				{
					//Could not find requested travelpoint
					plugin.getLogger().warning("TravelPoint '"+args[2]+"' not found!");
					return true;
				}
				plugin.getLogger().info("Player '"+ChatColor.stripColor(player.getName())+"' is travelling from '"+origin.getPointId()+"' to '"+destination.getPointId()+"'.");

				//Prepare variables
				CraftWorld world = (CraftWorld)player.getWorld();
				CraftHorse craftHorse;
				CraftArmorStand craftMount;

				//Create our travel horse
				EntityTravelHorse horse = new EntityTravelHorse(world.getHandle(),player,origin,destination);
				craftHorse = ((CraftHorse)world.addEntity(horse, CreatureSpawnEvent.SpawnReason.CUSTOM));
				// An age of 1 or more makes the horse an adult.
				craftHorse.setAge(1);

				//Create our mount and put it on the horse
				EntityHorseMount mount = new EntityHorseMount(world.getHandle(), origin);
				// The armor stand sits between the horse and the player. The player is seated on
				// the stand first, then the stand is put on the horse.
				craftMount = (CraftArmorStand)world.addEntity(mount, CreatureSpawnEvent.SpawnReason.CUSTOM);
				//Put the player on top of the armorstand
				craftMount.addPassenger(player);
				//Get on the horse!
				craftHorse.addPassenger(craftMount);
			}
			else if(args.length<3)
			{
				//Too few arguments!
				plugin.getLogger().warning("Too few arguments!");
			}
			else
			{
				//Too many arguments!
				plugin.getLogger().warning("Too many arguments!");
			}
		}

		//Return true no matter what, returning false would display the usage message
		return true;
	}
}
