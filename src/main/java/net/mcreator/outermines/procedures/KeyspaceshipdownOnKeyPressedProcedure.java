/*
 * Sets VerticalMove to -1.0 on the SpaceshipEntity from m_20202_; the up handler writes 1.0 to the
 * same key, so the later press wins.
 */
package net.mcreator.outermines.procedures;

import net.mcreator.outermines.entity.SpaceshipEntity;
import net.minecraft.world.entity.Entity;

public class KeyspaceshipdownOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20202_() instanceof SpaceshipEntity) {
			entity.m_20202_().getPersistentData().m_128347_("VerticalMove", -1.0);
		}
	}
}
