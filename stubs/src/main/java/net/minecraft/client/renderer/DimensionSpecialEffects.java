// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.renderer;

import net.minecraft.world.phys.Vec3;

/** How a dimension looks: registered per dimension effects id; the client asks it for the fog colour and fogginess. */
public abstract class DimensionSpecialEffects {
	public enum SkyType {
		NONE, NORMAL, END
	}

	private final float cloudLevel;
	private final boolean hasGround;
	private final SkyType skyType;
	private final boolean forceBrightLightmap;
	private final boolean constantAmbientLight;

	public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
		this.cloudLevel = cloudLevel;
		this.hasGround = hasGround;
		this.skyType = skyType;
		this.forceBrightLightmap = forceBrightLightmap;
		this.constantAmbientLight = constantAmbientLight;
	}

	/** The fog colour for a base colour and the sun's height (0 night .. 1 day). */
	public abstract Vec3 m_5927_(Vec3 color, float sunHeight);

	/** Whether the fog is thick at a block column. */
	public abstract boolean m_5781_(int x, int y);

	@Override
	public String toString() {
		return "DimensionSpecialEffects[clouds " + cloudLevel + ", ground " + hasGround + ", sky " + skyType + ", bright " + forceBrightLightmap
				+ ", constant light " + constantAmbientLight + "]";
	}
}
