/*
 * When world wrapping is on, sets the time of day in the overworld, space and miners dimensions to
 * a shared celestial phase on each server tick. The phase comes from OrbitEngine using the server
 * tick count and player list, and is eased toward its target so the sky never jumps. The vanilla
 * daylight cycle rule is switched off, and each level keeps its current day count while only the
 * time within the day is replaced.
 */
package net.mcreator.outermines.world;

import net.mcreator.outermines.OuterMinesMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WorldWrappingSkyController {
    private static final long MINECRAFT_DAY_TICKS = 24000L;
    /**
     * The eased phase is shared by all three dimensions; a negative value means no tick has set it
     * yet.
     */
    private static double smoothedPhase = -1D;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        if (!OuterMinesMod.currentWorldWrapping) {
            return;
        }

        if (event.getServer() == null) {
            return;
        }

        ServerLevel overworld = event.getServer().m_129880_(Level.f_46428_);
        if (overworld == null) {
            return;
        }

        ServerLevel space = event.getServer().m_129880_(ResourceKey.m_135785_(Registries.f_256858_,
                ResourceLocation.parse("outer_mines:space")));
        ServerLevel outerMines = event.getServer().m_129880_(ResourceKey.m_135785_(Registries.f_256858_,
                ResourceLocation.parse("outer_mines:miners_dimensiom")));

        long phase = OrbitEngine.computeServerCelestialPhase(
                event.getServer().m_129921_(),
                event.getServer().m_6846_().m_11314_());
        // Smoothing runs once per tick, before any dimension is updated, so the three levels get
        // the same value.
        phase = smoothPhase(phase);

        applyGlobalAstronomy(overworld, phase, event.getServer());
        if (space != null) {
            applyGlobalAstronomy(space, phase, event.getServer());
        }
        if (outerMines != null) {
            applyGlobalAstronomy(outerMines, phase, event.getServer());
        }
    }

    private static void applyGlobalAstronomy(ServerLevel level, long phase, MinecraftServer server) {
        if (level.m_46469_().m_46207_(GameRules.f_46140_)) {
            // Keep gameplay time but disable vanilla day/night skybox movement.
            level.m_46469_().m_46170_(GameRules.f_46140_).m_46246_(false, server);
        }
        // Keeps the day number: an absolute time of 50000 gives day 2, so the new time is 48000
        // plus the phase.
        long absolute = level.m_46468_();
        long dayIndex = absolute / MINECRAFT_DAY_TICKS;
        level.m_8615_(dayIndex * MINECRAFT_DAY_TICKS + phase);
    }

    private static long smoothPhase(long targetPhase) {
        if (smoothedPhase < 0D) {
            smoothedPhase = targetPhase;
            return targetPhase;
        }

        double target = wrapDay(targetPhase);
        double current = wrapDay(smoothedPhase);
        double delta = target - current;

        // Picks the shorter way around the 24000-tick cycle: from 23990 toward 10 the raw delta is
        // -23980, which becomes +20.
        if (delta > MINECRAFT_DAY_TICKS / 2D) {
            delta -= MINECRAFT_DAY_TICKS;
        } else if (delta < -MINECRAFT_DAY_TICKS / 2D) {
            delta += MINECRAFT_DAY_TICKS;
        }

        double absDelta = Math.abs(delta);
        double step;
        if (absDelta <= 1.2D) {
            step = delta;
        } else {
            // Moves 35% of the gap, capped at 8 ticks per tick: a gap of 20 gives a step of 7
            // (23990 becomes 23997), and a gap of 100 gives 8.
            step = Math.signum(delta) * Math.min(8.0D, absDelta * 0.35D);
        }

        smoothedPhase = wrapDay(current + step);
        return (long) smoothedPhase;
    }

    private static double wrapDay(double value) {
        double wrapped = value % MINECRAFT_DAY_TICKS;
        // Java's % keeps the sign of the dividend, so negative remainders are shifted up into the
        // range 0 to 24000.
        return wrapped < 0D ? wrapped + MINECRAFT_DAY_TICKS : wrapped;
    }
}
