// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.network;

public class PlayMessages {
	/** The message that tells a client to create an entity. */
	public static class SpawnEntity {
	}
}
