/*
 * Registers standalone items, four spawn eggs and eight block items for blocks in
 * OuterMinesModBlocks. The portal and portal frame blocks get no item here. Block items take their
 * keys from their block's id through the block helpers, so a block and its item share a path.
 * Spawn eggs receive the entity RegistryObject itself rather than its value, so each egg resolves
 * its type lazily, after entity registration.
 */
package net.mcreator.outermines.init;

import net.mcreator.outermines.item.AlienTranslatorItem;
import net.mcreator.outermines.item.AntennaItem;
import net.mcreator.outermines.item.FuelBucketItem;
import net.mcreator.outermines.item.FuelTankItem;
import net.mcreator.outermines.item.LandingLegItem;
import net.mcreator.outermines.item.MarshmallowItem;
import net.mcreator.outermines.item.MarshmallowOnAStickItem;
import net.mcreator.outermines.item.MinersDiscItem;
import net.mcreator.outermines.item.MinersGuitarItem;
import net.mcreator.outermines.item.SpacesuitItem;
import net.mcreator.outermines.item.StardustOreItem;
import net.mcreator.outermines.item.ThrusterItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class OuterMinesModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "outer_mines");
	public static final RegistryObject<Item> MARSHMALLOW = REGISTRY.register("marshmallow", () -> new MarshmallowItem());
	public static final RegistryObject<Item> MARSHMALLOW_ON_A_STICK = REGISTRY.register("marshmallow_on_a_stick", () -> new MarshmallowOnAStickItem());
	/**
	 * The two ints are the egg's primary and secondary colors as ForgeSpawnEggItem defines them,
	 * and they are passed through unchanged.
	 */
	public static final RegistryObject<Item> SPACESHIP_SPAWN_EGG = REGISTRY.register("spaceship_spawn_egg",
			() -> new ForgeSpawnEggItem(OuterMinesModEntities.SPACESHIP, -26368, -6697729, new Item.Properties()));
	public static final RegistryObject<Item> MINERS_DISC = REGISTRY.register("miners_disc", () -> new MinersDiscItem());
	public static final RegistryObject<Item> MINERS_GUITAR = REGISTRY.register("miners_guitar", () -> new MinersGuitarItem());
	/**
	 * Each call site builds its own Properties object at class load. That object is then captured
	 * by the block item supplier, so no two block items share one.
	 */
	public static final RegistryObject<Item> STAR_DUST_ORE_BLOCK = block(OuterMinesModBlocks.STAR_DUST_ORE_BLOCK, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_());
	public static final RegistryObject<Item> STAR_STONE = block(OuterMinesModBlocks.STAR_STONE, new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41486_());
	public static final RegistryObject<Item> STARDUST_ORE = REGISTRY.register("stardust_ore", () -> new StardustOreItem());
	/**
	 * Goes through the one-argument helper, so the flower gets default Properties with no rarity,
	 * unlike the ore and stone entries above.
	 */
	public static final RegistryObject<Item> STAR_FLOWER = block(OuterMinesModBlocks.STAR_FLOWER);
	public static final RegistryObject<Item> STARDRAGON_FISH_SPAWN_EGG = REGISTRY.register("stardragon_fish_spawn_egg",
			() -> new ForgeSpawnEggItem(OuterMinesModEntities.STARDRAGON_FISH, -10354433, -8900487, new Item.Properties()));
	public static final RegistryObject<Item> LANDING_LEG = REGISTRY.register("landing_leg", () -> new LandingLegItem());
	public static final RegistryObject<Item> FUEL_TANK = REGISTRY.register("fuel_tank", () -> new FuelTankItem());
	public static final RegistryObject<Item> FUEL_BUCKET = REGISTRY.register("fuel_bucket", () -> new FuelBucketItem());
	public static final RegistryObject<Item> ANTENNA = REGISTRY.register("antenna", () -> new AntennaItem());
	public static final RegistryObject<Item> THRUSTER = REGISTRY.register("thruster", () -> new ThrusterItem());
	/**
	 * MINERS_COMPASS exists in both registers under the same path, once as a block and once as its
	 * block item.
	 */
	public static final RegistryObject<Item> MINERS_COMPASS = block(OuterMinesModBlocks.MINERS_COMPASS);
	public static final RegistryObject<Item> ALIEN_TRANSLATOR = REGISTRY.register("alien_translator", () -> new AlienTranslatorItem());
	/**
	 * Helmet and Chestplate are nested classes of SpacesuitItem, registered as separate items.
	 * These two are the only spacesuit pieces registered.
	 */
	public static final RegistryObject<Item> SPACESUIT_HELMET = REGISTRY.register("spacesuit_helmet", () -> new SpacesuitItem.Helmet());
	public static final RegistryObject<Item> SPACESUIT_CHESTPLATE = REGISTRY.register("spacesuit_chestplate", () -> new SpacesuitItem.Chestplate());
	public static final RegistryObject<Item> BLACKHOLE_SPAWN_EGG = REGISTRY.register("blackhole_spawn_egg",
			() -> new ForgeSpawnEggItem(OuterMinesModEntities.BLACKHOLE, -16777216, -13369396, new Item.Properties()));
	public static final RegistryObject<Item> ROBOT_SPAWN_EGG = REGISTRY.register("robot_spawn_egg",
			() -> new ForgeSpawnEggItem(OuterMinesModEntities.ROBOT, -16751002, -6711040, new Item.Properties()));
	/**
	 * Gets EPIC rarity like STAR_DUST_ORE_BLOCK but without the extra m_41486_ call that the ore,
	 * stone and stellar core entries make.
	 */
	public static final RegistryObject<Item> ROBOT_STATUE = block(OuterMinesModBlocks.ROBOT_STATUE, new Item.Properties().m_41497_(Rarity.EPIC));
	public static final RegistryObject<Item> STELLAR_CORE = block(OuterMinesModBlocks.STELLAR_CORE, new Item.Properties().m_41497_(Rarity.RARE).m_41486_());
	public static final RegistryObject<Item> HAWKING_STABILIZER = block(OuterMinesModBlocks.HAWKING_STABILIZER, new Item.Properties().m_41497_(Rarity.RARE));
	public static final RegistryObject<Item> TELESCOPE = block(OuterMinesModBlocks.TELESCOPE, new Item.Properties().m_41497_(Rarity.UNCOMMON));

	/**
	 * Overload for blocks needing no special item settings. It delegates with a fresh default
	 * Properties object.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return block(block, new Item.Properties());
	}

	private static RegistryObject<Item> block(RegistryObject<Block> block, Item.Properties properties) {
		// getId() is usable at class load because a RegistryObject knows its key from creation.
		// block.get() is deferred into the supplier because the block instance exists only after
		// block registration. The item key comes from the block id via m_135815_ instead of being
		// written out, so renaming a block's key also renames its item's key.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), properties));
	}
}
