/*
 * Sends Keyspaceshipleft key events from a client to the server, where the matching procedure runs
 * for the sending player. buffer writes the two ints, type and pressedms, and the FriendlyByteBuf
 * constructor reads them back in that order. handler queues the dispatch onto the server's main
 * thread, and registerMessage adds the codec and handler during common setup.
 */
package net.mcreator.outermines.network;

import java.util.function.Supplier;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.procedures.KeyspaceshipleftOnKeyPressedProcedure;
import net.mcreator.outermines.procedures.KeyspaceshipleftOnKeyReleasedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyspaceshipleftMessage {
	/**
	 * Serialized as two 4-byte ints with type first, so the body is 8 bytes; buffer and the
	 * reading constructor must agree on this order.
	 */
	int type, pressedms;

	public KeyspaceshipleftMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public KeyspaceshipleftMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(KeyspaceshipleftMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(KeyspaceshipleftMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The procedures are called from this queued work on the main server thread. If the sender
		// is null, or type is not 0, 1 or 2, the work ends without calling either one.
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			if (player == null) return;

			// 0 is the press and 2 the repeat sent while the key is held; 1 is the release.
			if (message.type == 0 || message.type == 2)
				KeyspaceshipleftOnKeyPressedProcedure.execute(player);
			else if (message.type == 1)
				KeyspaceshipleftOnKeyReleasedProcedure.execute(player);
		});
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		OuterMinesMod.addNetworkMessage(KeyspaceshipleftMessage.class, KeyspaceshipleftMessage::buffer, KeyspaceshipleftMessage::new, KeyspaceshipleftMessage::handler);
	}
}
