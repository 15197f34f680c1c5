/*
 * Handles a right-click with the alien translator on the server side. A ServerPlayer holding the
 * translator in either stack and wearing the spacesuit chestplate gets a scanner pulse logged,
 * then a 12-block line of sight is searched for a living entity. A hit logs the values labelled hp
 * and speed and may unlock a discovery. A miss falls back to a block lookup against a few mod
 * block ids. A scanner_pulse sound plays at the player's position when the world is a ServerLevel.
 */
package net.mcreator.outermines.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.world.ScanDiscoveryManager;
import net.mcreator.outermines.world.ScanLogManager;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class AlienTranslatorRightclickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		// Any source that is not a ServerPlayer, including null, ends here, so later steps can
		// rely on player.
		if (!(sourceentity instanceof ServerPlayer player))
			return;
		ItemStack main = player.m_21205_();
		ItemStack off = player.m_21206_();
		boolean holdsTranslator = main.m_41720_() == OuterMinesModItems.ALIEN_TRANSLATOR.get() || off.m_41720_() == OuterMinesModItems.ALIEN_TRANSLATOR.get();
		if (!holdsTranslator)
			return;

		// The chest check comes before any log or unlock, so without the chestplate the player
		// only sees the notice.
		if (player.m_6844_(EquipmentSlot.CHEST).m_41720_() != OuterMinesModItems.SPACESUIT_CHESTPLATE.get()) {
			player.m_5661_(Component.m_237113_("Scanner requires your jetpack chestpiece."), true);
			return;
		}

		player.m_5661_(Component.m_237113_("[Scanner] scanning target..."), true);
		// unlockRoot runs on every valid pulse, before targeting, so it happens even when nothing
		// is found.
		ScanDiscoveryManager.unlockRoot(player);
		ScanLogManager.appendGlobal(player, "[SCAN] scanner pulse");
		ScanLogManager.addEnvironmentSnapshot(player, false, false);

		// Uses the same 12-block reach as checkBlockScan, so entity and block scans cover the same
		// distance.
		Entity target = findScanTarget(player, 12.0D);
		// A null or non-living target falls through to the block scan instead.
		if (target instanceof LivingEntity living) {
			String type = target.m_6095_().m_147048_();
			// Locale.ROOT keeps a dot as decimal mark whatever the server locale, giving e.g.
			// hp=18.5/20.0, speed=0.10.
			String line = "[ENTITY] type=" + type + ", hp=" + String.format(Locale.ROOT, "%.1f/%.1f", living.m_21223_(), living.m_21233_())
					+ ", speed=" + String.format(Locale.ROOT, "%.2f", living.m_21133_(Attributes.f_22279_));
			ScanLogManager.appendGlobal(player, line);
			registerSpecialFinding(player, type);
		} else {
			ScanLogManager.appendGlobal(player, "[ENTITY] no target in scanner focus");
			checkBlockScan(player);
		}

		if (world instanceof ServerLevel sl) {
			sl.m_5594_(null, BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_()),
					ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("outer_mines:scanner_pulse")), SoundSource.PLAYERS, 0.9F,
					1.0F);
		}
	}

	/**
	 * Builds a segment from eye to eye plus look scaled by range, gathers candidates from a box
	 * around it, and keeps the hit point nearest the eye, so a nearer entity shadows one behind
	 * it.
	 */
	private static Entity findScanTarget(ServerPlayer player, double range) {
		Vec3 eye = player.m_146892_();
		Vec3 look = player.m_20154_();
		Vec3 end = eye.m_82549_(look.m_82490_(range));
		AABB box = player.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(1.5D);
		// The lambda drops the player itself so the scan never targets its user.
		List<Entity> candidates = player.m_9236_().m_6249_(player, box, e -> e != player && e.m_6084_());
		return candidates.stream().map(e -> {
			AABB hb = e.m_20191_().m_82400_(0.3D);
			Optional<Vec3> clip = hb.m_82371_(eye, end);
			if (clip.isPresent())
				return new EntityHitResult(e, clip.get());
			// Misses become null and are filtered out before min, so no crossed hitbox yields
			// null.
			return null;
		}).filter(Objects::nonNull).min(Comparator.comparingDouble(hit -> hit.m_82450_().m_82557_(eye))).map(EntityHitResult::m_82443_).orElse(null);
	}

	private static void checkBlockScan(ServerPlayer player) {
		if (player.m_9236_().m_5776_())
			return;
		HitResult hit = player.m_19907_(12.0D, 0.0F, false);
		if (!(hit instanceof BlockHitResult bhr))
			return;
		BlockState st = player.m_9236_().m_8055_(bhr.m_82425_());
		// A block with no registry key is ignored.
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(st.m_60734_());
		if (id == null)
			return;
		String sid = id.toString();
		// Ids are matched exactly; any block not listed logs nothing.
		if ("outer_mines:star_dust_ore_block".equals(sid)) {
			ScanLogManager.appendGlobal(player, "[BLOCK] star ore signature detected");
			ScanDiscoveryManager.discover(player, "star_ore");
			ScanDiscoveryManager.addMinerHint(player, "star_ore");
		} else if ("outer_mines:miners_compass".equals(sid)) {
			ScanLogManager.appendGlobal(player, "[BLOCK] high-density navigation data block detected");
			ScanDiscoveryManager.discover(player, "navigation_block");
			ScanDiscoveryManager.addMinerHint(player, "navigation_block");
		} else if ("outer_mines:robot_statue".equals(sid)) {
			ScanLogManager.appendGlobal(player, "[BLOCK] artificial statue fragment detected");
			// The statue only adds a robot hint and unlocks no discovery.
			ScanDiscoveryManager.addMinerHint(player, "robot");
		} else if ("outer_mines:miners_portalframe".equals(sid) || "outer_mines:miners_dimensiom_portal".equals(sid)) {
			ScanLogManager.appendGlobal(player, "[BLOCK] anomalous portal signature detected");
			ScanDiscoveryManager.discover(player, "portal");
		}
	}

	private static void registerSpecialFinding(ServerPlayer player, String type) {
		// Matching is by lowercase substring in this order, so a type containing both blackhole
		// and robot unlocks only blackhole.
		String t = type.toLowerCase(Locale.ROOT);
		if (t.contains("blackhole")) {
			ScanDiscoveryManager.discover(player, "blackhole");
		} else if (t.contains("stardragon_fish") || t.contains("stardragon")) {
			ScanDiscoveryManager.discover(player, "stardragonfish");
		} else if (t.contains("robot")) {
			ScanDiscoveryManager.addMinerHint(player, "robot");
		}
	}
}
