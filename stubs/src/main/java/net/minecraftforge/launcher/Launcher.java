// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.launcher;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ModConfig;

/**
 * The host's start: loads the mod, starts a server with one player and the matching client, runs a few seconds of
 * server ticks and client frames, and shows what the mod did.
 */
public class Launcher {
	private static MinecraftServer server;

	public static void main(String[] args) {
		boot();
		for (ModConfig config : ModLoader.configs())
			System.out.println("config " + config.getFullPath() + ": " + config.getSpec().describe());
		ServerPlayer player = startServer(Path.of("saves", "world"));
		Minecraft client = Minecraft.m_91087_();
		client.login();
		for (int tick = 0; tick < 100; tick++) {
			server.m_5705_();
			client.tick();
			// The last frame is drawn with the debug screen (F3) open, so its text shows too.
			client.options.renderDebug = tick == 99;
			client.renderFrame(0.0F);
		}
		for (Player.Shown message : player.shownMessages)
			System.out.println((message.actionBar() ? "action bar: " : "chat: ") + message.text());
		for (String text : new LinkedHashSet<>(client.lastGui().strings()))
			System.out.println("drawn: " + text);
		System.out.println("player " + player.m_7755_().getString() + " in " + player.m_9236_().m_46472_().m_135782_() + " at " + player.m_20182_());
		server.stop();
	}

	/** Loads the mod once per JVM, as the host does at start. */
	public static synchronized void boot() {
		ModLoader.load();
	}

	/** Stops any running server, starts one on a new world in the folder, and logs one player in. */
	public static synchronized ServerPlayer startServer(Path world) {
		if (server != null)
			server.stop();
		deleteTree(world);
		server = new MinecraftServer(world, 20261217L);
		return server.m_6846_().login("Player", UUID.nameUUIDFromBytes("Player".getBytes()), Connection.LOCAL);
	}

	public static MinecraftServer server() {
		return server;
	}

	private static void deleteTree(Path root) {
		if (!Files.exists(root))
			return;
		try (Stream<Path> walk = Files.walk(root)) {
			for (Path path : walk.sorted(Comparator.reverseOrder()).toList())
				Files.delete(path);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
