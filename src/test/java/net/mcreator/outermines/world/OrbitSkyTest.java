package net.mcreator.outermines.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.network.OuterMinesModVariables.MapVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;

import org.junit.jupiter.api.Test;

class OrbitSkyTest {
	/** How far the overworld's time of day is from the orbit's phase, in ticks. */
	private static long lag(ServerLevel overworld) {
		MinecraftServer server = TestHost.server();
		return Math.abs(overworld.m_46468_() % 24000 - OrbitEngine.computeServerCelestialPhase(server.m_129921_(), server.m_6846_().m_11314_()));
	}

	@Test
	void withWrappingOnTheTimeOfDayFollowsTheOrbit() {
		ServerPlayer player = TestHost.newWorld();
		player.m_150110_().f_35935_ = true;
		ServerLevel overworld = player.m_284548_();
		OuterMinesMod.currentWorldWrapping = true;
		try {
			// The sky's phase eases toward the orbit by at most 8 ticks of day per tick, from where it stood (it is
			// kept from earlier worlds in this process, as in one game session), and trails it by a few.
			for (int i = 0; i < 2000 && lag(overworld) > 5; i++)
				TestHost.tick(1);
			assertTrue(lag(overworld) <= 5, "reached the orbit");
			TestHost.tick(20);
			assertTrue(lag(overworld) <= 5, "keeps pace with it");
			assertEquals(overworld.m_46468_(), TestHost.level(TestHost.SPACE).m_46468_());
			assertEquals(overworld.m_46468_(), TestHost.level(TestHost.MINERS).m_46468_());
			assertFalse(overworld.m_46469_().m_46207_(GameRules.f_46140_)); // the vanilla day cycle is off
		} finally {
			OuterMinesMod.currentWorldWrapping = false;
		}
	}

	@Test
	void theEarthScaleEasesTowardTheAltitudesAndReachesTheClient() {
		ServerPlayer player = TestHost.newWorld();
		Minecraft.m_91087_().login();
		player.m_150110_().f_35935_ = true;
		ServerLevel overworld = player.m_284548_();
		TestHost.tick(5);
		MapVariables map = MapVariables.get(overworld);
		float ground = OrbitEngine.sample(overworld, player.m_20182_(), overworld.m_46467_()).earthTextureScale;
		assertEquals(ground, map.orbitEarthVisualScale); // unset before: taken at once

		player.m_6021_(0.5, 250, 0.5);
		float high = OrbitEngine.sample(overworld, player.m_20182_(), overworld.m_46467_()).earthTextureScale;
		TestHost.tick(5); // it is eased every fifth tick of the player
		assertEquals(ground + (high - ground) * 0.18F, map.orbitEarthVisualScale, 1e-6);
		assertEquals(map.orbitEarthVisualScale, MapVariables.get(Minecraft.m_91087_().f_91073_).orbitEarthVisualScale); // the client's copy
	}
}
