// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.model.geom;

import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.client.ClientHooksStandIn;

/** The client's model layers, as registered at load (RegisterLayerDefinitions), baked on request. */
public class EntityModelSet {
	/** A fresh root part baked from a registered layer; a layer never registered is an error, as in the game. */
	public ModelPart m_171103_(ModelLayerLocation location) {
		LayerDefinition layer = ClientHooksStandIn.layerDefinitions().get(location);
		if (layer == null)
			throw new IllegalArgumentException("No model for layer " + location);
		return layer.m_171564_();
	}
}
