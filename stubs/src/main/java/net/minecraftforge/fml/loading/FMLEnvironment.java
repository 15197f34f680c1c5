// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	/** Client and integrated server run in one process, as in single-player. */
	public static final Dist dist = Dist.CLIENT;
}
