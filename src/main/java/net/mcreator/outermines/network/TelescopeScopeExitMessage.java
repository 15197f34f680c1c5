/*
 * An empty client-to-server signal that tells the server to take the sending player out of
 * telescope targeting. Only its arrival matters, so nothing is written or read.
 */
package net.mcreator.outermines.network;

import java.util.function.Supplier;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.world.TelescopeTargetingSystem;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TelescopeScopeExitMessage {
	public TelescopeScopeExitMessage() {
	}

	/**
	 * The decoder and the encoder below handle no bytes, but the message still needs them to
	 * register.
	 */
	public TelescopeScopeExitMessage(FriendlyByteBuf buffer) {
	}

	public static void buffer(TelescopeScopeExitMessage message, FriendlyByteBuf buffer) {
	}

	public static void handler(TelescopeScopeExitMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// Without a sender there is no one to disengage, so the message is ignored.
			if (player != null) {
				TelescopeTargetingSystem.forceDisengage(player);
			}
		});
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		OuterMinesMod.addNetworkMessage(TelescopeScopeExitMessage.class, TelescopeScopeExitMessage::buffer, TelescopeScopeExitMessage::new,
				TelescopeScopeExitMessage::handler);
	}
}
