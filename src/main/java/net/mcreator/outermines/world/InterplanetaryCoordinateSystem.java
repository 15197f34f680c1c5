/*
 * Converts positions from the overworld, space and Outer Mines dimensions into one shared frame. X
 * and Z are wrapped into the configured world bounds, and the dimensions are stacked on Y using
 * offsets the caller supplies.
 */
package net.mcreator.outermines.world;

import net.mcreator.outermines.config.OuterMinesConfig;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Maps any dimension position into the shared Earth-centered coordinate frame. */
public final class InterplanetaryCoordinateSystem {
	private static final String SPACE_DIM_ID = "outer_mines:space";
	private static final String OUTER_MINES_DIM_ID = "outer_mines:miners_dimensiom";

	private InterplanetaryCoordinateSystem() {
	}

	/**
	 * Returns a global ECI-like position. X/Z stay inside the configured world bounds, Y is continuous.
	 */
	public static Vec3 toGlobal(Level level, Vec3 localPos, double overworldToSpaceY, double spaceToOuterMinesY) {
		double x = wrapAxis(localPos.f_82479_, OuterMinesConfig.WORLD_MIN_X, OuterMinesConfig.WORLD_MAX_X);
		double z = wrapAxis(localPos.f_82481_, OuterMinesConfig.WORLD_MIN_Z, OuterMinesConfig.WORLD_MAX_Z);
		double y = localPos.f_82480_;

		// Any dimension other than space or Outer Mines, including the overworld, keeps its local
		// Y.
		String dimId = level.m_46472_().m_135782_().toString();
		if (SPACE_DIM_ID.equals(dimId)) {
			y += overworldToSpaceY;
		} else if (OUTER_MINES_DIM_ID.equals(dimId)) {
			y += overworldToSpaceY + spaceToOuterMinesY;
		}
		return new Vec3(x, y, z);
	}

	public static double defaultDimensionLayerOffset(Level level) {
		double span = level.m_151558_() - level.m_141937_();
		return Math.max(256.0, span);
	}

	public static double altitudeAboveSea(Vec3 globalPos, double seaLevel) {
		return globalPos.f_82480_ - seaLevel;
	}

	private static double wrapAxis(double value, double min, double max) {
		double period = Math.max(1.0, max - min);
		double local = value - min;
		// Removes whole periods. With bounds -1000 to 1000, value 1100 gives local 2100, minus
		// 2000, and returns -900; the max bound itself maps to min.
		local -= Math.floor(local / period) * period;
		return min + local;
	}
}
