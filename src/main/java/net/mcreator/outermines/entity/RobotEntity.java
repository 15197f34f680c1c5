/*
 * A tamable mob that fires projectiles. Its ranged goal calls m_6504_ to aim and spawn a
 * RobotEntityProjectile, and m_6071_ lets a player holding Items.f_42686_ tame an untamed robot.
 * On the client, each tick switches its two animation states from procedure results. It is sent to
 * clients through the spawning packet from NetworkHooks, and the packet constructor builds it from
 * the registered ROBOT type.
 */
package net.mcreator.outermines.entity;

import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.procedures.RobotEntityIsHurtProcedure;
import net.mcreator.outermines.procedures.RobotTamedPlaybackConditionProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class RobotEntity extends TamableAnimal implements RangedAttackMob {
	/** Panic, played while RobotEntityIsHurtProcedure holds. */
	public final AnimationState animationState1 = new AnimationState();
	/** Tamed, played while RobotTamedPlaybackConditionProcedure holds. */
	public final AnimationState animationState2 = new AnimationState();

	public RobotEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(OuterMinesModEntities.ROBOT.get(), world);
	}

	public RobotEntity(EntityType<RobotEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		f_21364_ = 0;
		this.m_21557_(false);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Lower numbers take precedence. RangedAttackGoal gets a speed factor of 1.25, 20 ticks
		// between shots and a range of 10, and it fires through m_6504_.
		this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.25, 20, 10f));
		this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
		// HurtByTargetGoal goes into f_21346_, a separate selector from the one that holds the two
		// goals above.
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
	}

	/**
	 * An untamed robot is tamed by the player who hands it the item its shots are made of.
	 */
	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.m_21120_(hand);
		// Only an untamed robot handed this one item takes this branch; a tamed robot, or any
		// other item, falls through to the handling in super.
		if (!this.m_21824_() && itemstack.m_150930_(Items.f_42686_)) {
			// The stack shrinks and taming happens only on the server; the client only reports a
			// result.
			if (!this.m_9236_().m_5776_()) {
				// The stack loses one item unless the player's m_150110_().f_35937_ flag is set.
				if (!sourceentity.m_150110_().f_35937_)
					itemstack.m_41774_(1);
				this.m_21828_(sourceentity);
			}
			return InteractionResult.m_19078_(this.m_9236_().m_5776_());
		}
		return super.m_6071_(sourceentity, hand);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.m_9236_().m_5776_()) {
			// RobotEntityIsHurtProcedure is called without this robot, so its result is not tied
			// to it; each state starts or stops from its condition on every client tick.
			this.animationState1.m_246184_(RobotEntityIsHurtProcedure.execute(), this.f_19797_);
			this.animationState2.m_246184_(RobotTamedPlaybackConditionProcedure.execute(this), this.f_19797_);
		}
	}

	@Override
	public void m_6504_(LivingEntity target, float flval) {
		RobotEntityProjectile projectile = new RobotEntityProjectile(OuterMinesModEntities.ROBOT_PROJECTILE.get(), this, this.m_9236_());
		double dx = target.m_20185_() - this.m_20185_();
		// Here dy is the target's absolute aim height, its eye height minus 1.1, not yet an
		// offset.
		double dy = target.m_20186_() + target.m_20192_() - 1.1;
		double dz = target.m_20189_() - this.m_20189_();
		// Subtracting the projectile's height turns dy into an offset, and hypot(dx, dz) * 0.2
		// raises the aim with distance. For example, dx 6 and dz 8 give a distance of 10 and 2 of
		// lift, so a target at y 64 with eye height 1.62 and a projectile at y 65 give 64.52 - 65
		// + 2 = 1.52.
		projectile.m_6686_(dx, dy - projectile.m_20186_() + Math.hypot(dx, dz) * 0.2F, dz, 1.6F, 12.0F);
		this.m_9236_().m_7967_(projectile);
	}

	public static void init() {
	}

	/**
	 * Builds on Mob.m_21552_ with five overridden values; each call returns the builder, which is
	 * reassigned so the chain continues.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
