// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** Moves in three dimensions; the mob keeps no gravity while it flies. */
public class FlyingMoveControl extends MoveControl {
	private final boolean hoversInPlace;

	public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
		super(mob);
		this.hoversInPlace = hoversInPlace;
	}

	@Override
	protected boolean flies() {
		return true;
	}

	@Override
	public void m_8126_() {
		if (m_24995_()) {
			f_24974_.m_20242_(true);
		} else if (!hoversInPlace) {
			f_24974_.m_20242_(false);
		}
		super.m_8126_();
	}
}
