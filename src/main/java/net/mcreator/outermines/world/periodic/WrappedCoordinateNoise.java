package net.mcreator.outermines.world.periodic;

/**
 * Utility zum Einwickeln von Koordinaten fuer Noise Generation.
 *
 * Die Koordinaten werden gewrappt BEVOR sie fuer die Noise-Generierung genutzt werden.
 */
public class WrappedCoordinateNoise {

    /**
     * Wrapped eine Koordinate fuer Noise Hashing.
     */
    public static double wrapForNoise(double coord) {
        // The result lies in [0, period). For example, with period 1000, -0.5 gives 999.5.
        return PeriodicWorldGenSettings.wrapCoordinateDouble(coord);
    }

    /**
     * Wrapped eine ganzzahlige Koordinate fuer Noise Hashing.
     */
    public static int wrapForNoise(int coord) {
        return PeriodicWorldGenSettings.wrapCoordinate(coord);
    }

    /**
     * Prueft ob ein Koordinatenpaar innerhalb von ±half liegt.
     */
    public static boolean isInPeriod(double x, double z) {
        int half = PeriodicWorldGenSettings.getWorldHalf();
        // Both ends are inclusive. With period 1000, x = 500 and x = -500 both count as inside.
        return x >= -half && x <= half && z >= -half && z <= half;
    }
}
