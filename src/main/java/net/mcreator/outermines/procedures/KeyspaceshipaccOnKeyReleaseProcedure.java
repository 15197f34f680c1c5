/*
 * Resets IsAccelerating to 0 on the SpaceshipEntity returned by m_20202_, undoing the press
 * handler's 1.0; other entities are ignored.
 */
package net.mcreator.outermines.procedures;

import net.mcreator.outermines.entity.SpaceshipEntity;
import net.minecraft.world.entity.Entity;

public class KeyspaceshipaccOnKeyReleaseProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20202_() instanceof SpaceshipEntity) {
			entity.m_20202_().getPersistentData().m_128347_("IsAccelerating", 0);
		}
	}
}
