package net.mcreator.outermines.world;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * World wrapping is disabled: the chunk load handler does nothing and the
 * boundary and transition helpers below are not called.
 */
@Mod.EventBusSubscriber
public class WorldWrappingHandler {

    private static final int WORLD_SIZE = 500;
    /**
     * Keep this equal to WORLD_SIZE / 2, because all boundary and transition coordinates derive
     * from it.
     */
    private static final int HALF_SIZE = 250;

    // Boundary zone
    private static final int BOUNDARY_START = HALF_SIZE - 2; // 248
    private static final int BOUNDARY_END = HALF_SIZE;        // 250

    // Transition zone for gradual terrain change
    private static final int TRANSITION_WIDTH = 32;
    private static final int TRANSITION_START = HALF_SIZE;           // 250
    private static final int TRANSITION_END = HALF_SIZE + TRANSITION_WIDTH; // 282

    // Vertical range scanned and edited
    private static final int MIN_Y = -64;
    private static final int MAX_Y = 320;

    private static final boolean ENABLED = false;

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (!ENABLED) return;
    }

    /**
     * blockX is a block coordinate but chunkZ is a chunk index (chunk 3 gives z 48). Every non-air
     * block in the 16x16 area from y -64 to 319 becomes air.
     */
    private static void clearBoundaryZone(ServerLevel level, int blockX, int chunkZ) {
        int blockZ = chunkZ << 4;

        for (int x = blockX; x < blockX + 16; x++) {
            for (int z = blockZ; z < blockZ + 16; z++) {
                for (int y = MIN_Y; y < MAX_Y; y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (!level.m_8055_(pos).m_60795_()) {
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
                    }
                }
            }
        }
    }

    /**
     * Blends each column from its own height at x = ±250 toward the height sampled across the
     * boundary (x -249 on the positive side, 248 on the negative side), reaching it at x = ±282.
     * Example: at x = 266 the factor is 0.5, so heights 70 and 90 give 80.
     */
    private static void buildTransitionZone(ServerLevel level, int blockX, int chunkZ, boolean isPosX) {
        int blockZ = chunkZ << 4;

        for (int x = blockX; x < blockX + 16; x++) {
            for (int z = blockZ; z < blockZ + 16; z++) {
                // Get height from opposite side for smooth transition
                int sourceHeight;
                if (isPosX) {
                    sourceHeight = getTerrainHeight(level, -HALF_SIZE + 1, z);
                } else {
                    sourceHeight = getTerrainHeight(level, HALF_SIZE - 2, z);
                }

                // Calculate transition factor (0.0 to 1.0)
                // Smooth transition over TRANSITION_WIDTH blocks
                double blendFactor;
                if (isPosX) {
                    blendFactor = (x - TRANSITION_START) / (double) TRANSITION_WIDTH;
                } else {
                    blendFactor = (-x - TRANSITION_START) / (double) TRANSITION_WIDTH;
                }
                // The clamp keeps columns outside the 250..282 band from overshooting either
                // height.
                blendFactor = Math.max(0.0, Math.min(1.0, blendFactor));

                // Get current terrain height at this position
                int currentHeight = getTerrainHeight(level, x, z);

                // Blend the heights: make transition from source to current terrain
                int targetHeight = (int) (sourceHeight * blendFactor + currentHeight * (1.0 - blendFactor));

                // Build gradual terrain
                for (int y = MIN_Y; y < MAX_Y; y++) {
                    BlockPos pos = new BlockPos(x, y, z);

                    // Only blocks whose air state disagrees with the target are changed: stone
                    // fills gaps below it and air clears everything above.
                    if (y < targetHeight) {
                        // Below target height - should be solid
                        if (level.m_8055_(pos).m_60795_()) {
                            level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 2); // Fill with stone
                        }
                    } else {
                        // Above target height - should be air
                        if (!level.m_8055_(pos).m_60795_()) {
                            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2); // Clear with air
                        }
                    }
                }
            }
        }
    }

    private static int getTerrainHeight(ServerLevel level, int x, int z) {
        // Find top solid block at this position
        for (int y = MAX_Y - 1; y >= MIN_Y; y--) {
            BlockPos pos = new BlockPos(x, y, z);
            if (!level.m_8055_(pos).m_60795_()) {
                // A column whose top solid block is at y 63 reports 64. A column of nothing but
                // air reports MIN_Y.
                return y + 1; // Return height above solid block
            }
        }
        return MIN_Y; // No terrain found
    }

}
