/*
 * Checks that a server started with world wrapping on still runs when neither the portal mod nor a
 * gravity mod is present. Both portal probes report the mod absent, and the gravity bridge reports
 * itself unavailable and refuses to set a strength.
 */
package net.mcreator.outermines.world;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.TestHost;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

class OptionalModsTest {
	@Test
	void withoutImmersivePortalsOrAGravityModTheServerStartsWithoutThem() {
		TestHost.newWorld();
		OuterMinesMod.currentWorldWrapping = true;
		ServerPlayer player = Launcher.startServer(Path.of("saves", "optional-mods")); // a server start with wrapping on
		assertFalse(ImmersivePortalDimensionLinker.isImmersivePortalsLoaded());
		assertFalse(ImmersivePortalsIntegration.isImmersivePortalsLoaded());
		// No unresolved command may mention connect_ or connection_remove, so no portal link
		// command was sent while the portal mod was missing.
		assertTrue(TestHost.server().m_129892_().unknownCommands.stream().noneMatch(c -> c.contains("connect_") || c.contains("connection_remove")));

		assertFalse(GravityApiBridge.isAvailable());
		assertFalse(GravityApiBridge.setGravityStrength(player, 0.28));
	}
}
