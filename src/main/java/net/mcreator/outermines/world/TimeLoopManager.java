/*
 * Runs a repeating time loop on the server. Overworld game time is measured from a start tick:
 * players are warned after 25200 ticks, and a reset runs after 26400 ticks, or sooner when any
 * player dies or an operator runs the test command. A reset clears blocks around each black hole
 * in the miners dimension, briefly applies two effects to every player, moves them to the
 * overworld spawn, hands back items they were recorded holding or crafting, and spawns a ship
 * beside players flagged as having one. Item memory is stored as boolean keys in each player's
 * persistent data; the craft and tick handlers write it and the clone handler carries it across
 * respawns. The timer lives in static fields and is copied into the synced map variables for the
 * HUD, and once the completed flag is set neither the tick timer nor a reset acts.
 */
package net.mcreator.outermines.world;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.mcreator.outermines.entity.BlackholeEntity;
import net.mcreator.outermines.entity.SpaceshipEntity;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.network.OuterMinesModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "outer_mines")
public class TimeLoopManager {
	/**
	 * At 20 ticks per second this is 22 minutes per loop, and the warning at 25200 comes 1200
	 * ticks (one minute) before the reset.
	 */
	private static final long LOOP_TOTAL_TICKS = 26400L;
	private static final long LOOP_WARNING_TICKS = 25200L;
	/**
	 * Full key form is this prefix plus the registry id, e.g.
	 * "OuterMinesHadItem:minecraft:diamond"; restoreCoreLoadout strips the prefix to get the id
	 * back.
	 */
	private static final String HAD_ITEM_PREFIX = "OuterMinesHadItem:";
	/**
	 * -1 means no loop has started yet. This is a static field and is never read back from saved
	 * data; it is cleared when the server stops, so after a server restart the first server tick
	 * starts a fresh loop.
	 */
	private static long loopStartTick = -1L;
	/**
	 * Makes the warning fire once per loop; it is cleared whenever a new loop starts or the server
	 * stops.
	 */
	private static boolean warned = false;

