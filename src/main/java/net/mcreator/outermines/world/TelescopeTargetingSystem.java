/*
 * Runs a server-side telescope mode for each player, keeping all of its state in the player's
 * persistent data under the tag keys below. engage writes that state, tells the client through
 * TelescopeScopeSyncMessage, snaps the player to the block and sets the starting look. Each END
 * tick, onPlayerTick re-checks the session through isActive, eases the stored look toward the
 * player's own rotation, pins the player in place and refreshes short effects. tryHandleX aims
 * along the look to pick a target: an entity, then the orbit point, then a sky projection. It
 * writes the result into the level's MapVariables, syncs them and logs it. Dimension change,
 * respawn, login and logout all end the session.
 */
package net.mcreator.outermines.world;

import java.util.UUID;

import net.mcreator.outermines.block.TelescopeBlock;
import net.mcreator.outermines.entity.BlackholeEntity;
import net.mcreator.outermines.network.OuterMinesModVariables;
import net.mcreator.outermines.network.TelescopeScopeSyncMessage;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Has no instance state; every per-player value is read from and written to persistent data on
 * each call.
 */
@Mod.EventBusSubscriber(modid = "outer_mines")
public final class TelescopeTargetingSystem {
   /**
    * ACTIVE_TAG gates all the others. disable clears only the flag and the two velocities, so
    * position, dimension and look angles stay until the next engage overwrites them.
    */
   private static final String ACTIVE_TAG = "OuterMinesTelescopeActive";
   private static final String EXPIRE_TAG = "OuterMinesTelescopeExpire";
   private static final String POS_X_TAG = "OuterMinesTelescopePosX";
   private static final String POS_Y_TAG = "OuterMinesTelescopePosY";
   private static final String POS_Z_TAG = "OuterMinesTelescopePosZ";
   private static final String DIM_TAG = "OuterMinesTelescopeDim";
   private static final String LOOK_YAW_TAG = "OuterMinesTelescopeLookYaw";
   private static final String LOOK_PITCH_TAG = "OuterMinesTelescopeLookPitch";
   private static final String LOOK_YAW_VEL_TAG = "OuterMinesTelescopeLookYawVel";
   private static final String LOOK_PITCH_VEL_TAG = "OuterMinesTelescopeLookPitchVel";
   /**
    * Tuning for updateHeavyTelescopeLook: response turns the angle gap into velocity, damping
    * decays the old velocity, the max speeds cap velocity per call, and MIN_PITCH and MAX_PITCH
    * bound the pitch.
    */
   private static final float YAW_RESPONSE = 0.052F;
   private static final float PITCH_RESPONSE = 0.042F;
   private static final float LOOK_DAMPING = 0.82F;
   private static final float MAX_YAW_SPEED_PER_TICK = 0.95F;
   private static final float MAX_PITCH_SPEED_PER_TICK = 0.72F;
   private static final float MIN_PITCH = -72.0F;
   private static final float MAX_PITCH = 34.0F;

   private TelescopeTargetingSystem() {
   }

   /**
    * Does nothing when either argument is null. All tags are written before
    * anchorPlayerToTelescope and lockTelescopeLook run, because both read position and look back
    * from persistent data.
    */
   public static void engage(ServerPlayer player, BlockPos telescopePos) {
      if (player != null && telescopePos != null) {
         long now = player.m_284548_().m_46467_();
         player.getPersistentData().m_128379_(ACTIVE_TAG, true);
         // The expiry is 900 past the current m_46467_ reading. isActive ends the session once
         // that reading reaches it, and nothing in this class renews it except another engage.
         player.getPersistentData().m_128356_(EXPIRE_TAG, now + 900L);
         player.getPersistentData().m_128405_(POS_X_TAG, telescopePos.m_123341_());
         player.getPersistentData().m_128405_(POS_Y_TAG, telescopePos.m_123342_());
         player.getPersistentData().m_128405_(POS_Z_TAG, telescopePos.m_123343_());
         // Stored as the level key's string so isActive can compare it with the current level's
         // key string.
         player.getPersistentData().m_128359_(DIM_TAG, player.m_9236_().m_46472_().m_135782_().toString());
         BlockState state = player.m_284548_().m_8055_(telescopePos);
         // The player's own yaw is kept when the block has no FACING property, for instance when
         // the position no longer holds a TelescopeBlock.
         float yaw = player.m_146908_();
         if (state.m_61138_(TelescopeBlock.FACING)) {
            yaw = state.m_61143_(TelescopeBlock.FACING).m_122435_();
         }

         player.getPersistentData().m_128350_(LOOK_YAW_TAG, yaw);
         // The starting pitch of -24 lies inside the -72..34 clamp. Both velocities are zeroed so
         // motion from an earlier session does not carry over.
         player.getPersistentData().m_128350_(LOOK_PITCH_TAG, -24.0F);
         player.getPersistentData().m_128350_(LOOK_YAW_VEL_TAG, 0.0F);
         player.getPersistentData().m_128350_(LOOK_PITCH_VEL_TAG, 0.0F);
         TelescopeScopeSyncMessage.sendTo(player, true);
         player.m_5661_(Component.m_237113_("Dobsonian Telescope engaged. Press X to lock black hole. Right-click or ESC to exit."), true);
         anchorPlayerToTelescope(player);
         lockTelescopeLook(player);
      }
   }

