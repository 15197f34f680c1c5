/*
 * Carries spaceships and their riders between the overworld and outer_mines:space once per server
 * tick, when world wrapping is on and isImmersivePortalsLoaded is false. A ship reaching y 288 in
 * the overworld goes to y 120 in space, and one dropping to y 40 in space goes to y 260 in the
 * overworld, keeping x and z. PortalVehicleTransferHandler.moveShip moves the ship, then each
 * rider is carried to the same offset and put back aboard. The riding tick and reattach flag share
 * names with SeamlessDimensionTravelHandler, which reads them to stand aside.
 */
package net.mcreator.outermines.world;

import java.util.ArrayList;
import java.util.List;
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
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines")
public class SpaceshipDimensionTransferHandler {
    private static final ResourceKey<Level> SPACE = ResourceKey.m_135785_(Registries.f_256858_,
            ResourceLocation.parse("outer_mines:space"));
    private static final double OVERWORLD_TO_SPACE_Y = 288.0;
    private static final double SPACE_TO_OVERWORLD_Y = 40.0;
    private static final String SHIP_LAST_DIM_TICK = "OuterMinesShipLastDimTransferTick";
    private static final String SHIP_LAST_RIDING_TICK = "OuterMinesShipLastRidingTick";
    private static final String SHIP_REATTACH_PENDING = "OuterMinesShipReattachPending";
    private static final long TRANSFER_COOLDOWN = 40L;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.getServer() == null)
            return;
        if (ImmersivePortalDimensionLinker.isImmersivePortalsLoaded())
            return;

        if (!OuterMinesMod.currentWorldWrapping)
            return;

        ServerLevel overworld = event.getServer().m_129783_();
        ServerLevel space = event.getServer().m_129880_(SPACE);
        if (overworld == null || space == null)
            return;

        // Overworld ships go first; a ship just sent up lands at y 120 with a fresh cooldown, so
        // the second call leaves it alone.
        handleLevelShips(overworld, space, true);
        handleLevelShips(space, overworld, false);
    }

    private static void handleLevelShips(ServerLevel from, ServerLevel to, boolean upward) {
        // Ships are collected before any move, since moving one changes the entity set being
        // iterated.
        List<SpaceshipEntity> ships = new ArrayList<>();
        for (Entity entity : from.m_142646_().m_142273_())
            if (entity instanceof SpaceshipEntity ship)
                ships.add(ship);

        for (SpaceshipEntity ship : ships) {
            long now = from.m_46467_();
            // A 40-tick cooldown stored on each ship; a ship never moved reads 0.
            long last = ship.getPersistentData().m_128454_(SHIP_LAST_DIM_TICK);
            if (now - last < TRANSFER_COOLDOWN)
                continue;

            boolean shouldTransfer = upward ? ship.m_20186_() >= OVERWORLD_TO_SPACE_Y
                    : ship.m_20186_() <= SPACE_TO_OVERWORLD_Y;
            if (!shouldTransfer)
                continue;

            double tx = ship.m_20185_();
            double tz = ship.m_20189_();
            double ty = upward ? 120.0 : 260.0;

            // Offsets and rotations are captured before the move so each rider can be placed
            // relative to the new position: a rider 1.5 above a ship at y 290 ends at y 121.5.
            record PassengerSnapshot(Entity entity, Vec3 offset, float yRot, float xRot) {
            }
            List<PassengerSnapshot> passengers = new ArrayList<>();
            for (Entity passenger : ship.m_20197_()) {
                passengers.add(new PassengerSnapshot(passenger, passenger.m_20182_().m_82546_(ship.m_20182_()),
                        passenger.m_146908_(), passenger.m_146909_()));
            }

            Entity moved = PortalVehicleTransferHandler.moveShip(ship, to, new Vec3(tx, ty, tz));
            if (!(moved instanceof SpaceshipEntity movedShip))
                continue;

            movedShip.m_6021_(tx, ty, tz);
            movedShip.getPersistentData().m_128356_(SHIP_LAST_DIM_TICK, now);

            for (PassengerSnapshot data : passengers) {
                Entity oldPassenger = data.entity();
                Entity newPassenger = oldPassenger;

                // Players already in the target level are teleported within it; others change
                // dimension through a teleporter placing them at their offset with their saved
                // rotation.
                if (oldPassenger instanceof ServerPlayer sp) {
                    if (sp.m_9236_() != to) {
                        Entity movedPlayer = sp.changeDimension(to, new ITeleporter() {
                            @Override
                            public PortalInfo getPortalInfo(Entity entity, ServerLevel destWorld,
                                    Function<ServerLevel, PortalInfo> defaultPortalInfo) {
                                return new PortalInfo(
                                        new Vec3(tx + data.offset().f_82479_, ty + data.offset().f_82480_,
                                                tz + data.offset().f_82481_),
                                        entity.m_20184_(), data.yRot(), data.xRot());
                            }
                        });
                        if (movedPlayer instanceof ServerPlayer movedSp)
                            newPassenger = movedSp;
                    } else {
                        sp.m_6021_(tx + data.offset().f_82479_, ty + data.offset().f_82480_, tz + data.offset().f_82481_);
                    }
                    // This keeps SeamlessDimensionTravelHandler from moving the player for the
                    // next 120 ticks.
                    sp.getPersistentData().m_128356_(SHIP_LAST_RIDING_TICK, now);
                    sp.getPersistentData().m_128379_(SHIP_REATTACH_PENDING, false);
                    if (newPassenger == oldPassenger)
                        newPassenger = sp;
                } else if (oldPassenger.m_9236_() == from) {
                    Entity movedPassenger = oldPassenger.changeDimension(to, new ITeleporter() {
                        @Override
                        public PortalInfo getPortalInfo(Entity entity, ServerLevel destWorld,
                                Function<ServerLevel, PortalInfo> defaultPortalInfo) {
                            return new PortalInfo(new Vec3(tx + data.offset().f_82479_, ty + data.offset().f_82480_,
                                    tz + data.offset().f_82481_), entity.m_20184_(), data.yRot(), data.xRot());
                        }
                    });
                    if (movedPassenger != null)
                        newPassenger = movedPassenger;
                }
                // Each rider is set at its offset and forced onto the moved ship unless already
                // riding it.
                if (newPassenger != null) {
                    newPassenger.m_6034_(tx + data.offset().f_82479_, ty + data.offset().f_82480_,
                            tz + data.offset().f_82481_);
                    if (newPassenger.m_20202_() != movedShip)
                        newPassenger.m_7998_(movedShip, true);
                }
            }

            for (ServerPlayer sp : to.m_6907_()) {
                if (sp.m_20202_() == movedShip)
                    continue;
                // Forces aboard any other player within 6 blocks, squared distance under 36, of
                // the point one block below the ship.
                if (sp.m_20275_(tx, ty - 1.0, tz) < 36.0)
                    sp.m_7998_(movedShip, true);
            }
        }
    }
}
