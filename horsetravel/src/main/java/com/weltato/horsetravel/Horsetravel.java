/*
 * Runs as the plugin's main class: on enable it loads the config into a map of travel points keyed
 * by their config key, registers the travel listener, the command executor and two custom
 * entities, and can start a periodic update check and dynmap markers. The static instance set
 * first in onEnable is what TravelListener reads through getInstance, so it must exist before the
 * listener is built. reloadConfiguration rebuilds the point map, speed and message prefix from
 * disk, and the getters expose that state to the rest of the plugin.
 */
package com.weltato.horsetravel;

import com.weltato.horsetravel.command.CommandManager;
import com.weltato.horsetravel.dynmap.MarkerManager;
import com.weltato.horsetravel.entity.EntityHorseMount;
import com.weltato.horsetravel.entity.EntityTravelHorse;
import com.weltato.horsetravel.exception.NotSameWorldException;
import com.weltato.horsetravel.runnable.VersionCheckRunnable;
import com.weltato.horsetravel.util.NMSUtils;
import com.weltato.horsetravel.util.Utils;
import com.weltato.stats.bukkit.Metrics;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.dynmap.DynmapAPI;
import org.dynmap.markers.MarkerAPI;

public class Horsetravel extends JavaPlugin {
	/**
	 * Set in onEnable and cleared in onDisable, so getInstance returns null while the plugin is
	 * disabled.
	 */
	private static Horsetravel instance;
	private MarkerManager markerManager;
	private CommandManager commandManager;
	
	/**
	 * Replaced by a fresh map on every reloadConfiguration call rather than cleared, so anyone
	 * still holding the map from getTravelPoints keeps the old contents.
	 */
	private HashMap<String, TravelPoint> travelPoints;
	private double speed;
	private String messagePrefix;
	public Metrics metrics;
	
	/**
	 * Compared with exact double equality against the parsed config_version; a mismatch only logs
	 * warnings and loading continues.
	 */
	private static double configVersion = 1.4;
	private String pluginVersion;
	/**
	 * Period in server ticks between update checks; at 20 ticks per second, 144000 ticks is 7200
	 * seconds, the two hours the log message states.
	 */
	private int updateCheckPeriod = 144000;
	
	//DynMap
	private Plugin dynmap;
	private DynmapAPI dynmapAPI;
    private MarkerAPI markerAPI;
	
	
	public void onEnable(){
		// Must come before new TravelListener(), whose constructor copies getInstance() into its
		// static field.
		instance = this;
		pluginVersion = this.getDescription().getVersion();
		metrics = new Metrics(this);
		commandManager = new CommandManager();
		
		// Writes the bundled default config only when no config file exists yet, so the first
		// start has a file for reloadConfiguration to read.
		saveDefaultConfig();
		reloadConfiguration();
		getServer().getPluginManager().registerEvents(new TravelListener(), this);
		
		getCommand("horsetravel").setExecutor(commandManager);
		
		NMSUtils.registerEntity("travel_horse", NMSUtils.Type.HORSE, EntityTravelHorse.class, false);
		NMSUtils.registerEntity("travel_horse_mount", NMSUtils.Type.ARMOR_STAND, EntityHorseMount.class, false);
		
		if(getConfig().getBoolean("update_checks")){
			getLogger().info("Automatic updatechecks enabled, running every 2 hours");
			VersionCheckRunnable runnable = new VersionCheckRunnable();
			// Runs off the main thread, first after 200 ticks (about 10 seconds) and then every
			// updateCheckPeriod ticks.
			runnable.runTaskTimerAsynchronously(this, 200, updateCheckPeriod);
		}else{
			getLogger().info("Automatic updatechecks disabled");
		}
		
		//Dynmap compatibility
		if(initDynmapCompat()){
			getLogger().info("Dynmap compatibility successfully initiated!");
			markerManager = new MarkerManager();
			markerManager.upateMarkers();
		}else{
			getLogger().warning("Dynmap not found. Note: This is not critical");
		}
	}
	
