/*
 * Replaces the x and z arguments at the start of ImprovedNoise's noise(DDD), noise(DDDDD) and
 * noiseWithDerivative(DDD[D). The noise is then computed on coordinates that have passed through
 * PeriodicWorldGenSettings.wrapCoordinateDoubleInBounds. Each handler reads the static
 * OuterMinesMod.currentWorldWrapping flag on every call and returns its argument unchanged when
 * the flag is false. When the flag is true, the handler passes the value, together with that
 * axis's minimum and period from OuterMinesConfig, to the wrap function. The y argument, and any
 * doubles after z, are never changed.
 */
package net.mcreator.outermines.mixin;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.config.OuterMinesConfig;
import net.mcreator.outermines.world.periodic.PeriodicWorldGenSettings;
import net.minecraft.world.level.levelgen.synth.ImprovedNoise;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ImprovedNoise.class)
public class ImprovedNoiseMixin {
	/**
	 * Ordinal counts only the double parameters, so 0 is x, 1 is y and 2 is z. Setting remap =
	 * false means the method string must match the target's runtime name exactly.
	 */
	@ModifyVariable(method = "noise(DDD)D", at = @At("HEAD"), ordinal = 0, argsOnly = true, remap = false)
	private double wrapXNoise3(double x) {
		if (!OuterMinesMod.currentWorldWrapping)
			return x;
		return PeriodicWorldGenSettings.wrapCoordinateDoubleInBounds(x, OuterMinesConfig.WORLD_MIN_X, OuterMinesConfig.WORLD_PERIOD_X);
	}

	@ModifyVariable(method = "noise(DDD)D", at = @At("HEAD"), ordinal = 2, argsOnly = true, remap = false)
	private double wrapZNoise3(double z) {
		if (!OuterMinesMod.currentWorldWrapping)
			return z;
		return PeriodicWorldGenSettings.wrapCoordinateDoubleInBounds(z, OuterMinesConfig.WORLD_MIN_Z, OuterMinesConfig.WORLD_PERIOD_Z);
	}

	/**
	 * In noise(DDDDD) there are five doubles. Ordinals 0 and 2 still select x and z, and the two
	 * trailing doubles pass through untouched.
	 */
	@ModifyVariable(method = "noise(DDDDD)D", at = @At("HEAD"), ordinal = 0, argsOnly = true, remap = false)
	private double wrapXNoise5(double x) {
		if (!OuterMinesMod.currentWorldWrapping)
			return x;
		return PeriodicWorldGenSettings.wrapCoordinateDoubleInBounds(x, OuterMinesConfig.WORLD_MIN_X, OuterMinesConfig.WORLD_PERIOD_X);
	}

	@ModifyVariable(method = "noise(DDDDD)D", at = @At("HEAD"), ordinal = 2, argsOnly = true, remap = false)
	private double wrapZNoise5(double z) {
		if (!OuterMinesMod.currentWorldWrapping)
			return z;
		return PeriodicWorldGenSettings.wrapCoordinateDoubleInBounds(z, OuterMinesConfig.WORLD_MIN_Z, OuterMinesConfig.WORLD_PERIOD_Z);
	}

	/**
	 * The double[] parameter is not a double, so it is not counted by ordinal. Only the three
	 * coordinates are numbered 0 to 2.
	 */
	@ModifyVariable(method = "noiseWithDerivative(DDD[D)D", at = @At("HEAD"), ordinal = 0, argsOnly = true, remap = false)
	private double wrapXDerivative(double x) {
		if (!OuterMinesMod.currentWorldWrapping)
			return x;
		return PeriodicWorldGenSettings.wrapCoordinateDoubleInBounds(x, OuterMinesConfig.WORLD_MIN_X, OuterMinesConfig.WORLD_PERIOD_X);
	}

	/**
	 * Z uses WORLD_MIN_Z and WORLD_PERIOD_Z, kept separate from the X bounds so the two axes can
	 * have different periods.
	 */
	@ModifyVariable(method = "noiseWithDerivative(DDD[D)D", at = @At("HEAD"), ordinal = 2, argsOnly = true, remap = false)
	private double wrapZDerivative(double z) {
		if (!OuterMinesMod.currentWorldWrapping)
			return z;
		return PeriodicWorldGenSettings.wrapCoordinateDoubleInBounds(z, OuterMinesConfig.WORLD_MIN_Z, OuterMinesConfig.WORLD_PERIOD_Z);
	}
}
