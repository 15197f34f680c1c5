// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.entity.decoration;

/** A painting's size; paintings are never hung in the stand-in. */
public class PaintingVariant {
	public PaintingVariant(int width, int height) {
	}
}
