/*
 * Once per server run, when world wrapping is on and Immersive Portals is present, sends Immersive
 * Portals global commands that stack three dimensions vertically. The overworld ceiling leads to
 * outer_mines:space, whose ceiling leads to outer_mines:miners_dimensiom, and matching floor links
 * lead back down. The commands run through an operator-level command source built on the
 * overworld. All existing floor and ceiling links of the three dimensions are removed before the
 * new ones are set. The configured flag, cleared when the server stops, keeps the setup from
 * repeating within one run.
 */
package net.mcreator.outermines.world;

import net.mcreator.outermines.OuterMinesMod;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(modid = "outer_mines")
public class ImmersivePortalDimensionLinker {
	private static final Logger LOGGER = LoggerFactory.getLogger("OuterMines.ImmersivePortalDimensionLinker");
	/**
	 * Set after the commands have been issued and reset when the server stops, so a later server
	 * start in the same process configures the links again.
	 */
	private static boolean configured = false;

	private ImmersivePortalDimensionLinker() {
	}

	@SubscribeEvent
	public static void onServerStarted(ServerStartedEvent event) {
		if (configured || !OuterMinesMod.currentWorldWrapping) {
			return;
		}

		if (!isImmersivePortalsLoaded()) {
			LOGGER.warn("Immersive Portals not detected. Falling back to non-portal travel logic.");
			return;
		}

		MinecraftServer server = event.getServer();
		ServerLevel overworld = server.m_129783_();
		if (overworld == null) {
			return;
		}

		// Permission level 4 with an empty name and display text; the source sits at the origin of
		// the overworld.
		CommandSourceStack source = new CommandSourceStack(CommandSource.f_80164_, Vec3.f_82478_, Vec2.f_82462_,
				overworld, 4, "", Component.m_237113_(""), server, null).m_81324_();

		for (int i = 0; i < 6; i++) {
			// Entferne alle existierenden Verbindungen
			run(source, "portal global connection_remove_floor minecraft:overworld");
			run(source, "portal global connection_remove_ceil minecraft:overworld");
			run(source, "portal global connection_remove_floor outer_mines:space");
			run(source, "portal global connection_remove_ceil outer_mines:space");
			run(source, "portal global connection_remove_floor outer_mines:miners_dimensiom");
			run(source, "portal global connection_remove_ceil outer_mines:miners_dimensiom");
		}

		// Setze die neuen Verbindungen
		run(source, "portal global connect_ceil minecraft:overworld outer_mines:space");
		run(source, "portal global connect_floor outer_mines:space minecraft:overworld");
		run(source, "portal global connect_ceil outer_mines:space outer_mines:miners_dimensiom");
		run(source, "portal global connect_floor outer_mines:miners_dimensiom outer_mines:space");

		// Set even if some commands failed, because run logs and swallows each failure and lets
		// the remaining commands run.
		configured = true;
		LOGGER.info("Configured Immersive Portals vertical links: Overworld <-> Space <-> Outer Mines");
	}

	@SubscribeEvent
	public static void onServerStopping(ServerStoppingEvent event) {
		configured = false;
	}

	public static boolean isImmersivePortalsLoaded() {
		return ModList.get().isLoaded("immersive_portals") || ModList.get().isLoaded("imm_ptl_core");
	}

	private static void run(CommandSourceStack source, String command) {
		try {
			source.m_81377_().m_129892_().m_230957_(source, command);
		} catch (Exception ex) {
			LOGGER.warn("Immersive Portals command failed: {}", command, ex);
		}
	}
}
