// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.core;

public interface Position {
	double m_7096_();

	double m_7098_();

	double m_7094_();
}
