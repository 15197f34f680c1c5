// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Delivers messages in process: encoded, decoded and handled on the receiving side. */
public class SimpleChannel {
	private record Codec<T>(int id, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> handler) {
	}

	private final ResourceLocation name;
	private final Map<Class<?>, Codec<?>> byType = new HashMap<>();
	private final List<Codec<?>> byId = new ArrayList<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <T> void registerMessage(int id, Class<T> type, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> handler) {
		if (byId.stream().anyMatch(codec -> codec.id() == id))
			throw new IllegalArgumentException("Duplicate message id " + id + " on " + name);
		Codec<T> codec = new Codec<>(id, encoder, decoder, handler);
		byType.put(type, codec);
		byId.add(codec);
	}

	public <M> void sendToServer(M message) {
		deliver(message, NetworkDirection.PLAY_TO_SERVER);
	}

	public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
		// Unlike Forge, a message for any client connection other than the local one is silently
		// dropped.
		if (direction == NetworkDirection.PLAY_TO_SERVER || connection == Connection.LOCAL)
			deliver(message, direction);
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		if (target.reachesLocalClient.get())
			deliver(message, NetworkDirection.PLAY_TO_CLIENT);
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, NetworkDirection direction) {
		Codec<M> codec = (Codec<M>) byType.get(message.getClass());
		if (codec == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		buffer.m_130130_(codec.id());
		codec.encoder().accept(message, buffer);
		int id = buffer.m_130242_();
		Codec<Object> received = (Codec<Object>) byId.stream().filter(c -> c.id() == id).findFirst().orElseThrow();
		Object decoded = received.decoder().apply(buffer);
		NetworkEvent.Context context = new NetworkEvent.Context(direction, direction == NetworkDirection.PLAY_TO_SERVER ? Connection.LOCAL.player : null);
		received.handler().accept(decoded, () -> context);
	}
}
