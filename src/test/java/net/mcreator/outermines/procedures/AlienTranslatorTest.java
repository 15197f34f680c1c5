/*
 * Drives the alien translator's right-click scan in a fresh world. Without the spacesuit
 * chestplate, a use shows only a refusal and leaves the scan log and the sounds untouched. With
 * it, a scan writes lines to ScanLogManager's global log, records findings, advances a miner-trace
 * counter, plays the scanner pulse and grants scan advancements. awarded reads advancement
 * progress through the server, and logged searches the global lines for a substring.
 */
package net.mcreator.outermines.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.entity.RobotEntity;
import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.world.ScanLogManager;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class AlienTranslatorTest {
	private static boolean awarded(ServerPlayer player, String id) {
		// Looks the advancement up by its parsed id and reads the player's progress on it.
		var advancement = TestHost.server().m_129889_().m_136041_(ResourceLocation.parse(id));
		return player.m_8960_().m_135996_(advancement).m_8193_();
	}

	private static boolean logged(ServerPlayer player, String text) {
		return ScanLogManager.getGlobalLines(player).stream().anyMatch(line -> line.contains(text));
	}

	@Test
	void rightClickScansTheEntityInFocusOnlyWithTheChestplate() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel level = player.m_284548_();
		// Yaw -90 faces +x and pitch 10 tilts the view down, so the robot five blocks ahead at the
		// same height is in focus.
		player.m_7678_(0.5, 64, 0.5, -90.0F, 10.0F); // looking along +x, down at the small robot
		RobotEntity robot = OuterMinesModEntities.ROBOT.get().m_20615_(level);
		robot.m_6034_(5.5, 64, 0.5);
		level.m_7967_(robot);
		TestHost.hold(player, OuterMinesModItems.ALIEN_TRANSLATOR.get());

		TestHost.use(player);
		assertTrue(TestHost.shown(player, "Scanner requires your jetpack chestpiece."));
		assertTrue(ScanLogManager.getGlobalLines(player).isEmpty());
		// The refused use must leave no trace: no log lines and no sound.
		assertTrue(level.sounds.isEmpty());

		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(OuterMinesModItems.SPACESUIT_CHESTPLATE.get()));
		TestHost.use(player);
		assertTrue(TestHost.shown(player, "[Scanner] scanning target..."));
		List<String> log = ScanLogManager.getGlobalLines(player);
		// The first log line marks the pulse; the second describes the surroundings, here the
		// overworld with oxygen present.
		assertEquals("[SCAN] scanner pulse", log.get(0));
		assertTrue(log.get(1).contains("dim=minecraft:overworld") && log.get(1).contains("oxygen=present"), log.get(1));
		assertTrue(logged(player, "[ENTITY] type=robot, hp="), log.toString());
		// "(1/4)" shows the robot counted as the first of four miner clues.
		assertTrue(logged(player, "[MINER-TRACE] robot (1/4)"));
		assertTrue(awarded(player, "outer_mines:scan_root"));
		assertTrue(level.sounds.stream().anyMatch(s -> s.sound().m_11660_().toString().equals("outer_mines:scanner_pulse")));
	}

	@Test
	void withNothingInFocusTheBlockInViewIsScanned() {
		ServerPlayer player = TestHost.newWorld();
		// Pitch 0 with nothing spawned, so the first use finds neither an entity nor a block.
		player.m_7678_(0.5, 64, 0.5, -90.0F, 0.0F);
		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(OuterMinesModItems.SPACESUIT_CHESTPLATE.get()));
		TestHost.hold(player, OuterMinesModItems.ALIEN_TRANSLATOR.get());

		TestHost.use(player);
		assertTrue(logged(player, "[ENTITY] no target in scanner focus"));
		// With no block in view the scan writes no [BLOCK] line at all.
		assertFalse(logged(player, "[BLOCK]"));

		// The ore goes at x 4, y 65, straight ahead of a player at y 64 looking flat along +x, so
		// the second scan falls back to it.
		player.m_284548_().m_7731_(new BlockPos(4, 65, 0), OuterMinesModBlocks.STAR_DUST_ORE_BLOCK.get().m_49966_(), 3);
		TestHost.use(player);
		assertTrue(logged(player, "[BLOCK] star ore signature detected"));
		assertTrue(logged(player, "[FINDING] ⭐ Star Ore"));
		// Findings are kept apart from the log lines; the first finding carries the same star ore
		// label.
		assertTrue(ScanLogManager.getFindings(player).get(0).startsWith("⭐ Star Ore"));
		assertTrue(logged(player, "[MINER-TRACE] star_ore (1/4)"));
		assertTrue(awarded(player, "outer_mines:scan_star_ore"));
	}
}
