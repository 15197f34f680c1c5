/*
 * Handles a key-press message from client to server. For type 0 the telescope targeting system may
 * claim the press first. Otherwise the server chooses the ship log or the global log by whether
 * the player rides a spaceship, checks access for the global log, and replies with a
 * ScanLogDataMessage that makes the client open the log screen. Other type values do nothing.
 */
package net.mcreator.outermines.network;

import java.util.function.Supplier;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.entity.SpaceshipEntity;
import net.mcreator.outermines.world.ScanLogManager;
import net.mcreator.outermines.world.TelescopeTargetingSystem;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ScanLogToggleMessage {
	/**
	 * Both ints go over the wire in declaration order: type, then pressedms.
	 */
	int type, pressedms;
	public ScanLogToggleMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public ScanLogToggleMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(ScanLogToggleMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(ScanLogToggleMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// A missing sender means the message did not arrive from a player connection, so there
			// is no one to reply to.
			if (player == null) return;

			if (message.type == 0) {
				// The telescope targeting system gets the key press first
				if (TelescopeTargetingSystem.tryHandleX(player)) return;

				boolean shipMode = player.m_20202_() instanceof SpaceshipEntity;

				// Riding a spaceship skips this access check; only the global log needs it.
				if (!shipMode && !ScanLogManager.canUseGlobalLog(player)) {
					player.m_5661_(Component.m_237113_("Log requires your jetpack chestpiece."), true);
					return;
				}

				// Send current log data to client, which opens the log screen
				OuterMinesMod.PACKET_HANDLER.sendTo(
						new ScanLogDataMessage(
								shipMode,
								shipMode ? ScanLogManager.getShipLines(player) : ScanLogManager.getGlobalLines(player),
								ScanLogManager.getFindings(player)
						),
						player.f_8906_.f_9742_,
						NetworkDirection.PLAY_TO_CLIENT
				);
			}
		});
		// The packet is marked handled at once, before the queued work runs.
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		OuterMinesMod.addNetworkMessage(ScanLogToggleMessage.class, ScanLogToggleMessage::buffer, ScanLogToggleMessage::new, ScanLogToggleMessage::handler);
	}

}
