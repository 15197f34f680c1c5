// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level.storage;

public record LevelResource(String id) {
	public static final LevelResource f_78182_ = new LevelResource(".");
}
