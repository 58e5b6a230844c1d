// Stand-in for dynmap's marker API: marker sets by id.
package org.dynmap.markers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class MarkerAPI {
	private final Logger logger;
	private final Map<String, MarkerSet> markerSets = new HashMap<>();

	public MarkerAPI(Logger logger) {
		this.logger = logger;
	}

	public MarkerIcon getMarkerIcon(String id) {
		// Never null; dynmap gives null for an unknown id.
		return new MarkerIcon(id);
	}

	public MarkerSet getMarkerSet(String id) {
		return markerSets.get(id);
	}

	// Null when a set has the id already.
	public MarkerSet createMarkerSet(String id, String label, Set<MarkerIcon> icons, boolean persistent) {
		if (markerSets.containsKey(id)) {
			return null;
		}
		MarkerSet markerSet = new MarkerSet(logger, id);
		markerSets.put(id, markerSet);
		logger.info("Marker set " + id + " '" + label + "' created");
		return markerSet;
	}
}
