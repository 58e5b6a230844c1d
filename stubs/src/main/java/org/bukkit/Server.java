// Stand-in for the Minecraft 1.12.2 server: the worlds world, world_nether and world_the_end, players,
// operators, plugins, commands, and a scheduler that the caller drives one tick at a time.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final File worldContainer;
	private final Thread mainThread = Thread.currentThread();
	private final PluginManager pluginManager = new PluginManager(this);
	private final Map<String, CraftWorld> worlds = new LinkedHashMap<>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Set<String> operators = new HashSet<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Task> tasks = new ArrayList<>();
	private final List<Future<?>> asyncTasks = new ArrayList<>();
	private final ExecutorService asyncExecutor = Executors.newCachedThreadPool(runnable -> {
		Thread thread = new Thread(runnable);
		thread.setDaemon(true);
		return thread;
	});
	private long currentTick;
	// Every line the server has printed, in order.
	public final List<String> output = Collections.synchronizedList(new ArrayList<>());
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			print(message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	private static class Task {
		final Runnable task;
		final long period;
		final boolean async;
		long nextTick;

		Task(Runnable task, long nextTick, long period, boolean async) {
			this.task = task;
			this.nextTick = nextTick;
			this.period = period;
			this.async = async;
		}
	}

	public Server(File worldContainer) {
		this.worldContainer = worldContainer;
		Bukkit.setServer(this);
		for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
			worlds.put(name, new CraftWorld(name));
		}
	}

	public File getWorldContainer() {
		return worldContainer;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public boolean isPrimaryThread() {
		return Thread.currentThread() == mainThread;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Player getPlayer(String name) {
		// Only an exact name, ignoring case, matches in this stub; Bukkit's getPlayer also finds
		// an online player whose name starts with the given text.
		return players.get(name.toLowerCase());
	}

	public Collection<? extends Player> getOnlinePlayers() {
		// A fresh copy is returned on each call, while Bukkit returns a view of the online players
		// that cannot be modified.
		return new ArrayList<>(players.values());
	}

	public boolean isOp(String name) {
		return operators.contains(name.toLowerCase());
	}

	public void print(String line) {
		output.add(line);
		System.out.println(line);
	}

	public void registerCommand(PluginCommand command, List<String> aliases) {
		commands.put(command.getName().toLowerCase(), command);
		for (String alias : aliases) {
			commands.put(alias.toLowerCase(), command);
		}
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	// A command line without its slash; the typed name or alias is the label.
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		// The line is trimmed and runs of spaces are collapsed here, so no empty arguments arise;
		// Bukkit's command map splits on each single space.
		String[] words = commandLine.trim().split(" +");
		String label = words[0].toLowerCase();
		PluginCommand command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
	}

	// A console line: "op NAME", "NAME: /command args" typed by player NAME, or a console command.
	public void handleLine(String line) {
		int colon = line.indexOf(": /");
		if (line.startsWith("op ")) {
			operators.add(line.substring(3).trim().toLowerCase());
		} else if (colon > 0) {
			String name = line.substring(0, colon).trim();
			Player player = getPlayer(name);
			dispatchCommand(player != null ? player : join(name), line.substring(colon + 3));
		} else {
			dispatchCommand(console, line);
		}
	}

	// The player joins world "world" at 0,64,0.
	public Player join(String name) {
		CraftPlayer player = new CraftPlayer(this, name, worlds.get("world"));
		players.put(name.toLowerCase(), player);
		return player;
	}

	public void schedule(Runnable task, long delay, long period, boolean async) {
		tasks.add(new Task(task, currentTick + Math.max(1, delay), period, async));
	}

	// One tick: the tasks that are due, then every entity of every world.
	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.nextTick > currentTick) {
				continue;
			}
			if (task.period > 0) {
				task.nextTick += task.period;
			} else {
				tasks.remove(task);
			}
			if (task.async) {
				asyncTasks.add(asyncExecutor.submit(task.task));
			} else {
				task.task.run();
			}
		}
		for (CraftWorld world : worlds.values()) {
			world.getHandle().tick();
		}
	}

	// Waits for the asynchronous tasks that have started.
	public void awaitAsyncTasks() throws Exception {
		for (Future<?> task : asyncTasks) {
			task.get();
		}
		asyncTasks.clear();
	}

	public void stop() {
		pluginManager.disablePlugins();
		asyncExecutor.shutdownNow();
	}
}
