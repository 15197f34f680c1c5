// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/** Builds one batch of vertices. Nothing is uploaded: the finished vertices are counted. */
public class BufferBuilder implements VertexConsumer {
	private boolean building;
	private VertexFormat.Mode mode;
	private int vertices;

	public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
		if (building)
			throw new IllegalStateException("Already building!");
		this.building = true;
		this.mode = mode;
		this.vertices = 0;
	}

	VertexFormat.Mode mode() {
		return mode;
	}

	/** Ends the batch and gives its vertex count. */
	int end() {
		if (!building)
			throw new IllegalStateException("Not building!");
		building = false;
		int count = vertices;
		vertices = 0;
		return count;
	}

	private void requireBuilding() {
		if (!building)
			throw new IllegalStateException("Not building!");
	}

	@Override
	public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
		requireBuilding();
		return this;
	}

	@Override
	public void m_5752_() {
		requireBuilding();
		vertices++;
	}
}
