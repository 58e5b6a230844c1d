/*
 * Goal for the second leg of a trip. e() asks the horse's navigation for a path to the destination
 * station and follows it at the configured speed. Each a() check returns true. The first check
 * only announces the start, and later checks fire TravelDestinationReachedEvent once, when
 * Utils.evalLocation matches the station against the horse's current location.
 */
package com.weltato.horsetravel.pathfindergoal;

import com.weltato.horsetravel.TravelPoint;
import com.weltato.horsetravel.entity.EntityTravelHorse;
import com.weltato.horsetravel.event.TravelDestinationReachedEvent;
import com.weltato.horsetravel.event.TravelDestinationStartEvent;
import com.weltato.horsetravel.util.Utils;

import net.minecraft.server.v1_12_R1.PathEntity;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PathfinderGoalTravelDestination extends PathfinderGoalTravel {
	
	private boolean hasStarted = false;
	private boolean hasReached = false;

	public PathfinderGoalTravelDestination(EntityTravelHorse travelHorse, Player passenger, TravelPoint travelPoint, double speed) {
		super(travelHorse, passenger, travelPoint, speed);
	}

	@Override
	public void e(){
		PathEntity pathentity = navigation.a(travelPoint.getStationX(), travelPoint.getStationY(), travelPoint.getStationZ());

		navigation.a(pathentity, speed);
	}

	@Override
	public boolean a(){
		
		// The first call fires the start event and returns at once, so the arrival check begins on
		// the second call.
		if(!hasStarted){
			hasStarted = true;
			TravelDestinationStartEvent event = new TravelDestinationStartEvent(travelPoint.getWorld(), passenger, travelPoint);
			Bukkit.getServer().getPluginManager().callEvent(event);
			return true;
		}
		
		// hasReached keeps the reached event to a single firing even though a() keeps being called
		// while the horse stands at the station.
		if(Utils.evalLocation(travelPoint.getStation(), travelHorse.getBukkitEntity().getLocation()) && !hasReached ){
			hasReached = true;
			TravelDestinationReachedEvent event = new TravelDestinationReachedEvent(travelPoint.getWorld(), passenger, travelPoint);
			Bukkit.getServer().getPluginManager().callEvent(event);
		}
		
		
		return true;
	}

}
