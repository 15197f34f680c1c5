/*
 * Wraps biome-grid coordinates into a period one quarter of the world period.
 */
package net.mcreator.outermines.world.periodic;

/**
 * Wraps biome sampling coordinates periodically.
 */
public class PeriodicBiomeSource {

    public static int wrapBiomeX(int biomeX) {
        // With a world period of 1000, biomeX -1 maps to 249; a world period below 4 makes
        // floorMod throw.
        int period = PeriodicWorldGenSettings.getWorldPeriod() >> 2;
        return Math.floorMod(biomeX, period);
    }

    public static int wrapBiomeZ(int biomeZ) {
        int period = PeriodicWorldGenSettings.getWorldPeriod() >> 2;
        return Math.floorMod(biomeZ, period);
    }

}
