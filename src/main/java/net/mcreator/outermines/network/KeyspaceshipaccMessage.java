/*
 * Carries Keyspaceshipacc key events from a client to the server and runs the matching procedure
 * for the sending player. buffer writes the two ints, type and pressedms, and the FriendlyByteBuf
 * constructor reads them back in that order. handler queues the dispatch onto the server's main
 * thread, and registerMessage adds this codec and handler during common setup.
 */
package net.mcreator.outermines.network;

import java.util.function.Supplier;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.procedures.KeyspaceshipaccOnKeyPressedProcedure;
import net.mcreator.outermines.procedures.KeyspaceshipaccOnKeyReleaseProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyspaceshipaccMessage {
	/**
	 * Both fields go out as 4-byte ints, type first, so a message body is 8 bytes; buffer and the
	 * reading constructor must keep the same order.
	 */
	int type, pressedms;

	public KeyspaceshipaccMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public KeyspaceshipaccMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(KeyspaceshipaccMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(KeyspaceshipaccMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The procedures run inside this queued work on the main server thread, not on the network
		// thread. With no sending player, or a type other than 0, 1 or 2, nothing runs.
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			if (player == null) return;

			// 0 is the press and 2 the repeat sent while the key is held; 1 is the release.
			if (message.type == 0 || message.type == 2)
				KeyspaceshipaccOnKeyPressedProcedure.execute(player);
			else if (message.type == 1)
				KeyspaceshipaccOnKeyReleaseProcedure.execute(player);
		});
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		OuterMinesMod.addNetworkMessage(KeyspaceshipaccMessage.class, KeyspaceshipaccMessage::buffer, KeyspaceshipaccMessage::new, KeyspaceshipaccMessage::handler);
	}
}
