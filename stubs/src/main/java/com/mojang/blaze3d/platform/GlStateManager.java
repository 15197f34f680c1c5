// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package com.mojang.blaze3d.platform;

/** The blend factors that RenderSystem.blendFunc takes. */
public class GlStateManager {
	public enum SourceFactor {
		ONE, SRC_ALPHA
	}

	public enum DestFactor {
		ONE, ONE_MINUS_SRC_ALPHA
	}
}
