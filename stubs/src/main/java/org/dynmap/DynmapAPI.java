// Stand-in for dynmap's API, which the dynmap plugin implements.
package org.dynmap;

import org.dynmap.markers.MarkerAPI;

public interface DynmapAPI {
	MarkerAPI getMarkerAPI();
}
