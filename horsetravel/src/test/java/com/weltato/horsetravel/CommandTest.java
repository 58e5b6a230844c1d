/*
 * Runs the /ht subcommands through the test server and checks the text each sender gets, who may
 * use which subcommand, the travel points after a reload, and the entities a spawn creates. A line
 * that starts with a name and a colon is typed by that player, and any other line goes to the
 * console. Players see § colour codes, while the console's copy has the colours stripped.
 */
package com.weltato.horsetravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weltato.horsetravel.entity.EntityHorseMount;
import com.weltato.horsetravel.entity.EntityTravelHorse;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import net.minecraft.server.v1_12_R1.Entity;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftHorse;
import org.junit.Test;

public class CommandTest extends PluginTest
{
	@Test
	public void htShowsTheVersion() throws Exception
	{
		start(null, false);
		// Steve and the console each send the bare command.
		run("Steve: /ht", "horsetravel");

		// The first three lines go to Steve in colour, and the last three are the console's
		// uncoloured copy of the same text.
		assertPrinted("[Steve] §6---------- §2HorseTravel §6----------", "[Steve] §2Version: §61.4", "[Steve] §2Use §6'/ht help' §2to see available commands!",
				"---------- HorseTravel ----------", "Version: 1.4", "Use '/ht help' to see available commands!");
	}

	@Test
	public void helpListsTheCommandsOrShowsOne() throws Exception
	{
		start(null, false);
		// The first line lists every command. '?' reaches help, and gettp is one of the
		// travelpoint aliases, so the second line shows that one command's aliases, description
		// and usage.
		run("Steve: /ht help", "Steve: /ht ? gettp");

		assertPrinted("[Steve] §2Available commands:", "[Steve] §6/reload §2- Reloads config",
				"[Steve] §6/spawn §2- Starts travel for <player> from <origin> to <destination>", "[Steve] §6/list §2- Lists all loaded TravelPoints",
				"[Steve] §6/help §2- Lists all available commands", "[Steve] §6/travelpoint §2- Displays info about specified TravelPoint",
				"[Steve] §6/ht travelpoint", "[Steve] §2Aliases§6: §2[travelpoint, tp, get, gettp]",
				"[Steve] §2Description§6: §2Displays info about specified TravelPoint", "[Steve] §2Usage§6: §2/ht tp <id>");
	}

	@Test
	public void listShowsThePointsToAdminsOnly() throws Exception
	{
		start(null, false);
		// 'lst' reaches list for Steve once he is an operator.
		run("op Steve", "Steve: /ht lst", "Alex: /ht list");

		assertPrinted("[Steve] §2Loaded TravelPoints:", "[Steve] §6village", "[Steve] §6harbour");
		// Alex lacks the permission and gets no reply at all, not even a refusal.
		assertEquals(Collections.emptyList(), sent("Alex"));
	}

	@Test
	public void tpShowsAPointOrThatItIsNotFound() throws Exception
	{
		start(null, false);
		// 'get' is one more travelpoint alias, and an unknown id gives a single 'not found' line.
		run("Steve: /ht tp village", "Steve: /ht get nowhere");

		// The station and teleport locations, the blindness ticks and both messages come from
		// village's entry in the default config.
		assertPrinted("[Steve] §2PointID: §6village", "[Steve] §2Dynmap label: §6Village",
				"[Steve] §2Station: §6Location{world=world,x=10.0,y=64.0,z=10.0}", "[Steve] §2Teleport: §6Location{world=world,x=30.0,y=64.0,z=10.0}",
				"[Steve] §2Blind duration: §660§2(ticks)", "[Steve] §2Blind delay: §630§2(ticks)",
				"[Steve] §2Arrival message: §r§2Welcome to the village!", "[Steve] §2Depart message: §r§2You leave the village.",
				"[Steve] §6TravelPoint not found!");
	}

