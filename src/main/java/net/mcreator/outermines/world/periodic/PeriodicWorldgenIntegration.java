package net.mcreator.outermines.world.periodic;

import net.mcreator.outermines.OuterMinesMod;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Integration handler for periodic worldgen.
 *
 * Logs the chunk generator type and periodic settings when the overworld
 * loads, and the system status on every server tick.
 */
@Mod.EventBusSubscriber(modid = "outer_mines")
public class PeriodicWorldgenIntegration {
    private static final Logger LOGGER = LoggerFactory.getLogger("OuterMines");

    /**
     * Wird aufgerufen wenn ein Level geladen wird.
     * Fuer die Overworld wird der periodic worldgen Status geprueft.
    */
    @SubscribeEvent
    public static void onLevelLoad(LevelEvent.Load event) {
        // Every handler in this class returns early on the same flag, so nothing is logged while
        // wrapping is off.
        if (!OuterMinesMod.currentWorldWrapping) {
            return;
        }

        if (event.getLevel() instanceof ServerLevel serverLevel) {
            LOGGER.info("[PeriodicWorldgen] Server-Level loaded: {}", serverLevel.m_46472_().m_135782_());

            // Pruefe ob dies die overworld ist
            if (serverLevel.m_46472_() == Level.f_46428_) {
                // Overworld detected
                initializePeriodicWorldgen(serverLevel);
            }
        }
    }

    /**
     * Initialisiere periodic worldgen fuer ein level.
     */
    private static void initializePeriodicWorldgen(ServerLevel level) {
        // Pruefe ob chunk generator NoiseBasedChunkGenerator ist
        ChunkGenerator generator = level.m_7726_().m_8481_();

        // This branch only logs. The generator is inspected and never changed.
        if (generator instanceof NoiseBasedChunkGenerator noiseGen) {
            LOGGER.info("[PeriodicWorldgen] Detected NoiseBasedChunkGenerator");
            LOGGER.info("[PeriodicWorldgen] Period: {} blocks, Half: {} blocks",
                    PeriodicWorldGenSettings.getWorldPeriod(),
                    PeriodicWorldGenSettings.getWorldHalf());

            LOGGER.info("[PeriodicWorldgen] Periodic wrapping is ACTIVE");
            // The ± value is getWorldHalf(). For example, period 1000 gives ±500.
            LOGGER.info("[PeriodicWorldgen] Terrain should wrap seamlessly at ±{}",
                    PeriodicWorldGenSettings.getWorldHalf());
        } else {
            LOGGER.warn("[PeriodicWorldgen] Chunk generator is not NoiseBasedChunkGenerator!");
            LOGGER.warn("[PeriodicWorldgen] Type: {}", generator.getClass().getSimpleName());
        }
    }

    /**
     * Wird jeden Server-Tick aufgerufen (Monitoring-Log).
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (!OuterMinesMod.currentWorldWrapping) {
            return;
        }

        // Each server tick fires a START and an END phase. Filtering to END gives one debug line
        // per tick, about 20 per second when debug logging is on.
        if (event.phase == TickEvent.Phase.END) {
            LOGGER.debug("[PeriodicWorldgen] System active. Period={}, Half={}",
                    PeriodicWorldGenSettings.getWorldPeriod(),
                    PeriodicWorldGenSettings.getWorldHalf());
        }
    }
}
