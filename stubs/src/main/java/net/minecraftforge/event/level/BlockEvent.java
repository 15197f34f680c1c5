// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.event.level;

import net.minecraftforge.eventbus.api.Event;

/** Block placing and breaking by players is not rebuilt, so the stand-in never posts these. */
public class BlockEvent extends Event {
	public static class BreakEvent extends BlockEvent {
	}

	public static class EntityPlaceEvent extends BlockEvent {
	}
}
