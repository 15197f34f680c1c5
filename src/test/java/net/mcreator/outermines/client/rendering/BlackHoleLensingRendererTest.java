package net.mcreator.outermines.client.rendering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.entity.BlackholeEntity;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

/** J24 on the client: the lensing rings (this package) and the ambient sound (client/sound). */
class BlackHoleLensingRendererTest {
	private static final Minecraft mc = Minecraft.m_91087_();

	private static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			TestHost.tick(1);
			mc.tick();
		}
	}

	private static Optional<SoundInstance> ambient() {
		return mc.m_91106_().playing().stream().filter(s -> s.m_7904_().toString().equals("outer_mines:blackhole_effect")).findFirst();
	}

	@Test
	void aBlackHoleInRangeDrawsLensingRingsAndFadesItsAmbientSoundInAndOut() {
		ServerPlayer player = TestHost.newWorld();
		mc.login();
		player.m_150110_().f_35935_ = true;
		ServerLevel level = player.m_284548_();
		BlackholeEntity blackhole = OuterMinesModEntities.BLACKHOLE.get().m_20615_(level);
		blackhole.m_7678_(player.m_20185_() + 60, player.m_20186_(), player.m_20189_(), 0, 0); // out of its pull
		blackhole.m_20242_(true);
		level.m_7967_(blackhole);
		tick(1);
		mc.renderFrame(0);
		assertEquals(3 * 16, mc.renderBuffers().bufferSource().drawn(RenderType.m_110502_())); // three rings of four quads
		assertEquals(0.0F, ambient().orElseThrow().m_7769_()); // starts silent
		tick(20);
		assertEquals(0.25F, ambient().orElseThrow().m_7769_(), 1e-6); // (1 - 60 / 120)^2, reached by steps of 0.025
		// A level change stops every sound; back by the black hole, the ambience starts again.
		player.m_8999_(TestHost.level(TestHost.SPACE), player.m_20185_(), 100, player.m_20189_(), 0, 0);
		tick(1);
		player.m_8999_(level, player.m_20185_(), blackhole.m_20186_(), player.m_20189_(), 0, 0);
		tick(1);
		assertTrue(ambient().isPresent());
		tick(20);

		blackhole.m_146870_();
		tick(1);
		mc.renderFrame(0);
		assertEquals(0, mc.renderBuffers().bufferSource().drawn(RenderType.m_110502_()));
		tick(5);
		assertTrue(ambient().orElseThrow().m_7769_() < 0.25F); // fading out
		tick(10);
		assertTrue(ambient().isEmpty()); // silent, it stopped itself
	}
}
