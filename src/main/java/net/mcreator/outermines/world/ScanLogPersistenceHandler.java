/*
 * Copies a player's scan logs onto the new player entity on each clone event, skipping events
 * where either player is missing.
 */
package net.mcreator.outermines.world;

import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines")
public class ScanLogPersistenceHandler {
	@SubscribeEvent
	public static void onClone(PlayerEvent.Clone event) {
		if (event.getOriginal() == null || event.getEntity() == null)
			return;
		ScanLogManager.copyPersistentLog(event.getOriginal(), event.getEntity());
	}
}
