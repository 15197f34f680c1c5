// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/**
 * The client's own player. Its state comes from its player on the server each client tick (the server moves the
 * player in this stand-in), so its own tick runs the tick events and counters but does not move it.
 */
public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, String name) {
		super(level, name);
	}

	/** No movement step: the position is the server's. */
	@Override
	public void m_8107_() {
	}
}
