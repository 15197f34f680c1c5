// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.network;

import net.minecraft.server.level.ServerPlayer;

/** The link between the one client of this process and its player on the server. */
public class Connection {
	/** The client's own connection; the server player is set when it logs in. */
	public static final Connection LOCAL = new Connection();
	public ServerPlayer player;
}
