// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/** Targets the nearest living entity of a class within the follow range. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	private final Mob mob;
	private final Class<T> targetType;

	/**
	 * Here mustSee and mustReach are ignored and a search runs each tick, unlike Minecraft, which
	 * checks sight and searches about one tick in ten.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		this.mob = mob;
		this.targetType = targetType;
		m_7021_(java.util.EnumSet.of(Flag.TARGET));
	}

	private T find() {
		double range = mob.m_21133_(Attributes.f_22277_);
		return mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(range),
				e -> e != mob && e.m_6084_() && !(e instanceof Player p && (p.m_7500_() || p.m_5833_()))).stream()
				.min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
	}

	@Override
	public boolean m_8036_() {
		return mob.m_5448_() == null && find() != null;
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = mob.m_5448_();
		return target != null && target.m_6084_();
	}

	@Override
	public void m_8056_() {
		mob.m_6710_(find());
	}

	@Override
	public void m_8041_() {
		mob.m_6710_(null);
	}
}
