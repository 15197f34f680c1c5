/*
 * Replaces the coordinate arguments of SimplexNoise's 2D and 3D getValue before they run, under
 * the currentWorldWrapping flag. The 3D overload wraps x and z and leaves y alone. The 2D overload
 * wraps both of its arguments, treating the second as z. Each handler returns its input unchanged
 * when the flag is false, and otherwise passes it to wrapCoordinateDoubleInBounds with the bounds
 * for its axis.
 */
package net.mcreator.outermines.mixin;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.config.OuterMinesConfig;
import net.mcreator.outermines.world.periodic.PeriodicWorldGenSettings;
import net.minecraft.world.level.levelgen.synth.SimplexNoise;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(SimplexNoise.class)
public class SimplexNoiseMixin {

	/**
	 * getValue(DD) takes two doubles. Ordinal 0 is wrapped with the X bounds and ordinal 1 with
	 * the Z bounds.
	 */
	@ModifyVariable(method = "getValue(DD)D", at = @At("HEAD"), ordinal = 0, argsOnly = true, remap = false)
	private double wrapX2D(double x) {
		if (!OuterMinesMod.currentWorldWrapping)
			return x;
		return PeriodicWorldGenSettings.wrapCoordinateDoubleInBounds(x, OuterMinesConfig.WORLD_MIN_X, OuterMinesConfig.WORLD_PERIOD_X);
	}

	/**
	 * The second argument uses WORLD_MIN_Z and WORLD_PERIOD_Z, so the 2D plane is wrapped as the
	 * horizontal x–z plane.
	 */
	@ModifyVariable(method = "getValue(DD)D", at = @At("HEAD"), ordinal = 1, argsOnly = true, remap = false)
	private double wrapZ2D(double z) {
		if (!OuterMinesMod.currentWorldWrapping)
			return z;
		return PeriodicWorldGenSettings.wrapCoordinateDoubleInBounds(z, OuterMinesConfig.WORLD_MIN_Z, OuterMinesConfig.WORLD_PERIOD_Z);
	}

	/**
	 * In the 3D form, ordinal 1 (y) is skipped, so ordinals 0 and 2 carry the X and Z bounds.
	 */
	@ModifyVariable(method = "getValue(DDD)D", at = @At("HEAD"), ordinal = 0, argsOnly = true, remap = false)
	private double wrapX3D(double x) {
		if (!OuterMinesMod.currentWorldWrapping)
			return x;
		return PeriodicWorldGenSettings.wrapCoordinateDoubleInBounds(x, OuterMinesConfig.WORLD_MIN_X, OuterMinesConfig.WORLD_PERIOD_X);
	}

	@ModifyVariable(method = "getValue(DDD)D", at = @At("HEAD"), ordinal = 2, argsOnly = true, remap = false)
	private double wrapZ3D(double z) {
		if (!OuterMinesMod.currentWorldWrapping)
			return z;
		return PeriodicWorldGenSettings.wrapCoordinateDoubleInBounds(z, OuterMinesConfig.WORLD_MIN_Z, OuterMinesConfig.WORLD_PERIOD_Z);
	}
}
