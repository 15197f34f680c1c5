package net.mcreator.outermines.world;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler für die Übergangszone an den X-Grenzen der Welt. Interpoliert die Geländehöhe linear
 * zwischen den Seiten A und C.
 */
@Mod.EventBusSubscriber
public class ImprovedBoundaryHandler {
	private static final Logger LOGGER = LoggerFactory.getLogger("OuterMines");

	// KONFIGURATION
	private static final int PLAYABLE_END = 200;
	/**
	 * The positive band covers x from 208 to 255 and the negative band from -209 to -256. Columns
	 * 200 to 207 are outside both.
	 */
	private static final int TRANSITION_START = 208;
	private static final int TRANSITION_WIDTH = 48;
	private static final int TRANSITION_END = TRANSITION_START + TRANSITION_WIDTH; // 256

	private static final int MIN_Y = -64;
	private static final int MAX_Y = 320;

	// Sample-Offset für die Interpolation
	private static final int SAMPLE_OFFSET = 50;

	// Feature Toggle
	private static final boolean ENABLED = false; // Aktiviert die verbesserte Übergangszone

	private static volatile boolean worldLoaded = false;
	private static volatile int serverTickCount = 0;
	private static volatile boolean portalSetupDone = false;
	private static volatile boolean transitionSetupDone = false;

	// ==================== HAUPTLOGIK ====================

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (!ENABLED) {
			return;
		}
	}

	// ==================== TERRAIN GENERATION ====================

	@SubscribeEvent
	public static void onWorldLoad(LevelEvent.Load event) {
		if (!ENABLED) {
			return;
		}
	}

	/**
	 * Visits all 256 columns of the chunk but rebuilds only those whose x lies in a transition
	 * band. z is not restricted.
	 */
	private static void processHeightTransitionChunk(ServerLevel level, int chunkX, int chunkZ) {
		int blockX = chunkX << 4;

		for (int x = blockX; x < blockX + 16; x++) {
			for (int z = chunkZ << 4; z < (chunkZ << 4) + 16; z++) {
				if (isInTransitionZone(x)) {
					buildHeightTransitionColumn(level, x, z);
				}
			}
		}
	}

	/**
	 * Baut eine Spalte mit interpoliertem Terrain_ Interpoliert zwischen Seite A und Seite C basierend
	 * auf Position in der X-Achse
	 */
	private static void buildHeightTransitionColumn(ServerLevel level, int x, int z) {
		// Bestimme „A“ und „C“ Seite basierend auf X
		boolean isPosX = x > 0;
		// Side A is sampled at x=50 on the column's own side and side C at x=-50 on the opposite
		// side, both at the column's z.
		int sideAX = isPosX ? SAMPLE_OFFSET : -SAMPLE_OFFSET;
		int sideCX = isPosX ? -SAMPLE_OFFSET : SAMPLE_OFFSET;

		int sideAHeight = getTerrainHeight(level, sideAX, z);
		int sideCHeight = getTerrainHeight(level, sideCX, z);

		// Berechne Blend-Faktor basierend auf X
		double blendFactor;
		if (isPosX) {
			// Example: x=232 gives (232-208)/48 = 0.5, an even mix of A and C. x=208 gives 0 (pure
			// A) and x=255 about 0.98. On the negative side, x=-232 also gives 0.5.
			blendFactor = (double) (x - TRANSITION_START) / TRANSITION_WIDTH;
		} else {
			blendFactor = (double) (-x - TRANSITION_START) / TRANSITION_WIDTH;
		}

		// Clamped to [0,1] so a column outside the band cannot extrapolate beyond A or C.
		blendFactor = Math.max(0, Math.min(1, blendFactor));

		// Linearer Interpolation zwischen A und C
		int targetHeight = (int) (sideAHeight * (1.0 - blendFactor) + sideCHeight * blendFactor);

		// Baue das Terrain in dieser Spalte
		sculptTerrainColumn(level, x, z, targetHeight);
	}

	/**
	 * Sculpt eine Spalte von Terrain auf gewünschte Höhe
	 */
	private static void sculptTerrainColumn(ServerLevel level, int x, int z, int targetHeight) {
		// Only positions above targetHeight are rewritten; nothing at or below it is touched. The
		// scan covers y from -64 to 319.
		for (int y = MIN_Y; y < MAX_Y; y++) {
			BlockPos pos = new BlockPos(x, y, z);
			BlockState current = level.m_8055_(pos);

			if (y > targetHeight && !current.m_60795_()) {
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
			}
		}
	}

	/**
	 * Scans down from y=319 and returns the first y whose state passes the check. If none does it
	 * returns -64, which looks the same as a hit at -64.
	 */
	private static int getTerrainHeight(ServerLevel level, int x, int z) {
		for (int y = MAX_Y - 1; y >= MIN_Y; y--) {
			BlockState state = level.m_8055_(new BlockPos(x, y, z));
			if (!state.m_60795_()) {
				return y;
			}
		}
		return MIN_Y;
	}

	private static boolean isInTransitionZone(int x) {
		// The bands are not mirror images: +208 is inside the positive band, but -208 is not
		// inside the negative one.
		return (x >= TRANSITION_START && x < TRANSITION_END) || (x < -TRANSITION_START && x >= -TRANSITION_END);
	}
}
