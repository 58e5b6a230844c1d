/*
 * Follows whole journeys tick by tick: the departure message, the blindness, the ride to the
 * destination and the arrival message. Each journey ends with the player at the destination's
 * station and with the horse and mount removed. It also covers a point with negative blindness and
 * empty messages, a point with no message keys, and two riders travelling at once.
 */
package com.weltato.horsetravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weltato.horsetravel.entity.EntityHorseMount;
import com.weltato.horsetravel.entity.EntityTravelHorse;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.server.v1_12_R1.Entity;

import org.bukkit.Location;
import org.junit.Test;

public class TravelTest extends PluginTest
{
	/**
	 * Compares block coordinates, so a player standing part way into a block still matches.
	 */
	private void assertAt(String player, int x, int y, int z)
	{
		Location location = server.getPlayer(player).getLocation();
		assertEquals(Arrays.asList(x, y, z), Arrays.asList(location.getBlockX(), location.getBlockY(), location.getBlockZ()));
	}

	@Test
	public void theHorseTakesThePlayerToTheDestinationStation() throws Exception
	{
		start(null, false);
		server.join("Steve");
		run("op Steve", "ht spawn Steve village harbour");
		tick(30);
		// Thirty ticks in, only village's departure message has arrived.
		assertEquals(Collections.singletonList("[Steve] §6[HorseTravel] §r§2You leave the village."), sent("Steve"));
		tick(1);
		// One tick later comes the blindness, for village's 60-tick duration.
		assertPrinted("[Steve] effect BLINDNESS for 60 ticks");
		// Three hundred more ticks are enough for the ride to harbour to end.
		tick(300);

		assertPrinted("[Steve] §6[HorseTravel] §r§2Welcome to the harbour!");
		assertAt("Steve", -200, 64, 300);
		// Once the travel ends, neither the horse nor the mount remains.
		for (Entity entity : entities()) assertTrue(!(entity instanceof EntityTravelHorse || entity instanceof EntityHorseMount));
	}

	@Test
	public void noBlindnessForANegativeDurationAndNoEmptyMessage() throws Exception
	{
		// mill has a duration of -1, a delay of 0 and empty messages, so its blindness and
		// departure message never appear.
		start(defaultConfig() + point("mill", "world,50,64,-40", "world,60,64,-40", "-1", "0"), false);
		server.join("Steve");
		run("op Steve", "ht spawn Steve mill village");
		tick(300);

		assertEquals(Collections.singletonList("[Steve] §6[HorseTravel] §r§2Welcome to the village!"), sent("Steve"));
		assertAt("Steve", 10, 64, 10);
	}

	@Test
	public void blindnessButNoMessageForAPointWithoutMessages() throws Exception
	{
		// The pattern removes both message lines from mill, so the point has no message keys at
		// all.
		start(defaultConfig() + point("mill", "world,50,64,-40", "world,60,64,-40", "1", "0").replaceAll("    \\w+_message: ''\n", ""), false);
		server.join("Steve");
		// Travelling from mill to mill starts and ends on the same station.
		run("op Steve", "ht spawn Steve mill mill");
		tick(300);

		// The only line is the 20-tick blindness from a duration of 1. The missing messages send
		// nothing and raise no listener error.
		assertEquals(Collections.singletonList("[Steve] effect BLINDNESS for 20 ticks"), sent("Steve"));
		assertFalse(server.output.toString().contains("Could not pass event"));
		assertAt("Steve", 50, 64, -40);
	}

	@Test
	public void twoTravellersEachFollowTheirOwnRoute() throws Exception
	{
		start(null, false);
		server.join("Steve");
		server.join("Alex");
		run("op Steve", "op Alex", "ht spawn Steve village harbour", "ht spawn Alex harbour village");
		// The two journeys run side by side, and each player's lines come only from their own
		// route, in order.
		tick(400);

		assertEquals(Arrays.asList("[Steve] §6[HorseTravel] §r§2You leave the village.", "[Steve] effect BLINDNESS for 60 ticks",
				"[Steve] §6[HorseTravel] §r§2Welcome to the harbour!"), sent("Steve"));
		// Alex's blindness lasts harbour's 40 ticks, not village's 60.
		assertEquals(Arrays.asList("[Alex] §6[HorseTravel] §r§2You leave the harbour.", "[Alex] effect BLINDNESS for 40 ticks",
				"[Alex] §6[HorseTravel] §r§2Welcome to the village!"), sent("Alex"));
		assertAt("Steve", -200, 64, 300);
		assertAt("Alex", 10, 64, 10);
	}
}
