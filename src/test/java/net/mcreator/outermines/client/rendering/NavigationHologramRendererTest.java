package net.mcreator.outermines.client.rendering;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.Tesselator;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class NavigationHologramRendererTest {
	private static final Minecraft mc = Minecraft.m_91087_();

	/** The hologram's draws in the last frame: glow quads (8 vertices) and orbit rings (192). */
	private static long draws(int vertices) {
		return Tesselator.m_85913_().draws.stream().filter(d -> d.vertices() == vertices).count();
	}

	private static void frameAfter(int ticks) {
		TestHost.tick(ticks);
		mc.tick();
		mc.renderFrame(0);
	}

	@Test
	void aPoweredCompassWithRoomAboveShowsTheNavigationHologramOfItsOwnWorld() {
		ServerPlayer player = TestHost.newWorld();
		mc.login();
		player.m_150110_().f_35935_ = true;
		ServerLevel level = player.m_284548_();
		BlockPos compass = new BlockPos(2, 64, 0);
		level.m_46597_(compass, OuterMinesModBlocks.MINERS_COMPASS.get().m_49966_());
		frameAfter(1);
		assertEquals(0, draws(192)); // unpowered

		level.m_46597_(compass.m_122029_(), OuterMinesModBlocks.STELLAR_CORE.get().m_49966_()); // a powered block beside it
		frameAfter(20); // the compasses are looked for every 20 ticks
		assertEquals(2, draws(192)); // the Earth's orbit and the belt ring
		assertEquals(4, draws(8)); // the sun, the Earth, the player's marker and the black hole

		// A second save in the same client session, its clock behind the first: the first save's compass is gone,
		// its own powered compass shows.
		player = TestHost.newWorld();
		mc.login();
		player.m_150110_().f_35935_ = true;
		level = player.m_284548_();
		frameAfter(1);
		assertEquals(0, draws(192));
		compass = new BlockPos(-3, 64, 1);
		level.m_46597_(compass, OuterMinesModBlocks.MINERS_COMPASS.get().m_49966_());
		level.m_46597_(compass.m_122029_(), OuterMinesModBlocks.STELLAR_CORE.get().m_49966_());
		frameAfter(20);
		assertEquals(2, draws(192));

		level.m_46597_(compass.m_7494_(), OuterMinesModBlocks.STAR_STONE.get().m_49966_()); // no room above
		frameAfter(20);
		assertEquals(0, draws(192));
	}
}
