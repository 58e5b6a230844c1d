/*
 * Checks the timed update check. The first check runs after 200 ticks and then every 144000 ticks,
 * and it notifies only players with the update permission while the published list still offers a
 * version other than 1.4.
 */
package com.weltato.horsetravel;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class UpdateTest extends PluginTest
{
	private static final String NOTICE = "[Steve] §2An update of §6HorseTravel §2is available! Click here to download it. <https://www.spigotmc.org/resources/56360/>";

	private void tickAndWait(int ticks) throws Exception
	{
		tick(ticks);
		// The check runs off the main thread, so its notice only appears after waiting for
		// asynchronous tasks.
		server.awaitAsyncTasks();
	}

	@Test
	public void aNewerVersionIsNoticedByPlayersWithTheUpdatePermission() throws Exception
	{
		start(null, false);
		// Set after start, which had reset the list to 1.4 alone, so that the next check finds
		// 1.5.
		versions = "[{\"name\":\"1.3\"},{\"name\":\"1.5\"}]";
		server.join("Steve");
		server.join("Alex");
		run("op Steve");
		tickAndWait(199);
		assertEquals(Collections.emptyList(), sent("Steve"));
		tickAndWait(1);
		assertEquals(Collections.singletonList(NOTICE), sent("Steve"));
		// Alex is not an operator and gets no notice.
		assertEquals(Collections.emptyList(), sent("Alex"));

		tickAndWait(143999);
		assertEquals(1, sent("Steve").size());
		tickAndWait(1);
		assertEquals(Arrays.asList(NOTICE, NOTICE), sent("Steve"));

		// Once the list ends at 1.4, the next check sends nothing new.
		versions = "[{\"name\":\"1.3\"},{\"name\":\"1.4\"}]";
		tickAndWait(144000);
		assertEquals(2, sent("Steve").size());
	}
}
