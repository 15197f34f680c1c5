/*
 * Sets StrafeMove to 1.0 on the SpaceshipEntity from m_20202_, overwriting a left press's -1.0.
 */
package net.mcreator.outermines.procedures;

import net.mcreator.outermines.entity.SpaceshipEntity;
import net.minecraft.world.entity.Entity;

public class KeyspaceshiprightOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20202_() instanceof SpaceshipEntity) {
			entity.m_20202_().getPersistentData().m_128347_("StrafeMove", 1.0);
		}
	}
}
