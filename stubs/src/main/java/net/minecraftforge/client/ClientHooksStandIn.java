// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.client;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * The client's part of loading: the registration events posted on the mod bus, and what they registered. The key
 * mappings join the client options; the layers are baked and the renderers built, as a resource reload does.
 */
public final class ClientHooksStandIn {
	private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> layerSuppliers = new LinkedHashMap<>();
	private static final Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();
	private static final Map<EntityType<?>, EntityRendererProvider<?>> rendererProviders = new LinkedHashMap<>();
	private static final Map<ResourceLocation, DimensionSpecialEffects> dimensionEffects = new LinkedHashMap<>();
	private static boolean posted;

	private ClientHooksStandIn() {
	}

	/**
	 * Posts, once, RegisterKeyMappingsEvent, RegisterDimensionSpecialEffectsEvent, then
	 * EntityRenderersEvent.RegisterLayerDefinitions and RegisterRenderers through ModLoader.postModBus, then bakes the
	 * layers and builds the entity renderers. Call it after the mod has loaded.
	 */
	public static synchronized void postClientRegistration() {
		if (posted)
			return;
		posted = true;
		Minecraft minecraft = Minecraft.m_91087_();
		ModLoader.postModBus(new RegisterKeyMappingsEvent(minecraft.f_91066_));
		ModLoader.postModBus(new RegisterDimensionSpecialEffectsEvent(dimensionEffects));
		ModLoader.postModBus(new EntityRenderersEvent.RegisterLayerDefinitions(layerSuppliers));
		ModLoader.postModBus(new EntityRenderersEvent.RegisterRenderers(rendererProviders));
		layerSuppliers.forEach((location, supplier) -> layers.put(location, supplier.get()));
		minecraft.getEntityRenderDispatcher().build(rendererProviders, layers);
	}

	/** The model layers registered, baked into definitions. */
	public static Map<ModelLayerLocation, LayerDefinition> layerDefinitions() {
		return Collections.unmodifiableMap(layers);
	}

	/** The entity renderer providers registered, by entity type. */
	public static Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers() {
		return Collections.unmodifiableMap(rendererProviders);
	}

	/** The dimension effects registered, by id. */
	public static Map<ResourceLocation, DimensionSpecialEffects> dimensionEffects() {
		return Collections.unmodifiableMap(dimensionEffects);
	}
}
