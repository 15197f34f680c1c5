// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}
