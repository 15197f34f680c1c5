// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The players on the server: login, logout and respawn, each with its event. */
public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> m_11314_() {
		return List.copyOf(players);
	}

	/** A player joins through a connection, at the world spawn of the overworld. */
	public ServerPlayer login(String name, UUID uuid, Connection connection) {
		ServerLevel overworld = server.m_129783_();
		ServerPlayer player = new ServerPlayer(server, overworld, name, server.advancementsOf(uuid));
		player.m_20084_(uuid);
		BlockPos spawn = overworld.m_220360_();
		player.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, 0.0F, 0.0F);
		player.connect(connection);
		players.add(player);
		overworld.m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void logout(ServerPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		players.remove(player);
		player.m_284548_().removePlayerImmediately(player);
		player.f_8906_.f_9742_.player = null;
	}

	/** A new player object replaces the old one at the world spawn; the mod copies what it keeps in the Clone event. */
	public ServerPlayer m_11236_(ServerPlayer old, boolean endConquered) {
		ServerLevel overworld = server.m_129783_();
		old.m_284548_().removePlayerImmediately(old);
		players.remove(old);
		ServerPlayer player = new ServerPlayer(server, overworld, old.m_7755_().getString(), old.m_8960_());
		player.m_20084_(old.m_20148_());
		player.connect(old.f_8906_.f_9742_);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !endConquered));
		BlockPos spawn = overworld.m_220360_();
		player.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, 0.0F, 0.0F);
		players.add(player);
		overworld.m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, endConquered));
		return player;
	}
}