   /**
    * This is not a pure query: through isActive, a stale or invalid session is disabled as part of
    * the check.
    */
   public static boolean isPlayerUsingTelescope(Player player) {
      return isActive(player);
   }

   /**
    * Calls disable even when no session is active, so the effects are still removed and a server
    * player still gets the off message.
    */
   public static void forceDisengage(Player player) {
      if (player != null) {
         disable(player);
      }
   }

   /**
    * Returns true whenever the player is in telescope mode, whether or not a target is found. True
    * therefore means the press was handled by the telescope, not that a lock was made.
    */
   public static boolean tryHandleX(ServerPlayer player) {
      if (player != null && isActive(player)) {
         TargetResult target = resolveTarget(player);
         if (target == null) {
            player.m_5661_(Component.m_237113_("No black hole target in sight."), true);
            return true;
         } else {
            // The level's shared MapVariables receive the lock, replacing any earlier one.
            // syncData runs only after every field has been set.
            OuterMinesModVariables.MapVariables map = OuterMinesModVariables.MapVariables.get(player.m_9236_());
            map.telescopeBlackholeLocked = true;
            map.telescopeBlackholeX = target.position.f_82479_;
            map.telescopeBlackholeY = target.position.f_82480_;
            map.telescopeBlackholeZ = target.position.f_82481_;
            map.telescopeBlackholeDim = target.dimension.m_135782_().toString();
            // An empty string marks the absence of a UUID, which is the case for orbit and
            // sky_projection targets.
            map.telescopeBlackholeUuid = target.blackholeUuid == null ? "" : target.blackholeUuid.toString();
            map.telescopeLockMode = target.mode;
            map.telescopeLockTick = player.m_284548_().m_46467_();
            map.syncData(player.m_9236_());
            ScanDiscoveryManager.discover(player, "blackhole");
            ScanLogManager.addFinding(player, "Blackhole lock acquired (" + target.mode + ") at " + map.telescopeBlackholeDim);
            ScanLogManager.appendGlobal(
               player,
               "[TELESCOPE] Blackhole lock: dim="
                  + map.telescopeBlackholeDim
                  + " pos=("
                  + String.format("%.1f", map.telescopeBlackholeX)
                  + ", "
                  + String.format("%.1f", map.telescopeBlackholeY)
                  + ", "
                  + String.format("%.1f", map.telescopeBlackholeZ)
                  + ")"
            );
            player.m_5661_(Component.m_237113_("Black hole marker locked for Hawking Stabilizer."), true);
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Tries three sources in order and returns the first whose dot product with the unit look
    * vector meets its threshold. These are a BlackholeEntity (0.985), the orbit point (0.975) and,
    * only in Level.f_46428_, the sky projection (0.9), giving cones of roughly 10, 13 and 26
    * degrees. Returns null when none qualifies.
    */
   private static TargetResult resolveTarget(ServerPlayer player) {
      Vec3 eye = player.m_20299_(1.0F);
      Vec3 look = player.m_20252_(1.0F).m_82541_();
      double minDotEntity = 0.985;
      double minDotOrbit = 0.975;
      double minDotSky = 0.9;
      BlackholeEntity visibleEntity = findBestVisibleEntity(player, eye, look, minDotEntity);
      if (visibleEntity != null) {
         return new TargetResult(visibleEntity.m_20182_(), visibleEntity.m_9236_().m_46472_(), visibleEntity.m_20148_(), "entity");
      } else {
         OrbitEngine.Snapshot orbit = OrbitEngine.sample(player.m_9236_(), player.m_20182_(), player.m_9236_().m_46467_());
         // The orbit position is a point in the world, so its direction is taken from the eye.
         Vec3 orbitDir = orbit.blackHolePosition.m_82546_(eye).m_82541_();
         double orbitDot = look.m_82526_(orbitDir);
         if (orbitDot >= minDotOrbit) {
            return new TargetResult(orbit.blackHolePosition, player.m_9236_().m_46472_(), null, "orbit");
         } else if (player.m_9236_().m_46472_() == Level.f_46428_) {
            Vec3 skyPos = computeOverworldSkyBlackHolePosition(orbit);
            // This vector is normalised as is, not offset by the eye, so this direction is
            // measured from the world origin.
            Vec3 skyDir = skyPos.m_82541_();
            double skyDot = look.m_82526_(skyDir);
            return skyDot >= minDotSky ? new TargetResult(skyPos, player.m_9236_().m_46472_(), null, "sky_projection") : null;
         } else {
            return null;
         }
      }
   }

   /**
    * The height is fixed at 310.8. x swings over 5..17 and z over -12..-4 as blackHoleOrbitDeg
    * changes, with the 0.73 factor making z cycle at a different rate from x. Example:
    * blackHoleOrbitDeg 0 gives (11, 310.8, -4), whose unit vector has y about 0.9993.
    */
   private static Vec3 computeOverworldSkyBlackHolePosition(OrbitEngine.Snapshot orbit) {
      double driftA = Math.sin(Math.toRadians(orbit.blackHoleOrbitDeg));
      double driftB = Math.cos(Math.toRadians(orbit.blackHoleOrbitDeg * 0.73));
      double x = 11.0 + driftA * 6.0;
      double y = 310.8;
      double z = -8.0 + driftB * 4.0;
      return new Vec3(x, y, z);
   }

   private static Vec3 computeOverworldSkyBlackHoleDirection(OrbitEngine.Snapshot orbit) {
      return computeOverworldSkyBlackHolePosition(orbit).m_82541_();
   }

   /**
    * Searches a box grown by 4096 around the player's bounding box, in the player's level only. It
    * skips candidates closer than 1.0 to the eye or below minDot. The score subtracts up to 0.15
    * for distance. Example: dot 0.99 at 2048 scores 0.915 and beats dot 0.986 at 100, which scores
    * about 0.982 minus nothing much, so alignment dominates. Returns null when nothing passes.
    */
   private static BlackholeEntity findBestVisibleEntity(ServerPlayer player, Vec3 eye, Vec3 look, double minDot) {
      double maxDistance = 4096.0;
      BlackholeEntity best = null;
      double bestScore = -1.0;

      // Only the player's own level is searched: a black hole in another level is not in sight.
      for (ServerLevel level : player.f_8924_.m_129785_()) {
         if (level != player.m_9236_())
            continue;
         for (BlackholeEntity candidate : level.m_45976_(BlackholeEntity.class, player.m_20191_().m_82400_(maxDistance))) {
            Vec3 to = candidate.m_20182_().m_82546_(eye);
            double dist = to.m_82553_();
            if (!(dist < 1.0)) {
               // Dividing by the length already computed gives the unit direction without
               // measuring it again.
               Vec3 dir = to.m_82490_(1.0 / dist);
               double dot = look.m_82526_(dir);
               if (!(dot < minDot)) {
                  // Prefer closer alignment, with a slight penalty for distance
                  double score = dot - dist / maxDistance * 0.15;
                  if (score > bestScore) {
                     bestScore = score;
                     best = candidate;
                  }
               }
            }
         }
      }

      return best;
   }

   /**
    * Checks, in order: the flag, a server level, expiry, dimension, that the block is still a
    * TelescopeBlock, and that the m_20275_ reading to a point 1.2 above the block's base centre is
    * at most 100. A non-server level returns false without clearing anything. Every later failure
    * calls disable, so a query can end the session.
    */
   private static boolean isActive(Player player) {
      if (!player.getPersistentData().m_128471_(ACTIVE_TAG)) {
         return false;
      } else if (!(player.m_9236_() instanceof ServerLevel serverLevel)) {
         return false;
      } else {
         long expires = player.getPersistentData().m_128454_(EXPIRE_TAG);
         if (expires <= serverLevel.m_46467_()) {
            disable(player);
            return false;
         } else {
            String dim = player.getPersistentData().m_128461_(DIM_TAG);
            if (!dim.equals(serverLevel.m_46472_().m_135782_().toString())) {
               disable(player);
               return false;
            } else {
               BlockPos pos = new BlockPos(
                  player.getPersistentData().m_128451_(POS_X_TAG),
                  player.getPersistentData().m_128451_(POS_Y_TAG),
                  player.getPersistentData().m_128451_(POS_Z_TAG)
               );
               if (serverLevel.m_8055_(pos).m_60734_() instanceof TelescopeBlock) {
                  if (player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 1.2, pos.m_123343_() + 0.5) > 100.0) {
                     disable(player);
                     return false;
                  } else {
                     return true;
                  }
               } else {
                  disable(player);
                  return false;
               }
            }
         }
      }
   }

   /**
    * Removes the three effects that onPlayerTick applies at amplifier 250. f_19611_ is left to run
    * out its short duration. Stored position and look values are kept.
    */
   private static void disable(Player player) {
      player.getPersistentData().m_128379_(ACTIVE_TAG, false);
      player.getPersistentData().m_128350_(LOOK_YAW_VEL_TAG, 0.0F);
      player.getPersistentData().m_128350_(LOOK_PITCH_VEL_TAG, 0.0F);
      player.m_21195_(MobEffects.f_19597_);
      player.m_21195_(MobEffects.f_19603_);
      player.m_21195_(MobEffects.f_19613_);
      if (player instanceof ServerPlayer serverPlayer) {
         TelescopeScopeSyncMessage.sendTo(serverPlayer, false);
      }
   }

   /**
    * Moves the player to the block's horizontal centre, 0.1 above its base, only when the m_20275_
    * reading exceeds 0.0225, then calls m_9953_ on the connection. A player already at the anchor
    * is left untouched.
    */
   private static void anchorPlayerToTelescope(ServerPlayer player) {
      BlockPos pos = new BlockPos(
         player.getPersistentData().m_128451_(POS_X_TAG),
         player.getPersistentData().m_128451_(POS_Y_TAG),
         player.getPersistentData().m_128451_(POS_Z_TAG)
      );
      double anchorX = pos.m_123341_() + 0.5;
      double anchorY = pos.m_123342_() + 0.1;
      double anchorZ = pos.m_123343_() + 0.5;
      if (player.m_20275_(anchorX, anchorY, anchorZ) > 0.0225) {
         player.m_6021_(anchorX, anchorY, anchorZ);
         player.f_8906_.m_9953_();
      }
   }

   /**
    * Pushes the stored yaw into three setters and the stored pitch into one without changing the
    * stored values. It must therefore follow updateHeavyTelescopeLook to show the newly computed
    * angles.
    */
   private static void lockTelescopeLook(ServerPlayer player) {
      float yaw = player.getPersistentData().m_128457_(LOOK_YAW_TAG);
      float pitch = player.getPersistentData().m_128457_(LOOK_PITCH_TAG);
      player.m_146922_(yaw);
      player.m_5616_(yaw);
      player.m_5618_(yaw);
      player.m_146926_(pitch);
   }

   /**
    * Each call, velocity becomes old velocity times 0.82 plus gap times response, is clamped, and
    * is added to the stored angle. The player's own rotation is the target. Example: stored yaw 0
    * with target 30 gives 1.56, clamped to 0.95. Stored pitch -24 with target 0 gives 1.008,
    * clamped to 0.72, so pitch becomes -23.28.
    */
   private static void updateHeavyTelescopeLook(ServerPlayer player) {
      float currentYaw = player.getPersistentData().m_128457_(LOOK_YAW_TAG);
      float currentPitch = player.getPersistentData().m_128457_(LOOK_PITCH_TAG);
      float yawVel = player.getPersistentData().m_128457_(LOOK_YAW_VEL_TAG);
      float pitchVel = player.getPersistentData().m_128457_(LOOK_PITCH_VEL_TAG);
      float targetYaw = player.m_146908_();
      float targetPitch = Mth.m_14036_(player.m_146909_(), MIN_PITCH, MAX_PITCH);
      // Only yaw goes through Mth.m_14177_; pitch needs no such step because both its target and
      // its stored value are clamped to MIN_PITCH..MAX_PITCH.
      float yawDelta = Mth.m_14177_(targetYaw - currentYaw);
      float pitchDelta = targetPitch - currentPitch;
      yawVel = yawVel * LOOK_DAMPING + yawDelta * YAW_RESPONSE;
      pitchVel = pitchVel * LOOK_DAMPING + pitchDelta * PITCH_RESPONSE;
      yawVel = Mth.m_14036_(yawVel, -MAX_YAW_SPEED_PER_TICK, MAX_YAW_SPEED_PER_TICK);
      pitchVel = Mth.m_14036_(pitchVel, -MAX_PITCH_SPEED_PER_TICK, MAX_PITCH_SPEED_PER_TICK);
      float nextYaw = currentYaw + yawVel;
      float nextPitch = Mth.m_14036_(currentPitch + pitchVel, MIN_PITCH, MAX_PITCH);
      // The stored yaw is neither clamped nor wrapped, so it can drift past ±180 over repeated
      // turns.
      player.getPersistentData().m_128350_(LOOK_YAW_TAG, nextYaw);
      player.getPersistentData().m_128350_(LOOK_PITCH_TAG, nextPitch);
      player.getPersistentData().m_128350_(LOOK_YAW_VEL_TAG, yawVel);
      player.getPersistentData().m_128350_(LOOK_PITCH_VEL_TAG, pitchVel);
   }

   /**
    * Acts only in the END phase and only off the client side.
    */
   @SubscribeEvent
   public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
      if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
         if (event.player instanceof ServerPlayer player) {
            // The bare flag check lets idle players return before isActive does its block and
            // distance lookups.
            if (!player.getPersistentData().m_128471_(ACTIVE_TAG)) {
               return;
            }

            if (!isActive(player)) {
               return;
            }

            BlockPos pos = new BlockPos(
               player.getPersistentData().m_128451_(POS_X_TAG),
               player.getPersistentData().m_128451_(POS_Y_TAG),
               player.getPersistentData().m_128451_(POS_Z_TAG)
            );
            double anchorX = pos.m_123341_() + 0.5;
            double anchorY = pos.m_123342_() + 0.1;
            double anchorZ = pos.m_123343_() + 0.5;
            // The anchor point matches anchorPlayerToTelescope. Here a reading above 2.25 ends the
            // session instead of snapping the player back, a much looser limit than the 0.0225
            // that engage uses.
            if (player.m_20275_(anchorX, anchorY, anchorZ) > 2.25) {
               disable(player);
               return;
            }

            // The order matters: the update computes the new stored look, and the lock then
            // applies it.
            updateHeavyTelescopeLook(player);
            lockTelescopeLook(player);
            player.m_6858_(false);
            player.m_20256_(Vec3.f_82478_);
            player.f_19864_ = true;
            player.f_19789_ = 0.0F;
            // Each effect lasts 4 and is re-added every tick. If the session stops without
            // disable, they lapse on their own within four ticks.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 4, 0, false, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 4, 250, false, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 4, 250, false, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 4, 250, false, false, false));
         }
      }
   }

   /**
    * Each of these four lifecycle events ends the session, so telescope state left in persistent
    * data never resumes after a dimension change, respawn or fresh login.
    */
   @SubscribeEvent
   public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
      if (event.getEntity() instanceof ServerPlayer serverPlayer) {
         forceDisengage(serverPlayer);
      }
   }

   @SubscribeEvent
   public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
      if (event.getEntity() instanceof ServerPlayer serverPlayer) {
         forceDisengage(serverPlayer);
      }
   }

   @SubscribeEvent
   public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
      if (event.getEntity() instanceof ServerPlayer serverPlayer) {
         forceDisengage(serverPlayer);
      }
   }

   @SubscribeEvent
   public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
      if (event.getEntity() instanceof ServerPlayer serverPlayer) {
         forceDisengage(serverPlayer);
      }
   }

   /**
    * blackholeUuid is set only for mode "entity". resolveTarget produces exactly the modes
    * "entity", "orbit" and "sky_projection".
    */
   private record TargetResult(Vec3 position, ResourceKey<Level> dimension, UUID blackholeUuid, String mode) {
   }
}