	public void onDisable(){
		// Until a later onEnable runs, getInstance, getMarkerManager and getMarkerAPI return null.
		instance = null;
		markerManager = null;
		metrics = null;
		
		dynmap = null;
		dynmapAPI = null;
		markerAPI = null;
	}
	
	/**
	 * Returns false when no plugin named dynmap is loaded or its marker API is null; the plugin
	 * found under that name is cast straight to DynmapAPI.
	 */
	private boolean initDynmapCompat(){
		dynmap = getServer().getPluginManager().getPlugin("dynmap");
		 if(dynmap == null)
			 return false;
         dynmapAPI = (DynmapAPI)dynmap;
         markerAPI = dynmapAPI.getMarkerAPI();
         if(markerAPI == null){
        	 return false;
         }
		return true;
	}
	
	/**
	 * Rereads the config from disk and rebuilds all derived state; each travel point entry that
	 * fails any check logs one warning naming its key and is skipped, while the remaining entries
	 * still load.
	 */
	public void reloadConfiguration(){
		reloadConfig();
		
		String ver = getConfig().getString("config_version");
		// An unparseable version only warns; parsing of the rest goes on either way.
		if(!Utils.tryParseDoubleS(ver)){
			getLogger().warning("Could not parse config version! Something is wrong!");
		}else{
			double version = Double.parseDouble(ver);
			if(version != configVersion){
				getLogger().warning("------------------------------------------------------------------------------");
				getLogger().warning("You do not have the configuration version required by this version of HorseTravel!");
				getLogger().warning("We suggest you back up your config and delete the file so HorseTravel can generate a new one for you.");
				getLogger().warning(" ");
				getLogger().warning("We will try to parse your current config now...");
				getLogger().warning("------------------------------------------------------------------------------");
			}
		}
		
		this.travelPoints = new HashMap<String, TravelPoint>();
		// Bukkit's getDouble yields 0 when horsespeed is absent.
		this.speed = getConfig().getDouble("horsespeed");
		
		this.messagePrefix = getConfig().getString("message_prefix");
		
		ConfigurationSection travelPointCollection = getConfig().getConfigurationSection("travelpoints");
		
		// getKeys(false) returns only the direct children, so each key is one travel point and
		// also its id in the map.
		for(String key : travelPointCollection.getKeys(false)){
			ConfigurationSection travelPointSection = travelPointCollection.getConfigurationSection(key);
			// station and teleport are "world,x,y,z" strings, for example "world,100,64,-20"; a
			// missing one or one with fewer than four parts skips the point.
			String[] station = travelPointSection.getString("station", "").split(",");
			String[] teleport = travelPointSection.getString("teleport", "").split(",");
			if(station.length < 4 || teleport.length < 4){
				getLogger().warning("TravelPoint '" + key + "' station or teleport format error!");
				continue;
			}
			String dynmapLabel, value;
			
			value = travelPointSection.getString("dynmap_label");
			if(value != null){
				dynmapLabel = value;
			}else{
				dynmapLabel = "TravelPoint";
			}
			
			// Station fields are checked in the order world, x, y, z, and the first failure ends
			// this point; x, y and z are then reused for the teleport below.
			World world = Bukkit.getWorld(station[0]);
			if(world == null){
				getLogger().warning("TravelPoint '" + key + "' station creation error: World '" + station[0] + "' not found!");
				continue;
			}
			
			// blindDur is read as whole seconds and blindDel as seconds with fractions;
			// TravelPoint converts both to ticks.
			int x = 0, y = 0, z = 0, blindDur = 0;
			double blindDel = 0;
			value = station[1];
			if(!Utils.tryParseIntS(value)){
				getLogger().warning("TravelPoint '" + key + "' station creation error: Illegal X value '" + value + "'!");
				continue;
			}
			x = Integer.parseInt(value);
			
			value = station[2];
			if(!Utils.tryParseIntS(value)){
				getLogger().warning("TravelPoint '" + key + "' station creation error: Illegal Y value '" + value + "'!");
				continue;
			}
			y = Integer.parseInt(value);
			
			value = station[3];
			if(!Utils.tryParseIntS(value)){
				getLogger().warning("TravelPoint '" + key + "' station creation error: Illegal Z value '" + value + "'!");
				continue;
			}
			z = Integer.parseInt(value);
			
			Location stationLoc = new Location(world, x, y, z);
			
			// The teleport world must also be loaded, and the constructor below additionally
			// requires it to be the station's world.
			world = Bukkit.getWorld(teleport[0]);
			if(world == null){
				getLogger().warning("TravelPoint '" + key + "' teleport creation error: World '" + teleport[0] + "' not found!");
				continue;
			}
			
			value = teleport[1];
			if(!Utils.tryParseIntS(value)){
				getLogger().warning("TravelPoint '" + key + "' teleport creation error: Illegal X value '" + value + "'!");
				continue;
			}
			x = Integer.parseInt(value);
			
			value = teleport[2];
			if(!Utils.tryParseIntS(value)){
				getLogger().warning("TravelPoint '" + key + "' teleport creation error: Illegal Y value '" + value + "'!");
				continue;
			}
			y = Integer.parseInt(value);
			
			value = teleport[3];
			if(!Utils.tryParseIntS(value)){
				getLogger().warning("TravelPoint '" + key + "' teleport creation error: Illegal Z value '" + value + "'!");
				continue;
			}
			z = Integer.parseInt(value);
			Location teleportLoc = new Location(world, x, y, z);
			
			// Duration must parse as an integer and delay as a double, for example duration 3 and
			// delay 1.5; either failing skips the whole point.
			value = travelPointSection.getString("blindness.duration");
			if(!Utils.tryParseIntS(value)){
				getLogger().warning("TravelPoint '" + key + "' blindness duration format error!");
				continue;
			}
			blindDur = Integer.parseInt(value);
			
			value = travelPointSection.getString("blindness.delay");
			if(!Utils.tryParseDoubleS(value)){
				getLogger().warning("TravelPoint '" + key + "' blindness delay format error!");
				continue;
			}
			blindDel = Double.parseDouble(value);
			
			// Either message may be absent, giving null; the listener treats null and empty alike
			// as no message.
			String arrivalMsg = travelPointSection.getString("arrival_message");
			String departMsg = travelPointSection.getString("departure_message");
			
			// The TravelPoint constructor throws if station and teleport are in different worlds;
			// that point is skipped.
			TravelPoint travelPoint;
			try{
				travelPoint = new TravelPoint(key, dynmapLabel, stationLoc, teleportLoc, blindDur, blindDel, arrivalMsg, departMsg);
			}catch(NotSameWorldException e){
				getLogger().warning(e.getMessage());
				continue;
			}
			travelPoints.put(key, travelPoint);
		}
	}
	
	public static Horsetravel getInstance(){
		return instance;
	}
	
	/**
	 * Returns null for an unknown id, including any point that was skipped during loading.
	 */
	public TravelPoint getTravelPoint(String id){
		if(travelPoints.containsKey(id))
			return travelPoints.get(id);
		return null;
	}
	
	/**
	 * Returns the live map, not a copy, so changes made through it affect getTravelPoint lookups.
	 */
	public HashMap<String, TravelPoint> getTravelPoints(){
		return this.travelPoints;
	}
	
	public double getSpeed(){
		return this.speed;
	}
	
	public String getMessagePrefix(){
		return this.messagePrefix;
	}
	
	public String getPluginVersion(){
		return this.pluginVersion;
	}
	
	public MarkerAPI getMarkerAPI(){
		return this.markerAPI;
	}
	
	public MarkerManager getMarkerManager(){
		return this.markerManager;
	}
	
	public CommandManager getCommandManager(){
		return this.commandManager;
	}
}
