// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level.levelgen.synth;

/** World generation is not rebuilt: the mod's noise mixins only name this class. */
public class ImprovedNoise {
}
