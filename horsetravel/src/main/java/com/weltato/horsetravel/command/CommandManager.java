/*
 * Routes the plugin's base command to its subcommands. The first argument is matched against each
 * registered command's alias list and then removed, and the remaining arguments are passed on as a
 * mutable list. An unmatched word goes to CmdNotFound. A bare command prints the version and a
 * help hint, in chat colors for players or plain text for the console. CmdHelp reads the same
 * command set through getCommandSet.
 */
package com.weltato.horsetravel.command;

import com.weltato.horsetravel.Horsetravel;
import com.weltato.horsetravel.util.Utils;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor
{

	private Horsetravel plugin;
	private Set<BaseCommand> commandSet;

	/**
	 * Rebuilt on every call, so it only ever holds the current invocation's arguments.
	 */
	private List<String> argList;

	public CommandManager()
	{
		// LinkedHashSet keeps registration order, which sets the help listing order and decides
		// which command wins if two share an alias.
		this.commandSet = new LinkedHashSet<BaseCommand>();
		this.plugin = Horsetravel.getInstance();

		this.commandSet.add(new CmdReload());
		this.commandSet.add(new CmdSpawn());
		this.commandSet.add(new CmdList());
		this.commandSet.add(new CmdHelp());
		this.commandSet.add(new CmdGetTP());

	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// Copied into a LinkedList because Arrays.asList is fixed-size and would throw on
		// remove(0).
		argList = new LinkedList<>(Arrays.asList(args));

		// argList will be empty if no arguments were specified
		if (!argList.isEmpty())
		{
			for (BaseCommand baseCommand : commandSet)
			{
				if (baseCommand.aliases.contains(argList.get(0)))
				{
					// Found the command!

					// But first, remove the actual 'command' alias from the
					// list
					argList.remove(0);
					
					// Do the command
					baseCommand.onCommand(sender, command, label, argList);
					// The subcommand's result is ignored; returning true keeps Bukkit from
					// printing the usage text.
					return true;
				}
			}
			new CmdNotFound().onCommand(sender, command, label, argList);
		}
		else if (sender instanceof Player)
		{
			sender.sendMessage(Utils.horseTravelTagColored());
			sender.sendMessage(Utils.col("&2Version: &6" + plugin.getPluginVersion()));
			sender.sendMessage(Utils.col("&2Use &6'/ht help' &2to see available commands!"));
		}
		else if (sender instanceof ConsoleCommandSender)
		{
			sender.sendMessage(Utils.horseTravelTag());
			sender.sendMessage("Version: " + plugin.getPluginVersion());
			sender.sendMessage("Use '/ht help' to see available commands!");
		}
		return true;
	}

	public Set<BaseCommand> getCommandSet()
	{
		return this.commandSet;
	}
}
