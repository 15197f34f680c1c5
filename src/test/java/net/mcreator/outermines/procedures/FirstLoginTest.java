package net.mcreator.outermines.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.UUID;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.config.OuterMinesConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

import org.junit.jupiter.api.Test;

class FirstLoginTest {
	private static long count(String command) {
		return TestHost.server().m_129892_().unknownCommands.stream().filter(command::equals).count();
	}

	private static void loginAgain() {
		PlayerList players = TestHost.server().m_6846_();
		players.logout(TestHost.player());
		players.login("Player", UUID.nameUUIDFromBytes("Player".getBytes()), Connection.LOCAL);
	}

	@Test
	void theSetupRunsOncePerSaveAndTheWrappingPortalsOnceWithWrappingOn() {
		TestHost.newWorld();
		loginAgain();
		assertEquals(1, count("gamerule spawnChunkRadius 0"));
		assertEquals(List.of(new ServerLevel.PlacedStructure(ResourceLocation.parse("outer_mines:timber_hearth"), new BlockPos(0, 64, 0))),
				TestHost.server().m_129783_().structures); // at the world spawn
		String portals = "portal global create_inward_wrapping " + OuterMinesConfig.WORLD_MIN_X + " " + OuterMinesConfig.WORLD_MIN_Z + " "
				+ OuterMinesConfig.WORLD_MAX_X + " " + OuterMinesConfig.WORLD_MAX_Z;
		assertEquals(0, count(portals));

		OuterMinesMod.currentWorldWrapping = true;
		loginAgain();
		loginAgain();
		assertEquals(1, count(portals));
		List<String> fills = TestHost.server().m_129892_().unknownCommands.stream().filter(c -> c.startsWith("fill ")).toList();
		assertEquals(4, fills.size()); // the four boundary planes cleared
		assertEquals(1, count("gamerule spawnChunkRadius 0"));
		assertEquals(1, TestHost.server().m_129783_().structures.size());
	}
}
