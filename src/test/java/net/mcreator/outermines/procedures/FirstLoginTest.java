/*
 * Checks the first-login setup through the command text collected in the server's unknownCommands
 * and the structures recorded on the overworld. The spawnChunkRadius gamerule and the timber
 * hearth placement must happen once per save, however often the player logs in. The inward
 * wrapping portal command must be issued only after currentWorldWrapping is on, and only once.
 * Issuing it also clears blocks on the four boundary planes.
 */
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
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class FirstLoginTest {
	/**
	 * Counts exact matches of the command text, so commands that differ in any argument are not
	 * counted.
	 */
	private static long count(String command) {
		return TestHost.server().m_129892_().unknownCommands.stream().filter(command::equals).count();
	}

	/**
	 * Logs the current player out and back in under the same name and a UUID derived from that
	 * name, so it is the same player returning.
	 */
	private static void loginAgain() {
		PlayerList players = TestHost.server().m_6846_();
		players.logout(TestHost.player());
		players.login("Player", UUID.nameUUIDFromBytes("Player".getBytes()), Connection.LOCAL);
	}

	@Test
	void theSetupRunsOncePerSaveAndTheWrappingPortalsOnceWithWrappingOn() {
		TestHost.newWorld();
		loginAgain();
		// After newWorld and one extra login, the setup has run only once.
		assertEquals(1, count("gamerule spawnChunkRadius 0"));
		assertEquals(List.of(new ServerLevel.PlacedStructure(ResourceLocation.parse("outer_mines:timber_hearth"), new BlockPos(0, 64, 0))),
				TestHost.server().m_129783_().structures); // at the world spawn
		String portals = "portal global create_inward_wrapping " + OuterMinesConfig.WORLD_MIN_X + " " + OuterMinesConfig.WORLD_MIN_Z + " "
				+ OuterMinesConfig.WORLD_MAX_X + " " + OuterMinesConfig.WORLD_MAX_Z;
		// Wrapping is still off here, so no portal command has been issued.
		assertEquals(0, count(portals));

		// Stone on each of the four boundary planes, and one inside.
		ServerLevel overworld = TestHost.server().m_129783_();
		// One stone block each on the min-x, max-x, min-z and max-z planes at varied heights, plus
		// one at (1, 70, 1) inside the bounds as a control.
		List<BlockPos> walls = List.of(new BlockPos(OuterMinesConfig.WORLD_MIN_X, 70, 0), new BlockPos(OuterMinesConfig.WORLD_MAX_X, 0, 5),
				new BlockPos(3, 255, OuterMinesConfig.WORLD_MIN_Z), new BlockPos(-7, 120, OuterMinesConfig.WORLD_MAX_Z), new BlockPos(1, 70, 1));
		walls.forEach(pos -> overworld.m_46597_(pos, Blocks.f_50069_.m_49966_()));
		OuterMinesMod.currentWorldWrapping = true;
		loginAgain();
		// Two logins with wrapping on must still produce a single portal command.
		loginAgain();
		assertEquals(1, count(portals));
		// True for the four boundary positions and false for the inner one shows that only blocks
		// on the planes were touched.
		assertEquals(List.of(true, true, true, true, false), walls.stream().map(pos -> overworld.m_8055_(pos).m_60795_()).toList()); // the planes cleared
		assertEquals(1, count("gamerule spawnChunkRadius 0"));
		assertEquals(1, TestHost.server().m_129783_().structures.size());
	}
}
