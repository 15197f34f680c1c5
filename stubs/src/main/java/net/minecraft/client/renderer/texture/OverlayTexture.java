// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.renderer.texture;

/** The overlay (hurt flash) texture coordinates packed into one int. */
public class OverlayTexture {
	/** No overlay: u 0, v 10. */
	public static final int f_118083_ = 10 << 16;
}
