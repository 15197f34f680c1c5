// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

/** Keeps a mob up in fluids; the stand-in has no fluids, so it never starts. */
public class FloatGoal extends Goal {
	public FloatGoal(Mob mob) {
		m_7021_(java.util.EnumSet.of(Flag.JUMP));
	}

	@Override
	public boolean m_8036_() {
		return false;
	}
}
