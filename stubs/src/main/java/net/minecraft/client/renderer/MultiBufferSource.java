// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Hands out one vertex consumer per render type. */
public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type);

	default VertexConsumer getBuffer(RenderType type) {
		return m_6299_(type);
	}

	/**
	 * Batches vertices per render type until the batch is ended; ending it "draws" the batch, which adds its vertex
	 * count to {@link #drawnVertices} (nothing reaches a screen).
	 */
	class BufferSource implements MultiBufferSource {
		private final Map<RenderType, Batch> pending = new LinkedHashMap<>();
		/** Vertices drawn per render type since the last clear (the client clears it at the start of each frame). */
		public final Map<RenderType, Integer> drawnVertices = new LinkedHashMap<>();

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			return pending.computeIfAbsent(type, t -> new Batch());
		}

		public void m_109912_(RenderType type) {
			Batch batch = pending.remove(type);
			if (batch != null && batch.vertices > 0)
				drawnVertices.merge(type, batch.vertices, Integer::sum);
		}

		public void endBatch(RenderType type) {
			m_109912_(type);
		}

		/** Ends every pending batch. */
		public void m_109911_() {
			for (RenderType type : pending.keySet().toArray(new RenderType[0]))
				m_109912_(type);
		}

		/** The vertices drawn for a render type since the last clear. */
		public int drawn(RenderType type) {
			return drawnVertices.getOrDefault(type, 0);
		}

		private static final class Batch implements VertexConsumer {
			private int vertices;

			@Override
			public void m_5752_() {
				vertices++;
			}
		}
	}
}
