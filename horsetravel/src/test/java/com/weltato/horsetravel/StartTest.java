/*
 * Checks what enabling the plugin does with its config. The default file is written and its two
 * points are loaded, and each faulty point is left out with a warning that names its fault. When
 * Dynmap is present, every point gets a marker at its station, and so do points added later by a
 * reload.
 */
package com.weltato.horsetravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class StartTest extends PluginTest
{
	@Test
	public void startWritesTheDefaultConfigAndLoadsItsPoints() throws Exception
	{
		Horsetravel plugin = start(null, false);

		// No config is written before start, so this file is created by the plugin itself.
		assertTrue(new File(folder.getRoot(), "plugins/HorseTravel/config.yml").isFile());
		assertEquals(new HashSet<>(Arrays.asList("village", "harbour")), plugin.getTravelPoints().keySet());
		// The default config has update checks on, and no Dynmap plugin is added here, which gives
		// these two lines.
		assertPrinted("INFO: [HorseTravel] Automatic updatechecks enabled, running every 2 hours",
				"WARNING: [HorseTravel] Dynmap not found. Note: This is not critical");
	}

	@Test
	public void pointsWithMistakesAreLeftOutWithTheirWarnings() throws Exception
	{
		// Each appended point has exactly one fault: an unknown world, a fractional X, a
		// non-numeric Z, a fractional duration, a word as delay, an empty delay, and two different
		// worlds. The older config_version and the disabled checks add two more warnings to look
		// for.
		Horsetravel plugin = start(defaultConfig().replace("config_version: 1.4", "config_version: 1.3").replace("update_checks: true", "update_checks: false")
				+ point("nowhere", "nether,0,64,0", "world,5,64,0", "1", "1")
				+ point("half", "world,10.5,64,0", "world,5,64,0", "1", "1")
				+ point("away", "world,0,64,0", "world,5,64,y", "1", "1")
				+ point("blind", "world,0,64,0", "world,5,64,0", "1.5", "1")
				+ point("late", "world,0,64,0", "world,5,64,0", "1", "soon")
				+ point("never", "world,0,64,0", "world,5,64,0", "1", "")
				+ point("split", "world,0,64,0", "world_nether,5,64,0", "1", "1"), false);

		// Only the two valid default points are loaded.
		assertEquals(new HashSet<>(Arrays.asList("village", "harbour")), plugin.getTravelPoints().keySet());
		assertPrinted("WARNING: [HorseTravel] You do not have the configuration version required by this version of HorseTravel!",
				"WARNING: [HorseTravel] TravelPoint 'nowhere' station creation error: World 'nether' not found!",
				"WARNING: [HorseTravel] TravelPoint 'half' station creation error: Illegal X value '10.5'!",
				"WARNING: [HorseTravel] TravelPoint 'away' teleport creation error: Illegal Z value 'y'!",
				"WARNING: [HorseTravel] TravelPoint 'blind' blindness duration format error!",
				"WARNING: [HorseTravel] TravelPoint 'late' blindness delay format error!",
				"WARNING: [HorseTravel] TravelPoint 'never' blindness delay format error!",
				"WARNING: [HorseTravel] TravelPoint 'split' locations are not in same world!",
				"INFO: [HorseTravel] Automatic updatechecks disabled");
	}

	@Test
	public void dynmapShowsAMarkerForEachPointAndForNewOnesAfterReload() throws Exception
	{
		// Without harbour's dynmap_label, its marker falls back to the label 'TravelPoint'.
		String config = defaultConfig().replace("    dynmap_label: Harbour\n", "");
		start(config, true);
		// mill exists only after the reload, so its marker shows that a reload adds markers for
		// new points.
		write(config + point("mill", "world,50,64,-40", "world,60,64,-40", "1", "1"));
		run("ht reload");

		// Each marker sits at the point's station, for example village at 10, 64, 10 and harbour
		// at -200, 64, 300.
		assertPrinted("INFO: [HorseTravel] Dynmap compatibility successfully initiated!",
				"INFO: [dynmap] Marker set horsetravel.travelpoints 'HorseTravel' created",
				"INFO: [dynmap] Marker village 'Village' in set horsetravel.travelpoints at world,10.0,64.0,10.0 with icon default",
				"INFO: [dynmap] Marker harbour 'TravelPoint' in set horsetravel.travelpoints at world,-200.0,64.0,300.0 with icon default",
				"INFO: [dynmap] Marker mill 'TravelPoint' in set horsetravel.travelpoints at world,50.0,64.0,-40.0 with icon default");
	}
}
