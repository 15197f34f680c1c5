// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;

/** A player's link to its client; packets sent through it are kept. */
public class ServerGamePacketListenerImpl {
	public final Connection f_9742_;
	public final List<Packet<?>> sent = new ArrayList<>();

	public ServerGamePacketListenerImpl(Connection connection) {
		this.f_9742_ = connection;
	}

	public void m_9829_(Packet<?> packet) {
		sent.add(packet);
	}

	/** Tells the client the player's position is the server's. */
	public void m_9953_() {
	}
}
