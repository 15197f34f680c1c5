/*
 * Runs a scan pulse for an entity riding a SpaceshipEntity, and does nothing otherwise. Every
 * living entity inside a 44-block cube around the scanner gets a 10-second effect, except the
 * scanner, its ship and anything riding that ship. A pulse sound plays, and five structure IDs are
 * looked up by running the locate structure command. Each structure found gets a particle column
 * and, for a server player, is recorded through ScanDiscoveryManager. After that the root
 * discovery is unlocked and an environment snapshot is logged.
 */
package net.mcreator.outermines.procedures;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.mcreator.outermines.entity.SpaceshipEntity;
import net.mcreator.outermines.world.ScanDiscoveryManager;
import net.mcreator.outermines.world.ScanLogManager;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class SpaceshipScanOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		Level level = entity.m_9236_();
		if (!(entity.m_20202_() instanceof SpaceshipEntity))
			return;

		// Large radial pulse to affect/mark surrounding living entities
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		double radius = 22.0;
		// The box is a cube, not a sphere: half-width 22 on each axis, so a target near a corner
		// can be about 38 blocks away (22 × √3).
		AABB box = new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
		List<LivingEntity> targets = level.m_6443_(LivingEntity.class, box, e -> true);
		Entity mount = entity.m_20202_();
		for (LivingEntity target : targets) {
			if (target == entity)
				continue;
			// Skipping the ship and anything riding it keeps the crew out of the pulse.
			if (target == mount || target.m_20202_() == mount)
				continue;
			// 200 ticks is 10 seconds at 20 ticks per second. Amplifier 0 is the base level.
			target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, 0, false, false));
		}

		// Audio pulse
		if (level instanceof ServerLevel serverLevel) {
			serverLevel.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("outer_mines:scanner_pulse")), SoundSource.PLAYERS,
					1f, 0.95f);
		}

		// Mark nearby structures and record the scan
		if (level instanceof ServerLevel world) {
			Vec3 center = new Vec3(x, y, z);
			// Markers spawn for any scanner; only recording needs a ServerPlayer, so null is
			// passed otherwise.
			highlightStructures(world, center, entity instanceof ServerPlayer serverPlayer ? serverPlayer : null);
			if (entity instanceof ServerPlayer player) {
				// These run after highlightStructures, so this scan's findings are already
				// recorded when the root is unlocked and the snapshot taken.
				ScanDiscoveryManager.unlockRoot(player);
				ScanLogManager.addEnvironmentSnapshot(player, true, true);
			}
		}
	}

	private static void highlightStructures(ServerLevel level, Vec3 center, ServerPlayer player) {
		// Each ID runs its own locate command, so one key press performs five searches, in this
		// order.
		String[] structures = new String[] {"outer_mines:satellite", "outer_mines:shipwreck", "outer_mines:portal", "outer_mines:tempel", "outer_mines:timber_hearth"};
		for (String id : structures) {
			Vec3 found = locateStructure(level, center, id);
			if (found != null) {
				spawnMarker(level, found);
				if (player != null) {
					registerFinding(player, id);
				}
			}
		}
	}
	private static void registerFinding(ServerPlayer player, String structureId) {
		// Matching is by the ID's suffix. timber_hearth has no branch, so it is marked but not
		// recorded, while tempel also records navigation_block.
		if (structureId.endsWith(":portal")) {
			ScanDiscoveryManager.discover(player, "portal");
		} else if (structureId.endsWith(":tempel")) {
			ScanDiscoveryManager.discover(player, "tempel");
			ScanDiscoveryManager.discover(player, "navigation_block");
			ScanDiscoveryManager.addMinerHint(player, "navigation_block");
		} else if (structureId.endsWith(":satellite")) {
			ScanDiscoveryManager.discover(player, "satellite");
			ScanDiscoveryManager.addMinerHint(player, "satellite");
		} else if (structureId.endsWith(":shipwreck")) {
			ScanDiscoveryManager.discover(player, "shipwreck");
			ScanDiscoveryManager.addMinerHint(player, "shipwreck");
		}
	}

	private static void spawnMarker(ServerLevel level, Vec3 pos) {
		// Vertical marker column of 20 particle steps above the structure
		for (int i = 0; i < 20; i++) {
			// The column rises 19 blocks above the found y, each step centred in its block by the
			// +0.5 offsets. When the y came from ~, it starts at the scanner's height.
			double py = pos.f_82480_ + i;
			level.m_8767_(ParticleTypes.f_123810_, pos.f_82479_ + 0.5, py + 0.5, pos.f_82481_ + 0.5, 2, 0.1, 0.1, 0.1, 0.0);
		}
		// A closing burst of 12 particles sits one block above the column's base.
		level.m_8767_(ParticleTypes.f_175830_, pos.f_82479_ + 0.5, pos.f_82480_ + 1, pos.f_82481_ + 0.5, 12, 0.6, 0.6, 0.6, 0.02);
	}

	/**
	 * Runs locate structure from pos, captures its text feedback and takes the first coordinate
	 * triple. Returns null when no triple is found or a number does not fit an int.
	 */
	private static Vec3 locateStructure(ServerLevel level, Vec3 from, String structureId) {
		String output = new Object() {
			public String getResult(ServerLevel world, Vec3 pos, String cmd) {
				StringBuilder sb = new StringBuilder();
				// Collects the text of every message the command sends to this source into sb,
				// which becomes getResult's return value.
				CommandSource s = new CommandSource() {
					@Override
					public void m_213846_(Component component) {
						sb.append(component.getString());
					}

					@Override
					public boolean m_6999_() {
						return true;
					}

					@Override
					public boolean m_7028_() {
						return true;
					}

					@Override
					public boolean m_6102_() {
						return false;
					}
				};
				// The command runs as this synthetic source at permission level 4, positioned at
				// pos, so the search starts from the scan position.
				world.m_7654_().m_129892_().m_230957_(new CommandSourceStack(s, pos, Vec2.f_82462_, world, 4, "", Component.m_237113_(""), world.m_7654_(), null), cmd);
				return sb.toString();
			}
		}.getResult(level, from, "locate structure " + structureId);

		// Accepts [x, y, z], (x, y, z) or three space-separated integers. In the bracketed form y
		// may be ~, the game's answer for a structure, which has no height: the scan's own y
		// stands in. Only the first match is used, so any earlier triple in the text wins.
		Pattern p = Pattern.compile("\\[(-?\\d+),\\s*(-?\\d+|~),\\s*(-?\\d+)\\]|\\((-?\\d+),\\s*(-?\\d+),\\s*(-?\\d+)\\)|(-?\\d+)\\s+(-?\\d+)\\s+(-?\\d+)");
		// Text containing [120, ~, -340] fills groups 1 to 3 and yields (120, scan y, -340), while
		// (5, 64, -2) fills groups 4 to 6.
		Matcher m = p.matcher(output);
		if (m.find()) {
			try {
				// Only one alternative can match, so its three groups are set and the other six
				// are null; the ternaries pick whichever trio is present.
				String xs = m.group(1) != null ? m.group(1) : (m.group(4) != null ? m.group(4) : m.group(7));
				String ys = m.group(2) != null ? m.group(2) : (m.group(5) != null ? m.group(5) : m.group(8));
				String zs = m.group(3) != null ? m.group(3) : (m.group(6) != null ? m.group(6) : m.group(9));
				int ix = Integer.parseInt(xs);
				double iy = "~".equals(ys) ? from.f_82480_ : Integer.parseInt(ys);
				int iz = Integer.parseInt(zs);
				return new Vec3(ix, iy, iz);
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}
}
