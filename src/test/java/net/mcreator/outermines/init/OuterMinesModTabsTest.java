/*
 * Checks which items the creative tabs list after TestHost.boot. The mod's "core" tab must start
 * with the star dust ore block. Three vanilla tabs from CreativeModeTabs must hold exactly the
 * mod's four spawn eggs, its ore, and its two spacesuit pieces, in that order. The exploration,
 * engineering and lifeforms tabs must each be non-empty. Both items helpers end in the same
 * registry lookup; the String one first builds a key in the outer_mines namespace.
 */
package net.mcreator.outermines.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import net.mcreator.outermines.TestHost;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;

class OuterMinesModTabsTest {
	/**
	 * Finds the tab in the Forge registry by the key's location and maps each ItemStack that
	 * m_260957_ streams to its Item, keeping the order so callers can compare exact lists.
	 */
	private static List<Item> items(ResourceKey<CreativeModeTab> tab) {
		return ForgeRegistry.of(Registries.f_279569_).getValue(tab.m_135782_()).m_260957_().stream().map(ItemStack::m_41720_).toList();
	}

	private static List<Item> items(String modTab) {
		return items(ResourceKey.m_135785_(Registries.f_279569_, ResourceLocation.fromNamespaceAndPath("outer_mines", modTab)));
	}

	@Test
	void modTabsListTheirItemsAndEggsOreAndSuitJoinTheVanillaTabs() {
		TestHost.boot();
		// Only the first entry of the core tab is pinned; the rest of its contents may change
		// without failing this check.
		assertEquals(OuterMinesModItems.STAR_DUST_ORE_BLOCK.get(), items("core").get(0));
		assertEquals(List.of(OuterMinesModItems.SPACESHIP_SPAWN_EGG.get(), OuterMinesModItems.STARDRAGON_FISH_SPAWN_EGG.get(),
				OuterMinesModItems.BLACKHOLE_SPAWN_EGG.get(), OuterMinesModItems.ROBOT_SPAWN_EGG.get()), items(CreativeModeTabs.f_256731_));
		assertEquals(List.of(OuterMinesModItems.STARDUST_ORE.get()), items(CreativeModeTabs.f_256968_));
		assertEquals(List.of(OuterMinesModItems.SPACESUIT_HELMET.get(), OuterMinesModItems.SPACESUIT_CHESTPLATE.get()), items(CreativeModeTabs.f_256797_));
		// The tab name is the assertion message, so a failure names the tab that came out empty.
		for (String tab : List.of("exploration", "engineering", "lifeforms"))
			assertFalse(items(tab).isEmpty(), tab);
	}
}
