// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

/** The game's own blocks that this mod names, registered under minecraft ids. */
public class Blocks {
	public static final Block f_50016_ = vanilla("air", new Block(BlockBehaviour.Properties.m_284310_().m_60910_()));
	public static final Block f_50069_ = vanilla("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F)));
	public static final Block f_50131_ = vanilla("jukebox", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(2.0F, 6.0F)));

	private static Block vanilla(String id, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
		return block;
	}
}
