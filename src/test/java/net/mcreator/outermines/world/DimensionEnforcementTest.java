package net.mcreator.outermines.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.TestHost;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.ITeleporter;

import org.junit.jupiter.api.Test;

class DimensionEnforcementTest {
	@Test
	void enteringTheNetherOrTheEndSendsThePlayerBackWithAMessage() {
		ServerPlayer player = TestHost.newWorld();
		player.m_6021_(12, 70, -8);
		player.changeDimension(TestHost.level(Level.f_46429_), new ITeleporter() {
		});
		assertEquals(Level.f_46428_, player.m_9236_().m_46472_());
		assertEquals(12.0, player.m_20185_(), 1.0E-6);
		assertEquals(-8.0, player.m_20189_(), 1.0E-6);
		assertTrue(TestHost.shown(player, "You can only explore the wrapped world. Returning..."));

		player.shownMessages.clear();
		player.m_8999_(TestHost.level(Level.f_46430_), 0, 70, 0, 0, 0);
		assertEquals(Level.f_46428_, player.m_9236_().m_46472_());
		assertTrue(TestHost.shown(player, "You can only explore the wrapped world"));

		// The mod's own dimensions are allowed.
		player.m_8999_(TestHost.level(TestHost.SPACE), 0, 100, 0, 0, 0);
		assertEquals(TestHost.SPACE, player.m_9236_().m_46472_());
	}
}
