/*
 * Resets IsBraking to 0.0 on the SpaceshipEntity returned by m_20202_, pairing with the press
 * handler's 1.0.
 */
package net.mcreator.outermines.procedures;

import net.mcreator.outermines.entity.SpaceshipEntity;
import net.minecraft.world.entity.Entity;

public class KeyspaceshipbrakeOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20202_() instanceof SpaceshipEntity) {
			entity.m_20202_().getPersistentData().m_128347_("IsBraking", 0.0);
		}
	}
}
