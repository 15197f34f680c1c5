// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level.levelgen;

/** The kinds of column height a level answers for. */
public class Heightmap {
	public enum Types {
		MOTION_BLOCKING
	}
}
