package com.weltato.horsetravel;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.v1_12_R1.Entity;

import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.dynmap.DynmapPlugin;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs HorseTravel in the stand-in server, loaded from its plugin.yml, with the ticks driven by the
 * test.
 */
public abstract class PluginTest
{
	/**
	 * The version list that the update check reads in place of the published one, so that no test
	 * reaches the network.
	 */
	protected static volatile String versions;

	/**
	 * URL.setURLStreamHandlerFactory may be set only once per JVM and throws an Error on a second
	 * call, hence the static block.
	 */
	static
	{
		// Returning null for other protocols leaves them to Java's default handlers.
		URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler()
		{
			@Override
			protected URLConnection openConnection(URL url)
			{
				return new URLConnection(url)
				{
					@Override
					public void connect()
					{
					}

					@Override
					public InputStream getInputStream()
					{
						// versions is read on each connection, so a test may change it between
						// checks; it is volatile because the check runs on another thread.
						return new ByteArrayInputStream(versions.getBytes(StandardCharsets.UTF_8));
					}
				};
			}
		});
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected Server server;

	/**
	 * Starts the server in a new folder, with the config given or, for null, the default one.
	 */
	protected Horsetravel start(String config, boolean dynmap) throws Exception
	{
		// Reset on every start to the version the tests expect the plugin to have, so no update
		// notice appears unless a test changes it.
		versions = "[{\"name\":\"1.4\"}]";
		server = new Server(folder.getRoot());
		// Written before the plugin loads, so it is in place when the plugin is enabled.
		if (config != null) write(config);
		// Added before HorseTravel loads, so the plugin finds dynmap when it is enabled.
		if (dynmap) server.getPluginManager().addPlugin(new DynmapPlugin(), Collections.singletonMap("name", "dynmap"));
		// Read from the compiled classes, so the main code must be built before the tests run.
		server.getPluginManager().loadPlugin(new File("target/classes"));
		server.getPluginManager().enablePlugins();
		return Horsetravel.getInstance();
	}

	@After
	public void stop()
	{
		if (server != null) server.stop();
	}

	protected void write(String config) throws IOException
	{
		File file = new File(folder.getRoot(), "plugins/HorseTravel/config.yml");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
	}

	protected static String defaultConfig() throws IOException
	{
		// A relative path, so the tests must run from the project folder.
		return new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), StandardCharsets.UTF_8);
	}

	/**
	 * A travel point in the form of config.yml, with empty messages.
	 */
	protected static String point(String id, String station, String teleport, String duration, String delay)
	{
		// point("mill", "world,50,64,-40", ...) begins "  mill:\n    station: world,50,64,-40";
		// the two leading spaces match the entries of the default config.
		return "  " + id + ":\n    station: " + station + "\n    teleport: " + teleport + "\n    blindness:\n      duration: " + duration
				+ "\n      delay: " + delay + "\n    arrival_message: ''\n    departure_message: ''\n";
	}

	protected void run(String... lines)
	{
		for (String line : lines) server.handleLine(line);
	}

	protected void tick(int ticks)
	{
		for (int i = 0; i < ticks; i++) server.tick();
	}

	protected void assertPrinted(String... lines)
	{
		// Each line must appear somewhere in the output, in any order; a line expected twice is
		// satisfied by one copy.
		for (String line : lines) assertTrue("'" + line + "' in " + server.output, server.output.contains(line));
	}

	/**
	 * What the player has been sent so far.
	 */
	protected List<String> sent(String player)
	{
		// Locked because the output may be appended from other threads while the test reads it.
		synchronized (server.output)
		{
			return server.output.stream().filter(line -> line.startsWith("[" + player + "] ")).collect(Collectors.toList());
		}
	}

	protected List<Entity> entities()
	{
		// A copy, so the test can filter it while later ticks change the world's list.
		return new ArrayList<>(((CraftWorld) server.getWorld("world")).getHandle().entities);
	}
}
