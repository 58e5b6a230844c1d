// Stand-in for the dynmap plugin: keeps its marker sets in memory and logs each marker set and marker
// that it creates.
package org.dynmap;

import org.bukkit.plugin.java.JavaPlugin;
import org.dynmap.markers.MarkerAPI;

public class DynmapPlugin extends JavaPlugin implements DynmapAPI {
	private MarkerAPI markerAPI;

	@Override
	public void onEnable() {
		markerAPI = new MarkerAPI(getLogger());
	}

	@Override
	public MarkerAPI getMarkerAPI() {
		return markerAPI;
	}
}
