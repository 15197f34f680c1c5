/*
 * Registers two block entity types in the outer_mines namespace, each tied to the block of the
 * same key from OuterMinesModBlocks. Nothing is created until REGISTRY is registered on a mod
 * event bus and its suppliers run.
 */
package net.mcreator.outermines.init;

import net.mcreator.outermines.block.entity.HawkingStabilizerBlockEntity;
import net.mcreator.outermines.block.entity.StellarCoreBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class OuterMinesModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "outer_mines");
	/**
	 * The block is read through get() inside the supplier rather than at class load, which works
	 * because Forge fills the block registry before block entity types.
	 */
	public static final RegistryObject<BlockEntityType<StellarCoreBlockEntity>> STELLAR_CORE = REGISTRY.register("stellar_core", () -> BlockEntityType.Builder.m_155273_(StellarCoreBlockEntity::new, new Block[]{OuterMinesModBlocks.STELLAR_CORE.get()}).m_58966_(null));
	public static final RegistryObject<BlockEntityType<HawkingStabilizerBlockEntity>> HAWKING_STABILIZER = REGISTRY.register("hawking_stabilizer", () -> BlockEntityType.Builder.m_155273_(HawkingStabilizerBlockEntity::new, new Block[]{OuterMinesModBlocks.HAWKING_STABILIZER.get()}).m_58966_(null));
}
