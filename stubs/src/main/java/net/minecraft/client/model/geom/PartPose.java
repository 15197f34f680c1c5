// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.model.geom;

/** A part's pivot offset and rotation (radians). */
public final class PartPose {
	public static final PartPose ZERO = m_171423_(0, 0, 0, 0, 0, 0);
	final float x, y, z, xRot, yRot, zRot;

	private PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.xRot = xRot;
		this.yRot = yRot;
		this.zRot = zRot;
	}

	public static PartPose m_171419_(float x, float y, float z) {
		return m_171423_(x, y, z, 0, 0, 0);
	}

	public static PartPose m_171423_(float x, float y, float z, float xRot, float yRot, float zRot) {
		return new PartPose(x, y, z, xRot, yRot, zRot);
	}
}
