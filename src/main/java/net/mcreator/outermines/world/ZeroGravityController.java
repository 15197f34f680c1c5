/*
 * Drives player motion in the outer_mines space dimension as drag plus look-directed thrust, with
 * gravity strength 0. The player tick checks the dimension on each call. Outside space it clears
 * the zero-g and jetpack keys and resets pose and gravity. In space it keeps gravity strength 0
 * and, at tick start, runs applyZeroGravity unless the player rides a SpaceshipEntity.
 * applyZeroGravity damps motion, adds thrust when the deadline is live and the spacesuit
 * chestplate is worn, caps speed, sets the pose and writes the JetpackActive key that
 * isJetpackActive reads.
 */
package net.mcreator.outermines.world;

import net.mcreator.outermines.entity.SpaceshipEntity;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(modid = "outer_mines")
public class ZeroGravityController {
	private static final Logger LOGGER = LoggerFactory.getLogger("OuterMines.ZeroGravity");
	private static final ResourceKey<Level> SPACE =
			ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("outer_mines", "space"));
	private static final ResourceKey<Level> MINERS_DIMENSION =
			ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("outer_mines", "miners_dimensiom"));

	/**
	 * Cap on the motion vector's length after drag and thrust; thrusting steadily forward from
	 * rest first hits it on about the 13th tick.
	 */
	private static final float MAX_SPACE_VELOCITY = 1.35f;
	private static final float LOOK_ATTRACTION = 0.11f;
	/**
	 * Key for a game-time deadline; thrust counts as held while it is at least the current game
	 * time.
	 */
	private static final String JETPACK_THRUST_UNTIL = "OuterMinesJetpackThrustUntil";

	/**
	 * Writes the zero-g flag and gravity 0 at once and runs one motion step, except when m_20202_
	 * is a SpaceshipEntity, in which case motion is left unchanged.
	 */
	public static void enableZeroGravity(ServerPlayer player) {
		player.getPersistentData().m_128379_("OuterMinesZeroG", true);
		GravityApiBridge.setGravityStrength(player, 0.0D);
		if (player.m_20202_() instanceof SpaceshipEntity) {
			return;
		}
		applyZeroGravity(player);
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (!(event.player instanceof ServerPlayer serverPlayer))
			return;

		// Outside space, all zero-g state is cleared on every tick, so leaving by any route
		// restores gravity 1.0, except in the miners dimension, which keeps its own low gravity.
		if (!serverPlayer.m_9236_().m_46472_().equals(SPACE)) {
			serverPlayer.getPersistentData().m_128379_("OuterMinesZeroG", false);
			serverPlayer.getPersistentData().m_128379_("JetpackActive", false);
			serverPlayer.getPersistentData().m_128473_(JETPACK_THRUST_UNTIL);
			if (!serverPlayer.m_9236_().m_46472_().equals(MINERS_DIMENSION))
				GravityApiBridge.setGravityStrength(serverPlayer, 1.0D);
			serverPlayer.m_20242_(false);
			serverPlayer.setForcedPose(null);
			return;
		}

		GravityApiBridge.setGravityStrength(serverPlayer, 0.0D);

		if (serverPlayer.m_20202_() instanceof SpaceshipEntity) {
			serverPlayer.f_19789_ = 0.0F;
			serverPlayer.getPersistentData().m_128379_("JetpackActive", false);
			serverPlayer.m_20242_(true);
			serverPlayer.setForcedPose(null);
			return;
		}

		// The handler fires in both START and END; stepping only at START applies drag and thrust
		// once per tick, not twice.
		if (event.phase == TickEvent.Phase.START) {
			applyZeroGravity(serverPlayer);
		}
	}

	private static void applyZeroGravity(ServerPlayer player) {
		player.f_19789_ = 0.0F;
		player.m_20242_(true);

		Vec3 motion = player.m_20184_();
		long gameTime = player.m_284548_().m_46467_();
		boolean jetpackInputActive = player.getPersistentData().m_128454_(JETPACK_THRUST_UNTIL) >= gameTime;
		boolean hasJetpack = player.m_6844_(EquipmentSlot.CHEST).m_41720_() == OuterMinesModItems.SPACESUIT_CHESTPLATE.get();
		boolean thrusting = jetpackInputActive && hasJetpack;

		// Per-tick damping: coasting at speed 1.0 leaves 0.9985 on the next tick, while thrusting
		// damps slightly harder at 0.9975.
		double drag = thrusting ? 0.9975D : 0.9985D;
		double newX = motion.f_82479_ * drag;
		double newY = motion.f_82480_ * drag;
		double newZ = motion.f_82481_ * drag;

		if (thrusting) {
			Vec3 lookDir = player.m_20154_();
			newX += lookDir.f_82479_ * LOOK_ATTRACTION;
			newY += lookDir.f_82480_ * LOOK_ATTRACTION;
			newZ += lookDir.f_82481_ * LOOK_ATTRACTION;
			player.getPersistentData().m_128379_("JetpackActive", true);
		} else {
			player.getPersistentData().m_128379_("JetpackActive", false);
			// Coasting vertical drift under 0.0035, e.g. 0.003, is zeroed, so the player holds a
			// fixed height.
			if (Math.abs(newY) < 0.0035D) {
				newY = 0.0D;
			}
		}

		// Scaling all three components by the same factor keeps the direction: (1.2, 0.9, 0) has
		// speed 1.5 and becomes (1.08, 0.81, 0).
		double speed = Math.sqrt(newX * newX + newY * newY + newZ * newZ);
		if (speed > MAX_SPACE_VELOCITY) {
			newX = newX / speed * MAX_SPACE_VELOCITY;
			newY = newY / speed * MAX_SPACE_VELOCITY;
			newZ = newZ / speed * MAX_SPACE_VELOCITY;
		}

		player.m_20334_(newX, newY, newZ);
		// Tests the unclamped speed, so with the chestplate, coasting faster than 0.12 also keeps
		// FALL_FLYING; without the chestplate the forced pose is always cleared.
		if (hasJetpack && (thrusting || speed > 0.12D)) {
			if (!player.m_21255_()) {
				player.m_36320_();
			}
			player.setForcedPose(Pose.FALL_FLYING);
		} else {
			player.setForcedPose(null);
		}
		player.f_19864_ = true;
		player.getPersistentData().m_128379_("OuterMinesZeroG", true);
	}

	public static boolean isJetpackActive(ServerPlayer player) {
		return player.getPersistentData().m_128471_("JetpackActive");
	}
}
