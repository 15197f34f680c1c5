/*
 * Plays one looping ambient sound for the nearest black hole within 120 blocks of the client
 * player, louder the closer it is. Each client tick, the controller finds the nearest
 * BlackholeEntity and turns its distance into a target volume. It then creates or updates the
 * single shared `active` sound instance. That sound's own tick moves it to the entity's position
 * and steps its volume toward the target. It stops itself once silent, and the controller replaces
 * it on a later tick.
 */
package net.mcreator.outermines.client.sound;

import net.mcreator.outermines.entity.BlackholeEntity;
import net.mcreator.outermines.init.OuterMinesModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BlackholeAmbientController {
	/**
	 * Used both as the half-size of the search box and as the distance at which the volume reaches
	 * zero.
	 */
	private static final double MAX_RANGE = 120D;
	private static FadingBlackholeSound active;

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// Limits the work to the END phase, so the search runs once per tick rather than once per
		// phase.
		if (event.phase != TickEvent.Phase.END)
			return;

		Minecraft mc = Minecraft.m_91087_();
		// With no player or level, the sound is stopped at once and dropped.
		if (mc.f_91074_ == null || mc.f_91073_ == null) {
			stopActive();
			return;
		}

		// The search box is axis-aligned, so its corners reach past 120 blocks. The nearest entity
		// is chosen by squared distance, which needs no square root.
		BlackholeEntity nearest = mc.f_91073_.m_45976_(BlackholeEntity.class, mc.f_91074_.m_20191_().m_82400_(MAX_RANGE)).stream()
				.min((first, second) -> Double.compare(first.m_20280_(mc.f_91074_), second.m_20280_(mc.f_91074_))).orElse(null);

		if (nearest == null) {
			// The sound is faded out rather than stopped, and its own tick stops it once it is
			// silent.
			if (active != null)
				active.setTarget(0F);
			return;
		}

		double distance = Math.sqrt(nearest.m_20280_(mc.f_91074_));
		float targetVolume = 0F;
		if (distance < MAX_RANGE) {
			// Squared falloff: at 0 blocks the target is 1, and at 60 blocks falloff is 0.5,
			// giving 0.25. In a box corner beyond 120 blocks the target stays 0.
			float falloff = (float) (1D - distance / MAX_RANGE);
			targetVolume = falloff * falloff;
		}

		// A new instance is created when none exists, the old one reports m_7801_ (a stopped
		// instance is not played again) or the sound manager no longer plays it: a level change
		// stops every sound without marking it stopped.
		if (active == null || active.m_7801_() || !mc.m_91106_().m_120403_(active)) {
			SoundEvent sound = OuterMinesModSounds.BLACKHOLE_EFFECT.get();
			// With no sound, nothing plays this tick and creation is tried again next tick.
			if (sound == null)
				return;
			active = new FadingBlackholeSound(sound, nearest);
			active.setTarget(targetVolume);
			mc.m_91106_().m_120367_(active);
		} else {
			// Retargets the existing sound to whichever black hole is nearest now.
			active.follow(nearest);
			active.setTarget(targetVolume);
		}
	}

	private static void stopActive() {
		if (active != null) {
			Minecraft.m_91087_().m_91106_().m_120399_(active);
			active = null;
		}
	}

	private static class FadingBlackholeSound extends AbstractTickableSoundInstance {
		private BlackholeEntity source;
		/**
		 * Kept in 0..1 by setTarget. The tick forces it to 0 once the source is gone.
		 */
		private float targetVolume = 0F;

		protected FadingBlackholeSound(SoundEvent sound, BlackholeEntity source) {
			super(sound, SoundSource.AMBIENT, RandomSource.m_216327_());
			this.source = source;
			// The sound starts with f_119573_ at 0 and fades in from there.
			this.f_119578_ = true;
			this.f_119579_ = 0;
			this.f_119582_ = false;
			this.f_119573_ = 0F;
			this.f_119574_ = 1F;
		}

		void follow(BlackholeEntity source) {
			this.source = source;
		}

		void setTarget(float target) {
			this.targetVolume = Math.max(0F, Math.min(1F, target));
		}

		// It starts at volume 0 and fades in, so it must be allowed to start silent.
		@Override
		public boolean m_7784_() {
			return true;
		}

		@Override
		public void m_7788_() {
			// A null or no longer valid source keeps the last position and fades to silence.
			if (source != null && source.m_6084_()) {
				this.f_119575_ = source.m_20185_();
				this.f_119576_ = source.m_20186_();
				this.f_119577_ = source.m_20189_();
			} else {
				this.targetVolume = 0F;
			}

			// Volume moves by 0.025 per tick, so a full fade from 0 to 1 takes 40 ticks.
			if (this.f_119573_ < this.targetVolume) {
				this.f_119573_ = Math.min(this.targetVolume, this.f_119573_ + 0.025F);
			} else if (this.f_119573_ > this.targetVolume) {
				this.f_119573_ = Math.max(this.targetVolume, this.f_119573_ - 0.025F);
			}

			// Stopping marks the instance m_7801_, so the controller builds a fresh one when a
			// black hole is near again.
			if (this.f_119573_ <= 0.001F && this.targetVolume <= 0F)
				this.m_119609_();
		}
	}
}
