// Stand-in for dynmap's marker set: markers by id.
package org.dynmap.markers;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class MarkerSet {
	private final Logger logger;
	private final String id;
	private final Set<String> markerIds = new HashSet<>();

	MarkerSet(Logger logger, String id) {
		this.logger = logger;
		this.id = id;
	}

	// Null when the set has a marker with the id already.
	public Marker createMarker(String id, String label, boolean markup, String world, double x, double y, double z, MarkerIcon icon, boolean persistent) {
		if (!markerIds.add(id)) {
			return null;
		}
		logger.info("Marker " + id + " '" + label + "' in set " + this.id + " at " + world + "," + x + "," + y + "," + z + " with icon " + icon.getMarkerIconID());
		return new Marker();
	}
}
