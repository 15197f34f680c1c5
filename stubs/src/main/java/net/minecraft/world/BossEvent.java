// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

/** A boss bar; nothing is drawn, so its name, colour, style and progress are not kept. */
public abstract class BossEvent {
	public enum BossBarColor {
		PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
	}

	public enum BossBarOverlay {
		PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
	}

	protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
	}

	public void m_142711_(float progress) {
	}
}
