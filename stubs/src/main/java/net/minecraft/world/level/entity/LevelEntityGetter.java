// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level.entity;

public interface LevelEntityGetter<T> {
	Iterable<T> m_142273_();
}
