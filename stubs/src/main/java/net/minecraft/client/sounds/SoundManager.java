// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

/**
 * The sound engine's bookkeeping, without audio: which sounds are playing, ticked each client tick. A sound has no
 * length here, so one plays until it is stopped or stops itself.
 */
public class SoundManager {
	private final List<SoundInstance> playing = new ArrayList<>();
	/** Every sound started, in order. */
	public final List<SoundInstance> started = new ArrayList<>();

	/** Starts a sound, unless it has stopped already, or is silent and may not start silent. */
	public void m_120367_(SoundInstance sound) {
		if (sound instanceof TickableSoundInstance tickable && tickable.m_7801_())
			return;
		if (sound.m_7769_() <= 0.0F && !sound.m_7784_())
			return;
		if (!playing.contains(sound)) {
			playing.add(sound);
			started.add(sound);
		}
	}

	public void m_120399_(SoundInstance sound) {
		playing.remove(sound);
	}

	/** Stops every sound, as leaving a world does. */
	public void stopAll() {
		playing.clear();
	}

	public boolean m_120403_(SoundInstance sound) {
		return playing.contains(sound);
	}

	/** The sounds playing now. */
	public List<SoundInstance> playing() {
		return List.copyOf(playing);
	}

	/** One tick: each tickable sound ticks, and those that have stopped are dropped. */
	public void tick() {
		for (SoundInstance sound : new ArrayList<>(playing)) {
			if (!(sound instanceof TickableSoundInstance tickable))
				continue;
			if (!tickable.m_7801_())
				tickable.m_7788_();
			if (tickable.m_7801_())
				playing.remove(sound);
		}
	}
}
