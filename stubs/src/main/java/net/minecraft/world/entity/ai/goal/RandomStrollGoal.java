// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** Now and then walks the mob toward a position of its own choosing. */
public class RandomStrollGoal extends Goal {
	protected final PathfinderMob f_25725_;
	protected final double f_25727_;
	protected final int f_25730_;
	private Vec3 wanted;

	public RandomStrollGoal(PathfinderMob mob, double speed, int interval) {
		this.f_25725_ = mob;
		this.f_25727_ = speed;
		this.f_25730_ = interval;
		m_7021_(java.util.EnumSet.of(Flag.MOVE));
	}

	public RandomStrollGoal(PathfinderMob mob, double speed) {
		this(mob, speed, 120);
	}

	@Override
	public boolean m_8036_() {
		if (f_25725_.m_217043_().m_188503_(Math.max(1, f_25730_)) != 0)
			return false;
		wanted = m_7037_();
		return wanted != null;
	}

	@Override
	public boolean m_8045_() {
		return !f_25725_.m_21573_().m_26571_();
	}

	@Override
	public void m_8056_() {
		f_25725_.m_21573_().m_26519_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, f_25727_);
	}

	@Override
	public void m_8041_() {
		f_25725_.m_21573_().m_26573_();
	}

	protected Vec3 m_7037_() {
		var random = f_25725_.m_217043_();
		return f_25725_.m_20182_().m_82520_(random.m_188503_(21) - 10, random.m_188503_(15) - 7, random.m_188503_(21) - 10);
	}
}
