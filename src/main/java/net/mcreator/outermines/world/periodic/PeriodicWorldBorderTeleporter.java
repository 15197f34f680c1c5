/*
 * On each server-side player tick in the level checked below, reads the configured x and z bounds
 * and periods. A player found past a bound on an axis is shifted by one period on that axis. Both
 * axes are combined into a single teleport call, and each move is logged at debug level.
 */
package net.mcreator.outermines.world.periodic;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.config.OuterMinesConfig;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Toroidales Grenz-Handling fuer Spieler.
 *
 * Wird nur BENUTZT wenn:
 * - World-Wrapping fuer die aktuelle Welt aktiv ist
 * - der Spieler in der Overworld die konfigurierte Grenze ueberschreitet
 * - Dann wird der Spieler um eine Periode auf die gegenueberliegende Seite teleportiert.
 */
@Mod.EventBusSubscriber(modid = "outer_mines")
public class PeriodicWorldBorderTeleporter {
    private static final Logger LOGGER = LoggerFactory.getLogger("OuterMines");

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The global flag is checked first, so with wrapping off every player tick returns at
        // once.
        if (!OuterMinesMod.currentWorldWrapping) {
            return;
        }

        // Only the server moves players, and the teleport below needs a ServerPlayer whose level
        // can be cast to ServerLevel.
        if (event.side.isClient()) {
            return;
        }

        Player player = event.player;
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        // Nur overworld
        if (player.m_9236_().m_46472_() != Level.f_46428_) {
            return;
        }

        double x = serverPlayer.m_20185_();
        double z = serverPlayer.m_20189_();

        final int minX = OuterMinesConfig.WORLD_MIN_X;
        final int maxX = OuterMinesConfig.WORLD_MAX_X;
        final int minZ = OuterMinesConfig.WORLD_MIN_Z;
        final int maxZ = OuterMinesConfig.WORLD_MAX_Z;
        // Math.max keeps the shift at least one block when a configured period is zero or
        // negative.
        final int periodX = Math.max(1, OuterMinesConfig.WORLD_PERIOD_X);
        final int periodZ = Math.max(1, OuterMinesConfig.WORLD_PERIOD_Z);

        boolean teleported = false;
        double newX = x;
        double newZ = z;

        // Toroidal border handling: shift by one period
        if (x >= maxX) {
            // The range is half-open, with maxX outside and minX inside; for -1000..1000 and
            // period 2000, x 1000.5 becomes -999.5.
            newX = x - periodX;
            teleported = true;
        } else if (x < minX) {
            newX = x + periodX;
            teleported = true;
        }

        // Z is checked on its own, so crossing a corner shifts both axes in the same tick.
        if (z >= maxZ) {
            newZ = z - periodZ;
            teleported = true;
        } else if (z < minZ) {
            newZ = z + periodZ;
            teleported = true;
        }

        // At most one period is applied per axis per tick.
        if (teleported) {
            serverPlayer.m_8999_((ServerLevel) serverPlayer.m_9236_(),
                newX, serverPlayer.m_20186_(), newZ,
                serverPlayer.m_146908_(), serverPlayer.m_146909_());

            LOGGER.debug("[PeriodicWorld] Teleported {} from ({}, {}) to ({}, {})",
                serverPlayer.m_7755_().getString(),
                x, z, newX, newZ);
        }
    }
}
