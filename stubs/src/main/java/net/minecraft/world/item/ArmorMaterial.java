// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.item;

public interface ArmorMaterial {
	String m_6082_();
}
