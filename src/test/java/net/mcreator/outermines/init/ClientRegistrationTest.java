/*
 * Logs a client in and checks what client setup registered: ten key mappings in the mod's
 * category, five model layers, renderers for five entity types and effects for two dimensions. It
 * then spawns one of each entity in a row beside the player and renders a frame. All five must be
 * drawn, and four textures must appear among the drawn vertices. Finally the player moves into
 * space and the fog colour is read back.
 */
package net.mcreator.outermines.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.client.model.Modelblackhole;
import net.mcreator.outermines.client.model.Modelrobot;
import net.mcreator.outermines.client.model.Modelspaceship;
import net.mcreator.outermines.client.model.Modelspacesuit_layer_1;
import net.mcreator.outermines.client.model.Modelstardragon_fish;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.ClientHooksStandIn;

import org.junit.jupiter.api.Test;

class ClientRegistrationTest {
	private static final Minecraft mc = Minecraft.m_91087_();

	@Test
	void theClientGetsTheKeysRenderersModelLayersAndDimensionEffects() {
		ServerPlayer player = TestHost.newWorld();
		mc.login();
		List<KeyMapping> keys = List.of(OuterMinesModKeyMappings.KEY_SPACESHIP_ACCELERATE, OuterMinesModKeyMappings.KEY_SPACESHIP_BRAKE,
				OuterMinesModKeyMappings.KEY_SPACESHIP_ASCEND, OuterMinesModKeyMappings.KEY_SPACESHIP_DESCEND,
				OuterMinesModKeyMappings.KEY_SPACESHIP_DESCEND_CTRL_RIGHT, OuterMinesModKeyMappings.KEY_SPACESHIP_DESCEND_ALT,
				OuterMinesModKeyMappings.KEY_SPACESHIP_LEFT, OuterMinesModKeyMappings.KEY_SPACESHIP_RIGHT, OuterMinesModKeyMappings.KEY_SPACESHIP_SCAN,
				OuterMinesModKeyMappings.KEY_SCAN_LOG);
		assertTrue(mc.options.keyMappings().containsAll(keys));
		// The count must equal the ten keys listed, so an extra key in the mod's category fails
		// here as well as a missing one.
		assertEquals(10, mc.options.keyMappings().stream().filter(k -> k.toString().contains("key.categories.outer_mines")).count());
		// Set equality: a layer registered beyond these five fails just as a missing one does.
		assertEquals(Set.of(Modelspacesuit_layer_1.LAYER_LOCATION, Modelstardragon_fish.LAYER_LOCATION, Modelblackhole.LAYER_LOCATION,
				Modelspaceship.LAYER_LOCATION, Modelrobot.LAYER_LOCATION), ClientHooksStandIn.layerDefinitions().keySet());
		List<EntityType<?>> types = List.of(OuterMinesModEntities.SPACESHIP.get(), OuterMinesModEntities.STARDRAGON_FISH.get(),
				OuterMinesModEntities.BLACKHOLE.get(), OuterMinesModEntities.ROBOT.get(), OuterMinesModEntities.ROBOT_PROJECTILE.get());
		// Likewise for renderers: exactly these five entity types, the projectile included.
		assertEquals(Set.copyOf(types), ClientHooksStandIn.entityRenderers().keySet());
		// The dimension id is spelled miners_dimensiom, as it is registered.
		assertEquals(Set.of(ResourceLocation.parse("outer_mines:space"), ResourceLocation.parse("outer_mines:miners_dimensiom")),
				ClientHooksStandIn.dimensionEffects().keySet());

		// One of each mod entity in view: each is drawn by its renderer, built from its baked layer.
		ServerLevel level = player.m_284548_();
		// x grows by 12 before each use, so the entities stand 20, 32, 44, 56 and 68 blocks along
		// x from the player.
		int x = 8;
		for (EntityType<?> type : types) {
			Entity entity = type.m_20615_(level);
			entity.m_7678_(player.m_20185_() + (x += 12), player.m_20186_(), player.m_20189_(), 0, 0);
			level.m_7967_(entity);
		}
		mc.tick();
		mc.renderFrame(0);
		// All five entities count as drawn, while only four texture names are checked below; the
		// projectile's texture is not among them.
		assertEquals(5, mc.gameRenderer.entitiesDrawn);
		for (String texture : List.of("ship", "stardragon_fish", "blackhole", "robot"))
			assertTrue(mc.renderBuffers().bufferSource().drawnVertices.keySet().toString().contains("textures/entities/" + texture + ".png"), texture);

		// Space is drawn with its own effects: a black fog.
		player.m_8999_(TestHost.level(TestHost.SPACE), 0.5, 150, 0.5, 0, 0);
		mc.tick();
		mc.renderFrame(0);
		// One tick and one frame after arriving in space, the fog must already be black, so the
		// dimension's effects apply right away.
		assertEquals(List.of(0.0F, 0.0F, 0.0F), List.of(mc.gameRenderer.fogRed, mc.gameRenderer.fogGreen, mc.gameRenderer.fogBlue));
	}
}
