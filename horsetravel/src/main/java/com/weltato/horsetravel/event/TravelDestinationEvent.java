/*
 * Base for the destination-leg events: it passes world and passenger on to TravelEvent and adds
 * the destination TravelPoint, exposed read-only through getTravelPoint.
 */
package com.weltato.horsetravel.event;

import com.weltato.horsetravel.TravelPoint;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class TravelDestinationEvent extends TravelEvent {

	private TravelPoint travelPoint;
	
	
	public TravelDestinationEvent(World world, Player passenger, TravelPoint travelPoint) {
		super(world, passenger);
		this.travelPoint = travelPoint;
	}
	
	public TravelPoint getTravelPoint(){
		return travelPoint;
	}

}
