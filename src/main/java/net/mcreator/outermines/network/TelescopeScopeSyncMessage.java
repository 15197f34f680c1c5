/*
 * Tells one client whether its telescope scope is active. Server code calls sendTo, which wraps
 * the flag and routes it only to that player. The handler runs on the client's main thread and
 * passes the flag to the client scope handler.
 */
package net.mcreator.outermines.network;

import java.util.function.Supplier;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.client.TelescopeScopeClientHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TelescopeScopeSyncMessage {
	private final boolean active;

	public TelescopeScopeSyncMessage(boolean active) {
		this.active = active;
	}

	public TelescopeScopeSyncMessage(FriendlyByteBuf buffer) {
		this.active = buffer.readBoolean();
	}

	/**
	 * A single boolean is the whole payload.
	 */
	public static void buffer(TelescopeScopeSyncMessage message, FriendlyByteBuf buffer) {
		buffer.writeBoolean(message.active);
	}

	public static void handler(TelescopeScopeSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// The update is skipped if the message was received on the server, where there is no
			// scope view to change.
			if (!context.getDirection().getReceptionSide().isServer()) {
				// DistExecutor calls the client handler only on the client, so a dedicated server
				// never loads that class.
				DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> TelescopeScopeClientHandler.setScopeActive(message.active));
			}
		});
		context.setPacketHandled(true);
	}

	public static void sendTo(ServerPlayer player, boolean active) {
		// The PLAYER distributor sends the message to the given player alone, not to every
		// connected client.
		OuterMinesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new TelescopeScopeSyncMessage(active));
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		OuterMinesMod.addNetworkMessage(TelescopeScopeSyncMessage.class, TelescopeScopeSyncMessage::buffer, TelescopeScopeSyncMessage::new,
				TelescopeScopeSyncMessage::handler);
	}
}
