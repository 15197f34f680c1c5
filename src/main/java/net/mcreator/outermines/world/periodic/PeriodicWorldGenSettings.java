package net.mcreator.outermines.world.periodic;

import net.mcreator.outermines.config.OuterMinesConfig;

public class PeriodicWorldGenSettings {
    /**
        * Konstanten für periodische Weltschicht-Wrapping.
     */
    @Deprecated
    public static final int BASE_HEIGHT = 64;
    @Deprecated
    public static final int HEIGHT_VARIATION = 8;
    @Deprecated
    public static final float HORIZONTAL_SCALE = 0.003f;
    @Deprecated
    public static final float VERTICAL_SCALE = 0.1f;

    /**  Wickelt horizontale Koordinaten in die Weltperiode ein. */
    public static int wrapCoordinate(int coord) {
        return Math.floorMod(coord, getWorldPeriod());
    }

    /** Wickelt Doppelkoordinaten ein fuer Noisesampling. */
    public static double wrapCoordinateDouble(double coord) {
        // Example: with period 1000, coord -250.5 gives -250.5 - (-1 × 1000) = 749.5.
        double period = getWorldPeriod();
        // Math.floor funktioniert korrekt auch fuer negative Werte
        double wrapped = coord - (Math.floor(coord / period) * period);
        // sicherstellen dass wir uns stets in der Periode befinden
        return wrapped < 0 ? wrapped + period : wrapped;
    }

    /**
     * Wrapped coordinates to a configurable world range starting at worldMin.
     */
    public static double wrapCoordinateDoubleInBounds(double coord, int worldMin) {
        return wrapCoordinateDoubleInBounds(coord, worldMin, getWorldPeriod());
    }

    /**
     * Wrapped coordinates to a configurable world range using explicit period.
     */
    public static double wrapCoordinateDoubleInBounds(double coord, int worldMin, int period) {
        // Clamping to at least 1 avoids dividing by zero. Example: worldMin -500, period 1000,
        // coord 600 gives local 1100, wrapped local 100, result -400.
        double safePeriod = Math.max(1, period);
        double local = coord - worldMin;
        double wrappedLocal = local - (Math.floor(local / safePeriod) * safePeriod);
        // This catches a small negative remainder left by floating-point rounding.
        if (wrappedLocal < 0)
            wrappedLocal += safePeriod;
        return worldMin + wrappedLocal;
    }

    /**  Wickelt Biome-Koordinaten ein (Periode / 4). */
    public static int wrapBiomeCoordinate(int biomeCoord) {
        // The clamp to at least 1 keeps floorMod from throwing when the period is below 4.
        int biomePeriod = Math.max(1, getWorldPeriod() >> 2);
        return Math.floorMod(biomeCoord, biomePeriod);
    }

    /** Calculates edge weight: 0 in der Mitte der Periode, 1 an den Raendern; sharpness formt den Verlauf. */
    public static double calculateEdgeWeight(double t, double sharpness) {
        // t = 0 or 1 gives 1, and t = 0.5 gives 0. Larger sharpness narrows the high band. With
        // sharpness 2, t = 0.25 gives 0.25.
        double normalized = Math.abs(0.5 - t) * 2.0;
        return Math.pow(normalized, sharpness);
    }

    /** Gewicht fuer eine Koordinate relativ zur halben Periode. */
    public static double getEdgeWeight(int coord) {
        int half = getWorldHalf();
        // The world runs from -half to +half, so coord 0 is t 0.5 (weight 0) and ±half is t 0 or 1
        // (weight 1). Beyond ±half the coordinate wraps into the period.
        double t = (double) wrapCoordinate(coord + half) / getWorldPeriod();
        return calculateEdgeWeight(t, getBlendSharpness());
    }

    /** Dynamisch getters fuer config values. */
    public static int getWorldPeriod() {
        // The getters read the config on every call, so they always return the current values.
        return OuterMinesConfig.WORLD_PERIOD;
    }

    public static int getWorldPeriodX() {
        return OuterMinesConfig.WORLD_PERIOD_X;
    }

    public static int getWorldPeriodZ() {
        return OuterMinesConfig.WORLD_PERIOD_Z;
    }

    public static int getWorldHalf() {
        // This is integer division, so an odd period rounds down. For example, 1001 gives 500.
        return OuterMinesConfig.WORLD_PERIOD / 2;
    }

    public static boolean isWrappingEnabled() {
        return OuterMinesConfig.ENABLE_WORLD_WRAPPING;
    }

    public static double getBlendSharpness() {
        return OuterMinesConfig.BLEND_SHARPNESS;
    }
}
