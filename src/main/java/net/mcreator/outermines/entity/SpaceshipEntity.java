/*
 * A rideable flying mob that works as a spaceship. It keeps "Fuel" and "CurrentSpeed" in its
 * persistent NBT and tops up fuel when a player uses a fuel item on it. Any interaction also
 * mounts the player. Each tick, movement is handed to SpaceshipMovementControllerProcedure. On the
 * server, the ship plays an engine sound, runs the survival procedure and a hidden effect on
 * riders, and syncs their HUD. While ridden, travel takes no input and only drives the walk
 * animation from position change. Gravity is forced off through the m_20242_ override.
 */
package net.mcreator.outermines.entity;

import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.network.SpaceshipHudSyncMessage;
import net.mcreator.outermines.procedures.OuterMinesDimensionSurvivalProcedure;
import net.mcreator.outermines.procedures.SpaceshipMovementControllerProcedure;
import net.mcreator.outermines.procedures.SpaceshipOnInitialEntitySpawnProcedure;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class SpaceshipEntity extends PathfinderMob {
	/**
	 * Used by m_6972_ for every pose.
	 */
	private static final float HITBOX_WIDTH = 6.2F;
	private static final float HITBOX_HEIGHT = 3.2F;
	/**
	 * Used both as the riding offset and as the seat height in m_19956_, so the two agree.
	 */
	private static final double PASSENGER_RIDING_OFFSET = -0.34;

	public SpaceshipEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(OuterMinesModEntities.SPACESHIP.get(), world);
	}

	public SpaceshipEntity(EntityType<SpaceshipEntity> type, Level world) {
		super(type, world);
		this.m_274367_(1.0F);
		this.f_21364_ = 0;
		this.m_21557_(false);
		this.m_21530_();
		this.f_21342_ = new FlyingMoveControl(this, 10, true);

		// Seeds full fuel (100) and zero speed only when the keys are missing, so existing values
		// are kept.
		if (!this.getPersistentData().m_128441_("Fuel"))
			this.getPersistentData().m_128347_("Fuel", 100.0);
		if (!this.getPersistentData().m_128441_("CurrentSpeed"))
			this.getPersistentData().m_128347_("CurrentSpeed", 0.0);

		this.m_6210_();
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// Runs after the superclass spawn setup and keeps its result.
		SpaceshipOnInitialEntitySpawnProcedure.execute(this);
		return retval;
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
		this.f_21345_.m_25352_(1, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Returning false means the ship is never removed for being far from players.
		return false;
	}

	@Override
	public double m_6048_() {
		return PASSENGER_RIDING_OFFSET;
	}

	@Override
	protected void m_19956_(Entity entity, Entity.MoveFunction moveFunction) {
		// Only positions entities that are riding this ship.
		if (!this.m_20363_(entity))
			return;

		float yawRad = this.m_146908_() * ((float) Math.PI / 180F);
		double seatForward = 0.08;
		double seatRight = 0.0;
		// Rotates the seat offset by yaw. With seatRight at 0, this gives (-sin(yaw) * 0.08,
		// cos(yaw) * 0.08), so at yaw 0 the seat sits 0.08 toward +Z.
		double offX = -Mth.m_14031_(yawRad) * seatForward + Mth.m_14089_(yawRad) * seatRight;
		double offZ = Mth.m_14089_(yawRad) * seatForward + Mth.m_14031_(yawRad) * seatRight;
		double seatY = this.m_20186_() + PASSENGER_RIDING_OFFSET;

		moveFunction.m_20372_(entity, this.m_20185_() + offX, seatY, this.m_20189_() + offZ);
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return EntityDimensions.m_20398_(HITBOX_WIDTH, HITBOX_HEIGHT);
	}

	@Override
	public SoundEvent m_7975_(DamageSource source) {
		return ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("block.anvil.hit"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("entity.generic.explode"));
	}

	@Override
	public boolean m_142535_(float fall, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// The ship ignores damage from its own riding player, arrows, potions, effect clouds and
		// the listed damage types. Everything else goes to the normal handling.
		if (source.m_7639_() instanceof Player player && player.m_20202_() == this)
			return false;
		if (source.m_276093_(DamageTypes.f_268631_))
			return false;
		if (source.m_7640_() instanceof AbstractArrow)
			return false;
		if (source.m_7640_() instanceof ThrownPotion || source.m_7640_() instanceof AreaEffectCloud)
			return false;
		if (source.m_276093_(DamageTypes.f_268671_))
			return false;
		if (source.m_276093_(DamageTypes.f_268722_))
			return false;
		if (source.m_276093_(DamageTypes.f_268714_))
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public boolean m_5825_() {
		return true;
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
		double currentFuel = this.getPersistentData().m_128459_("Fuel");
		double maxFuel = 100.0;

		boolean isFuelItem = false;
		try {
			// If either registry get() throws, the check falls back to whether the item's string
			// form contains "fuel".
			isFuelItem = itemstack.m_41720_() == OuterMinesModItems.FUEL_BUCKET.get()
					|| itemstack.m_41720_() == OuterMinesModItems.FUEL_TANK.get();
		} catch (Exception e) {
			isFuelItem = itemstack.m_41720_().toString().contains("fuel");
		}

		// Items.f_42448_ also counts as fuel.
		if (isFuelItem || itemstack.m_41720_() == Items.f_42448_) {
			// Refuels only below 50, adding 50 capped at 100: 30 becomes 80 and 49 becomes 99. At
			// 50 or more, only a message is shown.
			if (currentFuel < 50.0) {
				if (currentFuel < maxFuel) {
					this.getPersistentData().m_128347_("Fuel", Math.min(currentFuel + 50.0, maxFuel));
					player.m_5661_(Component.m_237113_("Fuel refueled!"), true);
					// Unless the f_35937_ ability flag is set, one fuel item is used up and an
					// Items.f_42446_ is left: in the hand when it was the last, else in the inventory.
					if (!player.m_150110_().f_35937_) {
						itemstack.m_41774_(1);
						if (itemstack.m_41619_())
							player.m_21008_(hand, new ItemStack(Items.f_42446_));
						else
							player.m_150109_().m_36054_(new ItemStack(Items.f_42446_));
					}
				}
			} else {
				player.m_5661_(Component.m_237113_("Fuel not needed yet (must be below 50%)"), true);
			}
			// The player mounts whether or not fuel was added.
			player.m_20329_(this);
			return InteractionResult.SUCCESS;
		}

		// The superclass result is discarded, the player mounts, and retval is returned.
		super.m_6071_(player, hand);
		player.m_20329_(this);
		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		SpaceshipMovementControllerProcedure.execute(this);

		// Engine sound, played on the server every 14 ticks while ridden and moving.
		if (!this.m_9236_().m_5776_() && !this.m_20197_().isEmpty() && this.f_19797_ % 14 == 0) {
			double speed = this.m_20184_().m_82553_();
			if (speed > 0.03) {
				// Pitch is 0.92 + min(0.2, speed * 0.12). A speed of 1 gives 1.04, and the cap of
				// 1.12 is reached from a speed of about 1.67.
				this.m_9236_().m_5594_(null, this.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("outer_mines:ship_engine")),
						SoundSource.NEUTRAL, 0.55F, 0.92F + (float) Math.min(0.2, speed * 0.12));
			}
		}
		for (Entity entity : this.m_20197_()) {
			// Runs for every passenger on both sides each tick. Only players get the flag and
			// effect.
			OuterMinesDimensionSurvivalProcedure.execute(entity);
			if (entity instanceof Player player) {
				player.getPersistentData().m_128379_("OuterMinesHadShip", true);
				// A 3-tick effect with no particles or icon, renewed every tick, so it lasts only
				// while riding.
				player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 3, 0, false, false, false));
			}
			// The rider's HUD reads the ship's fuel, speed and thrust, which only the server keeps.
			if (entity instanceof ServerPlayer serverPlayer)
				SpaceshipHudSyncMessage.sendTo(serverPlayer, this);
		}
	}

	@Override
	public boolean m_6063_() {
		return false;
	}

	@Override
	public void m_7023_(Vec3 dir) {
		// While ridden, body and head follow the ship's yaw. The superclass travel gets a zero
		// vector, so no rider input is applied there.
		if (this.m_20160_()) {
			this.f_19859_ = this.m_146908_();
			this.m_19915_(this.m_146908_(), this.m_146909_());
			this.f_20883_ = this.m_146908_();
			this.f_20885_ = this.m_146908_();
			super.m_7023_(Vec3.f_82478_);
			double dx = this.m_20185_() - this.f_19854_;
			double dz = this.m_20189_() - this.f_19856_;
			// Horizontal movement this tick times 4, capped at 1: moving 0.1 blocks gives 0.4. The
			// next line eases the animation speed 40% of the way toward it.
			float speedFactor = (float) Math.sqrt(dx * dx + dz * dz) * 4.0F;
			if (speedFactor > 1.0F)
				speedFactor = 1.0F;
			this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (speedFactor - this.f_267362_.m_267731_()) * 0.4F);
			this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
			this.m_267651_(true);
		} else {
			super.m_7023_(dir);
		}
	}

	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	@Override
	public void m_20242_(boolean ignored) {
		// The argument is ignored and true is always passed on. The ship's AI step below
		// re-applies it each tick.
		super.m_20242_(true);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		this.m_20242_(true);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.0);
		builder = builder.m_22268_(Attributes.f_22276_, 300.0);
		builder = builder.m_22268_(Attributes.f_22284_, 20.0);
		builder = builder.m_22268_(Attributes.f_22281_, 0.0);
		builder = builder.m_22268_(Attributes.f_22277_, 0.0);
		builder = builder.m_22268_(Attributes.f_22278_, 500.0);
		builder = builder.m_22268_(Attributes.f_22280_, 0.0);
		return builder;
	}
}
