/*
 * Turns the plugin's travel and update events into player feedback. On departure it sends the
 * travel point's departure message and may schedule blindness; on arrival it sends the arrival
 * message. Both messages get the configured prefix, with '&' color codes translated. On an
 * available update it sends the update link to online players with the update-note permission. The
 * handlers read the plugin through a static field that the constructor fills, so the plugin
 * instance must be set before a listener is built, as onEnable does.
 */
package com.weltato.horsetravel;

import com.weltato.horsetravel.event.TravelDestinationReachedEvent;
import com.weltato.horsetravel.event.TravelSourceStartEvent;
import com.weltato.horsetravel.event.UpdateAvailableEvent;
import com.weltato.horsetravel.runnable.BlindnessRunnable;
import com.weltato.horsetravel.util.Utils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class TravelListener implements Listener
{
	/**
	 * Shared by all listener instances; each new listener overwrites it with the current plugin
	 * instance.
	 */
	private static Horsetravel plugin;

	public TravelListener()
	{
		plugin = Horsetravel.getInstance();
	}

	@EventHandler
	public void onTravelSourceStart(TravelSourceStartEvent event)
	{
		String departMsg = event.getTravelPoint().getDepartMsg();

		// An empty message, or a missing config key that leaves this null, means no message is
		// sent.
		if(departMsg!=null && !departMsg.equals(""))
		{
			event.getPassenger().sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getMessagePrefix()+departMsg));
		}

		int duration = event.getTravelPoint().getBlindnessDuration();

		// The duration is already in ticks and is 0 when the configured duration is 0 or negative.
		// For example, 3 seconds in the config gives 60 ticks here.
		if(duration>0)
		{
			//We have blindness duration, we must be blind!
			BlindnessRunnable blindnessRunnable = new BlindnessRunnable(plugin,event.getPassenger(),duration);
			// The delay is in ticks, converted and truncated by TravelPoint. For example, 1.5
			// seconds gives 30 ticks.
			blindnessRunnable.runTaskLater(plugin, event.getTravelPoint().getBlindnessDelay());
		}
	}

	@EventHandler
	public void onTravelDestinationReached(TravelDestinationReachedEvent event)
	{
		String arrivalMsg = event.getTravelPoint().getArrivalMsg();

		if(arrivalMsg!=null && !arrivalMsg.equals(""))
		{
			event.getPassenger().sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getMessagePrefix()+arrivalMsg));
		}
	}

	@EventHandler
	public void onUpdateAvailable(UpdateAvailableEvent event)
	{
		for (Player player : plugin.getServer().getOnlinePlayers())
	    {
	        if (player.hasPermission("horsetravel.updatenote"))
	        {
	            player.spigot().sendMessage(Utils.updateNotificationLink());
	        }
	    }
	}

	//Not annotated as an event handler, so the event system never calls it
	public void onChat(AsyncPlayerChatEvent event)
	{
		for (Player player : plugin.getServer().getOnlinePlayers())
	    {
	        if (player.hasPermission("horsetravel.updatenote"))
	        {
	            player.spigot().sendMessage(Utils.updateNotificationLink());
	        }
	    }
	}
}
