/*
 * Chooses background music from what is around the player. On the server, each player is scanned
 * once every 20 ticks for nearby black hole and star dragon fish entities, and persistent data
 * flags record a first exploration and each first contact. On the client, ClientMusicControl
 * resolves a MusicContext every tick and runs a single DynamicMusicSound whose volume ramps toward
 * a target. When a higher-priority context appears, the current track fades out and the new one
 * starts after a short delay.
 */
package net.mcreator.outermines.world;

import java.util.function.Supplier;

import net.mcreator.outermines.entity.BlackholeEntity;
import net.mcreator.outermines.entity.StardragonFishEntity;
import net.mcreator.outermines.init.OuterMinesModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines")
public class DiscoveryMusicHandler {
	private static final ResourceKey<Level> SPACE_DIM = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse("outer_mines:space"));
	private static final ResourceKey<Level> OUTER_MINES_DIM = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse("outer_mines:miners_dimensiom"));

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the end phase of the tick is handled, and only for server-side players.
		if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player))
			return;
		// The tick-count modulo limits the entity scans to one tick in twenty per player.
		if (player.m_9236_().m_5776_() || (player.f_19797_ % 20) != 0)
			return;

		// Ranges are 45 and 55 blocks per axis, since findNearest searches a box, not a sphere.
		Entity nearestBlackhole = findNearest(player, BlackholeEntity.class, 45);
		Entity nearestDragon = findNearest(player, StardragonFishEntity.class, 55);

		// Exploration is recorded only on a check with neither creature in range; once true, no
		// flag is cleared by this handler.
		if (!player.getPersistentData().m_128471_("OuterMinesPlayedExploration") && nearestBlackhole == null && nearestDragon == null) {
			player.getPersistentData().m_128379_("OuterMinesPlayedExploration", true);
		}

		if (nearestBlackhole != null && !player.getPersistentData().m_128471_("OuterMinesPlayedBlackholeContact")) {
			player.getPersistentData().m_128379_("OuterMinesPlayedBlackholeContact", true);
		}

		if (nearestDragon != null && !player.getPersistentData().m_128471_("OuterMinesPlayedDragonContact")) {
			player.getPersistentData().m_128379_("OuterMinesPlayedDragonContact", true);
		}
	}

	@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
	public static class ClientMusicControl {
		/**
		 * Client playback state: active is the one track this class controls, activeContext the
		 * context it was started for, and lastDesiredContext the last result of resolveContext,
		 * used to spot changes.
		 */
		private static DynamicMusicSound active;
		private static MusicContext activeContext = MusicContext.NONE;
		private static MusicContext lastDesiredContext = MusicContext.NONE;
		private static int nextTrackDelayTicks = 0;
		/**
		 * While positive, a new track counts as playing even if the sound engine does not report
		 * it yet; it counts down once per tick while the track is live.
		 */
		private static int startupGraceTicks = 0;

		private static final int INITIAL_TRACK_DELAY_TICKS = 8;
		private static final int CONTEXT_SWITCH_DELAY_TICKS = 10;
		private static final int TRACK_RETRY_DELAY_MIN_TICKS = 40;
		private static final int TRACK_RETRY_DELAY_MAX_TICKS = 90;
		private static final int STARTUP_GRACE_TICKS = 30;

		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (event.phase != TickEvent.Phase.END)
				return;

			Minecraft mc = Minecraft.m_91087_();
			if (mc.f_91074_ == null || mc.f_91073_ == null)
				return;

			MusicContext desiredContext = resolveContext(mc);
			boolean managedDimension = desiredContext != MusicContext.NONE;

			if (managedDimension || active != null) {
				// Stop vanilla music so only these tracks play.
				mc.m_91397_().m_120186_();
			}

			// Leaving managed dimensions only asks the track to fade; it stays in active until its
			// own tick stops it, which keeps vanilla music suppressed through the fade.
			if (!managedDimension) {
				fadeOutActive();
				activeContext = MusicContext.NONE;
				lastDesiredContext = MusicContext.NONE;
				nextTrackDelayTicks = 0;
				startupGraceTicks = 0;
				return;
			}

			// A higher-priority context fades the current track, an equal or lower one keeps it
			// and only retargets its volume, and the start delay is capped at 10 ticks.
			if (desiredContext != lastDesiredContext) {
				lastDesiredContext = desiredContext;
				if (active != null && desiredContext.priority > activeContext.priority) {
					fadeOutActive();
				} else if (active != null) {
					active.setTarget(desiredContext.baseVolume);
				} else {
					fadeOutActive();
				}
				nextTrackDelayTicks = Math.min(nextTrackDelayTicks, CONTEXT_SWITCH_DELAY_TICKS);
			}

			if (active != null) {
				// Example: an overworld track at 0.45 when a black hole appears (priority 6 over
				// 1) is faded, each tick it keeps playing resets the delay to 10, it reaches zero
				// in about 23 ticks and stops, and the alert track starts about 10 ticks later.
				boolean activeStillPlaying = !active.m_7801_()
						&& (startupGraceTicks > 0 || mc.m_91106_().m_120403_(active));
				if (activeStillPlaying) {
					if (startupGraceTicks > 0) {
						startupGraceTicks--;
					}

					if (desiredContext.priority > activeContext.priority) {
						fadeOutActive();
						nextTrackDelayTicks = CONTEXT_SWITCH_DELAY_TICKS;
					} else {
						active.setTarget(desiredContext.baseVolume);
						// Returning here means no new track starts while one is still playing in
						// an equal or lower context.
						return;
					}
				} else {
					// When a track ends on its own, the next start waits a random 40..90 ticks; one
					// faded out for a higher priority keeps the short switch delay.
					boolean fadedForSwitch = desiredContext.priority > activeContext.priority;
					active = null;
					activeContext = MusicContext.NONE;
					startupGraceTicks = 0;
					if (!fadedForSwitch)
						nextTrackDelayTicks = randomBetween(TRACK_RETRY_DELAY_MIN_TICKS, TRACK_RETRY_DELAY_MAX_TICKS);
				}
			}

			// Small randomized delay avoids sudden immediate starts and keeps transitions smooth.
			if (nextTrackDelayTicks > 0) {
				nextTrackDelayTicks--;
				return;
			}

			// NONE's supplier returns null; a null sound leaves nothing playing and is tried again
			// next tick.
			SoundEvent desired = desiredContext.sound.get();
			if (desired == null) {
				return;
			}

			active = new DynamicMusicSound(desired);
			activeContext = desiredContext;
			lastDesiredContext = desiredContext;
			active.setTarget(desiredContext.baseVolume);
			// The 30-tick grace lets the freshly queued sound count as playing before the engine
			// reports it.
			startupGraceTicks = STARTUP_GRACE_TICKS;
			nextTrackDelayTicks = INITIAL_TRACK_DELAY_TICKS;
			mc.m_91106_().m_120367_(active);
		}

		/**
		 * Only sets the target to zero; the track is dropped here only once it has already
		 * stopped, so calls on later ticks finish the cleanup.
		 */
		private static void fadeOutActive() {
			if (active != null) {
				active.setTarget(0.0F);
				if (active.m_7801_()) {
					active = null;
					activeContext = MusicContext.NONE;
					startupGraceTicks = 0;
				}
			}
		}

		/**
		 * Gives min plus 0 to max - min, so 40 and 90 yield 40..90 inclusive; Math.max keeps the
		 * bound at least 1. Uses the client level, which onClientTick has checked for null.
		 */
		private static int randomBetween(int min, int max) {
			return min + Minecraft.m_91087_().f_91073_.f_46441_.m_188503_(Math.max(1, max - min + 1));
		}

		/**
		 * Checked in priority order: a black hole within 110 blocks per axis beats a star dragon
		 * fish within 120, and both beat the dimension.
		 */
		private static MusicContext resolveContext(Minecraft mc) {
			ResourceKey<Level> dim = mc.f_91073_.m_46472_();
			double blackholeRange = 110;
			double dragonRange = 120;

			BlackholeEntity nearestBlackhole = mc.f_91073_.m_45976_(BlackholeEntity.class, mc.f_91074_.m_20191_().m_82400_(blackholeRange)).stream()
					.min((a, b) -> Double.compare(a.m_20280_(mc.f_91074_), b.m_20280_(mc.f_91074_)))
					.orElse(null);

			if (nearestBlackhole != null) {
				return MusicContext.BLACKHOLE_ALERT;
			}

			StardragonFishEntity nearestDragon = mc.f_91073_.m_45976_(StardragonFishEntity.class, mc.f_91074_.m_20191_().m_82400_(dragonRange)).stream()
					.min((a, b) -> Double.compare(a.m_20280_(mc.f_91074_), b.m_20280_(mc.f_91074_)))
					.orElse(null);

			if (nearestDragon != null) {
				return MusicContext.STARDRAGON_ALERT;
			}

			if (OUTER_MINES_DIM.equals(dim)) {
				return MusicContext.OUTER_MINES;
			}

			if (SPACE_DIM.equals(dim)) {
				return MusicContext.SPACE;
			}

			if (Level.f_46428_.equals(dim)) {
				return MusicContext.OVERWORLD;
			}

			return MusicContext.NONE;
		}
	}

	/**
	 * Each context carries its track supplier, target volume and priority; a higher priority
	 * interrupts a lower one, and SPACE and OUTER_MINES share a track but differ in volume.
	 */
	private enum MusicContext {
		NONE(() -> null, 0.0F, 0),
		OVERWORLD(() -> OuterMinesModSounds.OUTER_MINES_FIRST_ARRIVAL.get(), 0.45F, 1),
		SPACE(() -> OuterMinesModSounds.EXPLORATION_MUSIC.get(), 0.52F, 2),
		OUTER_MINES(() -> OuterMinesModSounds.EXPLORATION_MUSIC.get(), 0.58F, 3),
		STARDRAGON_ALERT(() -> OuterMinesModSounds.STARDRAGONFISH_FIRST_CONTACT.get(), 0.72F, 5),
		BLACKHOLE_ALERT(() -> OuterMinesModSounds.BLACKHOLE_FIRST_CONTACT.get(), 0.75F, 6);

		private final Supplier<SoundEvent> sound;
		private final float baseVolume;
		private final int priority;

		MusicContext(Supplier<SoundEvent> sound, float baseVolume, int priority) {
			this.sound = sound;
			this.baseVolume = baseVolume;
			this.priority = priority;
		}
	}

	/**
	 * Searches the player's bounding box grown by range on every side and returns the entity with
	 * the smallest squared distance, or null if none.
	 */
	private static Entity findNearest(ServerPlayer player, Class<? extends Entity> type, double range) {
		return player.m_9236_().m_45976_(type, player.m_20191_().m_82400_(range)).stream()
				.min((a, b) -> Double.compare(a.m_20280_(player), b.m_20280_(player)))
				.orElse(null);
	}

	/**
	 * Music track whose volume moves 0.02 per tick toward the target set by setTarget.
	 */
	private static class DynamicMusicSound extends AbstractTickableSoundInstance {
		private float targetVolume = 0.0F;

		protected DynamicMusicSound(SoundEvent sound) {
			super(sound, SoundSource.MUSIC, RandomSource.m_216327_());
			this.f_119578_ = false;
			this.f_119579_ = 0;
			this.f_119582_ = true;
			// Starts at 0.01 so the tick ramp fades it in from near silence.
			this.f_119573_ = 0.01F;
			this.f_119574_ = 1.0F;
		}

		/**
		 * Clamped to 0..1; a target of 0 lets the tick reach its stop path.
		 */
		void setTarget(float value) {
			this.targetVolume = Math.max(0.0F, Math.min(1.0F, value));
		}

		@Override
		public void m_7788_() {
			if (this.f_119573_ < this.targetVolume) {
				this.f_119573_ = Math.min(this.targetVolume, this.f_119573_ + 0.02F);
			} else if (this.f_119573_ > this.targetVolume) {
				this.f_119573_ = Math.max(this.targetVolume, this.f_119573_ - 0.02F);
			}

			// Example: from 0.75 a fade takes 38 ticks to reach 0 and then stops the sound; a
			// nonzero target never stops it here.
			if (this.f_119573_ <= 0.001F && this.targetVolume <= 0.0F) {
				this.m_119609_();
			}
		}

		@Override
		public boolean m_7784_() {
			return true;
		}
	}
}
