/*
 * Copies blocks into chunks lying near block X 250 or -250 from the chunk 32 chunk columns away on
 * the opposite side. The work is done through a queue of per-chunk tasks. processMirrorQueue
 * drains them under a budget counted in copied blocks. The queue is a ConcurrentLinkedQueue, so
 * tasks may be added from another thread while it is being drained.
 */
package net.mcreator.outermines.world;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TerrainBoundaryHandler {
   private static final int BOUNDARY_X = 250;
   private static final boolean ENABLED = false;
   private static final Queue<ChunkMirrorTask> MIRROR_QUEUE = new ConcurrentLinkedQueue<>();
   private static final int MAX_BLOCKS_PER_TICK = 512;

   @SubscribeEvent
   public static void onChunkLoad(ChunkEvent.Load event) {
   }

   /**
    * The budget is checked before each task, so one large task can push the total past 512. A task
    * that copies nothing adds 0, and the loop moves on to the next task.
    */
   public static void processMirrorQueue(ServerLevel level) {
      int blocksProcessed = 0;

      while (!MIRROR_QUEUE.isEmpty() && blocksProcessed < MAX_BLOCKS_PER_TICK) {
         ChunkMirrorTask task = MIRROR_QUEUE.poll();
         if (task != null) {
            blocksProcessed += task.execute(level);
         }
      }
   }

   private static class ChunkMirrorTask {
      private final ServerLevel level;
      private final int chunkX;
      private final int chunkZ;

      ChunkMirrorTask(ServerLevel level, int chunkX, int chunkZ) {
         this.level = level;
         this.chunkX = chunkX;
         this.chunkZ = chunkZ;
      }

      /**
       * Example: chunkX 15 starts at block X 240, within 16 of 250, so it copies from chunk -17.
       * chunkX -16 starts at -256, within 16 of -250, so it copies from chunk 16. Chunks 15, 16,
       * -15 and -16 are the only ones that match; the rest return 0.
       */
      int execute(ServerLevel level) {
         int blockX = this.chunkX << 4;
         if (Math.abs(blockX - BOUNDARY_X) <= 16) {
            return this.mirrorChunk(this.chunkX - 32, this.chunkZ, this.chunkX, this.chunkZ);
         } else {
            return Math.abs(blockX + BOUNDARY_X) <= 16 ? this.mirrorChunk(this.chunkX + 32, this.chunkZ, this.chunkX, this.chunkZ) : 0;
         }
      }

      private int mirrorChunk(int srcChunkX, int srcChunkZ, int dstChunkX, int dstChunkZ) {
         int srcMinX = srcChunkX << 4;
         int srcMinZ = srcChunkZ << 4;
         int dstMinX = dstChunkX << 4;
         int dstMinZ = dstChunkZ << 4;
         int minY = this.level.m_141937_();
         int maxY = this.level.m_151558_();
         int blocksCopied = 0;
         BlockPos.MutableBlockPos srcPos = new BlockPos.MutableBlockPos();
         BlockPos.MutableBlockPos dstPos = new BlockPos.MutableBlockPos();

         for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
               for (int y = minY; y < maxY; y++) {
                  srcPos.m_122178_(srcMinX + x, y, srcMinZ + z);
                  dstPos.m_122178_(dstMinX + x, y, dstMinZ + z);
                  BlockState sourceState = this.level.m_8055_(srcPos);
                  BlockState destState = this.level.m_8055_(dstPos);
                  // Writes only where the two states differ and the destination state passes
                  // m_247087_, and only those writes count toward the returned total.
                  if (sourceState != destState && destState.m_247087_()) {
                     this.level.m_7731_(dstPos, sourceState, 2);
                     blocksCopied++;
                  }
               }
            }
         }

         return blocksCopied;
      }
   }
}
