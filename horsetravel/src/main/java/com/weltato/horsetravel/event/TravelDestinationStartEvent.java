/*
 * Fired once by PathfinderGoalTravelDestination on its first a() call, when the destination leg
 * begins.
 */
package com.weltato.horsetravel.event;

import com.weltato.horsetravel.TravelPoint;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class TravelDestinationStartEvent extends TravelDestinationEvent {

	public TravelDestinationStartEvent(World world, Player passenger, TravelPoint travelPoint) {
		super(world, passenger, travelPoint);
	}

}
