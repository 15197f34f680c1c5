/*
 * Carries Keyspaceshipup key events from a client to the server and runs the matching procedure
 * for the sending player. type and pressedms travel as two ints in the order buffer writes them.
 * handler queues the dispatch onto the server thread, where held-key repeats are filtered by the
 * player's situation. registerMessage adds the codec and handler during common setup.
 */
package net.mcreator.outermines.network;

import java.util.function.Supplier;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.entity.SpaceshipEntity;
import net.mcreator.outermines.procedures.KeyspaceshipupOnKeyPressedProcedure;
import net.mcreator.outermines.procedures.KeyspaceshipupOnKeyReleasedProcedure;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyspaceshipupMessage {
	/**
	 * The handler compares this key with == against the player's current level key. That works
	 * because resource keys with the same registry and name are shared instances.
	 */
	private static final ResourceKey<Level> SPACE = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse("outer_mines:space"));
	int type, pressedms;

	public KeyspaceshipupMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public KeyspaceshipupMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(KeyspaceshipupMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(KeyspaceshipupMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Because && binds tighter than ||, the test reads type == 0 || (type == 2 && (ship or
		// SPACE)). A press always runs the pressed procedure, while a repeat sent by a player on
		// foot outside SPACE runs nothing; any type other than 0, 1 or 2 is ignored too.
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			if (player == null) return;

			// 0 is the press and 2 the repeat sent while the key is held; 1 is the release. The
			// repeat keeps a ship climbing and the jetpack thrusting in space; on foot outside
			// space it is no tap.
			if (message.type == 0 || message.type == 2 && (player.m_20202_() instanceof SpaceshipEntity || player.m_9236_().m_46472_() == SPACE))
				KeyspaceshipupOnKeyPressedProcedure.execute(player);
			else if (message.type == 1)
				KeyspaceshipupOnKeyReleasedProcedure.execute(player);
		});
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		OuterMinesMod.addNetworkMessage(KeyspaceshipupMessage.class, KeyspaceshipupMessage::buffer, KeyspaceshipupMessage::new, KeyspaceshipupMessage::handler);
	}
}
