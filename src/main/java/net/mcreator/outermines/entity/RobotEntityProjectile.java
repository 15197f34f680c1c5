/*
 * An arrow-type projectile that shows and returns an Items.f_42686_ stack instead of an arrow. On
 * hitting a living entity, after the usual arrow hit handling, it lowers by one the value that
 * m_21234_ reads on that entity. It spawns through Forge's spawn packet, which has its own
 * constructor.
 */
package net.mcreator.outermines.entity;

import net.mcreator.outermines.init.OuterMinesModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class RobotEntityProjectile extends AbstractArrow implements ItemSupplier {
	public RobotEntityProjectile(PlayMessages.SpawnEntity packet, Level world) {
		// The packet's contents are not read. The entity is built from the registered
		// ROBOT_PROJECTILE type.
		super(OuterMinesModEntities.ROBOT_PROJECTILE.get(), world);
	}

	public RobotEntityProjectile(EntityType<? extends RobotEntityProjectile> type, Level world) {
		super(type, world);
	}

	public RobotEntityProjectile(EntityType<? extends RobotEntityProjectile> type, double x, double y, double z, Level world) {
		super(type, x, y, z, world);
	}

	public RobotEntityProjectile(EntityType<? extends RobotEntityProjectile> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Uses Forge's entity spawn packet instead of the vanilla one.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_7761_(LivingEntity entity) {
		super.m_7761_(entity);
		// Runs after the superclass hit effects, then writes m_21234_ minus one through m_21317_.
		entity.m_21317_(entity.m_21234_() - 1);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public ItemStack m_7846_() {
		// Item stack shown for this projectile on the client.
		return new ItemStack(Items.f_42686_);
	}

	@Override
	protected ItemStack m_7941_() {
		// Item stack tied to the arrow's pickup, the same item as the displayed one.
		return new ItemStack(Items.f_42686_);
	}
}
