/*
 * Lowers columns whose surface rises above a height ceiling of TARGET_BASE_HEIGHT +
 * MAX_HEIGHT_VARIATION. flattenChunk visits each of a chunk's 256 columns, and flattenColumn finds
 * the top non-air block. If that block lies above the ceiling, every non-air block from one above
 * the ceiling to ten above the old top is set to air with flag 2. Columns at or below the ceiling
 * are left unchanged, however low they are.
 */
package net.mcreator.outermines.world;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Terrain leveler - cuts terrain that rises above the acceptable height range.
 */
@Mod.EventBusSubscriber
public class FlatTerrainHandler {
    
    private static final Logger LOGGER = LoggerFactory.getLogger("OuterMines");
    
    private static final int MIN_Y = -64;
    private static final int MAX_Y = 320;
    
    // Target: terrain around Y=65, within the allowed variation
    private static final int TARGET_BASE_HEIGHT = 65;
    private static final int MAX_HEIGHT_VARIATION = 30;
    
    private static final boolean ENABLED = false; // Flip to true to enable
    
    private static boolean processed = false;
    
    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
    }
    
    private static void flattenChunk(ServerLevel level, int chunkX, int chunkZ) {
        int baseBlockX = chunkX << 4;
        int baseBlockZ = chunkZ << 4;
        
        for (int x = baseBlockX; x < baseBlockX + 16; x++) {
            for (int z = baseBlockZ; z < baseBlockZ + 16; z++) {
                flattenColumn(level, x, z);
            }
        }
    }
    
    private static void flattenColumn(ServerLevel level, int x, int z) {
        // Find current surface height
        int currentHeight = getTerrainHeight(level, x, z);
        
        // Target height range
        int minAcceptable = TARGET_BASE_HEIGHT - MAX_HEIGHT_VARIATION;
        int maxAcceptable = TARGET_BASE_HEIGHT + MAX_HEIGHT_VARIATION;
        
        // If terrain is above max acceptable, flatten it down
        if (currentHeight > maxAcceptable) {
            // Remove blocks from maxAcceptable+1 to a little above currentHeight
            for (int y = maxAcceptable + 1; y <= currentHeight + 10; y++) {
                BlockPos pos = new BlockPos(x, y, z);
                BlockState state = level.m_8055_(pos);
                if (!state.m_60795_()) {
                    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
                }
            }
        }
    }
    
    /**
     * Returns the y of the top non-air block itself, not the free y above it; an all-air column
     * gives MIN_Y, which never exceeds the ceiling.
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
}
