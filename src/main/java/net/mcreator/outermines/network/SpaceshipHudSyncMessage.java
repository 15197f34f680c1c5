/*
 * Copies five doubles from a ship's persistent data into a packet and writes them back into the
 * client entity with the same network id. Values are matched to names by their position in KEYS.
 * sendTo builds the message on the server and sends it to one player. On arrival the work is
 * queued, runs only on the client side, and is skipped when that entity is not loaded there.
 */
package net.mcreator.outermines.network;

import java.util.function.Supplier;

import net.mcreator.outermines.OuterMinesMod;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Hands the ship's HUD values, kept in its persistent data on the server, to its rider's client copy of the ship. */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SpaceshipHudSyncMessage {
	/**
	 * Index i of values always pairs with KEYS[i]. The packet holds only the values in this order,
	 * with no names, so both ends depend on this one list.
	 */
	private static final String[] KEYS = {"DisplayFuel", "Fuel", "CurrentSpeed", "VerticalMove", "StrafeMove"};
	private final int entityId;
	private final double[] values;

	/**
	 * Reads every key at construction, so the packet carries a snapshot from the moment sendTo is
	 * called.
	 */
	public SpaceshipHudSyncMessage(Entity ship) {
		this.entityId = ship.m_19879_();
		this.values = new double[KEYS.length];
		for (int i = 0; i < KEYS.length; i++)
			this.values[i] = ship.getPersistentData().m_128459_(KEYS[i]);
	}

	public SpaceshipHudSyncMessage(FriendlyByteBuf buffer) {
		this.entityId = buffer.readInt();
		this.values = new double[KEYS.length];
		for (int i = 0; i < KEYS.length; i++)
			this.values[i] = buffer.readDouble();
	}

	/**
	 * Writes 4 + 8 × 5 = 44 bytes: the entity id, then the five doubles in KEYS order.
	 */
	public static void buffer(SpaceshipHudSyncMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.entityId);
		for (double value : message.values)
			buffer.writeDouble(value);
	}

	public static void handler(SpaceshipHudSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			if (!context.getDirection().getReceptionSide().isServer()) {
				// DistExecutor keeps applyToShip, which uses client-only classes, from running
				// outside the client distribution.
				DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> applyToShip(message));
			}
		});
		context.setPacketHandled(true);
	}

	@OnlyIn(Dist.CLIENT)
	private static void applyToShip(SpaceshipHudSyncMessage message) {
		Minecraft mc = Minecraft.m_91087_();
		// With no client level, or an id not present in it, the work ends and the values are not
		// kept for later.
		Entity ship = mc.f_91073_ == null ? null : mc.f_91073_.m_6815_(message.entityId);
		if (ship == null)
			return;
		for (int i = 0; i < KEYS.length; i++)
			ship.getPersistentData().m_128347_(KEYS[i], message.values[i]);
	}

	public static void sendTo(ServerPlayer player, Entity ship) {
		OuterMinesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SpaceshipHudSyncMessage(ship));
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		OuterMinesMod.addNetworkMessage(SpaceshipHudSyncMessage.class, SpaceshipHudSyncMessage::buffer, SpaceshipHudSyncMessage::new,
				SpaceshipHudSyncMessage::handler);
	}
}
