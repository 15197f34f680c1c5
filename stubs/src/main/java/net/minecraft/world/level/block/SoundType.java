// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType f_56742_ = new SoundType("stone");
	public static final SoundType f_56725_ = new SoundType("metal");
	public static final SoundType f_154654_ = new SoundType("amethyst");
	public static final SoundType f_56740_ = new SoundType("grass");
	private final String name;

	public SoundType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
