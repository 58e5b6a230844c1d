/*
 * A custom horse that carries one player between two travel points in two legs. Construction
 * places it at the source station, registers it as a Bukkit listener and installs a float goal
 * plus a goal that walks it to the source's teleport point. When that goal fires
 * TravelSourceReachedEvent for the same passenger, the horse empties its goal sets, jumps to the
 * destination's teleport point and installs a goal that walks it to the destination station. The
 * matching TravelDestinationReachedEvent unregisters the listener, ejects and kills every entity
 * riding the horse, then kills the horse.
 */
package com.weltato.horsetravel.entity;

import com.weltato.horsetravel.Horsetravel;
import com.weltato.horsetravel.TravelPoint;
import com.weltato.horsetravel.event.TravelDestinationReachedEvent;
import com.weltato.horsetravel.event.TravelSourceReachedEvent;
import com.weltato.horsetravel.pathfindergoal.PathfinderGoalTravelDestination;
import com.weltato.horsetravel.pathfindergoal.PathfinderGoalTravelSource;
import com.weltato.horsetravel.util.Utils;

import java.util.LinkedHashSet;

import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityHorse;
import net.minecraft.server.v1_12_R1.GenericAttributes;
import net.minecraft.server.v1_12_R1.PathfinderGoalFloat;
import net.minecraft.server.v1_12_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_12_R1.World;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public class EntityTravelHorse extends EntityHorse implements Listener {

	/**
	 * Static, so it is shared by all horses and overwritten by each four-argument construction.
	 */
	private static Horsetravel plugin;

	private Player passenger;
	private TravelPoint source;
	private TravelPoint destination;
	/**
	 * Read once from the plugin at construction and handed to both travel goals, so a later config
	 * change does not affect a horse already travelling.
	 */
	private double speed;

	/**
	 * Used alone, this constructor registers no listener and adds no travel goals, and passenger,
	 * source and destination stay null.
	 */
	public EntityTravelHorse(World world) {
		super(world);
	}

	public EntityTravelHorse(World world, Player passenger, TravelPoint source, TravelPoint destination) {
		this(world);

		plugin = Horsetravel.getInstance();
		// Registered per instance, so every live horse receives every travel event; its handlers
		// leave the events of other passengers alone.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		
		this.passenger = passenger;
		this.source = source;
		this.destination = destination;
		this.speed = plugin.getSpeed();
		

		setPosition(source.getStationX(), source.getStationY(), source.getStationZ());

		

		setUpPathfinderGoals();
	}

	/**
	 * The float goal sits at priority 0, ahead of the travel goal at 3. Only the source leg is
	 * installed here; the destination leg is added in onSourceReachedEvent.
	 */
	private void setUpPathfinderGoals(){
		goalSelector.a(0, new PathfinderGoalFloat(this));
		goalSelector.a(3, new PathfinderGoalTravelSource(this, passenger, source, speed));

	}

	// No default pathfinder goals
	@Override
	protected void r() {}
	
	@Override
	protected void initAttributes(){
		super.initAttributes();
		getAttributeInstance(GenericAttributes.maxHealth).setValue(30000d);
		getAttributeInstance(GenericAttributes.h).setValue(30000d);
	}

	/**
	 * Acts only on this horse's passenger's TravelSourceReachedEvent.
	 */
	@EventHandler
	public void onSourceReachedEvent(TravelSourceReachedEvent event){
		// Compares Player references, so only the exact Player object given at construction
		// matches.
		if(event.getPassenger() != passenger) return;
		
		// Clear Pathfinders
		LinkedHashSet<?> b = (LinkedHashSet<?>) Utils.getPrivateField("b", PathfinderGoalSelector.class, goalSelector);
		// The two private sets of the goal selector are read by reflection and both emptied, so
		// the source goal stops running before the destination goal is added.
		b.clear();
		LinkedHashSet<?> c = (LinkedHashSet<?>) Utils.getPrivateField("c", PathfinderGoalSelector.class, goalSelector);
		c.clear();
		
		// teleport to teleport point on station
		setPosition(destination.getTeleportX(), destination.getTeleportY(), destination.getTeleportZ());
		
		
		// The float goal is added again because clearing the sets removed it along with the source
		// goal.
		goalSelector.a(0, new PathfinderGoalFloat(this));
		goalSelector.a(3, new PathfinderGoalTravelDestination(this, passenger, destination, speed));
		
		
	}
	
	/**
	 * A horse that dies or is removed before it arrives stops listening, too.
	 */
	@Override
	public void die(){
		// Unregistering before super.die() keeps a dead horse from reacting to later travel
		// events.
		HandlerList.unregisterAll(this);
		super.die();
	}

	@EventHandler
	public void onDestinationReachedEvent(TravelDestinationReachedEvent event){
		if(event.getPassenger() != passenger) return;
		// Unregister handler first
		HandlerList.unregisterAll(this);
		// kill all passengers
		for (Entity passenger : passengers){
			passenger.ejectPassengers();
			passenger.die();
		}
		
		// die() runs HandlerList.unregisterAll again, which by then has nothing left to remove.
		die();
	}

}
