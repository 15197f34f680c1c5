/*
 * Spawns the boss fish 12 blocks from a flying player. After one tick it must show its boss bar to
 * that player, target them and fly without gravity. Within 100 ticks it has to close in, hurt the
 * player and play its attack sound. Moving the player to z 400 must drop them from the bar. A
 * second fish with AI off and an eastward velocity checks that it turns to face its drift.
 * bossBarPlayers reads the private bossInfo field by reflection.
 */
package net.mcreator.outermines.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Set;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.init.OuterMinesModSounds;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class StardragonFishTest {
	private static Set<ServerPlayer> bossBarPlayers(StardragonFishEntity fish) throws ReflectiveOperationException {
		// Reflection binds the test to the field name bossInfo; if that field is renamed,
		// getDeclaredField throws NoSuchFieldException.
		Field bossInfo = StardragonFishEntity.class.getDeclaredField("bossInfo");
		bossInfo.setAccessible(true);
		return ((ServerBossEvent) bossInfo.get(fish)).m_8324_();
	}

	@Test
	void showsItsBossBarAndChargesThePlayerInFlight() throws Exception {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel level = (ServerLevel) player.m_9236_();
		player.m_150110_().f_35935_ = true; // flying: the stand-in has no ground to stand on
		StardragonFishEntity fish = OuterMinesModEntities.STARDRAGON_FISH.get().m_20615_(level);
		fish.m_7678_(0.5, 72, 12.5, 0, 0);
		level.m_7967_(fish);
		double startDistance = fish.m_20270_(player);

		TestHost.tick(1);
		assertEquals(Set.of(player), bossBarPlayers(fish));
		assertEquals(player, fish.m_5448_());
		assertTrue(fish.m_20068_()); // no gravity while it flies
		// Stops on the first tick the player is hurt. The cap of 100 ticks makes a fish that never
		// hits fail on the asserts below instead of looping forever.
		for (int i = 0; i < 100 && player.m_21223_() == player.m_21233_(); i++)
			TestHost.tick(1);
		assertTrue(fish.m_20270_(player) < startDistance);
		assertTrue(player.m_21223_() < player.m_21233_());
		assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == OuterMinesModSounds.STARDRAGONFISH_ATTACK.get()));

		// Out of the bar's 220-block range, the player no longer sees it.
		player.m_6021_(0.5, 72, 400);
		// z 400 is roughly 390 blocks from where the fish started, well past the 220-block range.
		TestHost.tick(1);
		assertFalse(bossBarPlayers(fish).contains(player));

		// With no AI steering it, it turns to face the way it drifts: east.
		StardragonFishEntity drifter = OuterMinesModEntities.STARDRAGON_FISH.get().m_20615_(level);
		drifter.m_7678_(0.5, 90, -40.5, 0, 0);
		drifter.m_21557_(true);
		drifter.m_20256_(new Vec3(0.4, 0, 0));
		level.m_7967_(drifter);
		// Thirty ticks give the drifter time to turn. Its facing must then point toward positive
		// x, the direction of the 0.4 velocity.
		TestHost.tick(30);
		assertTrue(drifter.m_20154_().f_82479_ > 0.0, "faces east: " + drifter.m_20154_());
	}
}
