// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level.biome;

public class Biome {
}
