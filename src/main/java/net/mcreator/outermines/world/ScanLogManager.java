/*
 * Keeps per-player scan records in the player's persistent data: a global scan log, a ship log and
 * a deduplicated findings list, each a list of strings under its own key. Snapshot calls build one
 * reading of dimension, biome, oxygen and gravity, and optionally a nearest-structure line, then
 * append them to the ship or global log through a shared capped append. A toggle flips a stored
 * open flag and, when it opens, prints the tail of the log that fits the player's situation. Logs
 * move to a cloned player through copyPersistentLog, which also resets the flag.
 */
package net.mcreator.outermines.world;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.outermines.entity.SpaceshipEntity;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class ScanLogManager {
	private static final String GLOBAL_LOG_TAG = "OuterMinesGlobalScanLog";
	private static final String SHIP_LOG_TAG = "OuterMinesShipScanLog";
	private static final String LOG_OPEN_TAG = "OuterMinesLogOpen";
	/**
	 * Per-log cap enforced in append: once a 241st line is added, the oldest line is dropped.
	 */
	private static final int MAX_ENTRIES = 240;
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
	private static final TagKey<Structure> SCAN_STRUCTURES = TagKey.m_203882_(Registries.f_256944_, ResourceLocation.parse("outer_mines:scan_targets"));

	private ScanLogManager() {
	}

	public static void appendGlobal(ServerPlayer player, String line) {
		append(player, GLOBAL_LOG_TAG, line);
	}

	public static void appendShip(ServerPlayer player, String line) {
		append(player, SHIP_LOG_TAG, line);
	}

	/**
	 * The header and, if requested, the structure line go to the same log, ship when shipMode is
	 * true and global otherwise. The header looks like "[SCAN HH:mm:ss] dim=minecraft:overworld,
	 * biome=..., oxygen=present, gravity=1.00", timed by the server clock rather than game time;
	 * biome reads "unknown" when it has no registry key.
	 */
	public static void addEnvironmentSnapshot(ServerPlayer player, boolean shipMode, boolean includeStructureInfo) {
		ResourceLocation dim = player.m_9236_().m_46472_().m_135782_();
		String biome = player.m_284548_().m_204166_(player.m_20183_()).m_203543_().map(key -> key.m_135782_().toString()).orElse("unknown");
		double gravity = estimateGravity(player.m_9236_());
		String oxygen = isOxygenRich(player.m_9236_()) ? "present" : "none";
		String head = "[SCAN " + LocalTime.now().format(TIME) + "] dim=" + dim + ", biome=" + biome + ", oxygen=" + oxygen + ", gravity=" + String.format("%.2f", gravity);
		if (shipMode) {
			appendShip(player, head);
		} else {
			appendGlobal(player, head);
		}
		if (includeStructureInfo) {
			String structures = collectNearbyStructures(player.m_284548_(), player.m_20183_());
			if (shipMode) {
				appendShip(player, structures);
			} else {
				appendGlobal(player, structures);
			}
		}
	}

	/**
	 * Riding a SpaceshipEntity or wearing the spacesuit chestplate is required; otherwise a hint
	 * goes to the action bar and the flag is left as it was. Each allowed call flips the flag, so
	 * calls alternate between opening and closing.
	 */
	public static void toggleAndDisplay(ServerPlayer player) {
		boolean inShip = player.m_20202_() instanceof SpaceshipEntity;
		if (!inShip && !(player.m_6844_(EquipmentSlot.CHEST).m_41720_() == OuterMinesModItems.SPACESUIT_CHESTPLATE.get())) {
			player.m_5661_(Component.m_237113_("Log requires your jetpack chestpiece."), true);
			return;
		}
		boolean open = !player.getPersistentData().m_128471_(LOG_OPEN_TAG);
		player.getPersistentData().m_128379_(LOG_OPEN_TAG, open);
		if (!open) {
			player.m_5661_(Component.m_237113_("[Log closed]"), true);
			return;
		}
		// Ship riders see the ship log and everyone else the global log; these lines go to chat,
		// not the action bar.
		List<String> lines = getLines(player, inShip ? SHIP_LOG_TAG : GLOBAL_LOG_TAG);
		player.m_5661_(Component.m_237113_(inShip ? "=== SHIP LOG ===" : "=== SCAN LOG ==="), false);
		if (lines.isEmpty()) {
			player.m_5661_(Component.m_237113_("(empty)"), false);
		} else {
			// Only the newest 16 lines are shown: with 20 stored, start is 4 and indices 4 to 19
			// print.
			int start = Math.max(0, lines.size() - 16);
			for (int i = start; i < lines.size(); i++)
				player.m_5661_(Component.m_237113_(lines.get(i)), false);
		}
	}

	public static boolean canUseGlobalLog(ServerPlayer player) {
		if (player.m_20202_() instanceof SpaceshipEntity)
			return true;
		return player.m_6844_(EquipmentSlot.CHEST).m_41720_() == OuterMinesModItems.SPACESUIT_CHESTPLATE.get();
	}

	public static List<String> getGlobalLines(ServerPlayer player) {
		return getLines(player, GLOBAL_LOG_TAG);
	}

	public static List<String> getShipLines(ServerPlayer player) {
		return getLines(player, SHIP_LOG_TAG);
	}

	public static List<String> getFindings(ServerPlayer player) {
		return getLines(player, "OuterMinesScanFindings");
	}

	/**
	 * Reads the stored findings into an insertion-ordered set and rewrites the list only when the
	 * finding is new, so [a, b] plus b stays unchanged and plus c becomes [a, b, c]; this list has
	 * no cap.
	 */
	public static void addFinding(ServerPlayer player, String finding) {
		ListTag list = player.getPersistentData().m_128437_("OuterMinesScanFindings", 8);
		Set<String> seen = new LinkedHashSet<>();
		for (int i = 0; i < list.size(); i++)
			seen.add(list.m_128778_(i));
		if (seen.add(finding)) {
			ListTag next = new ListTag();
			for (String s : seen)
				next.add(StringTag.m_129297_(s));
			player.getPersistentData().m_128365_("OuterMinesScanFindings", next);
		}
	}

	/**
	 * Copies only the global and ship logs, not the findings list, and stores the flag as closed
	 * so the next toggle opens the log.
	 */
	public static void copyPersistentLog(Player oldPlayer, Player newPlayer) {
		cloneTag(oldPlayer, newPlayer, GLOBAL_LOG_TAG);
		cloneTag(oldPlayer, newPlayer, SHIP_LOG_TAG);
		newPlayer.getPersistentData().m_128379_(LOG_OPEN_TAG, false);
	}

	private static void append(ServerPlayer player, String tag, String line) {
		// Type 8 asks for a list of string tags; a missing key yields an empty list, which is why
		// the list is stored back after adding.
		ListTag list = player.getPersistentData().m_128437_(tag, 8);
		list.add(StringTag.m_129297_(line));
		while (list.size() > MAX_ENTRIES)
			list.remove(0);
		player.getPersistentData().m_128365_(tag, list);
	}

	private static List<String> getLines(ServerPlayer player, String tag) {
		List<String> out = new ArrayList<>();
		ListTag list = player.getPersistentData().m_128437_(tag, 8);
		for (int i = 0; i < list.size(); i++)
			out.add(list.m_128778_(i));
		return out;
	}

	private static void cloneTag(Player oldPlayer, Player newPlayer, String tag) {
		ListTag src = oldPlayer.getPersistentData().m_128437_(tag, 8);
		ListTag copy = new ListTag();
		for (int i = 0; i < src.size(); i++)
			copy.add(StringTag.m_129297_(src.m_128778_(i)));
		newPlayer.getPersistentData().m_128365_(tag, copy);
	}

	/**
	 * Fixed by dimension id: 0.0 for outer_mines:space, 0.65 for outer_mines:miners_dimensiom, 1.0
	 * for every other dimension.
	 */
	private static double estimateGravity(Level level) {
		ResourceLocation id = level.m_46472_().m_135782_();
		if ("outer_mines".equals(id.m_135827_()) && "space".equals(id.m_135815_()))
			return 0.0;
		if ("outer_mines".equals(id.m_135827_()) && "miners_dimensiom".equals(id.m_135815_()))
			return 0.65;
		return 1.0;
	}

	private static boolean isOxygenRich(Level level) {
		ResourceLocation id = level.m_46472_().m_135782_();
		// False only for those same two outer_mines dimensions.
		return !"outer_mines".equals(id.m_135827_()) || !("space".equals(id.m_135815_()) || "miners_dimensiom".equals(id.m_135815_()));
	}

	private static String collectNearbyStructures(ServerLevel level, BlockPos center) {
		BlockPos found = level.m_215011_(SCAN_STRUCTURES, center, 128, false);
		if (found == null)
			return "structures: none";
		// Whole-metre distance to the nearest match: a squared distance of 2500 gives "structures:
		// detected(50m)".
		int d = Mth.m_14107_(Math.sqrt(found.m_123331_(center)));
		return "structures: detected(" + d + "m)";
	}
}
