// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package com.mojang.blaze3d.platform;

/** The game window: a fixed frame buffer size and GUI scale (no window is opened). */
public class Window {
	private final int width;
	private final int height;
	private final int guiScale;

	public Window(int width, int height, int guiScale) {
		this.width = width;
		this.height = height;
		this.guiScale = guiScale;
	}

	public int m_85441_() {
		return width;
	}

	public int m_85442_() {
		return height;
	}

	/** The width in GUI units: the frame buffer width over the GUI scale, rounded up. */
	public int m_85445_() {
		return (width + guiScale - 1) / guiScale;
	}

	public int getGuiScaledWidth() {
		return m_85445_();
	}

	public int m_85446_() {
		return (height + guiScale - 1) / guiScale;
	}

	public int getGuiScaledHeight() {
		return m_85446_();
	}
}
