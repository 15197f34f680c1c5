// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package com.mojang.blaze3d.vertex;

/** A layout of vertex elements, known here by name only. */
public class VertexFormat {
	public enum Mode {
		TRIANGLES, QUADS
	}

	private final String name;

	public VertexFormat(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
