/*
 * Base for the source-leg events: it passes world and passenger on to TravelEvent and keeps the
 * source TravelPoint for getTravelPoint.
 */
package com.weltato.horsetravel.event;

import com.weltato.horsetravel.TravelPoint;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class TravelSourceEvent extends TravelEvent {
	
	private TravelPoint travelPoint;
	
	
	public TravelSourceEvent(World world, Player passenger, TravelPoint travelPoint) {
		super(world, passenger);
		this.travelPoint = travelPoint;
	}
	
	public TravelPoint getTravelPoint(){
		return travelPoint;
	}

}
