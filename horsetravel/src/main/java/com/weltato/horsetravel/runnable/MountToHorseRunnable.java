/*
 * Task that seats a player on an armor stand and then puts that stand on a horse, so the player
 * rides the horse through the stand.
 */
package com.weltato.horsetravel.runnable;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftHorse;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class MountToHorseRunnable extends BukkitRunnable {

	private CraftHorse craftHorse;
	private CraftArmorStand craftMount;
	private Player player;
	public MountToHorseRunnable(CraftHorse craftHorse, CraftArmorStand craftMount, Player player) {
		this.craftHorse = craftHorse;
		this.craftMount = craftMount;
		this.player = player;
	}

	@Override
	public void run() {
		// The player goes onto the stand first, and only then is the stand added as the horse's
		// passenger.
		craftMount.addPassenger(player);
		craftHorse.addPassenger(craftMount);
	}

}
