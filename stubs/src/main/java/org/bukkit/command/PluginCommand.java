// Stand-in for Bukkit's PluginCommand: a command from plugin.yml, run by the plugin's executor.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// Checks no permission and sends no usage on false, unlike Bukkit.
		return executor.onCommand(sender, this, commandLabel, args);
	}
}
