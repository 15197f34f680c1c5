// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Posted when the client's player joins or leaves a world. */
public class ClientPlayerNetworkEvent extends Event {
	public static class LoggingIn extends ClientPlayerNetworkEvent {
	}

	public static class LoggingOut extends ClientPlayerNetworkEvent {
	}
}
