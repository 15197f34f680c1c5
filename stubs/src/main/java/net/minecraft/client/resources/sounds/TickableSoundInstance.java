// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.resources.sounds;

/** A sound that is ticked while it plays, and stops itself. */
public interface TickableSoundInstance extends SoundInstance {
	boolean m_7801_();

	void m_7788_();
}
