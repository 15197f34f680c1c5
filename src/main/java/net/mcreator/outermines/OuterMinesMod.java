/*
 * Sets up the mod. The constructor hands each content registry and the common config to the mod
 * event bus, and subscribes the instance to the Forge bus so that tick receives server ticks.
 * Messages share one network channel, and each one registered through addNetworkMessage gets the
 * next id. Callers defer server work with queueServerWork: a shared concurrent map holds each
 * action with its remaining ticks, and tick counts these down and runs the actions that are due.
 */
package net.mcreator.outermines;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.outermines.config.OuterMinesConfig;
import net.mcreator.outermines.init.OuterMinesModBlockEntities;
import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.init.OuterMinesModPaintings;
import net.mcreator.outermines.init.OuterMinesModSounds;
import net.mcreator.outermines.init.OuterMinesModTabs;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("outer_mines")
public class OuterMinesMod {
	public static final String MODID = "outer_mines";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both version checks compare against "1", so a client and a server connect on this channel
	 * only when each side reports that same version.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(ResourceLocation.fromNamespaceAndPath(MODID, MODID),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	/** Set from the config on load; the dimension procedures then follow the level's saved choice. */
	public static boolean currentWorldWrapping = false;

	/** Pending server work and the ticks left before it runs. */
	private static final Map<Runnable, Integer> workQueue = new ConcurrentHashMap<>();

	public OuterMinesMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		OuterMinesModSounds.REGISTRY.register(bus);
		OuterMinesModBlocks.REGISTRY.register(bus);
		OuterMinesModBlockEntities.REGISTRY.register(bus);
		OuterMinesModItems.REGISTRY.register(bus);
		OuterMinesModEntities.REGISTRY.register(bus);
		OuterMinesModTabs.REGISTRY.register(bus);
		OuterMinesModPaintings.REGISTRY.register(bus);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, OuterMinesConfig.getSpec());
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// Ids follow registration order, so both sides must register the same messages in the same
		// order for an id to mean the same message.
		PACKET_HANDLER.registerMessage(messageID++, messageType, encoder, decoder, messageConsumer);
	}

	public static void queueServerWork(int ticks, Runnable action) {
		// The action itself is the key, so queuing the same Runnable again before it runs replaces
		// its count rather than adding a second run.
		workQueue.put(action, ticks);
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// The event fires in both phases of a tick, so acting only at END counts each server tick
		// once.
		if (event.phase != TickEvent.Phase.END)
			return;
		List<Runnable> due = new ArrayList<>();
		// Worked case: an action queued with 3 goes to 2, 1 and then 0 over three ticks, and it
		// runs on the third; an action queued with 0 or less runs on the next tick.
		workQueue.replaceAll((work, ticks) -> ticks - 1);
		workQueue.forEach((work, ticks) -> {
			if (ticks <= 0)
				due.add(work);
		});
		// Removing before running lets an action requeue itself, because its new entry is put in
		// after its old one is already gone.
		due.forEach(workQueue::remove);
		due.forEach(Runnable::run);
	}
}
