package net.mcreator.outermines;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.launcher.Launcher;

/**
 * Boots the mod once per JVM through the launcher, with a known config file in the run folder, and
 * acts as the player and the game would.
 */
public final class TestHost {
	public static final Path CONFIG = Path.of("config", "outer_mines-common.toml");
	public static final String BASE_CONFIG = config(-200, -50, 100, 250, 4.0, false);
	public static final ResourceKey<Level> SPACE = dimension("outer_mines:space");
	public static final ResourceKey<Level> MINERS = dimension("outer_mines:miners_dimensiom");
	private static boolean booted;
	private static int worlds;

	private TestHost() {
	}

	public static String config(int minX, int minZ, int maxX, int maxZ, double blend, boolean wrapping) {
		return "worldMinX = " + minX + "\nworldMinZ = " + minZ + "\nworldMaxX = " + maxX + "\nworldMaxZ = " + maxZ + "\nblendSharpness = " + blend
				+ "\nenableWorldWrapping = " + wrapping + "\n";
	}

	public static ResourceKey<Level> dimension(String id) {
		return ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse(id));
	}

	public static synchronized void boot() {
		if (!booted) {
			try {
				Files.createDirectories(CONFIG.getParent());
				Files.writeString(CONFIG, BASE_CONFIG);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			booted = true;
		}
		Launcher.boot();
	}

	/** A fresh world with one player logged in at the overworld spawn, wrapping off. */
	public static ServerPlayer newWorld() {
		boot();
		OuterMinesMod.currentWorldWrapping = false;
		return Launcher.startServer(Path.of("saves", "test-" + (++worlds)));
	}

	public static MinecraftServer server() {
		return Launcher.server();
	}

	public static ServerLevel level(ResourceKey<Level> key) {
		return server().m_129880_(key);
	}

	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server().m_5705_();
	}

	/** Server and client ticks side by side; the client tick sends what its key mappings press. */
	public static void tickWithClient(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tick(1);
			Minecraft.m_91087_().tick();
		}
	}

	/** The player from the player list: after a respawn it is a new object. */
	public static ServerPlayer player() {
		return server().m_6846_().m_11314_().get(0);
	}

	public static ItemStack hold(ServerPlayer player, ItemLike item) {
		ItemStack stack = new ItemStack(item);
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		return stack;
	}

	/** Right-click in the air with the main hand. */
	public static InteractionResult use(ServerPlayer player) {
		return player.f_8941_.m_6261_(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND);
	}

	/** Right-click on a face of a block with the main hand. */
	public static InteractionResult useOn(ServerPlayer player, BlockPos pos, Direction face) {
		BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
		return player.f_8941_.m_7179_(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND, hit);
	}

	/** Runs a command as the player, an operator, where the player stands. */
	public static int command(ServerPlayer player, String command) {
		CommandSourceStack source = new CommandSourceStack(CommandSource.f_80164_, player.m_20182_(), Vec2.f_82462_, player.m_284548_(), 4, "Player",
				Component.m_237113_("Player"), server(), player);
		return server().m_129892_().m_230957_(source, command);
	}

	/** Whether a message containing the text was shown to the player. */
	public static boolean shown(ServerPlayer player, String text) {
		return player.shownMessages.stream().anyMatch(m -> m.text().contains(text));
	}
}
