// Stand-in for Bukkit's chat event; the stand-in server has no chat and never raises it.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public abstract class AsyncPlayerChatEvent extends Event {
}
