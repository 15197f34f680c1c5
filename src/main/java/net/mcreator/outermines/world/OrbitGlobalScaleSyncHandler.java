/*
 * On every fifth tick of a server player in the overworld, space or Outer Mines, samples
 * OrbitEngine and moves the stored Earth scale toward that player's target. The scale lives in
 * map-wide variables, so every tracked player pulls the same stored value. The map variables are
 * synced only when the value changes noticeably.
 */
package net.mcreator.outermines.world;

import net.mcreator.outermines.network.OuterMinesModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Server-side smoothing of the Earth texture scale, synced through the map variables. */
@Mod.EventBusSubscriber(modid = "outer_mines")
public class OrbitGlobalScaleSyncHandler {
	private static final String SPACE_DIM_ID = "outer_mines:space";
	private static final String OUTER_MINES_DIM_ID = "outer_mines:miners_dimensiom";

	private OrbitGlobalScaleSyncHandler() {
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) {
			return;
		}
		if ((player.f_19797_ % 5) != 0) {
			return;
		}
		Level level = player.m_9236_();
		boolean trackedDim = level.m_46472_() == Level.f_46428_
				|| SPACE_DIM_ID.equals(level.m_46472_().m_135782_().toString())
				|| OUTER_MINES_DIM_ID.equals(level.m_46472_().m_135782_().toString());
		if (!trackedDim) {
			return;
		}
		OrbitEngine.Snapshot orbit = OrbitEngine.sample(level, player.m_20182_(), level.m_46467_());
		OuterMinesModVariables.MapVariables map = OuterMinesModVariables.MapVariables.get(level);
		float current = map.orbitEarthVisualScale;
		float target = orbit.earthTextureScale;
		// A negative stored value takes the target at once; otherwise the value moves 18 percent
		// of the gap, so 2.0 toward 1.0 becomes 1.82.
		float merged = current < 0.0F ? target : current + (target - current) * 0.18F;
		// Changes of 0.001 or less are neither written nor synced, so a settled scale stops
		// sending updates.
		if (Math.abs(merged - current) > 0.001F) {
			map.orbitEarthVisualScale = merged;
			map.syncData(level);
		}
	}
}
