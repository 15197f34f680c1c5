// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.util;

public class Mth {
	/**
	 * Exact Math.sin here, as Math.cos below; the game reads a lookup table, so its values can
	 * differ slightly.
	 */
	public static float m_14031_(float angle) {
		return (float) Math.sin(angle);
	}

	public static float m_14089_(float angle) {
		return (float) Math.cos(angle);
	}

	public static float m_14116_(float value) {
		return (float) Math.sqrt(value);
	}

	public static int m_14107_(double value) {
		return (int) Math.floor(value);
	}

	public static int m_14045_(int value, int min, int max) {
		return Math.min(Math.max(value, min), max);
	}

	public static float m_14036_(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static double m_14008_(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}

	public static float m_14179_(float delta, float start, float end) {
		return start + delta * (end - start);
	}

	/** Wraps an angle into [-180, 180). */
	public static float m_14177_(float degrees) {
		float wrapped = degrees % 360.0F;
		if (wrapped >= 180.0F)
			wrapped -= 360.0F;
		if (wrapped < -180.0F)
			wrapped += 360.0F;
		return wrapped;
	}

	/** Moves an angle toward a target by at most maxDelta degrees, the short way round. */
	public static float m_14148_(float current, float target, float maxDelta) {
		float delta = m_14177_(target - current);
		return current + m_14036_(delta, -maxDelta, maxDelta);
	}

	public static double m_14136_(double y, double x) {
		return Math.atan2(y, x);
	}

	public static int m_216271_(RandomSource random, int min, int max) {
		return min >= max ? min : random.m_188503_(max - min + 1) + min;
	}

	public static double m_216263_(RandomSource random, double min, double max) {
		return min >= max ? min : random.m_188500_() * (max - min) + min;
	}
}
