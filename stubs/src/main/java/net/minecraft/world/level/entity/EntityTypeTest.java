// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level.entity;

public interface EntityTypeTest<B, T extends B> {
	T m_141992_(B entity);
}
