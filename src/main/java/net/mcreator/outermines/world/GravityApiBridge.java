/*
 * Reaches an optional gravity API through reflection. The static initializer looks up
 * GravityChangerAPI and its two setters once, keeping null for any it cannot find.
 * setGravityStrength calls whichever setter exists, preferring the base one, and returns false
 * when the class is absent.
 */
package net.mcreator.outermines.world;

import java.lang.reflect.Method;

import net.minecraft.world.entity.Entity;

/**
 * Optional compatibility bridge for Gravity Changer mods.
 * Uses reflection so OuterMines remains functional without these mods.
 */
public final class GravityApiBridge {
	private static final Method SET_BASE_GRAVITY_STRENGTH;
	private static final Method SET_DIMENSION_GRAVITY_STRENGTH;

	static {
		Method setBase = null;
		Method setDimension = null;

		// Each lookup has its own try, so a missing base setter does not stop the dimension setter
		// from being found.
		try {
			Class<?> api = Class.forName("gravity_changer.api.GravityChangerAPI");
			try {
				setBase = api.getMethod("setBaseGravityStrength", Entity.class, double.class);
			} catch (NoSuchMethodException ignored) {
			}
			try {
				setDimension = api.getMethod("setDimensionGravityStrength", Entity.class, double.class);
			} catch (NoSuchMethodException ignored) {
			}
		} catch (ClassNotFoundException ignored) {
		}

		SET_BASE_GRAVITY_STRENGTH = setBase;
		SET_DIMENSION_GRAVITY_STRENGTH = setDimension;
	}

	private GravityApiBridge() {
	}

	public static boolean isAvailable() {
		return SET_BASE_GRAVITY_STRENGTH != null || SET_DIMENSION_GRAVITY_STRENGTH != null;
	}

	/**
	 * Invokes the setter statically with a null target; returns true only when an invocation
	 * completed, and false when neither setter exists or the call threw.
	 */
	public static boolean setGravityStrength(Entity entity, double strength) {
		try {
			if (SET_BASE_GRAVITY_STRENGTH != null) {
				SET_BASE_GRAVITY_STRENGTH.invoke(null, entity, strength);
				return true;
			}
			if (SET_DIMENSION_GRAVITY_STRENGTH != null) {
				SET_DIMENSION_GRAVITY_STRENGTH.invoke(null, entity, strength);
				return true;
			}
		} catch (Exception ignored) {
		}
		return false;
	}
}
