/*
 * Fired once when the horse reaches the source teleport point; EntityTravelHorse reacts by jumping
 * ahead and switching goals.
 */
package com.weltato.horsetravel.event;

import com.weltato.horsetravel.TravelPoint;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class TravelSourceReachedEvent extends TravelSourceEvent {

	public TravelSourceReachedEvent(World world, Player passenger, TravelPoint travelPoint) {
		super(world, passenger, travelPoint);
	}

}
