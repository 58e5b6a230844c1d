/*
 * Goal for the first leg of a trip. e() paths the horse to the source's teleport point at the
 * configured speed. Each a() check returns true, fires TravelSourceStartEvent once on the first
 * call and fires TravelSourceReachedEvent once when Utils.evalLocation matches the teleport point
 * against the horse's location.
 */
package com.weltato.horsetravel.pathfindergoal;

import com.weltato.horsetravel.TravelPoint;
import com.weltato.horsetravel.entity.EntityTravelHorse;
import com.weltato.horsetravel.event.TravelSourceReachedEvent;
import com.weltato.horsetravel.event.TravelSourceStartEvent;
import com.weltato.horsetravel.util.Utils;

import net.minecraft.server.v1_12_R1.PathEntity;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PathfinderGoalTravelSource extends PathfinderGoalTravel {
	
	private boolean hasStarted = false;
	private boolean hasReached = false;
	
	public PathfinderGoalTravelSource(EntityTravelHorse travelHorse, Player passenger, TravelPoint travelPoint, double speed){
		super(travelHorse, passenger, travelPoint, speed);
	}

	@Override
	public void e(){
		PathEntity pathentity = navigation.a(travelPoint.getTeleportX(), travelPoint.getTeleportY(), travelPoint.getTeleportZ());
		
		navigation.a(pathentity, speed);
	}
	
	@Override
	public boolean a(){
		
		// Unlike the destination goal, this call does not return, so the arrival check also runs
		// on the first call.
		if(!hasStarted){
			hasStarted = true;
			TravelSourceStartEvent event = new TravelSourceStartEvent(travelPoint.getWorld(), passenger, travelPoint);
			Bukkit.getServer().getPluginManager().callEvent(event);
		}
		
		// If the horse already stands at the teleport point, both events fire within that first
		// call.
		if(Utils.evalLocation(travelPoint.getTeleport(), travelHorse.getBukkitEntity().getLocation()) && !hasReached ){
			hasReached = true;
			TravelSourceReachedEvent event = new TravelSourceReachedEvent(travelPoint.getWorld(), passenger, travelPoint);
			Bukkit.getServer().getPluginManager().callEvent(event);
		}
		
		
		return true;
	}

}
