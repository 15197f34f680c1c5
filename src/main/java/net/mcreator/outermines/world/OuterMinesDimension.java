/*
 * Registers a static chunk-load listener on the Forge event bus; its handler body takes no action
 * on loaded chunks.
 */
package net.mcreator.outermines.world;

import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber
public class OuterMinesDimension {
	private static final Logger LOGGER = LoggerFactory.getLogger("OuterMines");

	@SubscribeEvent
	public static void onChunkLoad(ChunkEvent.Load event) {
	}
}
