// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The game's own items that this mod names, registered under minecraft ids. */
public class Items {
	public static final Item f_41852_ = vanilla("air", new Item(new Item.Properties()));
	public static final Item f_42446_ = vanilla("bucket", new Item(new Item.Properties().m_41487_(16)));
	public static final Item f_42447_ = vanilla("water_bucket", new Item(new Item.Properties().m_41487_(1)));
	public static final Item f_42448_ = vanilla("lava_bucket", new Item(new Item.Properties().m_41487_(1)));
	public static final Item f_42686_ = vanilla("iron_nugget", new Item(new Item.Properties()));

	private static Item vanilla(String id, Item item) {
		ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
		return item;
	}
}
