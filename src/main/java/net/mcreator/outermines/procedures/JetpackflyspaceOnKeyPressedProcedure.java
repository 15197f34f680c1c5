/*
 * Handles the jetpack key for an entity wearing OuterMinesModItems.SPACESUIT_CHESTPLATE, in a mode
 * chosen by dimension. In outer_mines:space it sets JetpackActive, stores a short thrust deadline
 * for server players and draws one nozzle trail. Elsewhere it applies effect f_19591_, plays a
 * sound, draws a trail and queues five more, then may add a second, stronger burst that, for
 * players, depends on a check on the chestplate. spawnJetpackNozzleTrail places both exhaust
 * points behind the entity and scales particle counts with its power argument.
 */
package net.mcreator.outermines.procedures;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class JetpackflyspaceOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Built on each call for outer_mines:space; inSpace picks which of the two modes below
		// runs.
		final ResourceKey<Level> spaceDimension = ResourceKey.m_135785_(
				Registries.f_256858_,
				ResourceLocation.parse("outer_mines:space"));
		final boolean inSpace = entity.m_9236_().m_46472_().equals(spaceDimension);

		if (inSpace) {
			// Im Weltraum nur mit Raumanzug-Brustplatte aktivieren
			ItemStack chest = (entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
			// Without the chestplate the space branch returns before any state is written; a
			// non-living entity gets the stack f_41583_ and leaves here too.
			if (chest.m_41720_() != OuterMinesModItems.SPACESUIT_CHESTPLATE.get()) {
				return;
			}
			entity.getPersistentData().m_128379_("JetpackActive", true);
			if (entity instanceof ServerPlayer serverPlayer) {
				// The deadline is 4 ticks past the current m_46467_ value, e.g. 1000 gives 1004;
				// only ServerPlayer entities get it, and KeyspaceshipupOnKeyReleasedProcedure
				// calls m_128473_ on it when the key is released.
				long endTick = serverPlayer.m_284548_().m_46467_() + 4L;
				entity.getPersistentData().m_128356_("OuterMinesJetpackThrustUntil", endTick);
			}
			if (world instanceof ServerLevel _level) {
				// Space thrust draws one trail at power 1.1, which gives round(4.4) = 4 flame and
				// round(2.2) = 2 smoke iterations.
				spawnJetpackNozzleTrail(_level, entity, 1.1D);
			}
			// Returning here keeps the ground boost below from also running in space.
			return;
		}

		// Außerhalb des Weltraums: Sprung-Boost mit Raumanzug
		// The boost runs only while m_20159_ is false.
		if (!entity.m_20159_()) {
			// Same chestplate lookup as in space, but a missing chestplate just skips the block
			// instead of returning early.
			ItemStack chest = (entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
			if (chest.m_41720_() == OuterMinesModItems.SPACESUIT_CHESTPLATE.get()) {
				// Effect f_19591_ lasts 10 ticks at amplifier 3 with both boolean flags false, and
				// is added only where the entity's level reports m_5776_ false.
				if (entity instanceof LivingEntity _entity
						&& !_entity.m_9236_().m_5776_()) {
					_entity.m_7292_(
							new MobEffectInstance(MobEffects.f_19591_, 10, 3, false, false));
				}
				if (world instanceof ServerLevel _level) {
					spawnJetpackNozzleTrail(_level, entity, 1.2D);
				}
				// Both branches play entity.dragon_fireball.explode on SoundSource.NEUTRAL with
				// 0.5 and 1.5; m_5776_ selects m_5594_ with a null player or the m_7785_ call.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								(ForgeRegistries.SOUND_EVENTS
										.getValue(ResourceLocation.parse("entity.dragon_fireball.explode"))),
								SoundSource.NEUTRAL, 0.5F, 1.5F);
					} else {
						_level.m_7785_(x, y, z,
								(ForgeRegistries.SOUND_EVENTS
										.getValue(ResourceLocation.parse("entity.dragon_fireball.explode"))),
								SoundSource.NEUTRAL, 0.5F, 1.5F, false);
					}
				}
				{
					// Five tasks are queued, each with delay 1 and power 0.8 (round(3.2) = 3
					// flame, round(1.6) = 2 smoke iterations); the world check is repeated inside
					// because the lambda runs later.
					for (int index0 = 0; index0 < 5; index0++) {
						OuterMinesMod.queueServerWork(1, () -> {
							if (world instanceof ServerLevel _level) {
								spawnJetpackNozzleTrail(_level, entity, 0.8D);
							}
						});
					}
				}
				// The second burst runs for any non-player, and for a player only when m_41519_ on
				// the chestplate is false; that player then gets m_41524_ on the chestplate with
				// 40 before the effects.
				if (!(entity instanceof Player _cooldownPlayer)
						|| !_cooldownPlayer.m_36335_().m_41519_(OuterMinesModItems.SPACESUIT_CHESTPLATE.get())) {
					if (entity instanceof Player _player)
						_player.m_36335_().m_41524_(OuterMinesModItems.SPACESUIT_CHESTPLATE.get(), 40);
					if (entity instanceof LivingEntity _entity
							&& !_entity.m_9236_().m_5776_()) {
						// Effect f_19620_ lasts 20 ticks at amplifier 5, again only where m_5776_
						// is false.
						_entity.m_7292_(
								new MobEffectInstance(MobEffects.f_19620_, 20, 5, false, false));
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									(ForgeRegistries.SOUND_EVENTS
											.getValue(ResourceLocation.parse("entity.ghast.shoot"))),
									SoundSource.NEUTRAL, 0.5F, 0.7F);
						} else {
							_level.m_7785_(x, y, z,
									(ForgeRegistries.SOUND_EVENTS
											.getValue(ResourceLocation.parse("entity.ghast.shoot"))),
									SoundSource.NEUTRAL, 0.5F, 0.7F, false);
						}
					}
					if (world instanceof ServerLevel _level) {
						// The strongest trail, power 1.35, gives round(5.4) = 5 flame and
						// round(2.7) = 3 smoke iterations.
						spawnJetpackNozzleTrail(_level, entity, 1.35D);
					}
					{
						for (int index1 = 0; index1 < 5; index1++) {
							OuterMinesMod.queueServerWork(1, () -> {
								if (world instanceof ServerLevel _level) {
									spawnJetpackNozzleTrail(_level, entity, 0.9D);
								}
							});
						}
					}
				}
			}
		}
	}

	/**
	 * Builds a local frame from the entity's look vector and spawns flame f_123744_ and smoke
	 * f_123777_ particles at two nozzle points; a null entity returns before any particle is sent.
	 */
	private static void spawnJetpackNozzleTrail(ServerLevel level, Entity entity, double power) {
		if (entity == null)
			return;

		Vec3 forward = entity.m_20154_();
		// A look vector of near-zero length is replaced by one from yaw m_146908_, e.g. yaw 90
		// degrees gives (-1, 0, 0).
		if (forward.m_82556_() < 1.0E-4D) {
			double yaw = Math.toRadians(entity.m_146908_());
			forward = new Vec3(-Math.sin(yaw), 0.0D, Math.cos(yaw));
		}
		forward = forward.m_82541_();

		Vec3 up = new Vec3(0, 1, 0);
		// Up crossed with forward vanishes when forward is vertical, e.g. (0, -1, 0), so right
		// then falls back to a horizontal vector from yaw.
		Vec3 right = up.m_82537_(forward);
		if (right.m_82556_() < 1.0E-4D) {
			double yaw = Math.toRadians(entity.m_146908_());
			right = new Vec3(Math.cos(yaw), 0.0D, Math.sin(yaw));
		}
		right = right.m_82541_();
		// localUp completes the frame, perpendicular to both forward and right.
		Vec3 localUp = forward.m_82537_(right).m_82541_();

		// The pack point sits at 0.62 of m_20206_ above m_20182_, e.g. 1.116 for a height of 1.8.
		Vec3 pack = entity.m_20182_().m_82520_(0.0D, entity.m_20206_() * 0.62D, 0.0D);
		// Nozzles sit 0.28 to each side, 0.20 behind and 0.02 along -localUp from the pack point.
		Vec3 leftNozzle = pack.m_82549_(right.m_82490_(-0.28D)).m_82549_(forward.m_82490_(-0.20D)).m_82549_(localUp.m_82490_(-0.02D));
		Vec3 rightNozzle = pack.m_82549_(right.m_82490_(0.28D)).m_82549_(forward.m_82490_(-0.20D)).m_82549_(localUp.m_82490_(-0.02D));
		// The plume points backward and along -localUp, and both parts grow with power.
		Vec3 plume = forward.m_82490_(-0.12D * power).m_82549_(localUp.m_82490_(-0.34D * power));

		// Counts never drop below 2 flames and 1 smoke, so low power still shows a plume; power
		// 0.9 gives round(3.6) = 4 flames.
		int flames = Math.max(2, (int) Math.round(4.0D * power));
		int smoke = Math.max(1, (int) Math.round(2.0D * power));

		// Each iteration spawns one particle per nozzle, so a trail sends twice each count, with
		// plume scaled by 0.12 as the three offset arguments.
		for (int i = 0; i < flames; i++) {
			level.m_8767_(ParticleTypes.f_123744_, leftNozzle.f_82479_, leftNozzle.f_82480_, leftNozzle.f_82481_, 1,
					plume.f_82479_ * 0.12D, plume.f_82480_ * 0.12D, plume.f_82481_ * 0.12D, 0.0D);
			level.m_8767_(ParticleTypes.f_123744_, rightNozzle.f_82479_, rightNozzle.f_82480_, rightNozzle.f_82481_, 1,
					plume.f_82479_ * 0.12D, plume.f_82480_ * 0.12D, plume.f_82481_ * 0.12D, 0.0D);
		}

		// Smoke uses the smaller 0.08 scale of the same plume.
		for (int i = 0; i < smoke; i++) {
			level.m_8767_(ParticleTypes.f_123777_, leftNozzle.f_82479_, leftNozzle.f_82480_, leftNozzle.f_82481_, 1,
					plume.f_82479_ * 0.08D, plume.f_82480_ * 0.08D, plume.f_82481_ * 0.08D, 0.0D);
			level.m_8767_(ParticleTypes.f_123777_, rightNozzle.f_82479_, rightNozzle.f_82480_, rightNozzle.f_82481_, 1,
					plume.f_82479_ * 0.08D, plume.f_82480_ * 0.08D, plume.f_82481_ * 0.08D, 0.0D);
		}
	}
}
