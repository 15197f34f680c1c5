// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.client.event;

import java.util.ArrayList;

import net.minecraftforge.eventbus.api.Event;

/** Lets mods change what a HUD overlay shows. */
public class CustomizeGuiOverlayEvent extends Event {
	/** The debug (F3) text, its left and right columns, before they are drawn. */
	public static class DebugText extends CustomizeGuiOverlayEvent {
		private final ArrayList<String> left;
		private final ArrayList<String> right;

		public DebugText(ArrayList<String> left, ArrayList<String> right) {
			this.left = left;
			this.right = right;
		}

		public ArrayList<String> getRight() {
			return right;
		}
	}
}
