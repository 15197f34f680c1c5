/*
 * Sends a ScanLogToggleMessage through PACKET_HANDLER for a player with no chestplate and expects
 * that player to be shown the jetpack chestpiece refusal text.
 */
package net.mcreator.outermines.network;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.TestHost;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class ScanLogToggleTest {
	@Test
	void logKeyWithoutTheChestplateAnswersWithAMessage() {
		ServerPlayer player = TestHost.newWorld();
		OuterMinesMod.PACKET_HANDLER.sendToServer(new ScanLogToggleMessage(0, 0));
		assertTrue(TestHost.shown(player, "Log requires your jetpack chestpiece."));
	}
}
