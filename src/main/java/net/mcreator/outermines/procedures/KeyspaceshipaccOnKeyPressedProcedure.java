/*
 * Sets IsAccelerating to 1.0 in the persistent data of the SpaceshipEntity returned by m_20202_;
 * any other entity is ignored.
 */
package net.mcreator.outermines.procedures;

import net.mcreator.outermines.entity.SpaceshipEntity;
import net.minecraft.world.entity.Entity;

public class KeyspaceshipaccOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20202_() instanceof SpaceshipEntity) {
			entity.m_20202_().getPersistentData().m_128347_("IsAccelerating", 1.0);
		}
	}
}
