/*
 * A scheduled task that stacks the riders of a trip: when it runs, the player is seated on the
 * rideable minecart, and that minecart is then seated on the horse, so the player rides the horse
 * through the minecart.
 */
package com.weltato.horsetravel.runnable;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftHorse;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftMinecartRideable;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class MountToHorseRunnable extends BukkitRunnable {

	private CraftHorse craftHorse;
	private CraftMinecartRideable craftMount;
	private Player player;

	public MountToHorseRunnable(CraftHorse craftHorse, CraftMinecartRideable craftMount, Player player){
		this.craftHorse = craftHorse;
		this.craftMount = craftMount;
		this.player = player;
	}

	@Override
	public void run(){
		
		// Mounting player and mount to travelHorse
		craftMount.addPassenger(player);
		craftHorse.addPassenger(craftMount);

	}
}
