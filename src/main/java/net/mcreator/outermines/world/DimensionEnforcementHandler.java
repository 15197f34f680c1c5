/*
 * On every dimension change it checks the level the player has just entered. If that level's key
 * matches either of two listed keys, it moves the player to the overworld and sends them a
 * message. Only ServerPlayer instances are handled, since the teleport and the server level lookup
 * need them.
 */
package net.mcreator.outermines.world;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(modid = "outer_mines")
public class DimensionEnforcementHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger("OuterMines");
    
    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        Player player = event.getEntity();
        
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }
        
        // Check if player entered the "end" or "nether" dimension
        if (player.m_9236_().m_46472_() == Level.f_46430_ || player.m_9236_().m_46472_() == Level.f_46429_) {
            LOGGER.warn("[DimensionEnforcement] Player tried to access " + player.m_9236_().m_46472_() + ", blocking and returning to overworld");
            
            // Return player to overworld, on the surface at the arrival x and z, not inside terrain
            ServerLevel overworld = serverPlayer.m_20194_().m_129880_(Level.f_46428_);
            // The arrival position is in the dimension just entered; only its x and z are used, to
            // pick the overworld MOTION_BLOCKING heightmap column for the new y, while exact x, z
            // and both rotation angles carry over.
            BlockPos arrival = serverPlayer.m_20183_();
            serverPlayer.m_8999_(overworld, 
                serverPlayer.m_20185_(), overworld.m_6924_(Heightmap.Types.MOTION_BLOCKING, arrival.m_123341_(), arrival.m_123343_()), serverPlayer.m_20189_(),
                serverPlayer.m_146908_(), serverPlayer.m_146909_());
            
            player.m_5661_(
                Component.m_237113_("§c[OuterMines] You can only explore the wrapped world. Returning..."),
                true
            );
        }
    }
}
