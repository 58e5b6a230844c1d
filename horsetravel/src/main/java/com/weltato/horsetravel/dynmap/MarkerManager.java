/*
 * Adds a dynmap marker for each travel point the plugin holds, placed at the point's station
 * coordinates in its world with the default icon. The marker set is looked up by its fixed id and
 * created, non-persistent, only when absent.
 */
package com.weltato.horsetravel.dynmap;

import com.weltato.horsetravel.Horsetravel;
import com.weltato.horsetravel.TravelPoint;

import org.dynmap.markers.MarkerAPI;
import org.dynmap.markers.MarkerIcon;
import org.dynmap.markers.MarkerSet;

public class MarkerManager {
	private MarkerSet travelMarkerSet;
	private String markerSetName = "horsetravel.travelpoints";
	private Horsetravel plugin = Horsetravel.getInstance();
	
	public void upateMarkers() {
		
		MarkerAPI markerAPI = Horsetravel.getInstance().getMarkerAPI();
		MarkerIcon icon = markerAPI.getMarkerIcon("default");
		
		// We only want to create the markerset and any missing markers.
		travelMarkerSet = markerAPI.getMarkerSet(markerSetName);
		if (travelMarkerSet == null) {
			travelMarkerSet = markerAPI.createMarkerSet(markerSetName, "HorseTravel", null, false);
		}
		// Each marker uses the point id as its marker id and the point's world name, so every
		// travel point needs its own id.
		for (TravelPoint travelPoint : plugin.getTravelPoints().values()) {
			travelMarkerSet.createMarker(travelPoint.getPointId(), travelPoint.getDynmapName(), true, travelPoint.getWorld().getName(), 
					travelPoint.getStationX(), travelPoint.getStationY(), travelPoint.getStationZ(), icon, false);
		}
	}

}
