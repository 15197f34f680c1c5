// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

/** Posted around each HUD overlay: Pre (cancel to skip the overlay), then Post. */
public class RenderGuiOverlayEvent extends Event {
	private final GuiGraphics guiGraphics;

	protected RenderGuiOverlayEvent(GuiGraphics guiGraphics) {
		this.guiGraphics = guiGraphics;
	}

	public GuiGraphics getGuiGraphics() {
		return guiGraphics;
	}

	public static class Pre extends RenderGuiOverlayEvent {
		public Pre(GuiGraphics guiGraphics) {
			super(guiGraphics);
		}
	}

	public static class Post extends RenderGuiOverlayEvent {
		public Post(GuiGraphics guiGraphics) {
			super(guiGraphics);
		}
	}
}
