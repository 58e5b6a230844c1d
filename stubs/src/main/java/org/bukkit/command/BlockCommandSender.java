// Stand-in for Bukkit's BlockCommandSender: a command block; the stand-in server has none.
package org.bukkit.command;

public interface BlockCommandSender extends CommandSender {
}
