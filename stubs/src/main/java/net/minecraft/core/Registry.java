// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.core;

/** A registry of the game; its entries live in the matching ForgeRegistry. */
public interface Registry<T> {
}
