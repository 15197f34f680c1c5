/*
 * Registers the layer definitions of five models during the client-only layer registration event,
 * pairing each model's LAYER_LOCATION with its createBodyLayer factory so renderers can later
 * build those models by location.
 */
package net.mcreator.outermines.init;

import net.mcreator.outermines.client.model.Modelblackhole;
import net.mcreator.outermines.client.model.Modelrobot;
import net.mcreator.outermines.client.model.Modelspaceship;
import net.mcreator.outermines.client.model.Modelspacesuit_layer_1;
import net.mcreator.outermines.client.model.Modelstardragon_fish;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class OuterMinesModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// The event keeps the factory rather than calling it now; a renderer asking for a location
		// that was not registered here fails when it builds its model.
		event.registerLayerDefinition(Modelspacesuit_layer_1.LAYER_LOCATION, Modelspacesuit_layer_1::createBodyLayer);
		event.registerLayerDefinition(Modelstardragon_fish.LAYER_LOCATION, Modelstardragon_fish::createBodyLayer);

		event.registerLayerDefinition(Modelblackhole.LAYER_LOCATION, Modelblackhole::createBodyLayer);
		event.registerLayerDefinition(Modelspaceship.LAYER_LOCATION, Modelspaceship::createBodyLayer);
		event.registerLayerDefinition(Modelrobot.LAYER_LOCATION, Modelrobot::createBodyLayer);
	}
}
