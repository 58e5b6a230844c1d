/*
 * Gives a player a blindness effect when run. The duration and target are fixed at construction,
 * and the effect uses amplifier 10000.
 */
package com.weltato.horsetravel.runnable;

import com.weltato.horsetravel.Horsetravel;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class BlindnessRunnable extends BukkitRunnable {

	private final Horsetravel plugin;
	private Player player;
	private int duration;

	public BlindnessRunnable(Horsetravel plugin, Player player, int duration){
		this.plugin = plugin;

		this.player = player;
		this.duration = duration;
	}

	@Override
	public void run(){

		// Bukkit counts potion durations in ticks, so a duration of 40 blinds for about two
		// seconds at the normal 20 ticks per second.
		player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, duration, 10000));

	}
}
