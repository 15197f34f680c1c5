/*
 * Replaces the x and z arguments of PerlinNoise's two getValue overloads before they run, in the
 * same way as the ImprovedNoise handlers. Each handler checks OuterMinesMod.currentWorldWrapping
 * on every call. When the flag is false it returns the coordinate unchanged. When it is true, it
 * wraps the coordinate with wrapCoordinateDoubleInBounds, using the matching axis minimum and
 * period from OuterMinesConfig. y is not modified.
 */
package net.mcreator.outermines.mixin;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.config.OuterMinesConfig;
import net.mcreator.outermines.world.periodic.PeriodicWorldGenSettings;
import net.minecraft.world.level.levelgen.synth.PerlinNoise;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(PerlinNoise.class)
public class PerlinNoiseMixin {
	/**
	 * Among the three doubles of getValue(DDD), ordinal 0 is x and ordinal 2 is z.
	 */
	@ModifyVariable(method = "getValue(DDD)D", at = @At("HEAD"), ordinal = 0, argsOnly = true, remap = false)
	private double wrapX3(double x) {
		if (!OuterMinesMod.currentWorldWrapping)
			return x;
		return PeriodicWorldGenSettings.wrapCoordinateDoubleInBounds(x, OuterMinesConfig.WORLD_MIN_X, OuterMinesConfig.WORLD_PERIOD_X);
	}

	@ModifyVariable(method = "getValue(DDD)D", at = @At("HEAD"), ordinal = 2, argsOnly = true, remap = false)
	private double wrapZ3(double z) {
		if (!OuterMinesMod.currentWorldWrapping)
			return z;
		return PeriodicWorldGenSettings.wrapCoordinateDoubleInBounds(z, OuterMinesConfig.WORLD_MIN_Z, OuterMinesConfig.WORLD_PERIOD_Z);
	}

	/**
	 * In getValue(DDDDDZ) the trailing boolean is not a double and is not counted. Ordinals 0 and
	 * 2 again pick x and z out of the five doubles, and the last two doubles stay as passed.
	 */
	@ModifyVariable(method = "getValue(DDDDDZ)D", at = @At("HEAD"), ordinal = 0, argsOnly = true, remap = false)
	private double wrapX6(double x) {
		if (!OuterMinesMod.currentWorldWrapping)
			return x;
		return PeriodicWorldGenSettings.wrapCoordinateDoubleInBounds(x, OuterMinesConfig.WORLD_MIN_X, OuterMinesConfig.WORLD_PERIOD_X);
	}

	@ModifyVariable(method = "getValue(DDDDDZ)D", at = @At("HEAD"), ordinal = 2, argsOnly = true, remap = false)
	private double wrapZ6(double z) {
		if (!OuterMinesMod.currentWorldWrapping)
			return z;
		return PeriodicWorldGenSettings.wrapCoordinateDoubleInBounds(z, OuterMinesConfig.WORLD_MIN_Z, OuterMinesConfig.WORLD_PERIOD_Z);
	}
}
