// Stand-in for Bukkit's PluginDescriptionFile: the parts of plugin.yml that the server reads.
package org.bukkit.plugin;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PluginDescriptionFile {
	private final Map<?, ?> yml;

	public PluginDescriptionFile(Map<?, ?> yml) {
		this.yml = yml;
	}

	/**
	 * A missing name gives "null" here; Bukkit rejects such a plugin.yml.
	 */
	public String getName() {
		return String.valueOf(yml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	public String getMain() {
		return String.valueOf(yml.get("main"));
	}

	public List<String> getSoftDepend() {
		return list(yml.get("softdepend"));
	}

	public Map<?, ?> getCommands() {
		return map(yml.get("commands"));
	}

	public Map<?, ?> getPermissions() {
		return map(yml.get("permissions"));
	}

	// A list value, or a single value as a list of one.
	@SuppressWarnings("unchecked")
	public static List<String> list(Object value) {
		return value instanceof List ? (List<String>) value : value == null ? Collections.emptyList() : Collections.singletonList(value.toString());
	}

	public static Map<?, ?> map(Object value) {
		return value instanceof Map ? (Map<?, ?>) value : Collections.emptyMap();
	}
}
