/*
 * Subscribes a client-only handler to level render stages; its body is empty, so nothing is drawn
 * at any stage.
 */
package net.mcreator.outermines.client.overlay;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SmallWorldWrapRender {
	@SubscribeEvent
	public static void onRenderLevel(RenderLevelStageEvent event) {
	}
}
