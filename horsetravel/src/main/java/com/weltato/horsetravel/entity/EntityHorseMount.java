/*
 * An armor stand placed at a travel point's station coordinates, made gravity-free, invisible and
 * a marker. The one-argument constructor leaves it at its default position with none of those
 * flags set.
 */
package com.weltato.horsetravel.entity;

import com.weltato.horsetravel.TravelPoint;

import net.minecraft.server.v1_12_R1.EntityArmorStand;
import net.minecraft.server.v1_12_R1.World;

public class EntityHorseMount extends EntityArmorStand {

	public EntityHorseMount(World world) {
		super(world);
	}
	
	public EntityHorseMount(World world, TravelPoint source) {
		this(world);
		
		setPosition(source.getStationX(), source.getStationY(), source.getStationZ());
		
		// Without gravity the stand stays at the station height it was given instead of falling.
		setNoGravity(true);
		setInvisible(true);
		setMarker(true);
		
	}

}
