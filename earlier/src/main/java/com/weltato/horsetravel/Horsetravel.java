package com.weltato.horsetravel;

import com.weltato.horsetravel.command.CommandReload;
import com.weltato.horsetravel.command.CommandSpawnHorse;
import com.weltato.horsetravel.entity.EntityHorseMount;
import com.weltato.horsetravel.entity.EntityTravelHorse;
import com.weltato.horsetravel.exception.NotSameWorldException;
import com.weltato.horsetravel.runnable.VersionCheckRunnable;
import com.weltato.horsetravel.util.NMSUtils;
import com.weltato.horsetravel.util.Utils;
import com.weltato.stats.bukkit.Metrics;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. Holds the single static instance, the travel points parsed from config, the
 * horse speed and the message prefix.
 */
public class Horsetravel extends JavaPlugin
{
	private static Horsetravel instance;
	private HashMap<String,TravelPoint> travelPoints;
	private double speed; //So we know what speed to supply to our travel horses
	private String messagePrefix;

	//bStats metrics class instance
	public Metrics metrics;
	//Not for admin use, will only keep track for internal checks!!
    private static final double configVersion = 1.3;
    //Plugin version retrieved from plugin.yml
    private static String pluginVersion;
    //Update check period
    private int updateCheckPeriod = 36000; //Every 30 minutes

	@Override
	public void onEnable()
	{
		// The static instance is set first, because the listener and command constructors below
		// read it through getInstance().
		instance = this;
		pluginVersion = getDescription().getVersion();

		//bStats metrics
        metrics = new Metrics(this);

        //Add custom graph definitions
        metrics.addCustomChart(new Metrics.SimplePie("plugin_version", new Callable<String>() {
            @Override
            public String call() throws Exception {
                return instance.getDescription().getVersion();
            }
        }));

		//Save the default configuration
		this.saveDefaultConfig();

		//We need to load all our station and teleport points to memory, let's make sure we only tell failures once!
		this.reloadConfiguration();

		//Register our listener
		getServer().getPluginManager().registerEvents(new TravelListener(),this);

		//Set command executors
		getCommand("horsetravel").setExecutor(new CommandSpawnHorse());
		getCommand("reloadhorsetravel").setExecutor(new CommandReload());

		// These register the custom horse and armor stand entity classes with the server by name,
		// before CommandSpawnHorse spawns them.
		NMSUtils.registerEntity("travel_horse", NMSUtils.Type.HORSE, EntityTravelHorse.class, false);
		NMSUtils.registerEntity("travel_horse_mount", NMSUtils.Type.ARMOR_STAND, EntityHorseMount.class, false);

		//Start update checker
        if(getConfig().getBoolean("update_checks"))
        {
        	//Updatecheck enabled
        	this.getLogger().info("Automatic updatechecks enabled, running every 30 minutes");
        	VersionCheckRunnable runnable = new VersionCheckRunnable();
        	// Tasks are counted in ticks at 20 per second. The first check runs after 200 ticks
        	// (10 s), then every 36000 ticks (30 min). The check runs off the main thread.
        	runnable.runTaskTimerAsynchronously(this, 200, updateCheckPeriod);
        }
        else
        {
        	//Updatecheck disabled
        	this.getLogger().info("Automatic updatechecks disabled");
        }
	}

	////////////////////////////////////////////////Public methods////////////////////////////////////////

	public TravelPoint getTravelPoint(String id)
	{
		// Returns null for an unknown id. Callers must check for null.
		if(travelPoints.containsKey(id))
		{
			return travelPoints.get(id);
		}
		return null;
	}

