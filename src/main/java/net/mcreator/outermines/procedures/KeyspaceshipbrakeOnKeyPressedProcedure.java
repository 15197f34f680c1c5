/*
 * Sets IsBraking to 1.0 on the SpaceshipEntity returned by m_20202_ while the brake key is down;
 * other entities are ignored.
 */
package net.mcreator.outermines.procedures;

import net.mcreator.outermines.entity.SpaceshipEntity;
import net.minecraft.world.entity.Entity;

public class KeyspaceshipbrakeOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20202_() instanceof SpaceshipEntity) {
			entity.m_20202_().getPersistentData().m_128347_("IsBraking", 1.0);
		}
	}
}
