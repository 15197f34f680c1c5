/*
 * Folds block x and z into a mirrored edge distance per axis, then passes those values, scaled, to
 * a caller-supplied 2D or 3D noise function. The distance is 0 at half a period and rises toward 1
 * near each multiple of the period. Positions n and period - n fold to the same value, so the
 * sampled noise repeats every period and matches across the seam. Period and sharpness are read
 * from PeriodicWorldGenSettings on every call, and a period of zero makes Math.floorMod throw
 * ArithmeticException.
 */
package net.mcreator.outermines.world.noise;

import net.mcreator.outermines.world.periodic.PeriodicWorldGenSettings;

public class SeamlessNoiseSampler {
    public static class TransformResult {
        public final double edgeX;
        public final double edgeZ;
        public final double averageEdge;

        private TransformResult(double edgeX, double edgeZ, double averageEdge) {
            this.edgeX = edgeX;
            this.edgeZ = edgeZ;
            this.averageEdge = averageEdge;
        }

        /**
         * Tests the sharpened edges, so with a sharpness above 1 the 0.99 cut is only reached very
         * close to the seam.
         */
        public boolean needsWrapping() {
            return edgeX < 0.99 || edgeZ < 0.99;
        }
    }

    @FunctionalInterface
    public interface NoiseFunction3D {
        double getValue(double x, double y, double z);
    }

    @FunctionalInterface
    public interface NoiseFunction2D {
        double getValue(double x, double y);
    }

    public static TransformResult wrap(int blockX, int blockZ) {
        int period = PeriodicWorldGenSettings.getWorldPeriod();
        double sharpness = PeriodicWorldGenSettings.getBlendSharpness();

        double normalizedX = (double) Math.floorMod(blockX, period) / period;
        double normalizedZ = (double) Math.floorMod(blockZ, period) / period;

        // With period 1000, blockX -250 floors to 750, which normalizes to 0.75 and gives edge
        // 0.5; blockX 250 normalizes to 0.25 and gives the same 0.5.
        double edgeX = Math.abs(0.5 - normalizedX) * 2.0;
        double edgeZ = Math.abs(0.5 - normalizedZ) * 2.0;

        // The result's edgeX and edgeZ hold these sharpened values, while averageEdge uses the raw
        // ones; with sharpness 2, an edge of 0.5 becomes 0.25.
        double powEdgeX = Math.pow(edgeX, sharpness);
        double powEdgeZ = Math.pow(edgeZ, sharpness);

        double averageEdge = (edgeX + edgeZ) / 2.0; // average folded, equal on both sides of a boundary

        return new TransformResult(powEdgeX, powEdgeZ, averageEdge);
    }

    public static double transformCoordinate(int coord) {
        int period = PeriodicWorldGenSettings.getWorldPeriod();
        double sharpness = PeriodicWorldGenSettings.getBlendSharpness();

        // Same fold and sharpening as one axis of wrap.
        double normalized = (double) Math.floorMod(coord, period) / period;
        double edge = Math.abs(0.5 - normalized) * 2.0;
        return Math.pow(edge, sharpness);
    }

    public static double sample3D(int blockX, int blockZ, NoiseFunction3D noise3D, double noiseScale) {
        // The middle noise coordinate is the raw averaged edge, so it depends on both axes but not
        // on sharpness.
        TransformResult result = wrap(blockX, blockZ);
        return noise3D.getValue(
            result.edgeX * noiseScale,
            result.averageEdge * noiseScale,
            result.edgeZ * noiseScale
        );
    }

    public static double sample2D(int blockX, int blockZ, NoiseFunction2D noise2D, double noiseScale) {
        // The 2D path ignores averageEdge.
        TransformResult result = wrap(blockX, blockZ);
        return noise2D.getValue(
            result.edgeX * noiseScale,
            result.edgeZ * noiseScale
        );
    }

    public static boolean isInEdgeZone(int blockX, int blockZ) {
        int period = PeriodicWorldGenSettings.getWorldPeriod();
        double normalizedX = (double) Math.floorMod(blockX, period) / period;
        double normalizedZ = (double) Math.floorMod(blockZ, period) / period;
        double edgeX = Math.abs(0.5 - normalizedX) * 2.0;
        double edgeZ = Math.abs(0.5 - normalizedZ) * 2.0;
        // Uses raw edges: a value above 0.9 means floorMod is under 50 or over 950 for period
        // 1000.
        return edgeX > 0.9 || edgeZ > 0.9;
    }
}
