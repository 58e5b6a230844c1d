/*
 * Writes the plugin logger's handlers to the server log on every call, whatever the sender or
 * arguments; it has a single alias and requires no permission.
 */
package com.weltato.horsetravel.command;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CmdTest extends BaseCommand
{

	public CmdTest()
	{
		super(Arrays.asList("test"), "", "A test Command", "test");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, List<String> args)
	{
		plugin.getLogger().info(plugin.getLogger().getHandlers().toString());
		return true;
	}

}
