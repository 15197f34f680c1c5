package net.mcreator.outermines.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.entity.StardragonFishEntity;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class DiscoveryMusicTest {
	private static final Minecraft mc = Minecraft.m_91087_();

	/** The mod's music tracks playing. */
	private static List<String> music() {
		return mc.m_91106_().playing().stream().map(s -> s.m_7904_().m_135815_()).filter(name -> !name.equals("blackhole_effect")).toList();
	}

	private static SoundInstance playing(String track) {
		return mc.m_91106_().playing().stream().filter(s -> s.m_7904_().m_135815_().equals(track)).findFirst().orElse(null);
	}

	/**
	 * Client ticks until a new instance of the track plays alone (the track before fades out, then the next starts
	 * after a short, partly random delay); it fades in.
	 */
	private static SoundInstance startsAlone(String track, SoundInstance before) {
		for (int i = 0; i < 300 && !(music().equals(List.of(track)) && playing(track) != before); i++)
			mc.tick();
		SoundInstance sound = playing(track);
		assertEquals(List.of(track), music());
		assertNotSame(before, sound);
		float volume = sound.m_7769_();
		mc.tick();
		assertTrue(sound.m_7769_() > volume, "fading in");
		return sound;
	}

	@Test
	void eachDimensionAndANearbyBossHasItsMusic() {
		ServerPlayer player = TestHost.newWorld();
		mc.login();
		player.m_150110_().f_35935_ = true;
		int stops = mc.m_91397_().stopRequests();
		startsAlone("outer_mines_first_arrival", null);
		assertTrue(mc.m_91397_().stopRequests() > stops); // the game's own music is kept off

		player.m_8999_(TestHost.level(TestHost.SPACE), 0.5, 150, 0.5, 0, 0);
		SoundInstance space = startsAlone("exploration_music", null);

		ServerLevel miners = TestHost.level(TestHost.MINERS);
		player.m_8999_(miners, 0.5, 150, 0.5, 0, 0);
		// Not yet the fish and the black hole of the arrival.
		miners.m_45976_(Entity.class, player.m_20191_().m_82400_(200)).stream().filter(e -> e != player).forEach(Entity::m_146870_);
		startsAlone("exploration_music", space); // the miners dimension's turn, with a louder target

		StardragonFishEntity fish = OuterMinesModEntities.STARDRAGON_FISH.get().m_20615_(miners);
		fish.m_7678_(80.5, 150, 0.5, 0, 0);
		miners.m_7967_(fish);
		startsAlone("stardragonfish_first_contact", null);
	}
}
