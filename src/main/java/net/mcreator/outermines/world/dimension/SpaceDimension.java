/*
 * Declares an empty class with only a public no-argument constructor.
 */
package net.mcreator.outermines.world.dimension;

public class SpaceDimension {

    public SpaceDimension() {
    }
}