	@SubscribeEvent
	public static void onPlayerCrafted(PlayerEvent.ItemCraftedEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			Item item = event.getCrafting().m_41720_();
			CompoundTag data = player.getPersistentData();
			// Besides the crafted flag, the item is also added to the item memory, so crafted
			// items are restored on the next reset.
			data.m_128379_("OuterMinesCrafted_" + ResourceLocation.m_135820_(item.toString()), true);
			rememberItemSeen(data, item);
		}
	}

	/**
	 * A respawned player is a new object: the item memory and the ship flag are handed on to it,
	 * so the next reset still restores them.
	 */
	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		CompoundTag original = event.getOriginal().getPersistentData();
		for (String key : original.m_128431_()) {
			// Only the item-memory keys and the ship flag are carried over; their boolean values
			// are copied as they stand.
			if (key.startsWith(HAD_ITEM_PREFIX) || key.equals("OuterMinesHadShip"))
				event.getEntity().getPersistentData().m_128379_(key, original.m_128471_(key));
		}
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
			// Scans only on ticks whose counter is a multiple of 20, so about once a second
			// instead of every tick.
			if (player.f_19797_ % 20 != 0)
				return;
			CompoundTag data = player.getPersistentData();
			// The same scan runs over each of the three stack lists of the inventory; empty stacks
			// are skipped. No code here ever clears an item flag, so an item once seen stays
			// remembered.
			for (ItemStack stack : player.m_150109_().f_35974_) {
				if (!stack.m_41619_())
					rememberItemSeen(data, stack.m_41720_());
			}
			for (ItemStack stack : player.m_150109_().f_35975_) {
				if (!stack.m_41619_())
					rememberItemSeen(data, stack.m_41720_());
			}
			for (ItemStack stack : player.m_150109_().f_35976_) {
				if (!stack.m_41619_())
					rememberItemSeen(data, stack.m_41720_());
			}
		}
	}

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
		// Needs permission level 2. Returns 0 and reports an error if any part of the copy fails,
		// otherwise returns 1.
		dispatcher.register(Commands.m_82127_("worldsave").requires(source -> source.m_6761_(2)).executes(ctx -> {
			ServerLevel level = ctx.getSource().m_81372_();
			Path saveRoot = level.m_7654_().m_129843_(LevelResource.f_78182_);
			// The backup lives in backups/outer_mines_manual beside the save root, and each run
			// deletes and replaces the previous copy.
			Path backup = saveRoot.resolveSibling("backups").resolve("outer_mines_manual");
			if (!createBackup(saveRoot, backup)) {
				ctx.getSource().m_81352_(Component.m_237113_("[Outer Mines] Manual world backup failed."));
				return 0;
			}
			ctx.getSource()
					.m_288197_(() -> Component.m_237113_("[Outer Mines] Manual world backup created."), true);
			return 1;
		}));

		dispatcher.register(Commands.m_82127_("outermines").requires(source -> source.m_6761_(2))
				.then(Commands.m_82127_("showtimeloop")
						.then(Commands.m_82129_("enabled", BoolArgumentType.bool()).executes(ctx -> {
							boolean enabled = BoolArgumentType.getBool(ctx, "enabled");
							ServerLevel level = ctx.getSource().m_81372_();
							OuterMinesModVariables.MapVariables map = OuterMinesModVariables.MapVariables
									.get(level);
							map.showTimeLoopHud = enabled;
							// If no loop has started yet, the current overworld time is sent as
							// the start, so the HUD still gets a timeline origin.
							map.loopStartTick = loopStartTick < 0L ? level.m_7654_().m_129783_().m_46467_()
									: loopStartTick;
							map.loopTotalTicks = LOOP_TOTAL_TICKS;
							map.syncData(level);
							ctx.getSource()
									.m_288197_(() -> Component.m_237113_("[Outer Mines] Time loop timeline HUD: "
											+ (enabled ? "ON" : "OFF")), true);
							return 1;
						})))
				.then(Commands.m_82127_("test").then(Commands.m_82127_("endevent").executes(ctx -> {
					ServerLevel overworld = ctx.getSource().m_81377_().m_129783_();
					// Runs the full reset at once; it does nothing if the time loop is already
					// marked completed.
					triggerTimeLoopReset(overworld);
					ctx.getSource()
							.m_288197_(() -> Component.m_237113_("[Outer Mines] End event triggered."), true);
					return 1;
				}))));
	}

	@SubscribeEvent
	public static void onServerStopping(ServerStoppingEvent event) {
		// Clearing these means the next server start begins a fresh loop instead of reusing a
		// start tick from the old session.
		loopStartTick = -1L;
		warned = false;
	}

	@SubscribeEvent
	public static void onLivingDeath(LivingDeathEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			// The death of any player, not only the one who died, resets the loop for everyone.
			ServerLevel overworld = player.f_8924_ == null ? null : player.f_8924_.m_129783_();
			if (overworld == null)
				return;
			triggerTimeLoopReset(overworld);
		}
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;
		if (event.getServer() == null)
			return;
		ServerLevel overworld = event.getServer().m_129783_();
		if (overworld == null)
			return;
		OuterMinesModVariables.MapVariables map = OuterMinesModVariables.MapVariables.get(overworld);
		if (map.timeloopCompleted)
			return;
		// The first tick after start-up (or after a stop) takes the current game time as the loop
		// start and publishes it to the map variables.
		if (loopStartTick < 0L) {
			loopStartTick = overworld.m_46467_();
			warned = false;
			map.loopStartTick = loopStartTick;
			map.loopTotalTicks = LOOP_TOTAL_TICKS;
			map.syncData(overworld);
		}
		long elapsed = overworld.m_46467_() - loopStartTick;
		// With start tick 1000, the warning fires at game time 26200 and the reset at 27400.
		if (elapsed >= LOOP_WARNING_TICKS && !warned) {
			warned = true;
			for (ServerPlayer player : overworld.m_7654_().m_6846_().m_11314_()) {
				player.m_5661_(Component.m_237113_("A gravitational wave is building..."), false);
				playWarning(player);
			}
		}
		if (elapsed >= LOOP_TOTAL_TICKS) {
			// The reset sets a new start tick, so elapsed drops back to zero on the next tick.
			triggerTimeLoopReset(overworld);
		}
	}

	private static void triggerTimeLoopReset(ServerLevel overworld) {
		OuterMinesModVariables.MapVariables guardMap = OuterMinesModVariables.MapVariables.get(overworld);
		// Checked here as well as in the tick handler, because the death handler and the test
		// command call this directly.
		if (guardMap.timeloopCompleted)
			return;
		tearOuterMinesTerrain(overworld);
		for (ServerPlayer player : overworld.m_7654_().m_6846_().m_11314_()) {
			// Both effects last a few seconds (80 and 160 ticks) and are created with their three
			// display flags set to false.
			player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80, 1, false, false, false));
			player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 160, 0, false, false, false));
		}
		BlockPos spawn = overworld.m_220360_();
		for (ServerPlayer player : overworld.m_7654_().m_6846_().m_11314_()) {
			// Adding 0.5 on x and z centres the player on the spawn block, and 1.0 on y puts them
			// one block above it. Yaw and pitch are kept.
			player.m_8999_(overworld, spawn.m_123341_() + 0.5, spawn.m_123342_() + 1.0, spawn.m_123343_() + 0.5,
					player.m_146908_(), player.m_146909_());
			restoreCoreLoadout(player);
			if (player.getPersistentData().m_128471_("OuterMinesHadShip")) {
				SpaceshipEntity ship = new SpaceshipEntity(OuterMinesModEntities.SPACESHIP.get(),
						overworld);
				// The ship is placed 3 blocks along x and 1.5 along z from the teleported player,
				// facing the player's yaw.
				ship.m_7678_(player.m_20185_() + 3.0, player.m_20186_(), player.m_20189_() + 1.5, player.m_146908_(),
						0.0F);
				overworld.m_7967_(ship);
			}
		}
		// Starting the new loop at the moment of the reset gives every loop the same full
		// 26400-tick length.
		loopStartTick = overworld.m_46467_();
		warned = false;
		// bossSpawnDone and shipwreckPlacementDone are cleared on every reset, together with the
		// timer values synced below.
		OuterMinesModVariables.MapVariables.get(overworld).bossSpawnDone = false;
		OuterMinesModVariables.MapVariables.get(overworld).shipwreckPlacementDone = false;
		OuterMinesModVariables.MapVariables map = OuterMinesModVariables.MapVariables.get(overworld);
		map.loopStartTick = loopStartTick;
		map.loopTotalTicks = LOOP_TOTAL_TICKS;
		map.syncData(overworld);
	}

	/**
	 * Marking the loop completed also switches the HUD off. Clearing it leaves the HUD setting as
	 * it was.
	 */
	public static void setTimeloopCompleted(ServerLevel overworld, boolean completed) {
		OuterMinesModVariables.MapVariables map = OuterMinesModVariables.MapVariables.get(overworld);
		map.timeloopCompleted = completed;
		if (completed) {
			map.showTimeLoopHud = false;
		}
		map.syncData(overworld);
	}

	private static void tearOuterMinesTerrain(ServerLevel overworld) {
		ServerLevel outer = overworld.m_7654_()
				.m_129880_(ResourceKey.m_135785_(Registries.f_256858_,
						ResourceLocation.parse("outer_mines:miners_dimensiom")));
		if (outer == null)
			return;
		// Each black hole entity in the miners dimension clears its own sphere; if that dimension
		// is not loaded, nothing happens.
		for (Entity e : outer.m_142646_().m_142273_()) {
			if (!(e instanceof BlackholeEntity))
				continue;
			BlockPos c = e.m_20183_();
			int r = 18;
			for (int x = -r; x <= r; x++)
				for (int y = -r; y <= r; y++)
					for (int z = -r; z <= r; z++) {
						// Keeps only offsets within the radius-18 sphere: (10,10,10) gives 300,
						// which is within 324 and is cleared, while (18,1,0) gives 325 and is
						// skipped.
						if (x * x + y * y + z * z > r * r)
							continue;
						BlockPos p = c.m_7918_(x, y, z);
						// Air is skipped, and blocks whose value is negative at that position are
						// left in place.
						if (!outer.m_8055_(p).m_60795_() && outer.m_8055_(p).m_60800_(outer, p) >= 0f)
							outer.m_7471_(p, false);
					}
		}
	}

	public static long getLoopTotalTicks() {
		return LOOP_TOTAL_TICKS;
	}

	private static void restoreCoreLoadout(ServerPlayer player) {
		CompoundTag data = player.getPersistentData();
		// Iterates a snapshot of the key set. Only keys that carry the prefix and are true are
		// handled.
		for (String key : new ArrayList<>(data.m_128431_())) {
			if (key.startsWith(HAD_ITEM_PREFIX) && data.m_128471_(key)) {
				String id = key.substring(HAD_ITEM_PREFIX.length());
				ResourceLocation rl = ResourceLocation.m_135820_(id);
				if (rl == null)
					continue;
				Item item = ForgeRegistries.ITEMS.getValue(rl);
				// An id that does not parse, or that maps to nothing or to the registry's fallback
				// item, is skipped.
				if (item == null || item == Items.f_41852_)
					continue;
				// Gives a single new stack only when the player holds none of that item, whatever
				// its tags (wear, a name), so repeated resets do not pile up copies.
				Inventory inventory = player.m_150109_();
				if (Stream.of(inventory.f_35974_, inventory.f_35975_, inventory.f_35976_).flatMap(List::stream).noneMatch(stack -> stack.m_150930_(item))) {
					player.m_150109_().m_36054_(new ItemStack(item));
				}
			}
		}
	}

	private static void rememberItemSeen(CompoundTag data, Item item) {
		ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
		if (key == null)
			return;
		// Items missing from the registry are not recorded.
		data.m_128379_(HAD_ITEM_PREFIX + key, true);
	}

	private static void playWarning(ServerPlayer player) {
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS
				.getValue(ResourceLocation.parse("outer_mines:time_loop_warning"));
		if (sound != null) {
			// If no sound is registered under that id, the warning is just the chat message.
			player.m_9236_().m_5594_(null, player.m_20183_(), sound, SoundSource.MUSIC, 1.0F, 1.0F);
		}
	}

	/**
	 * Copies the whole save folder into destination, skipping relative paths that start with
	 * "backups". Files.walk visits each folder before its contents, so target folders exist before
	 * files are copied into them. A file that fails does not stop the copy, but then, as when the
	 * destination cannot be made, false is returned: the backup is missing or partial.
	 */
	private static boolean createBackup(Path source, Path destination) {
		// A one-element array so the per-entry lambda can record a failure that the method returns
		// at the end.
		boolean[] complete = {true};
		try {
			if (Files.exists(destination))
				deleteRecursively(destination);
			Files.createDirectories(destination);
			try (Stream<Path> stream = Files.walk(source)) {
				stream.forEach(entry -> {
					try {
						Path rel = source.relativize(entry);
						// Any relative path whose text starts with "backups" is skipped. The
						// source root itself relativizes to an empty path, which resolves to the
						// destination, which already exists.
						if (rel.toString().startsWith("backups"))
							return;
						Path target = destination.resolve(rel.toString());
						if (Files.isDirectory(entry)) {
							Files.createDirectories(target);
						} else {
							Files.copy(entry, target, StandardCopyOption.REPLACE_EXISTING);
						}
					} catch (IOException e) {
						complete[0] = false;
					}
				});
			}
		} catch (IOException e) {
			return false;
		}
		return complete[0];
	}

	private static void deleteRecursively(Path root) throws IOException {
		if (!Files.exists(root))
			return;
		try (Stream<Path> walk = Files.walk(root)) {
			// Sorting by path depth, deepest first, empties each folder before the folder itself
			// is deleted. Individual failures are ignored.
			walk.sorted((first, second) -> second.getNameCount() - first.getNameCount()).forEach(path -> {
				try {
					Files.deleteIfExists(path);
				} catch (IOException ignored) {
				}
			});
		}
	}
}
