/*
 * Reshapes terrain around a boundary at x = ±200..250 in one synchronous pass per chunk.
 * processChunkDirect walks the chunk's 256 columns and clears every non-air block in boundary
 * columns. Transition columns, from 251 out to 282, are rebuilt toward a height blended between a
 * reference column and their own surface. All writes use flag 2 and cover y from MIN_Y to MAX_Y -
 * 1.
 */
package net.mcreator.outermines.world;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Direct boundary terrain builder
 * Clears the boundary columns and builds the transition terrain
 */
@Mod.EventBusSubscriber
public class DirectBoundaryHandler {
    
    private static final Logger LOGGER = LoggerFactory.getLogger("OuterMines");
    
    /**
     * Used only to place the transition's reference column at x = 190 or -190, ten blocks inside
     * this range.
     */
    private static final int PLAYABLE_RANGE = 200;
    private static final int BOUNDARY_START = 200;
    private static final int BOUNDARY_END = 250;
    private static final int TRANSITION_START = 250;
    private static final int TRANSITION_WIDTH = 32;
    private static final int MIN_Y = -64;
    private static final int MAX_Y = 320;
    
    private static final boolean ENABLED = false;
    
    private static final Object lock = new Object();
    private static boolean processed = false;
    
    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
    }
    
    /**
     * Handles the whole chunk in one call with no budget, checking all 384 y positions of every
     * boundary or transition column before returning.
     */
    private static void processChunkDirect(ServerLevel level, int chunkX, int chunkZ) {
        int startX = chunkX << 4;
        int startZ = chunkZ << 4;
        
        for (int x = startX; x < startX + 16; x++) {
            for (int z = startZ; z < startZ + 16; z++) {
                // The boundary test comes first, so a column matching both tests is cleared rather
                // than blended.
                if (isInBoundaryZone(x)) {
                    clearColumn(level, x, z);
                } else if (isInTransitionZone(x)) {
                    buildTransitionColumn(level, x, z);
                }
            }
        }
    }
    
    private static void clearColumn(ServerLevel level, int x, int z) {
        for (int y = MIN_Y; y < MAX_Y; y++) {
            BlockPos pos = new BlockPos(x, y, z);
            if (!level.m_8055_(pos).m_60795_()) {
                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
            }
        }
    }
    
    private static void buildTransitionColumn(ServerLevel level, int x, int z) {
        boolean isPositiveX = x > 0;
        // Both heights are measured once per column, before any block in it changes.
        int nearX = isPositiveX ? PLAYABLE_RANGE - 10 : -PLAYABLE_RANGE + 10;
        
        int nearHeight = getTerrainHeight(level, nearX, z);
        int currentHeight = getTerrainHeight(level, x, z);
        
        double blendFactor;
        if (isPositiveX) {
            // Example: x = 251 gives 1/32, so the target is almost the height at x = 190; x = 266
            // gives 0.5, averaging the two; x = 282 gives 1.0, the column's own surface height.
            blendFactor = (x - TRANSITION_START) / (double) TRANSITION_WIDTH;
        } else {
            blendFactor = (-x - TRANSITION_START) / (double) TRANSITION_WIDTH;
        }
        blendFactor = Math.max(0, Math.min(1, blendFactor));
        
        int targetHeight = (int)(nearHeight * (1 - blendFactor) + currentHeight * blendFactor);
        
        // Air below the target is filled with the fill block, and any non-air block at or above it
        // becomes air.
        for (int y = MIN_Y; y < MAX_Y; y++) {
            BlockPos pos = new BlockPos(x, y, z);
            
            if (y < targetHeight) {
                if (level.m_8055_(pos).m_60795_()) {
                    level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 2);
                }
            } else if (y >= targetHeight && !level.m_8055_(pos).m_60795_()) {
                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
            }
        }
    }
    
    private static boolean isInBoundaryZone(int x) {
        return (x >= BOUNDARY_START && x <= BOUNDARY_END) ||
               (x <= -BOUNDARY_START && x >= -BOUNDARY_END);
    }
    
    private static boolean isInTransitionZone(int x) {
        // The boundary check in processChunkDirect runs first, so on the negative side only -282
        // to -251 is ever built by this branch.
        return (x > BOUNDARY_END && x <= TRANSITION_START + TRANSITION_WIDTH) ||
               (x < -BOUNDARY_START && x >= -TRANSITION_START - TRANSITION_WIDTH);
    }
    
    /**
     * Returns one above the highest non-air block, the first free y, or MIN_Y for an all-air
     * column.
     */
    private static int getTerrainHeight(ServerLevel level, int x, int z) {
        for (int y = MAX_Y - 1; y >= MIN_Y; y--) {
            if (!level.m_8055_(new BlockPos(x, y, z)).m_60795_()) {
                return y + 1;
            }
        }
        return MIN_Y;
    }
}
