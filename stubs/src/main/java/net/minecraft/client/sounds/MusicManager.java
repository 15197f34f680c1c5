// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.sounds;

/** The background music chooser. The stand-in chooses no vanilla music, so it only counts requests to stop it. */
public class MusicManager {
	private int stopRequests;

	public void m_120186_() {
		stopRequests++;
	}

	/** How often the music was told to stop. */
	public int stopRequests() {
		return stopRequests;
	}
}
