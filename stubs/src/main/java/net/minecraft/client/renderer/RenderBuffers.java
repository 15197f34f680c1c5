// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.renderer;

/** The client's shared buffers. */
public class RenderBuffers {
	private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

	public MultiBufferSource.BufferSource m_110104_() {
		return bufferSource;
	}

	public MultiBufferSource.BufferSource bufferSource() {
		return bufferSource;
	}
}
