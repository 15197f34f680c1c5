/*
 * Subscribes to the client tick event with a handler that returns at once on every call, so it
 * changes nothing on the client.
 */
package net.mcreator.outermines.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NoTransitionLoadingScreenHandler {
    private static final boolean ENABLED = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Feature disabled
        return;
    }
}
