/*
 * Checks the Spiget API for newer releases. It reads the resource's version list as UTF-8 text,
 * parses it with Gson into a JsonUpdate array, takes the last entry's name and fires
 * UpdateAvailableEvent when that name differs from the running plugin version. Any exception is
 * printed and swallowed, and the stream is closed in every case.
 */
package com.weltato.horsetravel.runnable;

import com.weltato.horsetravel.Horsetravel;
import com.weltato.horsetravel.event.UpdateAvailableEvent;
import com.weltato.horsetravel.util.JsonUpdate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.net.URL;

import org.apache.commons.io.IOUtils;
import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class VersionCheckRunnable extends BukkitRunnable {

	private Horsetravel plugin = Horsetravel.getInstance();

	@Override
	public void run(){

		Gson gson = new Gson();
		// A TypeToken carries the array type so Gson builds JsonUpdate objects from the JSON
		// array.
		Type type = new TypeToken<JsonUpdate[]>() {}.getType();
		JsonUpdate[] updates = null;

		InputStream response = null;
		try {

			// Fetch and parse the version list, latest version last
			URL url = new URL("https://api.spiget.org/v2/resources/56360/versions/");
			response = url.openStream();
			StringWriter writer = new StringWriter();
			IOUtils.copy(response, writer, "UTF-8");

			String data = writer.toString();
			updates = gson.fromJson(data, type);

			// An empty list makes this index -1 and throws, which the catch below prints.
			JsonUpdate updateVer = updates[updates.length -1];

			// Plain string equality: any name other than the running version fires the event,
			// whatever the ordering.
			if(!updateVer.getName().equals(plugin.getPluginVersion())){
				UpdateAvailableEvent event = new UpdateAvailableEvent();
				Bukkit.getServer().getPluginManager().callEvent(event);
			}
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			// closeQuietly also accepts the null left here when opening the stream failed.
			IOUtils.closeQuietly(response);
		}
	}
}