	@Test
	public void reloadReadsTheConfigAgainForAdminsAndTheConsole() throws Exception
	{
		Horsetravel plugin = start(null, false);
		String config = defaultConfig();
		// Keeps everything before the harbour entry and appends a mill point, so the file now
		// holds village and mill.
		write(config.substring(0, config.indexOf("  harbour:")) + point("mill", "world,50,64,-40", "world,60,64,-40", "1", "1"));
		run("op Steve", "Alex: /ht reload");
		// Alex has no permission, so although the file has changed, the loaded points stay village
		// and harbour.
		assertEquals(new HashSet<>(Arrays.asList("village", "harbour")), plugin.getTravelPoints().keySet());
		assertEquals(Collections.emptyList(), sent("Alex"));

		run("Steve: /ht rld");
		assertPrinted("[Steve] §2HorseTravel configuration reloaded!");
		// After Steve's reload the loaded points match the file: harbour is gone and mill is
		// added.
		assertEquals(new HashSet<>(Arrays.asList("village", "mill")), plugin.getTravelPoints().keySet());

		write(config);
		// The console can reload without being made operator, and restoring the file brings
		// harbour back.
		run("ht reload");
		assertEquals(new HashSet<>(Arrays.asList("village", "harbour")), plugin.getTravelPoints().keySet());
	}

	@Test
	public void spawnPutsThePlayerOnATravelHorse() throws Exception
	{
		start(null, false);
		server.join("Steve");
		// The console starts the travel for Steve, who is an operator and may travel.
		run("op Steve", "ht spawn Steve village harbour");
		EntityTravelHorse horse = (EntityTravelHorse) entities().stream().filter(e -> e instanceof EntityTravelHorse).findFirst().get();
		EntityHorseMount mount = (EntityHorseMount) entities().stream().filter(e -> e instanceof EntityHorseMount).findFirst().get();

		assertPrinted("INFO: [HorseTravel] Player 'Steve' is travelling from 'village' to 'harbour'.");
		// The horse appears on village's station at 10, 64, 10.
		assertEquals(Arrays.asList(10.0, 64.0, 10.0), Arrays.asList(horse.locX, horse.locY, horse.locZ));
		assertEquals(1, ((CraftHorse) horse.getBukkitEntity()).getAge());
		// The mount is an invisible marker that sits between the horse and the player.
		assertTrue(mount.invisible && mount.marker);
		// Seating takes two ticks. After the first, the mount still has no rider. After the
		// second, the mount rides the horse and Steve rides the mount.
		tick(1);
		assertEquals(Collections.emptyList(), mount.passengers);
		tick(1);
		assertEquals(Collections.singletonList(mount), horse.passengers);
		assertEquals(Collections.singletonList(((CraftEntity) server.getPlayer("Steve")).getHandle()), mount.passengers);
	}

	@Test
	public void spawnRefusesBadRequestsWithAWarning() throws Exception
	{
		start(null, false);
		server.join("Alex");
		// Each request is wrong in one way: an unknown player, Alex without permission, an unknown
		// origin, an unknown destination, two points missing a destination, and four arguments
		// given to the spwn alias.
		run("op Steve", "Steve: /ht spawn Steve village harbour", "ht spawn Nobody village harbour", "ht spawn Alex village harbour",
				"ht spawn Steve nowhere harbour", "ht spawn Steve village elsewhere", "ht spawn Steve village", "ht spwn Steve village harbour now");

		assertPrinted("WARNING: [HorseTravel] Player 'Nobody' not found!", "WARNING: [HorseTravel] Player 'Alex' does not have the permission to travel!",
				"WARNING: [HorseTravel] TravelPoint 'nowhere' not found!", "WARNING: [HorseTravel] TravelPoint 'elsewhere' not found!",
				"WARNING: [HorseTravel] Too few arguments!", "WARNING: [HorseTravel] Too many arguments!");
		// None of the refused requests leaves a travel horse in the world.
		for (Entity entity : entities()) assertTrue(!(entity instanceof EntityTravelHorse));
	}

	@Test
	public void anUnknownSubcommandIsAnswered() throws Exception
	{
		start(null, false);
		run("Steve: /ht nosuch", "ht nosuch");

		// An unknown first word gets the same answer from a player and from the console.
		assertPrinted("[Steve] Unknown first argument", "INFO: [HorseTravel] Unknown first argument");
	}
}
