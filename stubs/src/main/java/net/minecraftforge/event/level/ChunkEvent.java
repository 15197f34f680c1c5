// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.event.level;

import net.minecraft.world.level.LevelAccessor;

/** Chunks are not rebuilt, so the stand-in never posts these. */
public class ChunkEvent extends LevelEvent {
	public ChunkEvent(LevelAccessor level) {
		super(level);
	}

	public static class Load extends ChunkEvent {
		public Load(LevelAccessor level) {
			super(level);
		}
	}
}
