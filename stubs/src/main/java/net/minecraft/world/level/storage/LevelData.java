// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level.storage;

/** Where the world spawn is. */
public class LevelData {
	private int x, y, z;

	public LevelData(int x, int y, int z) {
		setSpawn(x, y, z);
	}

	public void setSpawn(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int m_6789_() {
		return x;
	}

	public int m_6527_() {
		return y;
	}

	public int m_6526_() {
		return z;
	}
}
