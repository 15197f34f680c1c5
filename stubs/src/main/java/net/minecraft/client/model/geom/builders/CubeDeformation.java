// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.model.geom.builders;

/** How far a box grows out on each side. */
public class CubeDeformation {
	final float growX, growY, growZ;

	public CubeDeformation(float grow) {
		this.growX = grow;
		this.growY = grow;
		this.growZ = grow;
	}
}
