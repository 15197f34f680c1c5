// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level.chunk;

/** Any generator other than the noise one; world generation is not rebuilt. */
public class FlatLevelSourceStandIn extends ChunkGenerator {
}
