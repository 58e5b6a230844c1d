/*
 * Reacts to the plugin's travel events: on departure it sends the point's departure message and
 * schedules blindness on the passenger, on arrival it sends the arrival message, and on an update
 * notice it messages permitted online players. Timing and text come from the TravelPoint carried
 * by each event, and the message prefix comes from the plugin instance captured at construction.
 */
package com.weltato.horsetravel;

import com.weltato.horsetravel.event.TravelDestinationReachedEvent;
import com.weltato.horsetravel.event.TravelSourceStartEvent;
import com.weltato.horsetravel.event.UpdateAvailableEvent;
import com.weltato.horsetravel.runnable.BlindnessRunnable;
import com.weltato.horsetravel.util.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class TravelListener implements Listener {

	/**
	 * Static but filled by the constructor from getInstance, so it is only valid once onEnable has
	 * set the instance.
	 */
	private static Horsetravel plugin;
	
	public TravelListener(){
		plugin = Horsetravel.getInstance();
	}
	
	@EventHandler
	public void onTravelSourceStart(TravelSourceStartEvent event){
		String departMsg = event.getTravelPoint().getDepartMsg();
		// An empty string or a missing departure_message, null here, means no message.
		if(departMsg != null && !departMsg.equals("")){
			event.getPassenger().sendMessage(Utils.col(plugin.getMessagePrefix() + departMsg));
		}
		
		int duration = event.getTravelPoint().getBlindnessDuration();
		// Duration and delay are already in ticks: a configured duration of 3 seconds with delay
		// 1.5 gives 60 ticks of blindness starting 30 ticks after departure. Zero, including the
		// value TravelPoint stores for negative input, schedules nothing.
		if(duration > 0){
			BlindnessRunnable blindnessRunnable = new BlindnessRunnable(plugin, event.getPassenger(), duration);
			blindnessRunnable.runTaskLater(plugin, event.getTravelPoint().getBlindnessDelay());
		}
	}
	
	@EventHandler
	public void onTravelDestinationReached(TravelDestinationReachedEvent event){
		String arrivalMsg = event.getTravelPoint().getArrivalMsg();
		if(arrivalMsg != null && !arrivalMsg.equals("")){
			event.getPassenger().sendMessage(Utils.col(plugin.getMessagePrefix() + arrivalMsg));
		}
	}
	
	@EventHandler
	public void onUpdateAvailable(UpdateAvailableEvent event){
		for(Player player : plugin.getServer().getOnlinePlayers()){
			// Only players holding horsetravel.updatenote at the moment of the event receive the
			// clickable notice.
			if(player.hasPermission("horsetravel.updatenote")){
				player.spigot().sendMessage(Utils.updateNotificationLink());
			}
		}
	}
}
