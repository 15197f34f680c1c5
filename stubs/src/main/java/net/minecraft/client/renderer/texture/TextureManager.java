// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Keeps the textures registered under their ids; a texture registered again replaces the old one. */
public class TextureManager {
	private final Map<ResourceLocation, AbstractTexture> textures = new LinkedHashMap<>();

	public void m_118495_(ResourceLocation id, AbstractTexture texture) {
		textures.put(id, texture);
	}

}
