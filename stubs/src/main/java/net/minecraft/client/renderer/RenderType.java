// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** A kind of geometry batch: a name and, for textured ones, a texture. One instance per kind. */
public class RenderType {
	private static final Map<String, RenderType> TYPES = new HashMap<>();
	public static final RenderType LINES = of("lines", null);
	private static final RenderType LIGHTNING = of("lightning", null);

	private final String name;
	private final ResourceLocation texture;

	private RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	private static synchronized RenderType of(String name, ResourceLocation texture) {
		return TYPES.computeIfAbsent(name + "|" + texture, key -> new RenderType(name, texture));
	}

	/** Untextured translucent quads. */
	public static RenderType m_110502_() {
		return LIGHTNING;
	}

	/** Entity quads with a texture, cut out where the texture is transparent. */
	public static RenderType m_110452_(ResourceLocation texture) {
		return of("entity_cutout", texture);
	}

	/** As m_110452_, drawn from both sides: what entity models use unless they say otherwise. */
	public static RenderType entityCutoutNoCull(ResourceLocation texture) {
		return of("entity_cutout_no_cull", texture);
	}

	/** Worn armour quads with a texture, drawn from both sides. */
	public static RenderType armorCutoutNoCull(ResourceLocation texture) {
		return of("armor_cutout_no_cull", texture);
	}

	@Override
	public String toString() {
		return texture == null ? name : name + "[" + texture + "]";
	}
}