	/**
	 * Rebuilds all travel points from disk. A point with a bad world, coordinate or blindness
	 * value is logged once and left out, while the other points still load.
	 */
	public void reloadConfiguration()
	{
		//We need to load all our station and teleport points to memory, let's make sure we only tell failures once!
		reloadConfig();

		//Config version check
		String ver = getConfig().getString("config_version");

		if(!Utils.tryParseDoubleS(ver))
		{
			//Something is seriously wrong!
			this.getLogger().warning("Could not parse config version! Something is wrong!");
		}
		else
		{
			double version = Double.parseDouble(ver);
			// An exact double comparison works here because both sides come from parsing the same
			// decimal text. A mismatch only warns, and parsing goes on.
			if(version!=configVersion)
			{
				this.getLogger().warning("------------------------------------------------------------------------------");
				this.getLogger().warning("You do not have the configuration version required by this version of HorseTravel!");
				this.getLogger().warning("We suggest you back up your config and delete the file so HorseTravel can generate a new one for you.");
				this.getLogger().warning(" ");
				this.getLogger().warning("We will try to parse your current config now...");
				this.getLogger().warning("------------------------------------------------------------------------------");
			}
		}

		// A new map replaces the old one, so a point removed from the config disappears after a
		// reload.
		travelPoints = new HashMap<String,TravelPoint>();
		speed = getConfig().getDouble("horsespeed");
		messagePrefix = getConfig().getString("message_prefix"); //Also get the defined message prefix

		ConfigurationSection travelPointCollection = getConfig().getConfigurationSection("travelpoints");
		// These are declared outside the loop and reused. Each one is overwritten before it is
		// read for every point that reaches the constructor.
		int x=0,y=0,z=0,blindDur=0;
		double blindDel=0;
		// This throws if the config has no "travelpoints" section.
		for(String key: travelPointCollection.getKeys(false))
		{
			ConfigurationSection travelPointSection = travelPointCollection.getConfigurationSection(key);

			//Get a split list
			String[] station = travelPointSection.getString("station", "").split(",");
			// Each value is expected as "world,x,y,z". A missing value or one with fewer than four
			// parts skips the point, and parts after the fourth are ignored.
			String[] teleport = travelPointSection.getString("teleport", "").split(",");
			if(station.length<4 || teleport.length<4)
			{
				this.getLogger().warning("TravelPoint '"+key+"' station or teleport format error!");
				continue;
			}

			//We need to parse the world separately as it might not exist
			World world = Bukkit.getWorld(station[0]);
			// Bukkit.getWorld returns null for a world that is not loaded, so the point is skipped
			// rather than built with a null world.
			if(world==null)
			{
				//No world is loaded with that name... We panic!
				this.getLogger().warning("TravelPoint '"+key+"' station creation error: World '"+station[0]+"' not found!");
				continue;
			}
			//Try to parse the x value
			String value = station[1];
			// Coordinates must be whole numbers. For example, "10.5" fails and skips the point.
			if(Utils.tryParseIntS(value))
			{
				//Value parsed
				x = Integer.parseInt(value);
			}
			else
			{
				this.getLogger().warning("TravelPoint '"+key+"' station creation error: Illegal X value '"+value+"'!");
				continue;
			}
			//Try to parse the y value
			value = station[2];
			if(Utils.tryParseIntS(value))
			{
				//Value parsed
				y = Integer.parseInt(value);
			}
			else
			{
				this.getLogger().warning("TravelPoint '"+key+"' station creation error: Illegal Y value '"+value+"'!");
				continue;
			}
			//Try to parse the z value
			value = station[3];
			if(Utils.tryParseIntS(value))
			{
				//Value parsed
				z = Integer.parseInt(value);
			}
			else
			{
				this.getLogger().warning("TravelPoint '"+key+"' station creation error: Illegal Z value '"+value+"'!");
				continue;
			}

			//It all seems but within the valid boundaries, let's create a location
			Location stationLoc = new Location(world,x,y,z);

			////////////////////////////////////////////////Teleport////////////////////////////////////////
			//We need to parse the world separately as it might not exist
			world = Bukkit.getWorld(teleport[0]);
			if(world==null)
			{
				//No world is loaded with that name... We panic!
				this.getLogger().warning("TravelPoint '"+key+"' teleport creation error: World '"+teleport[0]+"' not found!");
				continue;
			}
			//Try to parse the x value
			value = teleport[1];
			if(Utils.tryParseIntS(value))
			{
				//Value parsed
				x = Integer.parseInt(value);
			}
			else
			{
				this.getLogger().warning("TravelPoint '"+key+"' teleport creation error: Illegal X value '"+value+"'!");
				continue;
			}
			//Try to parse the y value
			value = teleport[2];
			if(Utils.tryParseIntS(value))
			{
				//Value parsed
				y = Integer.parseInt(value);
			}
			else
			{
				this.getLogger().warning("TravelPoint '"+key+"' teleport creation error: Illegal Y value '"+value+"'!");
				continue;
			}
			//Try to parse the z value
			value = teleport[3];
			if(Utils.tryParseIntS(value))
			{
				//Value parsed
				z = Integer.parseInt(value);
			}
			else
			{
				this.getLogger().warning("TravelPoint '"+key+"' teleport creation error: Illegal Z value '"+value+"'!");
				continue;
			}

			//It all seems but within the valid boundaries, let's create a location
			Location teleportLoc = new Location(world,x,y,z);

			//Blindness
			value = travelPointSection.getString("blindness.duration");

			if(!Utils.tryParseIntS(value))
			{
				//No valid number
				this.getLogger().warning("TravelPoint '"+key+"' blindness duration format error!");
				continue;
			}
			else
			{
				//Valid number
				blindDur = Integer.parseInt(value);
			}
			// The delay may be fractional, in seconds. TravelPoint turns it into ticks, for
			// example 1.5 s becomes 30 ticks.
			value = travelPointSection.getString("blindness.delay");

			if(!Utils.tryParseDoubleS(value))
			{
				//No valid number
				this.getLogger().warning("TravelPoint '"+key+"' blindness delay format error!");
				continue;
			}
			else
			{
				//Valid number
				blindDel = Double.parseDouble(value);
			}

			//Arrival and departure messages
			String arrivalMsg = travelPointSection.getString("arrival_message");
			String departMsg = travelPointSection.getString("departure_message");

			//Nothing to trip over, let's create and save our travelpoint
			TravelPoint travelPoint;
			try
			{
				travelPoint = new TravelPoint(key,stationLoc,teleportLoc,blindDur,blindDel,arrivalMsg,departMsg);
			}
			catch(NotSameWorldException e)
			{
				//Station and teleport are in different worlds
				this.getLogger().warning(e.getMessage());
				continue;
			}
			travelPoints.put(key, travelPoint);
		}
	}

	////////////////////////////////////////////////Getters & Setters (Mostly)////////////////////////////////////////

	public static Horsetravel getInstance()
	{
		return instance;
	}

	public double getSpeed()
	{
		return speed;
	}

	public String getMessagePrefix()
	{
		return messagePrefix;
	}

	public String getPluginVersion()
	{
		return pluginVersion;
	}
}
