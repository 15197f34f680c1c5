// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Steers a mob toward a wanted position: here a straight line, turning it to face the way. */
public class MoveControl {
	protected final Mob f_24974_;
	protected double f_24975_, f_24976_, f_24977_;
	protected double f_24978_;
	private boolean hasWanted;

	public MoveControl(Mob mob) {
		this.f_24974_ = mob;
	}

	public boolean m_24995_() {
		return hasWanted;
	}

	public void m_6849_(double x, double y, double z, double speed) {
		this.f_24975_ = x;
		this.f_24976_ = y;
		this.f_24977_ = z;
		this.f_24978_ = speed;
		this.hasWanted = true;
	}

	protected boolean flies() {
		return false;
	}

	public void m_8126_() {
		if (!hasWanted)
			return;
		Vec3 to = new Vec3(f_24975_ - f_24974_.m_20185_(), f_24976_ - f_24974_.m_20186_(), f_24977_ - f_24974_.m_20189_());
		if (to.m_82556_() < 0.25) {
			hasWanted = false;
			f_24974_.f_20902_ = 0;
			f_24974_.f_20901_ = 0;
			return;
		}
		float yaw = (float) (Math.atan2(to.f_82481_, to.f_82479_) * 180.0 / Math.PI) - 90.0F;
		f_24974_.m_146922_(yaw);
		f_24974_.f_20883_ = yaw;
		double attribute = f_24974_.m_21133_(flies() ? Attributes.f_22280_ : Attributes.f_22279_);
		f_24974_.f_20902_ = (float) Math.min(1.0, f_24978_ * attribute);
		if (flies())
			f_24974_.f_20901_ = (float) Math.signum(to.f_82480_) * f_24974_.f_20902_;
	}
}
