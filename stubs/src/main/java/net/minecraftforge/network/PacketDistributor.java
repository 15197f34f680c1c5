// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.network;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;

/** Picks the connections a server message goes to. */
public class PacketDistributor<T> {
	/**
	 * Unlike Forge, which sends to real connections, PLAYER here reaches only the local player,
	 * and ALL reaches only the one local client, if a local player exists.
	 */
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> player == Connection.LOCAL.player);
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(nothing -> Connection.LOCAL.player != null);

	private final Function<T, Boolean> reachesLocalClient;

	private PacketDistributor(Function<T, Boolean> reachesLocalClient) {
		this.reachesLocalClient = reachesLocalClient;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(() -> reachesLocalClient.apply(input.get()));
	}

	public PacketTarget noArg() {
		return new PacketTarget(() -> reachesLocalClient.apply(null));
	}

	public static class PacketTarget {
		public final Supplier<Boolean> reachesLocalClient;

		PacketTarget(Supplier<Boolean> reachesLocalClient) {
			this.reachesLocalClient = reachesLocalClient;
		}
	}
}
