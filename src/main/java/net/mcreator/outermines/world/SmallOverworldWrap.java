/*
 * Subscribes to player ticks for the outer_mines mod, but its handler does nothing.
 */
package net.mcreator.outermines.world;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines")
public class SmallOverworldWrap {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Intentionally empty.
	}
}
