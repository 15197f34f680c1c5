/*
 * Resets StrafeMove to 0.0 on the SpaceshipEntity from m_20202_, even if left is still held.
 */
package net.mcreator.outermines.procedures;

import net.mcreator.outermines.entity.SpaceshipEntity;
import net.minecraft.world.entity.Entity;

public class KeyspaceshiprightOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20202_() instanceof SpaceshipEntity) {
			entity.m_20202_().getPersistentData().m_128347_("StrafeMove", 0.0);
		}
	}
}
