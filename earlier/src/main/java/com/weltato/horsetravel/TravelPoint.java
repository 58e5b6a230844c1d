package com.weltato.horsetravel;

import com.weltato.horsetravel.exception.NotSameWorldException;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * An immutable pair of locations, a station and a teleport target, that must be in the same world.
 * It also holds the blindness timing in ticks and the arrival and departure messages.
 */
public class TravelPoint
{
	private String pointId;
	private Location station;
	private Location teleport;
	private int blindnessDuration; //Duration of blindness effect in ticks
	private long blindnessDelay; //Delay for blindness effect in ticks
	private String arrivalMsg;
	private String departMsg;

	public TravelPoint(String pointId, Location station, Location teleport, int duration, double delay, String arrivalMsg, String departMsg)
	{
		this.pointId = pointId;
		this.station = station;
		this.teleport = teleport;

		//Make sure locations are in the same world
		if(!station.getWorld().equals(teleport.getWorld()))
		{
			// Throwing here stops the point from being created at all.
			throw new NotSameWorldException("TravelPoint '"+pointId+"' locations are not in same world!");
		}

		this.arrivalMsg = arrivalMsg;
		this.departMsg = departMsg;

		//Blindness
		if(duration<0)
		{
			//No blindness effect needed
			blindnessDuration = 0;
			// Any negative duration turns blindness off entirely, and the delay is ignored as
			// well.
			blindnessDelay = 0;
		}
		else
		{
			//Turn seconds into ticks
			blindnessDuration = duration*20;
			// A fractional tick is truncated, for example 0.07 s becomes 1.4, which becomes 1
			// tick.
			blindnessDelay = (long)(delay*20);
		}
	}

	public String getPointId()
	{
		return pointId;
	}

	public Location getStation()
	{
		return station;
	}

	public Location getTeleport()
	{
		return teleport;
	}

	//We find ourselves using this a lot so we include it for some convenience
	public World getWorld()
	{
		return station.getWorld();
	}

	public int getStationX()
	{
		return station.getBlockX();
	}

	public int getStationY()
	{
		return station.getBlockY();
	}

	public int getStationZ()
	{
		return station.getBlockZ();
	}

	public int getTeleportX()
	{
		return teleport.getBlockX();
	}

	public int getTeleportY()
	{
		return teleport.getBlockY();
	}

	public int getTeleportZ()
	{
		return teleport.getBlockZ();
	}

	public long getBlindnessDelay()
	{
		return blindnessDelay;
	}

	public int getBlindnessDuration()
	{
		return blindnessDuration;
	}

	public String getArrivalMsg()
	{
		return arrivalMsg;
	}

	public String getDepartMsg()
	{
		return departMsg;
	}
}
