/*
 * Holds the Immersive Portals side of the mod. It defines resource keys for the overworld, space
 * and Outer Mines dimensions, a server tick hook gated on world wrapping, a helper that records in
 * a player's persistent data whether they are in the space dimension, and a class-presence check
 * for the Immersive Portals mod.
 */
package net.mcreator.outermines.world;

import net.mcreator.outermines.OuterMinesMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(modid = "outer_mines")
public class ImmersivePortalsIntegration {
	private static final Logger LOGGER = LoggerFactory.getLogger("OuterMines.ImmersivePortals");
	private static final ResourceKey<Level> OVERWORLD = Level.f_46428_;
	private static final ResourceKey<Level> SPACE = ResourceKey.m_135785_(Registries.f_256858_,
			ResourceLocation.parse("outer_mines:space"));
	private static final ResourceKey<Level> OUTER_MINES = ResourceKey.m_135785_(Registries.f_256858_,
			ResourceLocation.parse("outer_mines:miners_dimensiom"));
	private static final String IMMERSIVE_PORTALS_MOD = "imm_ptl_core";

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && OuterMinesMod.currentWorldWrapping) {
		}
	}

	/**
	 * Writes the OuterMinesZeroG flag on every call, true in the space dimension and false in any
	 * other, so the flag follows the player's current level.
	 */
	public static void enableZeroGravity(ServerPlayer player) {
		if (player.m_9236_().m_46472_() == SPACE) {
			player.getPersistentData().m_128379_("OuterMinesZeroG", true);
			LOGGER.debug("Zero Gravity aktiviert für {}", player.m_7755_().getString());
		} else {
			player.getPersistentData().m_128379_("OuterMinesZeroG", false);
		}
	}

	public static boolean isImmersivePortalsLoaded() {
		try {
			// Detects the mod by loading one of its classes instead of asking the mod list.
			Class.forName("qouteall.imm_ptl.core.network.CCNetworkManager");
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}
}
