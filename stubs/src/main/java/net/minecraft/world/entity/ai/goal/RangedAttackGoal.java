// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

/** Shoots at the target every interval while it is within range, and closes in when it is not. */
public class RangedAttackGoal extends Goal {
	private final Mob mob;
	private final RangedAttackMob rangedAttackMob;
	private final double speed;
	private final int interval;
	private final float radius;
	private int attackTime = -1;

	public RangedAttackGoal(RangedAttackMob mob, double speed, int interval, float radius) {
		this.rangedAttackMob = mob;
		this.mob = (Mob) mob;
		this.speed = speed;
		this.interval = interval;
		this.radius = radius;
		m_7021_(java.util.EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity target = mob.m_5448_();
		return target != null && target.m_6084_();
	}

	@Override
	public void m_8041_() {
		attackTime = -1;
	}

	@Override
	public void m_8037_() {
		LivingEntity target = mob.m_5448_();
		if (target == null)
			return;
		double distanceSq = mob.m_20280_(target);
		if (distanceSq > radius * radius)
			mob.m_21573_().m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), speed);
		else
			mob.m_21573_().m_26573_();
		if (--attackTime == 0) {
			if (distanceSq <= radius * radius)
				rangedAttackMob.m_6504_(target, (float) Math.sqrt(distanceSq) / radius);
			attackTime = interval;
		} else if (attackTime < 0) {
			attackTime = interval;
		}
	}
}
