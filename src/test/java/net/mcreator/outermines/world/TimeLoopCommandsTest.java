/*
 * Runs the mod's commands through the server dispatcher as a source whose permission level each
 * call chooses, and collects every feedback line. It covers three cases. The manual world backup
 * succeeds, and fails when the backups path is a plain file. The time loop HUD switch updates the
 * map variables and the client copy. The end event can be triggered only at operator level and
 * moves the player to spawn.
 */
package net.mcreator.outermines.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.network.OuterMinesModVariables.MapVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class TimeLoopCommandsTest {
	/**
	 * Holds the feedback for one test instance; it is cleared before the failing backup so that
	 * run's output can be compared as a whole list.
	 */
	private final List<String> feedback = new ArrayList<>();

	private int run(int permission, String command) {
		MinecraftServer server = TestHost.server();
		// Keeps the plain text of each message so the assertions can look for exact lines.
		CommandSource output = new CommandSource() {
			public void m_213846_(Component message) {
				feedback.add(message.getString());
			}

			public boolean m_6999_() {
				return true;
			}

			public boolean m_7028_() {
				return true;
			}

			public boolean m_6102_() {
				return false;
			}
		};
		CommandSourceStack source = new CommandSourceStack(output, Vec3.f_82478_, Vec2.f_82462_, server.m_129783_(), permission, "tester",
				Component.m_237113_("tester"), server, null);
		// The dispatcher's result is what the tests check: 1 for success, 0 for a refused or
		// failed command.
		return server.m_129892_().m_230957_(source, command);
	}

	@Test
	void worldsaveShowtimeloopAndTheEndEventRunForOperators() throws Exception {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel overworld = (ServerLevel) player.m_9236_();
		MinecraftServer server = TestHost.server();
		// Saving first puts the level's data files on disk, so the backup has a map variables file
		// to copy.
		server.saveAll();
		assertEquals(1, run(4, "worldsave"));
		Path backup = server.m_129843_(LevelResource.f_78182_).resolveSibling("backups").resolve("outer_mines_manual");
		assertTrue(Files.exists(backup.resolve("data").resolve(MapVariables.DATA_NAME + ".dat")));
		assertTrue(feedback.contains("[Outer Mines] Manual world backup created."));
		// A backup folder that cannot be written is reported as failed, not as created.
		Path backups = backup.getParent(), moved = backups.resolveSibling("moved-backups");
		// Moving the folder aside and writing a file at its path makes the backup fail; the folder
		// is moved back afterwards for later runs.
		Files.move(backups, moved);
		Files.writeString(backups, "in the way");
		feedback.clear();
		assertEquals(0, run(4, "worldsave"));
		assertEquals(List.of("[Outer Mines] Manual world backup failed."), feedback);
		Files.delete(backups);
		Files.move(moved, backups);

		assertEquals(1, run(4, "outermines showtimeloop true"));
		MapVariables map = MapVariables.get(overworld);
		assertTrue(map.showTimeLoopHud);
		// 26400 ticks is 22 minutes at 20 ticks per second, the loop length TimeLoopTest waits
		// for.
		assertEquals(26400L, map.loopTotalTicks);
		assertTrue(MapVariables.get(null).showTimeLoopHud); // the client's copy
		assertTrue(feedback.contains("[Outer Mines] Time loop timeline HUD: ON"));

		player.m_6021_(40, 80, 40);
		// Permission 0 is refused with result 0, and the player stays at 40, 80, 40.
		assertEquals(0, run(0, "outermines test endevent")); // operators only
		assertEquals(new Vec3(40, 80, 40), player.m_20182_());
		assertEquals(1, run(4, "outermines test endevent"));
		assertEquals(new Vec3(0.5, 65, 0.5), player.m_20182_());
		assertTrue(feedback.contains("[Outer Mines] End event triggered."));
	}
}
