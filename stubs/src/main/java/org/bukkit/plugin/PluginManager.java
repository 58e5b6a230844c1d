// Stand-in for Bukkit's plugin manager: loads, enables and disables plugins, and passes events to
// their @EventHandler methods.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final Server server;
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<String, String> permissionDefaults = new HashMap<>();
	// Each entry: the listener and one of its handler methods.
	private final List<Object[]> handlers = new CopyOnWriteArrayList<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	// Loads a plugin jar, or a folder of classes, by its plugin.yml.
	public Plugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<?, ?> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		PluginDescriptionFile description = new PluginDescriptionFile(yml);
		return addPlugin((JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance(), yml);
	}

	public JavaPlugin addPlugin(JavaPlugin plugin, Map<?, ?> yml) {
		PluginDescriptionFile description = new PluginDescriptionFile(yml);
		plugin.init(server, description);
		plugins.put(description.getName(), plugin);
		description.getCommands().forEach((name, values) -> {
			PluginCommand command = new PluginCommand(name.toString());
			server.registerCommand(command, PluginDescriptionFile.list(PluginDescriptionFile.map(values).get("aliases")));
		});
		description.getPermissions().forEach((name, values) -> permissionDefaults.put(name.toString(), String.valueOf(PluginDescriptionFile.map(values).get("default"))));
		return plugin;
	}

	// A plugin that soft-depends on a loaded plugin is enabled after it.
	public void enablePlugins() {
		List<JavaPlugin> order = new ArrayList<>(plugins.values());
		// The sort is stable and makes only two groups, so load order decides among plugins that
		// soft-depend on loaded ones; Bukkit orders the whole chain of soft dependencies.
		order.sort((a, b) -> Boolean.compare(dependsOnLoaded(a), dependsOnLoaded(b)));
		for (JavaPlugin plugin : order) {
			server.print("[" + plugin.getName() + "] Enabling " + plugin.getName());
			plugin.onEnable();
		}
	}

	private boolean dependsOnLoaded(JavaPlugin plugin) {
		return !Collections.disjoint(plugin.getDescription().getSoftDepend(), plugins.keySet());
	}

	public void disablePlugins() {
		List<JavaPlugin> order = new ArrayList<>(plugins.values());
		Collections.reverse(order);
		for (JavaPlugin plugin : order) {
			plugin.onDisable();
		}
		handlers.clear();
	}

	// For a player who is not an operator: granted when plugin.yml gives the permission to everyone
	// ("true") or to non-operators; a permission that no plugin names is for operators.
	public boolean isGrantedByDefault(String permission) {
		String value = permissionDefaults.getOrDefault(permission, "op");
		// Only the exact spellings true and not op count here; Bukkit also accepts other forms
		// such as notop and !op.
		return value.equals("true") || value.equals("not op");
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			// Only public methods are found here; Bukkit also registers the listener class's own
			// non-public handler methods.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Object[] {listener, method});
			}
		}
	}

	public void unregisterAll(Listener listener) {
		handlers.removeIf(handler -> handler[0] == listener);
	}

	public void callEvent(Event event) {
		if (event.isAsynchronous() == server.isPrimaryThread()) {
			throw new IllegalStateException(event.getEventName() + (event.isAsynchronous() ? " may not be triggered from the main thread." : " may only be triggered synchronously."));
		}
		// Handlers run in registration order, with no priorities, unlike Bukkit.
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					server.print("Could not pass event " + event.getEventName() + " to " + method + ": " + e.getCause());
					e.printStackTrace();
				}
			}
		}
	}
}
