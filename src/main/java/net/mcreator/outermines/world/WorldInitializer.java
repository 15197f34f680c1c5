package net.mcreator.outermines.world;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * World initializer for planet world generation
 */
@Mod.EventBusSubscriber
public class WorldInitializer {

    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            // Check if this is the overworld
            if (serverLevel.m_46472_() != Level.f_46428_) {
                return;
            }

            // Get or create world config
            PlanetWorldData worldData = serverLevel.m_8895_().m_164861_(
                tag -> PlanetWorldData.load(tag),
                PlanetWorldData::new,
                PlanetWorldData.DATA_NAME
            );

            // Set seed if not already set
            if (worldData.seed == 0) {
                // A seed of 0 counts as unset. The level seed is copied in on the first overworld
                // load and kept after that.
                worldData.seed = serverLevel.m_7328_();
                worldData.m_77762_();
            }
        }
    }
}
