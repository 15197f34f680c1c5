// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Takes vertices element by element; each vertex ends with m_5752_. Nothing is drawn, so the elements are taken and
 * dropped: a consumer only counts the vertices it ends.
 */
public interface VertexConsumer {
	/** Starts a vertex at a position transformed by a matrix. */
	default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
		return this;
	}

	default VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
		return this;
	}

	default VertexConsumer m_7421_(float u, float v) {
		return this;
	}

	default VertexConsumer m_86008_(int packedOverlay) {
		return this;
	}

	default VertexConsumer m_85969_(int packedLight) {
		return this;
	}

	/** The normal, transformed by a normal matrix. */
	default VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z) {
		return this;
	}

	void m_5752_();

	default VertexConsumer vertex(Matrix4f matrix, float x, float y, float z) {
		return m_252986_(matrix, x, y, z);
	}

	default VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
		return m_6122_((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
	}

	default VertexConsumer color(float red, float green, float blue, float alpha) {
		return m_85950_(red, green, blue, alpha);
	}

	default VertexConsumer normal(Matrix3f matrix, float x, float y, float z) {
		return m_252939_(matrix, x, y, z);
	}

	default void endVertex() {
		m_5752_();
	}
}
