/*
 * Declares ten blocks as deferred entries under outer_mines, each supplier building a fresh
 * instance only when Forge fires block registration. Other init classes read these entries through
 * get() inside their own suppliers, since get() before block registration would throw.
 */
package net.mcreator.outermines.init;

import net.mcreator.outermines.block.HawkingStabilizerBlock;
import net.mcreator.outermines.block.MinersCompassBlock;
import net.mcreator.outermines.block.MinersDimensiomPortalBlock;
import net.mcreator.outermines.block.MinersPortalframeBlock;
import net.mcreator.outermines.block.RobotStatueBlock;
import net.mcreator.outermines.block.StarDustOreBlockBlock;
import net.mcreator.outermines.block.StarFlowerBlock;
import net.mcreator.outermines.block.StarStoneBlock;
import net.mcreator.outermines.block.StellarCoreBlock;
import net.mcreator.outermines.block.TelescopeBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class OuterMinesModBlocks {
	/**
	 * Shares the outer_mines namespace with the item register, whose block items reuse these
	 * blocks' path names as their own keys.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "outer_mines");
	/**
	 * Registry key strings are persisted ids, so changing one, such as miners_dimensiom_portal,
	 * makes saved worlds and resource files keyed on the old id lose the block.
	 */
	public static final RegistryObject<Block> STAR_DUST_ORE_BLOCK = REGISTRY.register("star_dust_ore_block", () -> new StarDustOreBlockBlock());
	public static final RegistryObject<Block> STAR_STONE = REGISTRY.register("star_stone", () -> new StarStoneBlock());
	public static final RegistryObject<Block> STAR_FLOWER = REGISTRY.register("star_flower", () -> new StarFlowerBlock());
	public static final RegistryObject<Block> MINERS_DIMENSIOM_PORTAL = REGISTRY.register("miners_dimensiom_portal", () -> new MinersDimensiomPortalBlock());
	public static final RegistryObject<Block> MINERS_PORTALFRAME = REGISTRY.register("miners_portalframe", () -> new MinersPortalframeBlock());
	public static final RegistryObject<Block> MINERS_COMPASS = REGISTRY.register("miners_compass", () -> new MinersCompassBlock());
	public static final RegistryObject<Block> ROBOT_STATUE = REGISTRY.register("robot_statue", () -> new RobotStatueBlock());
	/**
	 * STELLAR_CORE and HAWKING_STABILIZER are the blocks that OuterMinesModBlockEntities binds its
	 * types to, so both must stay registered for those types to build.
	 */
	public static final RegistryObject<Block> STELLAR_CORE = REGISTRY.register("stellar_core", () -> new StellarCoreBlock());
	public static final RegistryObject<Block> HAWKING_STABILIZER = REGISTRY.register("hawking_stabilizer", () -> new HawkingStabilizerBlock());
	public static final RegistryObject<Block> TELESCOPE = REGISTRY.register("telescope", () -> new TelescopeBlock());
}
