// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** A shot: it flies by its motion, and the first living entity its path crosses is hurt and the shot is gone. */
public abstract class AbstractArrow extends Entity {
	private UUID owner;
	private double baseDamage = 2.0;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
		this(type, level);
		m_6034_(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
		this.owner = shooter.m_20148_();
	}

	public Entity m_19749_() {
		return owner == null || !(m_9236_() instanceof net.minecraft.server.level.ServerLevel level) ? null : level.m_8791_(owner);
	}

	/** Sets the motion toward a direction with a speed and spread. */
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 direction = new Vec3(x, y, z).m_82541_();
		var random = m_9236_().m_213780_();
		direction = direction.m_82520_(random.m_188583_() * 0.0075 * inaccuracy, random.m_188583_() * 0.0075 * inaccuracy,
				random.m_188583_() * 0.0075 * inaccuracy);
		m_20256_(direction.m_82490_(velocity));
		m_146922_((float) (Math.atan2(direction.f_82479_, direction.f_82481_) * 180.0 / Math.PI));
		m_146926_((float) (Math.atan2(direction.f_82480_, direction.m_165924_()) * 180.0 / Math.PI));
	}

	@Override
	protected void m_6478_() {
		Vec3 from = m_20182_();
		Vec3 to = from.m_82549_(m_20184_());
		if (!m_9236_().m_5776_()) {
			Entity shooter = m_19749_();
			for (LivingEntity target : m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82369_(m_20184_()).m_82400_(1.0),
					e -> e != shooter && e.m_6084_())) {
				AABB box = target.m_20191_().m_82400_(0.3);
				if (box.m_82371_(from, to).isPresent()) {
					float damage = (float) Math.ceil(Math.max(m_20184_().m_82553_() * baseDamage, 0.0));
					if (target.m_6469_(target.m_269291_().m_269418_(this, shooter), damage))
						m_7761_(target);
					m_146870_();
					return;
				}
			}
		}
		m_20256_(m_20184_().m_82490_(0.99).m_82520_(0, -0.05, 0));
		m_146884_(to);
	}

	/** After a hit on a living entity. */
	protected void m_7761_(LivingEntity target) {
	}

	protected abstract ItemStack m_7941_();
}
