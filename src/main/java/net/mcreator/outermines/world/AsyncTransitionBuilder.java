/*
 * Holds a resumable per-chunk job for block columns near a boundary at x = ±248..250. In the
 * boundary band it turns every non-air block to air. In the band just outside it, it reshapes each
 * column toward a height blended between a fixed reference column and the column's own surface.
 * The job keeps a cursor over the chunk's 16x16 columns, so processBlocks can be called again and
 * again with a block budget until isComplete turns true. Every block write uses flag 2 on the
 * ServerLevel the task was built with.
 */
package net.mcreator.outermines.world;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Boundary handler that clears the boundary zone and builds blended transition terrain chunk by chunk.
 */
@Mod.EventBusSubscriber
public class AsyncTransitionBuilder {
    
    private static final Logger LOGGER = LoggerFactory.getLogger("OuterMines");
    
    /**
     * The boundary band covers x 248 to 250 inclusive and its mirror -250 to -248; the transition
     * band starts at 251 and ends at TRANSITION_START + TRANSITION_WIDTH = 282.
     */
    private static final int BOUNDARY_START = 248;
    private static final int BOUNDARY_END = 250;
    private static final int TRANSITION_START = 250;
    private static final int TRANSITION_WIDTH = 32;
    private static final int MIN_Y = -64;
    private static final int MAX_Y = 320;
    private static final int MAX_BLOCKS_PER_TICK = 2048;
    
    private static final Map<Long, BoundaryChunkTask> pendingTasks = new ConcurrentHashMap<>();
    
    // Transition building is switched off
    private static final boolean ENABLED = false;
    
    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
    }
    
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
    }
    
    /**
     * Boundary chunk task - clears the boundary zone and builds transition terrain
     */
    private static class BoundaryChunkTask {
        final int chunkX;
        final int chunkZ;
        final ServerLevel level;
        int currentX;
        int currentZ;
        boolean complete = false;
        
        /**
         * Shifting by 4 multiplies by 16, so the cursor starts at the chunk's lowest block x and
         * z; chunk 15 gives 240.
         */
        BoundaryChunkTask(int chunkX, int chunkZ, ServerLevel level) {
            this.chunkX = chunkX;
            this.chunkZ = chunkZ;
            this.level = level;
            this.currentX = chunkX << 4;
            this.currentZ = chunkZ << 4;
        }
        
        /**
         * Returns how much of maxBlocks this call spent: in the boundary band only blocks actually
         * turned to air count, while in the transition band every y from MIN_Y to MAX_Y - 1
         * counts, 384 per column, changed or not.
         */
        int processBlocks(int maxBlocks) {
            int startX = this.chunkX << 4;
            int startZ = this.chunkZ << 4;
            int processed = 0;
            
            for (int x = currentX; x < startX + 16 && processed < maxBlocks; x++) {
                for (int z = currentZ; z < startZ + 16 && processed < maxBlocks; z++) {
                    
                    if (isInBoundaryZone(x)) {
                        // Clear the boundary column to air
                        for (int y = MIN_Y; y < MAX_Y && processed < maxBlocks; y++) {
                            BlockPos pos = new BlockPos(x, y, z);
                            if (!level.m_8055_(pos).m_60795_()) {
                                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
                                processed++;
                            }
                        }
                    } else if (isInTransitionZone(x)) {
                        // Build transition terrain
                        for (int y = MIN_Y; y < MAX_Y && processed < maxBlocks; y++) {
                            blendTerrainAt(x, y, z);
                            processed++;
                        }
                    }
                    // The cursor moves past a column only once it is done, so the next call
                    // resumes where this one ran out.
                    if (processed < maxBlocks)
                        currentZ = z + 1;
                }
                // A row is finished only once the cursor has passed its last z; otherwise currentX
                // stays, and the next call reenters this x at the saved z.
                if (currentZ >= startZ + 16) {
                    currentZ = startZ;
                    currentX = x + 1;
                }
            }
            
            // Completion is read from the cursor, not the return value, so a chunk with no zone
            // columns spends nothing and still finishes in one call.
            if (currentX >= startX + 16) {
                complete = true;
            }
            
            return processed;
        }
        
        boolean isComplete() {
            return complete;
        }
        
        private boolean isInBoundaryZone(int x) {
            return (x >= BOUNDARY_START && x <= BOUNDARY_END) ||
                   (x <= -BOUNDARY_START && x >= -BOUNDARY_END);
        }
        
        private boolean isInTransitionZone(int x) {
            // Because processBlocks tests the boundary band first, -250 and -249 never reach this
            // branch, so the negative transition band in effect runs from -282 to -251.
            return (x > BOUNDARY_END && x <= TRANSITION_START + TRANSITION_WIDTH) ||
                   (x < -BOUNDARY_START && x >= -TRANSITION_START - TRANSITION_WIDTH);
        }
        
        private void blendTerrainAt(int x, int y, int z) {
            boolean isPositiveX = x > 0;
            // The reference column sits at x = 246 or -246, inside the boundary band, and supplies
            // the height the blend starts from.
            int nearX = isPositiveX ? TRANSITION_START - 4 : -TRANSITION_START + 4;
            
            // Both heights are measured again for every block, so later y values see edits already
            // made to this column.
            int nearHeight = getTerrainHeight(nearX, z);
            int currentHeight = getTerrainHeight(x, z);
            
            double blendFactor;
            if (isPositiveX) {
                // Example: x = 266 gives (266 - 250) / 32 = 0.5, so a reference height of 70 and a
                // local height of 90 give a target of 80; x = 282 gives 1.0, the local height.
                blendFactor = (x - TRANSITION_START) / (double) TRANSITION_WIDTH;
            } else {
                blendFactor = (-x - TRANSITION_START) / (double) TRANSITION_WIDTH;
            }
            blendFactor = Math.max(0, Math.min(1, blendFactor));
            
            int targetHeight = (int)(nearHeight * (1 - blendFactor) + currentHeight * blendFactor);
            
            BlockPos pos = new BlockPos(x, y, z);
            
            // Below the target only air is filled, with the fill block; at or above it any non-air
            // block is turned to air.
            if (y < targetHeight) {
                if (level.m_8055_(pos).m_60795_()) {
                    level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 2);
                }
            } else if (y >= targetHeight && !level.m_8055_(pos).m_60795_()) {
                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
            }
        }
        
        /**
         * Scans down from MAX_Y - 1 and returns one above the highest non-air block, the first
         * free y; an all-air column gives MIN_Y.
         */
        private int getTerrainHeight(int x, int z) {
            for (int y = MAX_Y - 1; y >= MIN_Y; y--) {
                if (!level.m_8055_(new BlockPos(x, y, z)).m_60795_()) {
                    return y + 1;
                }
            }
            return MIN_Y;
        }
    }
}
