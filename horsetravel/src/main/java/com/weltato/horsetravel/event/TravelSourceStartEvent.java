/*
 * Fired once by PathfinderGoalTravelSource on its first a() call, when the source leg begins.
 */
package com.weltato.horsetravel.event;

import com.weltato.horsetravel.TravelPoint;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class TravelSourceStartEvent extends TravelSourceEvent {

	public TravelSourceStartEvent(World world, Player passenger, TravelPoint travelPoint) {
		super(world, passenger, travelPoint);
	}

}
