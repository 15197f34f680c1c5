/*
 * Keeps a player's spaceship with them when they change dimension between space, the overworld and
 * the Outer Mines dimension. Keys in the player's persistent data are the only state the event
 * handlers share. Each server end-of-tick records the ridden ship's id, dimension and last riding
 * tick. A dimension change within 80 ticks of riding marks a reattach as pending, and after an
 * 8-tick lock the tick handler finds the ship in the new level, or moves it from the old one, and
 * remounts the player. When ImmersivePortalDimensionLinker reports the portal mod loaded, only the
 * recording and the grace periods run; otherwise players below y -20 in space are sent to the
 * overworld, and players who just left a nearby ship are put back on it.
 */
package net.mcreator.outermines.world;

import java.util.UUID;
import java.util.function.Function;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.entity.SpaceshipEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines")
public class PortalVehicleTransferHandler {
    private static final ResourceKey<Level> SPACE_DIM = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse("outer_mines:space"));
    private static final ResourceKey<Level> OUTER_MINES_DIM = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse("outer_mines:miners_dimensiom"));
    /**
     * Renaming any of these keys loses values already saved on players. The lock, cooldown, grace
     * and riding keys hold absolute game-time ticks that are compared with the level's current
     * game time.
     */
    private static final String LAST_SHIP_UUID = "OuterMinesLastShipUUID";
    private static final String LAST_SHIP_DIM = "OuterMinesLastShipDim";
    private static final String SHIP_REATTACH_PENDING = "OuterMinesShipReattachPending";
    private static final String SHIP_REATTACH_SOURCE_DIM = "OuterMinesShipReattachSourceDim";
    private static final String SHIP_REATTACH_LOCK_TICK = "OuterMinesShipReattachLockTick";
    private static final String SHIP_STABILIZE_PENDING = "OuterMinesShipStabilizePending";
    private static final String SHIP_STABILIZE_LOCK_TICK = "OuterMinesShipStabilizeLockTick";
    private static final String SHIP_LAST_RIDING_TICK = "OuterMinesShipLastRidingTick";
    private static final String SHIP_TRANSITION_GRACE_UNTIL = "OuterMinesShipTransitionGraceUntil";
    private static final String SHIP_REATTACH_COOLDOWN_UNTIL = "OuterMinesShipReattachCooldownUntil";
    private static final String SHIP_MANUAL_DISMOUNT_COOLDOWN_UNTIL = "OuterMinesShipManualDismountCooldownUntil";

    /**
     * Steps run in a fixed order: the stabilization nudge, then the portal-mod branch, which
     * returns, then the void rescue, then recording the ride or trying an emergency reattach, and
     * last the pending reattach.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase counts, so this runs once per tick, and client-side players are
        // ignored.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        boolean immersivePortalsLoaded = ImmersivePortalDimensionLinker.isImmersivePortalsLoaded();
        long now = player.m_284548_().m_46467_();

        // The nudge clears its own flag, so each request moves the ship at most once, on the first
        // tick at or after the lock tick.
        if (player.getPersistentData().m_128471_(SHIP_STABILIZE_PENDING)) {
            long lockUntil = player.getPersistentData().m_128454_(SHIP_STABILIZE_LOCK_TICK);
            if (now >= lockUntil) {
                applyShipStabilizationNudge(player);
            }
        }

        // While the portal mod is loaded, pending reattach and stabilization state is wiped every
        // tick, so none of it acts later. Id, dimension and riding tick are still recorded for the
        // grace and freshness checks.
        if (immersivePortalsLoaded) {
            clearLegacyReattachState(player);
            if (player.m_20202_() instanceof SpaceshipEntity ship) {
                player.getPersistentData().m_128362_(LAST_SHIP_UUID, ship.m_20148_());
                player.getPersistentData().m_128359_(LAST_SHIP_DIM, player.m_9236_().m_46472_().m_135782_().toString());
                player.getPersistentData().m_128356_(SHIP_LAST_RIDING_TICK, player.m_284548_().m_46467_());
            }
            return;
        }

        // Emergency fallback: if player falls into Space Void below minimum, rescue to open overworld.
        if (player.m_9236_().m_46472_().equals(SPACE_DIM) && player.m_20186_() < -20.0) {
            // A space transition at tick 1000 sets the grace to 1200, so a player below -20 is
            // left alone up to and including tick 1200 and rescued from tick 1201.
            long graceUntil = player.getPersistentData().m_128454_(SHIP_TRANSITION_GRACE_UNTIL);
            if (now <= graceUntil) return;
            rescueFromSpaceVoid(player);
            return;
        }

        // While the player rides, the ship's motion is also stored per axis. When the player is
        // not riding, the emergency remount decides on its own whether to act.
        if (player.m_20202_() instanceof SpaceshipEntity ship) {
            player.getPersistentData().m_128362_(LAST_SHIP_UUID, ship.m_20148_());
            player.getPersistentData().m_128359_(LAST_SHIP_DIM, player.m_9236_().m_46472_().m_135782_().toString());
            player.getPersistentData().m_128356_(SHIP_LAST_RIDING_TICK, player.m_284548_().m_46467_());
            Vec3 motion = ship.m_20184_();
            player.getPersistentData().m_128347_("ShipMotionX", motion.f_82479_);
            player.getPersistentData().m_128347_("ShipMotionY", motion.f_82480_);
            player.getPersistentData().m_128347_("ShipMotionZ", motion.f_82481_);
        } else {
            tryEmergencyShipReattach(player);
        }

        // A change at tick 500 sets the lock to 508, so the first attempt happens at tick 508.
        // tryReattachShip clears the pending flag on every path, so it runs once per dimension
        // change.
        if (!player.getPersistentData().m_128471_(SHIP_REATTACH_PENDING)) {
            return;
        }

        long gameTime = player.m_284548_().m_46467_();
        long lockUntil = player.getPersistentData().m_128454_(SHIP_REATTACH_LOCK_TICK);
        if (gameTime < lockUntil) {
            return;
        }

        tryReattachShip(player);
    }

    /**
     * A rider who gets off the ship by sneaking is left alone by the emergency reattach: the
     * cooldown outlasts its 80-tick freshness window.
     */
    @SubscribeEvent
    public static void onEntityMount(EntityMountEvent event) {
        if (event.isDismounting() && event.getEntityMounting() instanceof ServerPlayer player && player.m_6144_()
                && event.getEntityBeingMounted() instanceof SpaceshipEntity) {
            // Sneaking off at tick 1000 blocks remounting until tick 1100, while the last riding
            // tick of 1000 only allows remounting until 1080, so the automatic remount never fires
            // for this ride.
            player.getPersistentData().m_128356_(SHIP_MANUAL_DISMOUNT_COOLDOWN_UNTIL, player.m_284548_().m_46467_() + 100L);
        }
    }

    /**
     * Runs only while OuterMinesMod.currentWorldWrapping is set. It first starts the grace periods
     * and only then, without the portal mod, queues the ship transfer.
     */
    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!OuterMinesMod.currentWorldWrapping) return;

        boolean immersivePortalsLoaded = ImmersivePortalDimensionLinker.isImmersivePortalsLoaded();
        if (immersivePortalsLoaded) {
            // With the portal mod, any waiting stabilization nudge is dropped on each dimension
            // change.
            player.getPersistentData().m_128379_(SHIP_STABILIZE_PENDING, false);
            player.getPersistentData().m_128473_(SHIP_STABILIZE_LOCK_TICK);
        }

        // Travel between space and the overworld or Outer Mines dimension gets a grace period,
        // read by the void rescue and the emergency reattach of the mode without the portal mod.
        ResourceKey<Level> from = event.getFrom();
        ResourceKey<Level> to = event.getTo();
        if ((from.equals(SPACE_DIM) && to.equals(OUTER_MINES_DIM))
                || (from.equals(OUTER_MINES_DIM) && to.equals(SPACE_DIM))
                || (from.equals(Level.f_46428_) && to.equals(SPACE_DIM))
        || (from.equals(SPACE_DIM) && to.equals(Level.f_46428_))) {
            // For a change at tick 1000, the void rescue and the emergency remount wait until
            // after tick 1200, and the remount cooldown would end at 1030 but is outlasted by the
            // grace. Other dimension pairs get neither window.
            long now = player.m_284548_().m_46467_();
            player.getPersistentData().m_128356_(SHIP_TRANSITION_GRACE_UNTIL, now + 200L);
            player.getPersistentData().m_128356_(SHIP_REATTACH_COOLDOWN_UNTIL, now + 30L);
        }
        if (immersivePortalsLoaded) return;

        // Without a ship id saved from an earlier tick, or with a ship last ridden more than 80
        // ticks ago, there is no ship to bring along.
        if (!player.getPersistentData().m_128403_(LAST_SHIP_UUID)
                || player.m_284548_().m_46467_() - player.getPersistentData().m_128454_(SHIP_LAST_RIDING_TICK) > 80L) return;

        // The source dimension is saved as a string, because tryReattachShip needs it to look the
        // ship up in the level the player left.
        player.getPersistentData().m_128379_(SHIP_REATTACH_PENDING, true);
        player.getPersistentData().m_128359_(SHIP_REATTACH_SOURCE_DIM, event.getFrom().m_135782_().toString());
        player.getPersistentData().m_128356_(SHIP_REATTACH_LOCK_TICK, player.m_284548_().m_46467_() + 8L);
    }

    /**
     * Searches in this order: already riding, then the ship in the player's current level by its
     * id, then the ship in the source level, which is moved to the player. Each exit clears the
     * pending state, so a ship not found here is not searched for again.
     */
    private static void tryReattachShip(ServerPlayer player) {
        if (player.m_20202_() instanceof SpaceshipEntity) {
            clearPending(player);
            return;
        }

        if (!player.getPersistentData().m_128403_(LAST_SHIP_UUID)) {
            clearPending(player);
            return;
        }

        UUID shipId = player.getPersistentData().m_128342_(LAST_SHIP_UUID);
        ServerLevel targetLevel = player.m_284548_();

        Entity shipInTarget = targetLevel.m_8791_(shipId);
        if (shipInTarget instanceof SpaceshipEntity spaceship) {
            player.m_7998_(spaceship, true);
            clearPending(player);
            return;
        }

        String sourceDimString = player.getPersistentData().m_128461_(SHIP_REATTACH_SOURCE_DIM);
        if (sourceDimString == null || sourceDimString.isEmpty()) {
            clearPending(player);
            return;
        }

        ResourceKey<Level> sourceDim = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse(sourceDimString));
        // The server can return no level for the stored key; in that case the attempt ends.
        ServerLevel sourceLevel = player.f_8924_.m_129880_(sourceDim);
        if (sourceLevel == null) {
            clearPending(player);
            return;
        }

        Entity sourceShip = sourceLevel.m_8791_(shipId);
        if (sourceShip instanceof SpaceshipEntity ship) {
            // The ship keeps its speed and arrives one block below the player, the same offset
            // used by the nudge.
            Entity moved = moveShip(ship, targetLevel, new Vec3(player.m_20185_(), player.m_20186_() - 1.0, player.m_20189_()));
            // The player is mounted only if the move returns a SpaceshipEntity.
            if (moved instanceof SpaceshipEntity movedShip) {
                player.m_7998_(movedShip, true);
            }
            clearPending(player);
            return;
        }

        clearPending(player);
    }

    /**
     * The lock tick stays stored; a new dimension change overwrites it before it is read again.
     */
    private static void clearPending(ServerPlayer player) {
        player.getPersistentData().m_128379_(SHIP_REATTACH_PENDING, false);
        player.getPersistentData().m_128473_(SHIP_REATTACH_SOURCE_DIM);
    }

    /**
     * Removes both pending flags and both lock ticks, but keeps the ship id, riding tick and the
     * cooldown and grace values, which the portal-mod branch still uses.
     */
    private static void clearLegacyReattachState(ServerPlayer player) {
        player.getPersistentData().m_128379_(SHIP_REATTACH_PENDING, false);
        player.getPersistentData().m_128379_(SHIP_STABILIZE_PENDING, false);
        player.getPersistentData().m_128473_(SHIP_REATTACH_SOURCE_DIM);
        player.getPersistentData().m_128473_(SHIP_REATTACH_LOCK_TICK);
        player.getPersistentData().m_128473_(SHIP_STABILIZE_LOCK_TICK);
    }

    /**
     * The flag and lock are cleared before the checks, so a request outside space and the Outer
     * Mines dimension, or without a ship, is dropped rather than retried.
     */
    private static void applyShipStabilizationNudge(ServerPlayer player) {
        player.getPersistentData().m_128379_(SHIP_STABILIZE_PENDING, false);
        player.getPersistentData().m_128473_(SHIP_STABILIZE_LOCK_TICK);

        ResourceKey<Level> dim = player.m_9236_().m_46472_();
        if (!dim.equals(SPACE_DIM) && !dim.equals(OUTER_MINES_DIM)) return;

        if (!(player.m_20202_() instanceof SpaceshipEntity ship)) return;

        Vec3 velocity = ship.m_20184_();
        double vx = velocity.f_82479_;
        double vy = velocity.f_82480_;
        double vz = velocity.f_82481_;
        double absX = Math.abs(vx);
        double absY = Math.abs(vy);
        double absZ = Math.abs(vz);

        // Every axis moves by twice its velocity, and then the dominant axis is replaced by a push
        // of at least 8 blocks in its direction. For velocity (0.1, -0.5, 0.2), Y dominates:
        // 0.5×12 = 6 is raised to 8, giving pushY = -8, pushX = 0.2 and pushZ = 0.4.
        double pushX = vx * 2.0;
        double pushY = vy * 2.0;
        double pushZ = vz * 2.0;

        // Ties favour Y, then X. A ship at rest has absY = 0 ≥ the others, so it is pushed 8
        // blocks up.
        if (absY >= absX && absY >= absZ) {
            pushY = (vy >= 0.0 ? 1.0 : -1.0) * Math.max(8.0, absY * 12.0);
        } else if (absX >= absZ) {
            pushX = (vx >= 0.0 ? 1.0 : -1.0) * Math.max(8.0, absX * 12.0);
        } else {
            pushZ = (vz >= 0.0 ? 1.0 : -1.0) * Math.max(8.0, absZ * 12.0);
        }

        double targetX = ship.m_20185_() + pushX;
        double targetY = ship.m_20186_() + pushY;
        double targetZ = ship.m_20189_() + pushZ;

        ship.m_6021_(targetX, targetY, targetZ);
        player.m_6021_(targetX, targetY - 1.0, targetZ);
        // The player is mounted again only if they are no longer riding the ship after both moves.
        if (player.m_20202_() != ship) {
            player.m_7998_(ship, true);
        }
    }

    /**
     * Remounts a player who left a recently ridden ship nearby. It needs a saved id, space or the
     * Outer Mines dimension, an expired transition and manual-dismount cooldown, no active grace,
     * and a ride within the last 80 ticks.
     */
    private static void tryEmergencyShipReattach(ServerPlayer player) {
        if (!player.getPersistentData().m_128403_(LAST_SHIP_UUID)) return;

        ResourceKey<Level> dim = player.m_9236_().m_46472_();
        if (!dim.equals(SPACE_DIM) && !dim.equals(OUTER_MINES_DIM)) return;

        long now = player.m_284548_().m_46467_();
        long cooldownUntil = player.getPersistentData().m_128454_(SHIP_REATTACH_COOLDOWN_UNTIL);
        if (now < cooldownUntil) return;

        long manualDismountCooldownUntil = player.getPersistentData().m_128454_(SHIP_MANUAL_DISMOUNT_COOLDOWN_UNTIL);
        if (now < manualDismountCooldownUntil) return;

        long lastRidingTick = player.getPersistentData().m_128454_(SHIP_LAST_RIDING_TICK);
        long graceUntil = player.getPersistentData().m_128454_(SHIP_TRANSITION_GRACE_UNTIL);
        // No auto-remount during the transition grace period or if the ship was last ridden over 80 ticks ago.
        if (now <= graceUntil) return;
        if ((now - lastRidingTick) > 80L) return;

        // The id is looked up in the player's own level, so a ship left in another dimension is
        // not found here.
        Entity shipEntity = player.m_284548_().m_8791_(player.getPersistentData().m_128342_(LAST_SHIP_UUID));
        if (shipEntity instanceof SpaceshipEntity ship) {
            if (ship.m_9236_() != player.m_9236_()) return;

            // The distance is squared: 1024 is 32 blocks and 9 is 3 blocks.
            double distSqr = ship.m_20280_(player);
            if (distSqr > 1024.0) return; // > 32 blocks: never auto-mount from too far away.

            // Only close proximity should auto-remount.
            if (distSqr > 9.0) {
                // Between 3 and 32 blocks away, the check waits 8 ticks before trying again.
                // Beyond 32 blocks no cooldown is set, so it checks again next tick until the
                // 80-tick window closes.
                player.getPersistentData().m_128356_(SHIP_REATTACH_COOLDOWN_UNTIL, now + 8L);
                return;
            }

            player.m_7998_(ship, true);
            // After a remount, a 6-tick cooldown keeps the next call from acting right away.
            player.getPersistentData().m_128356_(SHIP_REATTACH_COOLDOWN_UNTIL, now + 6L);
        }
    }

    /**
     * True for space or the Outer Mines dimension; the nudge and the emergency remount write the
     * same test inline.
     */
    private static boolean isSpaceLikeDimension(ResourceKey<Level> dim) {
        return dim.equals(SPACE_DIM) || dim.equals(OUTER_MINES_DIM);
    }

    private static void rescueFromSpaceVoid(ServerPlayer player) {
        // With no overworld level available, the player is left where they are.
        ServerLevel overworld = player.f_8924_.m_129880_(Level.f_46428_);
        if (overworld == null) return;

        if (player.m_20202_() instanceof SpaceshipEntity ship) {
            // The ship goes to the overworld with the player, one block above the player's rescue
            // height of 320, and the player is mounted on the moved ship.
            player.m_8999_(overworld, player.m_20185_(), 320.0, player.m_20189_(), player.m_146908_(), player.m_146909_());
            if (moveShip(ship, overworld, new Vec3(player.m_20185_(), 321.0, player.m_20189_())) instanceof SpaceshipEntity movedShip) {
                player.m_7998_(movedShip, true);
            }
            return;
        }

        // A player without a ship is sent alone to y 320 at the same x and z, keeping yaw and
        // pitch.
        player.m_8999_(overworld, player.m_20185_(), 320.0, player.m_20189_(), player.m_146908_(), player.m_146909_());
    }

    /**
     * Moves the ship to another level, arriving at the given point with its motion and rotation.
     * The game's own portal forcer (m_5489_) finds no entry point between these dimensions and
     * would move nothing.
     */
    static Entity moveShip(Entity ship, ServerLevel to, Vec3 at) {
        return ship.changeDimension(to, new ITeleporter() {
            @Override
            public PortalInfo getPortalInfo(Entity entity, ServerLevel destWorld, Function<ServerLevel, PortalInfo> defaultPortalInfo) {
                // The default portal info is ignored. The target point comes from the caller, and
                // motion, yaw and pitch come from the entity as it is when the move happens.
                return new PortalInfo(at, entity.m_20184_(), entity.m_146908_(), entity.m_146909_());
            }
        });
    }

    /**
     * Only in space: a ridden ship is moved to y 128 at the player's x and z and the player is
     * placed one block below it, while a player without a ship goes to y 120. No dimension change
     * happens.
     */
    private static void rescueInSpaceWithoutDimensionChange(ServerPlayer player) {
        if (!player.m_284548_().m_46472_().equals(SPACE_DIM)) return;
        if (player.m_20202_() instanceof SpaceshipEntity ship) {
            ship.m_6021_(player.m_20185_(), 128.0, player.m_20189_());
            player.m_6021_(ship.m_20185_(), ship.m_20186_() - 1.0, ship.m_20189_());
            if (player.m_20202_() != ship) {
                player.m_7998_(ship, true);
            }
            return;
        }

        // No ship around: send player to safe in-space altitude instead of falling through floor/void.
        player.m_6021_(player.m_20185_(), 120.0, player.m_20189_());
    }
}
