// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.chunk.ChunkGenerator;

/** The noise generator a dimension file names; world generation is not rebuilt. */
public class NoiseBasedChunkGenerator extends ChunkGenerator {
}
