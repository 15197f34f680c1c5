// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.eventbus.api;

/** Listener phases, run in this order. */
public enum EventPriority {
	HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
