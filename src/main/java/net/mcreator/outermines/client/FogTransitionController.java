/*
 * Subscribes to the fog color event and to the base viewport event. Both handlers return without
 * changing anything, which leaves fog as other handlers set it.
 */
package net.mcreator.outermines.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT)
public class FogTransitionController {

	@SubscribeEvent
	public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
		// No custom fog color adjustments
		return;
	}

	@SubscribeEvent
	public static void onViewportEvent(ViewportEvent event) {
		// No custom fog stage logic
		return;
	}
}
