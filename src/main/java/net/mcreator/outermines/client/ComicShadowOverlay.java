/*
 * Listens for the post-GUI render event but draws nothing, so it has no visible effect.
 */
package net.mcreator.outermines.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ComicShadowOverlay {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        // No rendering for this overlay
    }
}
