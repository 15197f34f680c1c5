/*
 * Adds a block of orbit state to the right column of the debug text overlay. Each time the event
 * fires, it samples OrbitEngine once for the current level, player position and game time. It then
 * formats that snapshot's angles, blend factors, scale, sunlight, altitude and body positions as
 * separate lines.
 */
package net.mcreator.outermines.client;

import java.util.ArrayList;
import java.util.Locale;

import net.mcreator.outermines.world.OrbitEngine;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OrbitDebugOverlay {

    @SubscribeEvent
    public static void onDebugText(CustomizeGuiOverlayEvent.DebugText event) {
        Minecraft mc = Minecraft.getInstance();
        // Before a world is loaded there is no level or player to sample, so nothing is added.
        if (mc.level == null || mc.player == null) {
            return;
        }

        OrbitEngine.Snapshot orbit = OrbitEngine.sample(mc.level, mc.player.position(), mc.level.getGameTime());

        ArrayList<String> right = event.getRight();
        // The empty entry leaves a blank line between the earlier entries and this block.
        right.add("");
        right.add("[OuterMines Orbit]");
        // Locale.US keeps a dot as the decimal separator whatever the system locale is.
        right.add(String.format(Locale.US, "Dim: %s", mc.level.dimension().location()));
        right.add(String.format(Locale.US, "SunOrbit: %.2f deg | EarthSpin: %.2f deg", orbit.sunOrbitDeg, orbit.earthSpinDeg));
        right.add(String.format(Locale.US, "Blend OW->Space: %.3f | Space->OM: %.3f", orbit.overworldSpaceBlend, orbit.spaceOuterMinesBlend));
        right.add(String.format(Locale.US, "EarthScale: %.3f | Sunlight: %.3f", orbit.earthTextureScale, orbit.sunlight));
        right.add(String.format(Locale.US, "AltitudeVirtual: %.1f", orbit.playerVirtualAltitude));
        right.add(String.format(Locale.US, "EarthCenter: (%.1f, %.1f, %.1f)", orbit.earthCenter.x, orbit.earthCenter.y, orbit.earthCenter.z));
        right.add(String.format(Locale.US, "SunPos: (%.1f, %.1f, %.1f)", orbit.sunPosition.x, orbit.sunPosition.y, orbit.sunPosition.z));
        right.add(String.format(Locale.US, "BlackHolePos: (%.1f, %.1f, %.1f) | Orb %.2f", orbit.blackHolePosition.x, orbit.blackHolePosition.y, orbit.blackHolePosition.z, orbit.blackHoleOrbitDeg));
    }
}
