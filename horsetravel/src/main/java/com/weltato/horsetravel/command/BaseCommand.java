/*
 * Describes a /ht subcommand. The constructor sets the aliases, permission, description and usage
 * once, and each subclass supplies onCommand to act on the arguments that follow the alias.
 */
package com.weltato.horsetravel.command;

import com.weltato.horsetravel.Horsetravel;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * A /ht subcommand; CommandManager picks it by its aliases and passes the arguments after them.
 */
public abstract class BaseCommand
{
	public List<String> aliases;
	public String permission;
	public String description;
	public String usage;
	public Horsetravel plugin;

	public BaseCommand(List<String> aliases, String permission, String description, String usage)
	{
		this.aliases = aliases;
		this.permission = permission;
		this.description = description;
		this.usage = usage;
		// The plugin is looked up once, when the subcommand is built, and is kept from then on.
		this.plugin = Horsetravel.getInstance();
	}

	public abstract boolean onCommand(CommandSender sender, Command command, String label, List<String> args);
}
