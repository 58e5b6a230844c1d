/*
 * Shared base for the two travel-leg goals. It keeps the horse, passenger, target point, speed and
 * the horse's navigation, all captured at construction, and its a() always returns true so the
 * goal stays eligible on every check.
 */
package com.weltato.horsetravel.pathfindergoal;

import com.weltato.horsetravel.TravelPoint;
import com.weltato.horsetravel.entity.EntityTravelHorse;

import net.minecraft.server.v1_12_R1.NavigationAbstract;
import net.minecraft.server.v1_12_R1.PathfinderGoal;

import org.bukkit.entity.Player;

public class PathfinderGoalTravel extends PathfinderGoal {
	
	public EntityTravelHorse travelHorse;
	public Player passenger;
	public TravelPoint travelPoint;
	public double speed;
	public NavigationAbstract navigation;
	
	
	public PathfinderGoalTravel(EntityTravelHorse travelHorse, Player passenger, TravelPoint travelPoint, double speed){
		this.travelHorse = travelHorse;
		this.travelPoint = travelPoint;
		// Navigation is fetched once here; subclasses path with this same object in e().
		navigation = this.travelHorse.getNavigation();
		this.speed = speed;
		this.passenger = passenger;
	}

	@Override
	public boolean a() {
		return true;
	}
	

}
