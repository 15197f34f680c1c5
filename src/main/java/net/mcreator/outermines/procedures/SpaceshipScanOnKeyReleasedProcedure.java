/*
 * Does nothing with the entity it receives, since its method body is empty.
 */
package net.mcreator.outermines.procedures;

import net.minecraft.world.entity.Entity;

public class SpaceshipScanOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
	}
}
