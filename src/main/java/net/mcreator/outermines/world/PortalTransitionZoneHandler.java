/*
 * Reshapes terrain in a five-column strip at X = 250 and X = -250 so the surface ramps from a
 * height sampled a few blocks away toward each column's own height. smoothTransitionZone picks the
 * chunks near a boundary and blends each of their 16 Z rows. Each strip column is filled below the
 * interpolated height with a neighbouring block and cleared at and above it. The chunk load
 * handler returns at once because ENABLED is false.
 */
package net.mcreator.outermines.world;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Smooths terrain height across a 4-block transition strip at X = +-250,
 * blending from the surface height sampled just outside the strip.
 *
 * The chunk load handler does nothing while ENABLED is false.
 */
@Mod.EventBusSubscriber
public class PortalTransitionZoneHandler {
	private static final int BOUNDARY = 250;
	private static final int TRANSITION_WIDTH = 4;
	private static final boolean ENABLED = false;

	@SubscribeEvent
	public static void onChunkLoad(ChunkEvent.Load event) {
		if (!ENABLED) {
			return;
		}
	}

	private static void smoothTransitionZone(ServerLevel level, int chunkX, int chunkZ) {
		int minX = chunkX << 4;
		int minZ = chunkZ << 4;
		int minY = level.m_141937_();
		// Caps the scanned range at 256 blocks above minY; maxY itself is exclusive.
		int maxY = Math.min(level.m_151558_(), minY + 256);

		// Only chunks with minX 224 or 240 pass the positive test, because their east edges 240
		// and 256 lie within 20 of 250; on the negative side only minX -256 and -240 pass.
		boolean isPosXBoundary = Math.abs((minX + 16) - BOUNDARY) < 20;
		boolean isNegXBoundary = Math.abs(minX - (-BOUNDARY)) < 20;
		if (isPosXBoundary || isNegXBoundary) {
			for (int z = minZ; z < minZ + 16; z++) {
				blendHeightTransition(level, minX, z, minY, maxY, isPosXBoundary);
			}
		}
	}

	private static void blendHeightTransition(ServerLevel level, int startX, int z, int minY, int maxY,
			boolean isPosXBoundary) {
		int transitionStart = isPosXBoundary ? (BOUNDARY - TRANSITION_WIDTH) : (-BOUNDARY);
		int transitionEnd = isPosXBoundary ? BOUNDARY : (-BOUNDARY + TRANSITION_WIDTH);
		// The sample column depends on the chunk, not on the boundary: minX 240 samples X = 235,
		// and minX 224 samples X = 219.
		int sampleX = isPosXBoundary ? (startX - TRANSITION_WIDTH - 1) : (startX + TRANSITION_WIDTH + 1);
		int sourceHeight = getSurfaceHeight(level, sampleX, z, minY, maxY);
		sourceHeight = clamp(sourceHeight, minY + 1, maxY - 1);

		for (int x = transitionStart; x <= transitionEnd; x++) {
			int destHeight = getSurfaceHeight(level, x, z, minY, maxY);
			destHeight = clamp(destHeight, minY + 1, maxY - 1);

			// On the positive side the strip is X 246..250, so the factors are 0, 0.25, 0.5, 0.75
			// and 1; with source 70 and dest 80, X 248 gets 70 + 10 * 0.5 = 75.
			double blendFactor = (double) (x - transitionStart) / (transitionEnd - transitionStart);
			int targetHeight = (int) (sourceHeight + (destHeight - sourceHeight) * blendFactor);
			targetHeight = clamp(targetHeight, minY + 1, maxY - 1);

			for (int y = minY; y < maxY; y++) {
				BlockPos pos = new BlockPos(x, y, z);
				BlockState currentState = level.m_8055_(pos);
				if (y < targetHeight) {
					if (currentState.m_60795_()) {
						BlockState fillBlock = getAppropriateBlock(level, x, y, z, minY);
						level.m_7731_(pos, fillBlock, 2);
					}
				} else if (y >= targetHeight) {
					if (!currentState.m_60795_()) {
						level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
					}
				}
			}
		}
	}

	private static int getSurfaceHeight(ServerLevel level, int x, int z, int minY, int maxY) {
		// Returns one above the highest block that fails m_60795_, or minY if every block in the
		// range passes.
		for (int y = maxY - 1; y >= minY; y--) {
			BlockState state = level.m_8055_(new BlockPos(x, y, z));
			if (!state.m_60795_()) {
				return y + 1;
			}
		}
		return minY;
	}

	private static BlockState getAppropriateBlock(ServerLevel level, int x, int y, int z, int minY) {
		BlockPos[] samples = {new BlockPos(x - 1, y, z), // West
				new BlockPos(x + 1, y, z), // East
				new BlockPos(x, y, z - 1), // North
				new BlockPos(x, y, z + 1), // South
				new BlockPos(x, y - 1, z) // Below
		};
		for (BlockPos samplePos : samples) {
			if (samplePos.m_123342_() >= minY) {
				BlockState sample = level.m_8055_(samplePos);
				if (!sample.m_60795_()) {
					return sample;
				}
			}
		}
		return Blocks.f_50069_.m_49966_();
	}

	private static int clamp(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}
}
