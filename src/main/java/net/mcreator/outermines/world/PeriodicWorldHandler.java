/*
 * Queues chunk copy tasks and runs them in small batches. processCopyQueue polls at most
 * MAX_COPIES_PER_CALL tasks per call and executes each one. Every task overwrites a destination
 * chunk's blocks with the blocks at the same local positions in a source chunk of the same level.
 * The chunk load handler returns at once because ENABLED is false.
 */
package net.mcreator.outermines.world;

import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles periodic/tiled world behavior.
 *
 * Chunk copy tasks are queued and processed a few at a time; each task copies
 * every block column of a source chunk to a destination chunk.
 *
 * The chunk load handler does nothing while ENABLED is false.
 */
@Mod.EventBusSubscriber
public class PeriodicWorldHandler {
	private static final int WORLD_HALF = 250;
	private static final int WORLD_SIZE = 500;
	private static final boolean ENABLED = false;
	private static final ConcurrentLinkedQueue<ChunkCopyTask> COPY_QUEUE = new ConcurrentLinkedQueue<>();
	/**
	 * Caps how many tasks one processCopyQueue call runs; any remaining tasks wait for the next
	 * call.
	 */
	private static final int MAX_COPIES_PER_CALL = 4;

	@SubscribeEvent
	public static void onChunkLoad(ChunkEvent.Load event) {
		if (!ENABLED) {
			return;
		}
	}

	public static void processCopyQueue() {
		for (int i = 0; i < MAX_COPIES_PER_CALL && !COPY_QUEUE.isEmpty(); i++) {
			ChunkCopyTask task = COPY_QUEUE.poll();
			// poll returns null if the queue emptied after the isEmpty check, so that case is
			// skipped.
			if (task != null) {
				task.execute();
			}
		}
	}

	private static int wrapChunk(int chunkCoord) {
		// Integer division gives 31 chunks per world, so wrapChunk(-1) = ((-1 % 31) + 31) % 31 =
		// 30 and wrapChunk(33) = 2; adding 31 before the last modulo keeps negative inputs within
		// 0..30.
		int chunksPerWorld = WORLD_SIZE / 16;
		return ((chunkCoord % chunksPerWorld) + chunksPerWorld) % chunksPerWorld;
	}

	private static class ChunkCopyTask {
		private final ServerLevel level;
		private final int srcChunkX, srcChunkZ;
		private final int dstChunkX, dstChunkZ;

		ChunkCopyTask(ServerLevel level, int srcChunkX, int srcChunkZ, int dstChunkX, int dstChunkZ) {
			this.level = level;
			this.srcChunkX = srcChunkX;
			this.srcChunkZ = srcChunkZ;
			this.dstChunkX = dstChunkX;
			this.dstChunkZ = dstChunkZ;
		}

		void execute() {
			// Shifting left by 4 multiplies by 16, giving the chunk's lowest block coordinate; for
			// example, chunk -2 starts at block -32.
			int srcMinX = srcChunkX << 4, srcMinZ = srcChunkZ << 4;
			int dstMinX = dstChunkX << 4, dstMinZ = dstChunkZ << 4;
			int minY = level.m_141937_();
			int maxY = level.m_151558_();

			BlockPos.MutableBlockPos srcPos = new BlockPos.MutableBlockPos();
			BlockPos.MutableBlockPos dstPos = new BlockPos.MutableBlockPos();

			for (int x = 0; x < 16; x++) {
				for (int z = 0; z < 16; z++) {
					for (int y = minY; y < maxY; y++) {
						srcPos.m_122178_(srcMinX + x, y, srcMinZ + z);
						dstPos.m_122178_(dstMinX + x, y, dstMinZ + z);

						BlockState sourceState = level.m_8055_(srcPos);
						level.m_7731_(dstPos, sourceState, 2);
					}
				}
			}
		}
	}
}
