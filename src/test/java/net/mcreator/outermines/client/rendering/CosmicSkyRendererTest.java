package net.mcreator.outermines.client.rendering;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.mcreator.outermines.TestHost;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class CosmicSkyRendererTest {
	private static final Minecraft mc = Minecraft.m_91087_();

	/**
	 * What the sky drew at a place: "model" for a glTF model (the placeholder's triangle), "glow" for its glow pass
	 * (added as much as its alpha says, so a faded model glows faintly), "tint" for the tint sphere, otherwise the
	 * texture's name.
	 */
	private static List<String> skyAt(ServerPlayer player, ServerLevel level, double y) {
		player.m_8999_(level, 0.5, y, 0.5, 0, 0);
		TestHost.tick(1);
		mc.tick();
		mc.renderFrame(0);
		return Tesselator.m_85913_().draws.stream().map(d -> d.mode() == VertexFormat.Mode.TRIANGLES
				? (d.color()[1] < 1 ? (d.blendSource() == GlStateManager.SourceFactor.SRC_ALPHA ? "glow" : "unweighted glow") : "model")
				: d.vertices() == 20 * 20 * 4 ? "tint" : d.texture().m_135815_().replaceAll(".*/|\\.png", "")).toList();
	}

	@Test
	void eachPlaceDrawsItsSkyBodies() {
		ServerPlayer player = TestHost.newWorld();
		mc.login();
		player.m_150110_().f_35935_ = true;
		ServerLevel overworld = player.m_284548_();
		// Near the ground: the sun (model and glow) and the black hole.
		assertEquals(List.of("model", "glow", "orbit_blackhole"), skyAt(player, overworld, 65));
		// High up, space shows through: the tint, the starry backdrop and the Earth below, with the sun and the black
		// hole over them.
		assertEquals(List.of("tint", "space", "model", "glow", "model", "glow", "orbit_blackhole"), skyAt(player, overworld, 250));
		// In space: the backdrop, the belt ring, the Earth and the sun.
		assertEquals(List.of("space", "model", "model", "glow", "model", "glow"), skyAt(player, TestHost.level(TestHost.SPACE), 150));
		// In the miners dimension: the backdrop, the Earth and the sun.
		assertEquals(List.of("space", "model", "glow", "model", "glow"), skyAt(player, TestHost.level(TestHost.MINERS), 100));
	}
}
