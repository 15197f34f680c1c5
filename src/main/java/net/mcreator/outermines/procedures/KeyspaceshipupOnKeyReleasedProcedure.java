/*
 * Releasing up zeroes VerticalMove on a SpaceshipEntity from m_20202_; otherwise it clears
 * JetpackActive and calls m_128473_ on OuterMinesJetpackThrustUntil, the keys the space jetpack
 * branch writes.
 */
package net.mcreator.outermines.procedures;

import net.mcreator.outermines.entity.SpaceshipEntity;
import net.minecraft.world.entity.Entity;

public class KeyspaceshipupOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20202_() instanceof SpaceshipEntity) {
			entity.m_20202_().getPersistentData().m_128347_("VerticalMove", 0.0);
			return;
		}

		entity.getPersistentData().m_128379_("JetpackActive", false);
		entity.getPersistentData().m_128473_("OuterMinesJetpackThrustUntil");
	}
}
