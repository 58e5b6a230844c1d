package com.weltato.horsetravel.event;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Raised by the update check, off the main thread, so it is an asynchronous event.
 */
public class UpdateAvailableEvent extends Event {

	private static final HandlerList handlers = new HandlerList();

	public UpdateAvailableEvent() {
		// true makes the event asynchronous; Bukkit refuses to call such an event from the main
		// thread.
		super(true);
	}

	@Override
	public HandlerList getHandlers(){
		return handlers;
	}

	public static HandlerList getHandlerList(){
		return handlers;
	}

}
