/*
 * Registers a static listener for chunk load events on the mod's event bus. It also captures the
 * world period and its half once, from the settings, when the class is initialized.
 */
package net.mcreator.outermines.world.periodic;

import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Chunk-basierter Handler fuer periodische Feature-Synchronisierung.
 *
 * Derzeit ohne Funktion.
 */
@Mod.EventBusSubscriber(modid = "outer_mines")
public class PeriodicChunkFeatureSync {
    private static final Logger LOGGER = LoggerFactory.getLogger("OuterMines");
    /**
     * As static finals, these keep the config values from class initialization; HALF uses integer
     * division, so period 1001 gives 500.
     */
    private static final int PERIOD       = PeriodicWorldGenSettings.getWorldPeriod();
    private static final int HALF         = PeriodicWorldGenSettings.getWorldHalf();
    private static final boolean ENABLED  = false;

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
    }
}
