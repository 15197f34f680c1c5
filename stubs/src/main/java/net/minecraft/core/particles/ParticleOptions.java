// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
