/*
 * Spawns a ring of 80 particles of radius 5 two blocks above the block center, each with an upward
 * speed of 0.05.
 */
package net.mcreator.outermines.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.LevelAccessor;

public class MinersDimensiomPortalTriggerUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double i = 0;
		double steps = 0;
		double radiusX = 0;
		double radiusZ = 0;
		i = 0;
		steps = 80;
		radiusX = 5;
		radiusZ = 5;
		// Steps are 4.5 degrees apart on a radius-5 circle; the 80 steps close it.
		for (; i < steps; i += 1) {
			world.m_7106_(ParticleTypes.f_123810_, x + 0.5 + (radiusX) * Math.cos((2 * Math.PI / steps) * i), y + 2, z + 0.5 + (radiusZ) * Math.sin((2 * Math.PI / steps) * i), 0,
					0.05, 0);
		}
	}
}
