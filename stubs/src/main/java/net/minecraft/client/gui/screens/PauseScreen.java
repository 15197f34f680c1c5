// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** The game menu, opened by the escape key. */
public class PauseScreen extends Screen {
	public PauseScreen(boolean showPauseMenu) {
		super(Component.m_237113_(showPauseMenu ? "Game Menu" : "Paused"));
	}
}
