package net.mcreator.outermines.world;

import net.minecraft.world.level.Level;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Seam handling for the Overworld's edges.
 *
 * The seam zones are X/Z +/-234 to +/-250; a coordinate in one seam zone
 * mirrors to the other side by adding or subtracting the 500-block world size.
 *
 * The event handlers do nothing while ENABLED is false.
 */
@Mod.EventBusSubscriber
public class OverworldSeamHandler {
	private static final int WORLD_SIZE = 500;
	private static final int HALF = 250;
	private static final int SEAM_WIDTH = 16;
	private static final ThreadLocal<Boolean> MIRRORING = ThreadLocal.withInitial(() -> false);
	private static final boolean ENABLED = false;

	private static boolean isOverworld(Level level) {
		return level.m_46472_() == Level.f_46428_;
	}

	/**
	 * Inclusive range 234 to 250, so the seam covers 17 coordinates including the edge itself.
	 */
	private static boolean isPositiveSeam(int coord) {
		return coord >= HALF - SEAM_WIDTH && coord <= HALF;
	}

	private static boolean isNegativeSeam(int coord) {
		return coord >= -HALF && coord <= -HALF + SEAM_WIDTH;
	}

	/**
	 * Example: 240 maps to -260 and -240 maps to 260. Coordinates outside both seams give null, so
	 * callers must check before unboxing.
	 */
	private static Integer mirrorCoord(int coord) {
		if (isPositiveSeam(coord))
			return coord - WORLD_SIZE;
		if (isNegativeSeam(coord))
			return coord + WORLD_SIZE;
		return null;
	}

	@SubscribeEvent
	public static void onChunkLoad(ChunkEvent.Load event) {
		// ENABLED is a constant false, so each handler returns at once.
		if (!ENABLED) {
			return;
		}
	}

	@SubscribeEvent
	public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
		if (!ENABLED) {
			return;
		}
	}

	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		if (!ENABLED) {
			return;
		}
	}
}
