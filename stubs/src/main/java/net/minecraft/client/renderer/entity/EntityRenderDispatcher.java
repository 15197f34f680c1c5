// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Holds one renderer per entity type, built from the registered providers, and draws entities with them. */
public class EntityRenderDispatcher {
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();

	/** Builds a renderer from each provider, with the registered model layers (as a resource reload does). */
	public void build(Map<EntityType<?>, EntityRendererProvider<?>> providers, Map<ModelLayerLocation, LayerDefinition> layers) {
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers);
		renderers.clear();
		providers.forEach((type, provider) -> renderers.put(type, provider.m_174009_(context)));
	}

	/** Draws an entity at (x, y, z) relative to the camera; false if its type has no renderer. */
	@SuppressWarnings("unchecked")
	public <E extends Entity> boolean render(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack,
			MultiBufferSource buffers, int packedLight) {
		EntityRenderer<? super E> renderer = (EntityRenderer<? super E>) renderers.get(entity.m_6095_());
		if (renderer == null)
			return false;
		poseStack.m_85836_();
		poseStack.m_85837_(x, y, z);
		renderer.m_7392_(entity, yaw, partialTick, poseStack, buffers, packedLight);
		poseStack.m_85849_();
		return true;
	}
}
