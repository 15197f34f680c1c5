/*
 * Subscribes a static listener, under mod id outer_mines, to entity dimension-travel events; its
 * body is empty, so each event passes through untouched.
 */
package net.mcreator.outermines;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines")
public class EntityTravelHandler {

	@SubscribeEvent
	public static void onEntityTravelToDimension(net.minecraftforge.event.entity.EntityTravelToDimensionEvent event) {
	}

}
