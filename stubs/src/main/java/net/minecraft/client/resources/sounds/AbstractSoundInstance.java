// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/** A sound with its place, volume, pitch, loop and delay. */
public abstract class AbstractSoundInstance implements SoundInstance {
	private final ResourceLocation location;
	protected float f_119573_ = 1.0F;
	protected float f_119574_ = 1.0F;
	protected double f_119575_, f_119576_, f_119577_;
	protected boolean f_119578_;
	protected int f_119579_;
	protected boolean f_119582_;

	protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
		this.location = sound.m_11660_();
	}

	@Override
	public ResourceLocation m_7904_() {
		return location;
	}

	@Override
	public float m_7769_() {
		return f_119573_;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + location + ", volume " + f_119573_ + "]";
	}
}
