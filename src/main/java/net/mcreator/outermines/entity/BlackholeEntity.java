/*
 * A PathfinderMob whose behaviour lives in procedures. Each m_6075_ call runs the default logic
 * and then BlackholeOnEntityTickUpdateProcedure with the level, the position and the entity
 * itself. On the client, each tick keeps its one animation state going. It is sent to clients
 * through the spawning packet from NetworkHooks.
 */
package net.mcreator.outermines.entity;

import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.procedures.BlackholeOnEntityTickUpdateProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class BlackholeEntity extends PathfinderMob {
	/** The loop its renderer plays, started on the client. */
	public final AnimationState animationState0 = new AnimationState();

	/**
	 * The packet constructor ignores the packet and builds the entity from the registered
	 * BLACKHOLE type.
	 */
	public BlackholeEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(OuterMinesModEntities.BLACKHOLE.get(), world);
	}

	public BlackholeEntity(EntityType<BlackholeEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		f_21364_ = 0;
		this.m_21557_(false);
		m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		BlackholeOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.m_9236_().m_5776_()) {
			// Passing true requests the loop on every call, timed by the tick counter f_19797_.
			this.animationState0.m_246184_(true, this.f_19797_);
		}
	}

	/**
	 * Has no body, so calling it does nothing.
	 */
	public static void init() {
	}

	/**
	 * Sets the same five attributes as RobotEntity, with 0 where the robot has 0.3 and 3, and 100
	 * where it has 20.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 100);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
