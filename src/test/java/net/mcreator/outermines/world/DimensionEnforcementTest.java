/*
 * Sends the player from Level.f_46428_ into Level.f_46429_ through changeDimension with an empty
 * ITeleporter, and into Level.f_46430_ through m_8999_. Each time the player must end up back in
 * Level.f_46428_ and be shown the wrapped-world message. A move into the mod's SPACE level must be
 * allowed.
 */
package net.mcreator.outermines.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.TestHost;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

import org.junit.jupiter.api.Test;

class DimensionEnforcementTest {
	@Test
	void enteringTheNetherOrTheEndSendsThePlayerBackWithAMessage() {
		ServerPlayer player = TestHost.newWorld();
		// Ground up to y 79 where the player arrives back: not inside it, on it.
		for (int y = 60; y < 80; y++)
			player.m_9236_().m_46597_(new BlockPos(12, y, -8), Blocks.f_50069_.m_49966_());
		// The player stands inside the stone column's x and z, so the return lands at the same x
		// and z, at y 80, just above the column's top block at 79.
		player.m_6021_(12.5, 70, -7.5);
		player.changeDimension(TestHost.level(Level.f_46429_), new ITeleporter() {
		});
		assertEquals(Level.f_46428_, player.m_9236_().m_46472_());
		assertEquals(new Vec3(12.5, 80, -7.5), player.m_20182_());
		assertTrue(TestHost.shown(player, "You can only explore the wrapped world. Returning..."));

		// The shown messages are cleared so the second check cannot match the message from the
		// first return.
		player.shownMessages.clear();
		player.m_8999_(TestHost.level(Level.f_46430_), 0, 70, 0, 0, 0);
		assertEquals(Level.f_46428_, player.m_9236_().m_46472_());
		assertTrue(TestHost.shown(player, "You can only explore the wrapped world"));

		// The mod's own dimensions are allowed.
		player.m_8999_(TestHost.level(TestHost.SPACE), 0, 100, 0, 0, 0);
		assertEquals(TestHost.SPACE, player.m_9236_().m_46472_());
	}
}
