// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.event.level;

import net.minecraftforge.eventbus.api.Event;

/** Chunks are not rebuilt, so the stand-in never posts these. */
public class ChunkEvent extends Event {
	public static class Load extends ChunkEvent {
	}
}
