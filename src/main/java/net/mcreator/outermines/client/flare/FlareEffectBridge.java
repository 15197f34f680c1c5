/*
 * Gates each trigger call on whether the mod with id "veil" is loaded. The check is read once into
 * a constant when the class loads, and every trigger method returns at once while it is absent, so
 * callers need no check of their own.
 */
package net.mcreator.outermines.client.flare;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.ModList;

public class FlareEffectBridge {
	private static final boolean VEIL_LOADED = ModList.get().isLoaded("veil");

	private FlareEffectBridge() {
	}

	public static boolean isVeilLoaded() {
		return VEIL_LOADED;
	}

	public static void triggerThruster(ServerLevel level, BlockPos pos, double intensity) {
		if (!VEIL_LOADED) return;
	}

	public static void triggerHawkingCharge(ServerLevel level, BlockPos pos) {
		if (!VEIL_LOADED) return;
	}

	public static void triggerHawkingBeam(ServerLevel level, BlockPos from, BlockPos to) {
		if (!VEIL_LOADED) return;
	}

	public static void triggerHawkingCollapse(ServerLevel level, BlockPos pos) {
		if (!VEIL_LOADED) return;
	}
}
