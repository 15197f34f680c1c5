// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

/** A sound to play: which sound and at what volume. */
public interface SoundInstance {
	ResourceLocation m_7904_();

	float m_7769_();

	/** Whether the sound may start while its volume is zero (otherwise such a start is skipped). */
	default boolean m_7784_() {
		return false;
	}
}
