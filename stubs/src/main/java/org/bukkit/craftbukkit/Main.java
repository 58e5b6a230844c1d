// Starts the stand-in server in the current folder: java -jar server.jar [dynmap] <plugin jar>...
// It ticks 20 times a second and reads console lines from standard input until "stop" or its end.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Server;
import org.dynmap.DynmapPlugin;

public class Main {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		for (String arg : args) {
			if (arg.equals("dynmap")) {
				server.getPluginManager().addPlugin(new DynmapPlugin(), Collections.singletonMap("name", "dynmap"));
			} else {
				server.getPluginManager().loadPlugin(new File(arg));
			}
		}
		server.getPluginManager().enablePlugins();
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null; ) {
					lines.add(line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		while (true) {
			long next = System.currentTimeMillis() + 50;
			for (String line; (line = lines.poll()) != null; ) {
				if (line.trim().equals("stop")) {
					server.stop();
					System.exit(0);
				}
				server.handleLine(line);
			}
			server.tick();
			Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
		}
	}
}
