package com.weltato.horsetravel.util;

import java.lang.reflect.Field;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.Location;

/**
 * Small helpers shared by the plugin's classes: number checks, location comparison, reflection and
 * chat texts.
 */
public class Utils {

	/**
	 * True when Integer.parseInt accepts the text, so a caller can parse it afterwards without a
	 * catch; "10.5", "" and null give false.
	 */
	public static boolean tryParseIntS(String value){
		// parseInt also throws for values outside int, so "2147483648" gives false, while "+5"
		// gives true.
		try {
			Integer.parseInt(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * True when Double.parseDouble accepts the text; "" and null give false.
	 */
	public static boolean tryParseDoubleS(String value){
		// Double.parseDouble throws NullPointerException, not NumberFormatException, for null, so
		// null is handled here first.
		if(value == null){
			return false;
		}
		try {
			// parseDouble trims whitespace and accepts "NaN" and "Infinity", so these give true as
			// well.
			Double.parseDouble(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * True when both locations are in the same world on the same block.
	 */
	public static boolean evalLocation(Location first, Location second){
		// Block coordinates are floored: x 10.2 and 10.9 match, while -0.5 and 0.5 fall on blocks
		// -1 and 0.
		return first.getWorld().equals(second.getWorld()) && first.getBlockX() == second.getBlockX()
				&& first.getBlockY() == second.getBlockY() && first.getBlockZ() == second.getBlockZ();
	}

	/**
	 * Only fields declared by clazz itself are found, not inherited ones; any reflection failure
	 * becomes IllegalStateException.
	 */
	public static Object getPrivateField(String fieldName, Class<?> clazz, Object object){
		try {
			Field field = clazz.getDeclaredField(fieldName);
			field.setAccessible(true);
			return field.get(object);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Translates '&' colour codes into chat colours.
	 */
	public static String col(String text){
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	/**
	 * The header sent before command output; the plain form is for the console.
	 */
	public static String horseTravelTag(){
		return ChatColor.stripColor(horseTravelTagColored());
	}

	public static String horseTravelTagColored(){
		return col("&6---------- &2HorseTravel &6----------");
	}

	/**
	 * Opens the plugin's resource page, the one VersionCheckRunnable reads, when clicked.
	 */
	public static TextComponent updateNotificationLink(){
		TextComponent link = new TextComponent(col("&2An update of &6HorseTravel &2is available! Click here to download it."));
		link.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.spigotmc.org/resources/56360/"));
		return link;
	}

}
