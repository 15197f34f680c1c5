/*
 * Resets VerticalMove to 0.0 on the SpaceshipEntity from m_20202_, which also cancels an up press
 * still held.
 */
package net.mcreator.outermines.procedures;

import net.mcreator.outermines.entity.SpaceshipEntity;
import net.minecraft.world.entity.Entity;

public class KeyspaceshipdownOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20202_() instanceof SpaceshipEntity) {
			entity.m_20202_().getPersistentData().m_128347_("VerticalMove", 0.0);
		}
	}
}
