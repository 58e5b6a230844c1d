/*
 * Holds one configured travel route: a station location, a teleport location in the same world,
 * blindness timing in ticks and optional arrival and departure messages. The constructor enforces
 * the same-world rule by throwing NotSameWorldException and converts configured seconds to ticks
 * at 20 per second; every other method is a read-only getter.
 */
package com.weltato.horsetravel;

import com.weltato.horsetravel.exception.NotSameWorldException;

import org.bukkit.Location;
import org.bukkit.World;

public class TravelPoint {
	private String pointId, dynmapName;
	private Location station, teleport;
	private int blindnessDuration;
	/**
	 * Delay in ticks, truncated from seconds times 20: 1.5 seconds gives 30, and 0.07 seconds
	 * gives 1.4, which truncates to 1.
	 */
	private long blindnessDelay;
	private String arrivalMsg, departMsg;
	
	public TravelPoint(String pointId, String dynmapName, Location station, Location teleport, int duration, double delay, String arrivalMsg, String departMsg){
		this.pointId = pointId;
		this.dynmapName = dynmapName;
		this.station = station;
		this.teleport = teleport;
		// Throwing here means no instance is created for mismatched worlds; the loader catches it
		// and skips that point.
		if(!station.getWorld().equals(teleport.getWorld()))
			throw new NotSameWorldException("TravelPoint '" + pointId + "' locations are not in same world!");
		this.arrivalMsg = arrivalMsg;
		this.departMsg = departMsg;
		// A negative duration disables blindness by zeroing both values regardless of the delay;
		// otherwise a duration of 3 becomes 60 ticks.
		if(duration < 0){
			this.blindnessDuration = 0;
			this.blindnessDelay = 0;
		}else{
			this.blindnessDuration = duration * 20;
			this.blindnessDelay = (long) (delay * 20);
		}
	}
	
	public String getPointId(){
		return this.pointId;
	}
	
	public Location getStation(){
		return this.station;
	}
	
	public Location getTeleport(){
		return this.teleport;
	}
	
	/**
	 * Station and teleport share this world, as the constructor guarantees.
	 */
	public World getWorld(){
		return station.getWorld();
	}
	
	public int getStationX(){
		return station.getBlockX();
	}
	
	public int getStationY(){
		return station.getBlockY();
	}
	
	public int getStationZ(){
		return station.getBlockZ();
	}
	
	public int getTeleportX(){
		return teleport.getBlockX();
	}
	
	public int getTeleportY(){
		return teleport.getBlockY();
	}
	
	public int getTeleportZ(){
		return teleport.getBlockZ();
	}
	
	public long getBlindnessDelay(){
		return this.blindnessDelay;
	}
	
	public int getBlindnessDuration(){
		return this.blindnessDuration;
	}
	
	public String getArrivalMsg(){
		return this.arrivalMsg;
	}
	
	public String getDepartMsg(){
		return this.departMsg;
	}
	
	public String getDynmapName(){
		return this.dynmapName;
	}
}
