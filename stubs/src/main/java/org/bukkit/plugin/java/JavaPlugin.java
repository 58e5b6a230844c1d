// Stand-in for Bukkit's JavaPlugin: its description, data folder plugins/<name>/, config.yml, commands
// and logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;
	private Logger logger;

	public final void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
		this.dataFolder = new File(server.getWorldContainer(), "plugins/" + getName());
		this.logger = new Logger(getName(), null) {
			@Override
			public void log(LogRecord record) {
				server.print(record.getLevel() + ": [" + getName() + "] " + record.getMessage());
			}
		};
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public String getName() {
		return description.getName();
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginCommand getCommand(String name) {
		// Any registered command or alias is returned here, even another plugin's; Bukkit returns
		// only this plugin's own commands.
		return server.getPluginCommand(name);
	}

	// Writes the plugin's own config.yml to the data folder when there is none there.
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		dataFolder.mkdirs();
		try (InputStream in = getClass().getClassLoader().getResource("config.yml").openStream()) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void reloadConfig() {
		Object yml = null;
		try (Reader reader = new InputStreamReader(new FileInputStream(new File(dataFolder, "config.yml")), StandardCharsets.UTF_8)) {
			yml = new Yaml().load(reader);
		} catch (Exception e) {
			logger.severe("Cannot load config.yml: " + e);
		}
		// Values missing from the file do not fall back to the jar's config.yml here, as Bukkit's
		// defaults would.
		config = new FileConfiguration(yml instanceof Map ? (Map<?, ?>) yml : null);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}
}
