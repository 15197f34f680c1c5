// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level.chunk;

/** World generation is not rebuilt: a level's generator only names its kind. */
public abstract class ChunkGenerator {
}
