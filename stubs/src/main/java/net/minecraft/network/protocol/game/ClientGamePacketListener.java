// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
