/*
 * A Bukkit event that carries the world and the player of a travel.
 */
package com.weltato.horsetravel.event;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the travel events: the world and the travelling player.
 */
public class TravelEvent extends Event {

	/**
	 * A single list shared by every instance. Bukkit needs getHandlers and the static
	 * getHandlerList to return the same list, so that listeners registered on the class are called
	 * for each event.
	 */
	private static final HandlerList handlers = new HandlerList();
	private World world;
	private Player passenger;

	public TravelEvent(World world, Player passenger) {
		this.world = world;
		this.passenger = passenger;
	}

	public World getWorld(){
		return world;
	}

	public Player getPassenger(){
		return passenger;
	}

	@Override
	public HandlerList getHandlers(){
		return handlers;
	}

	public static HandlerList getHandlerList(){
		return handlers;
	}

}
