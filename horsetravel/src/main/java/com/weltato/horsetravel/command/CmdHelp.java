/*
 * Shows help to players. With no argument it prints each registered command's first alias and
 * description. With an argument it prints the full entry of the first command whose aliases
 * contain that word.
 */
package com.weltato.horsetravel.command;

import com.weltato.horsetravel.util.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdHelp extends BaseCommand
{

	/**
	 * Reference to the manager's command set, fetched on the first call rather than in the
	 * constructor because this command is built inside the CommandManager constructor.
	 */
	private Set<BaseCommand> commandSet;

	public CmdHelp()
	{
		super(Arrays.asList("help", "?"), "horsetravel.admin", "Lists all available commands", "/ht help [command]");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, List<String> args)
	{
		if (commandSet == null) commandSet = plugin.getCommandManager().getCommandSet();
		if (sender instanceof Player)
		{
			if (args.isEmpty())
			{
				sender.sendMessage(Utils.horseTravelTagColored());
				sender.sendMessage(Utils.col("&2Available commands:"));
				for (BaseCommand baseCommand : plugin.getCommandManager().getCommandSet())
				{
					sender.sendMessage(Utils.col("&6/" + baseCommand.aliases.get(0) + " &2- " + baseCommand.description));
				}
			}
			else
			{
				for (BaseCommand baseCommand : commandSet)
				{
					// Any alias matches, so "?" and "help" both show this command's own entry.
					if (baseCommand.aliases.contains(args.get(0)))
					{
						sender.sendMessage(Utils.horseTravelTagColored());
						sender.sendMessage(Utils.col("&6/ht " + baseCommand.aliases.get(0)));
						sender.sendMessage(Utils.col("&2Aliases&6: &2" + baseCommand.aliases));
						sender.sendMessage(Utils.col("&2Description&6: &2" + baseCommand.description));
						sender.sendMessage(Utils.col("&2Usage&6: &2" + baseCommand.usage));
						return true;
					}
				}
			}
		}
		// Console senders and names that match no command end up here with no output.
		return true;
	}
}
