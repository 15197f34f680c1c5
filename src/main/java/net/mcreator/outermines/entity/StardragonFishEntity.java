/*
 * A hostile flying mob with a distance-limited boss bar. The constructor installs a flying move
 * control, and the goals add a custom charge at the target, free 3D wandering, melee attacks and
 * looking around, while target goals pick players and whoever hurt it. Two damage types are
 * refused, and on death a procedure receives the entity blamed for the kill. Each server AI step
 * updates which players see the boss bar and sets its progress from health. Each living tick
 * forces gravity off, turns the body toward its velocity and, on the server, emits a particle
 * trail.
 */
package net.mcreator.outermines.entity;

import java.util.EnumSet;

import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.procedures.StardragonFishEntityDiesProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class StardragonFishEntity extends PathfinderMob {
	public static final float VISUAL_SCALE = 3.2f;
	/**
	 * m_6972_ returns this width and the height below for every pose.
	 */
	private static final float HITBOX_WIDTH = 7.4f;
	private static final float HITBOX_HEIGHT = 4.1f;
	private static final double TRAIL_BACK_OFFSET = 2.65;
	private static final double TRAIL_VERTICAL_OFFSET = 0.55;
	/**
	 * Compared only after squaring (48400), because m_20280_ yields a squared distance.
	 * createAttributes also reuses it as an attribute value, so changing the range changes that
	 * attribute too.
	 */
	private static final double BOSSBAR_RANGE = 220;
	/**
	 * Built once from m_5446_() at construction; players are added and removed only in m_6457_,
	 * m_6452_ and syncBossBarPlayers.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);

	public StardragonFishEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Spawn-packet constructor; it hands the registered type to the main constructor.
		this(OuterMinesModEntities.STARDRAGON_FISH.get(), world);
	}

	public StardragonFishEntity(EntityType<StardragonFishEntity> type, Level world) {
		super(type, world);
		m_274367_(0.8f);
		f_21364_ = 20;
		this.m_21557_(false);
		m_21530_();
		// Replaces the default move control so that m_6849_ targets include a vertical component.
		this.f_21342_ = new FlyingMoveControl(this, 10, true);
		m_6210_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected PathNavigation m_6037_(Level world) {
		return new FlyingPathNavigation(this, world);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Charge goal at priority 1 with the MOVE flag. It starts only when there is a target and
		// the move control reports no pending move, and it keeps running while a move is pending
		// and the target is alive.
		this.f_21345_.m_25352_(1, new Goal() {
			{
				this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
			}

			public boolean m_8036_() {
				if (StardragonFishEntity.this.m_5448_() != null && !StardragonFishEntity.this.m_21566_().m_24995_()) {
					return true;
				} else {
					return false;
				}
			}

			public boolean m_8045_() {
				return StardragonFishEntity.this.m_21566_().m_24995_() && StardragonFishEntity.this.m_5448_() != null && StardragonFishEntity.this.m_5448_().m_6084_();
			}

			public void m_8056_() {
				LivingEntity livingentity = StardragonFishEntity.this.m_5448_();
				Vec3 vec3d = livingentity.m_20299_(1.0F);
				// Aims the move control at the target's position with speed factor 2.6.
				StardragonFishEntity.this.f_21342_.m_6849_(vec3d.f_82479_, vec3d.f_82480_, vec3d.f_82481_, 2.6);
			}

			public void m_8037_() {
				LivingEntity livingentity = StardragonFishEntity.this.m_5448_();
				// m_8045_ has already required a target, so livingentity is not null here.
				// Overlapping boxes trigger m_7327_, which also plays the attack sound.
				if (StardragonFishEntity.this.m_20191_().m_82381_(livingentity.m_20191_())) {
					StardragonFishEntity.this.m_7327_(livingentity);
				} else {
					// Squared distance under 16 means within 4 blocks; only then is the aim point
					// refreshed, so farther targets keep the point set in m_8056_.
					if (StardragonFishEntity.this.m_20280_(livingentity) < 16) {
						Vec3 vec3d = livingentity.m_20299_(1.0F);
						StardragonFishEntity.this.f_21342_.m_6849_(vec3d.f_82479_, vec3d.f_82480_, vec3d.f_82481_, 2.6);
					}
				}
			}
		});
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 16, 20) {
			@Override
			protected Vec3 m_7037_() {
				RandomSource random = StardragonFishEntity.this.m_217043_();
				// Each axis gets an offset of (f*2-1)*16 for f in [0,1). For example, f = 0.75
				// gives +8, so points lie in a 32-block cube centred on the mob, up or down
				// included.
				double dir_x = StardragonFishEntity.this.m_20185_() + ((random.m_188501_() * 2 - 1) * 16);
				double dir_y = StardragonFishEntity.this.m_20186_() + ((random.m_188501_() * 2 - 1) * 16);
				double dir_z = StardragonFishEntity.this.m_20189_() + ((random.m_188501_() * 2 - 1) * 16);
				return new Vec3(dir_x, dir_y, dir_z);
			}
		});
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 3, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// Reach is own width squared plus the target's width, not squared. With widths 7.4
				// and 0.6 that is 54.76 + 0.6 = 55.36, about 7.44 blocks.
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
		this.f_21346_.m_25352_(6, new HurtByTargetGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// The closest-player distance is ignored; the result is always false.
		return false;
	}

	@Override
	public SoundEvent m_7515_() {
		// Every sound getter parses the id and looks it up in the registry on each call.
		return ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("entity.puffer_fish.ambient"));
	}

	@Override
	public void m_7355_(BlockPos pos, BlockState blockstate) {
		m_5496_(ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("entity.fish.swim")), 0.15f, 1);
	}

	@Override
	public SoundEvent m_7975_(DamageSource source) {
		return ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("entity.enderman.death"));
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		// Returns false without calling super, so no fall damage is applied.
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Both checks run before super, so these two damage types are refused outright and any
		// other source goes through the normal path.
		if (source.m_276093_(DamageTypes.f_268671_))
			return false;
		if (source.m_276093_(DamageTypes.f_268722_))
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		// Super runs first, then the procedure gets the entity from m_7639_().
		super.m_6667_(source);
		StardragonFishEntityDiesProcedure.execute(source.m_7639_());
	}

	@Override
	public boolean m_7327_(Entity entity) {
		boolean ok = super.m_7327_(entity);
		// The sound plays only when the attack succeeded and only on the server side (m_5776_
		// false), with no excluded player.
		if (ok && !this.m_9236_().m_5776_()) {
			this.m_9236_().m_5594_(null, this.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("outer_mines:stardragonfish_attack")), SoundSource.HOSTILE, 1, 1);
		}
		return ok;
	}

	@Override
	public boolean m_6072_() {
		return false;
	}

	@Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		// New trackers see the bar only within range; syncBossBarPlayers re-checks this on every
		// AI step.
		if (this.m_20280_(player) <= BOSSBAR_RANGE * BOSSBAR_RANGE) {
			this.bossInfo.m_6543_(player);
		}
	}

	@Override
	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		// Removed unconditionally when tracking stops, even if never added.
		this.bossInfo.m_6539_(player);
	}

	@Override
	public void m_8024_() {
		super.m_8024_();
		this.syncBossBarPlayers();
		// Progress is the health ratio; for example, 110 of 220 gives 0.5.
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
	}

	// Shows the boss bar only to living players within range
	private void syncBossBarPlayers() {
		// Only a ServerLevel has a player list to send boss-bar updates to.
		if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
			return;
		}
		double rangeSq = BOSSBAR_RANGE * BOSSBAR_RANGE;
		for (ServerPlayer player : serverLevel.m_6907_()) {
			// Dead players lose the bar even if they are in range.
			if (!player.m_6084_()) {
				this.bossInfo.m_6539_(player);
				continue;
			}
			if (this.m_20280_(player) <= rangeSq) {
				this.bossInfo.m_6543_(player);
			} else {
				this.bossInfo.m_6539_(player);
			}
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return EntityDimensions.m_20398_(HITBOX_WIDTH, HITBOX_HEIGHT);
	}

	/**
	 * An empty body, so fall checks have no effect.
	 */
	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState blockstate, BlockPos pos) {
	}

	// Gravity is always disabled, whatever value is requested
	@Override
	public void m_20242_(boolean ignored) {
		super.m_20242_(true);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Reapplied on every tick. The override above forces true whatever is passed.
		this.m_20242_(true);
		this.alignRotationToVelocity();
		this.spawnPropulsionTrail();
	}

	// Gradually turns yaw and pitch towards the direction of motion
	private void alignRotationToVelocity() {
		Vec3 v = this.m_20184_();
		double horiz = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
		// A near-zero velocity would give a meaningless heading, so the current rotation is kept.
		if (horiz < 0.0001 && Math.abs(v.f_82480_) < 0.0001) {
			return;
		}
		// Radians to degrees. Velocity (0,0,1) gives yaw 0 and (1,0,0) gives atan2(-1,0) = -90.
		float targetYaw = (float) (Mth.m_14136_(-v.f_82479_, v.f_82481_) * (180.0 / Math.PI));
		// Horizontal speed is floored at 0.0001 so straight vertical motion still yields about
		// ±90. For example, (0,1,0) gives -90, meaning nose up.
		float targetPitch = (float) (-(Mth.m_14136_(v.f_82480_, Math.max(0.0001, horiz)) * (180.0 / Math.PI)));
		// m_14148_ turns yaw by at most 5 degrees and pitch by at most 3.4 degrees per tick, so
		// turns are gradual.
		this.m_146922_(Mth.m_14148_(this.m_146908_(), targetYaw, 5));
		this.m_146926_(Mth.m_14148_(this.m_146909_(), targetPitch, 3.4f));
		// Body and head yaw are pinned to the new yaw so the model stays aligned.
		this.f_20883_ = this.m_146908_();
		this.f_20885_ = this.m_146908_();
	}

	private void spawnPropulsionTrail() {
		if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
			return;
		}
		// Emits only on even tick counts, which halves the particle rate.
		if (this.f_19797_ % 2 != 0) {
			return;
		}
		Vec3 motion = this.m_20184_();
		// A squared speed below 0.004, about 0.063 blocks per tick, produces no trail.
		if (motion.m_82556_() < 0.004) {
			return;
		}
		Vec3 forward = this.m_20154_().m_82541_();
		if (forward.m_82556_() < 0.0001) {
			return;
		}
		// The trail starts 2.65 blocks behind the position along the facing vector and 0.55 above
		// it.
		Vec3 tail = this.m_20182_().m_82546_(forward.m_82490_(TRAIL_BACK_OFFSET)).m_82520_(0, TRAIL_VERTICAL_OFFSET, 0);
		// Mostly backward, plus 5% of motion. Forward (1,0,0) with motion (0.3,0,0) gives x =
		// -0.18 + 0.015 = -0.165.
		Vec3 exhaust = forward.m_82490_(-0.18).m_82549_(motion.m_82490_(0.05));
		RandomSource random = serverLevel.m_213780_();
		for (int i = 0; i < 3; i++) {
			// Jitter spans ±0.12 on x and z and ±0.09 on y around the tail point.
			double jx = (random.m_188500_() - 0.5) * 0.24;
			double jy = (random.m_188500_() - 0.5) * 0.18;
			double jz = (random.m_188500_() - 0.5) * 0.24;
			// Count is 1 and speed is 0, and the exhaust, scaled by 0.25, is passed as the offset
			// arguments.
			serverLevel.m_8767_(ParticleTypes.f_123745_, tail.f_82479_ + jx, tail.f_82480_ + jy, tail.f_82481_ + jz, 1, exhaust.f_82479_ * 0.25, exhaust.f_82480_ * 0.25, exhaust.f_82481_ * 0.25, 0);
		}
		// One extra particle of a second type without jitter, using a smaller factor of 0.12.
		serverLevel.m_8767_(ParticleTypes.f_123810_, tail.f_82479_, tail.f_82480_, tail.f_82481_, 1, exhaust.f_82479_ * 0.12, exhaust.f_82480_ * 0.12, exhaust.f_82481_ * 0.12, 0);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob defaults and overrides eight attributes; the values here are the
		// spawn-time base values.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, BOSSBAR_RANGE);
		builder = builder.m_22268_(Attributes.f_22284_, 2);
		builder = builder.m_22268_(Attributes.f_22281_, 4);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(Attributes.f_22278_, 3);
		builder = builder.m_22268_(Attributes.f_22282_, 4);
		builder = builder.m_22268_(Attributes.f_22280_, 0.3);
		return builder;
	}

}
