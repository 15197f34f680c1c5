// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/** A tickable sound that plays until it stops itself (m_119609_). */
public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance implements TickableSoundInstance {
	private boolean stopped;

	protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
		super(sound, source, random);
	}

	@Override
	public boolean m_7801_() {
		return stopped;
	}

	protected final void m_119609_() {
		this.stopped = true;
		this.f_119578_ = false;
	}
}
