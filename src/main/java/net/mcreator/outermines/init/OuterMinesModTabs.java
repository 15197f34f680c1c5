/*
 * Defines four creative tabs through a deferred registry and adds some of the mod's items to three
 * existing tabs while their contents are built. Each tab's title, icon and contents are given as
 * suppliers and lambdas, so items and blocks are looked up only when the game builds the tab,
 * after registration. Both paths call the private acceptOne overloads, and items appear in the
 * order their calls are written.
 */
package net.mcreator.outermines.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class OuterMinesModTabs {
	/**
	 * Registers into the creative tab registry under outer_mines; like the other deferred
	 * registries it must be attached to the mod event bus before these tabs exist.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "outer_mines");

	// ── Tab 1: Core Mining & Exploration ──
	public static final RegistryObject<CreativeModeTab> CORE_TAB = REGISTRY.register("core",
			() -> CreativeModeTab.builder()
					.m_257941_(Component.m_237115_("itemGroup.outer_mines.core"))
					.m_257737_(() -> new ItemStack(OuterMinesModBlocks.STAR_DUST_ORE_BLOCK.get()))
					.m_257501_((parameters, output) -> {
						// Calls run in display order, so the first entry here is shown first;
						// get() is safe because the lambda runs only after registration.
						acceptOne(output, OuterMinesModBlocks.STAR_DUST_ORE_BLOCK.get());
						acceptOne(output, OuterMinesModBlocks.STAR_STONE.get());
						acceptOne(output, OuterMinesModBlocks.STAR_FLOWER.get());
						acceptOne(output, OuterMinesModItems.STARDUST_ORE.get());
						// MINERS_COMPASS is added here and again in the exploration tab, so it
						// shows in both.
						acceptOne(output, OuterMinesModItems.MINERS_COMPASS.get());
						acceptOne(output, OuterMinesModBlocks.ROBOT_STATUE.get());
					}).m_257652_());

	// ── Tab 2: Exploration & Tools ──
	public static final RegistryObject<CreativeModeTab> EXPLORATION_TAB = REGISTRY.register("exploration",
			() -> CreativeModeTab.builder()
					.m_257941_(Component.m_237115_("itemGroup.outer_mines.exploration"))
					.m_257737_(() -> new ItemStack(OuterMinesModItems.ALIEN_TRANSLATOR.get()))
					.m_257501_((parameters, output) -> {
						acceptOne(output, OuterMinesModBlocks.TELESCOPE.get());
						acceptOne(output, OuterMinesModItems.MINERS_COMPASS.get());
						acceptOne(output, OuterMinesModItems.ALIEN_TRANSLATOR.get());
						acceptOne(output, OuterMinesModItems.SPACESUIT_HELMET.get());
						acceptOne(output, OuterMinesModItems.SPACESUIT_CHESTPLATE.get());
						acceptOne(output, OuterMinesModItems.MINERS_GUITAR.get());
						acceptOne(output, OuterMinesModItems.MINERS_DISC.get());
						acceptOne(output, OuterMinesModItems.MARSHMALLOW.get());
						acceptOne(output, OuterMinesModItems.MARSHMALLOW_ON_A_STICK.get());
					}).m_257652_());

	// ── Tab 3: Spaceship Engineering ──
	public static final RegistryObject<CreativeModeTab> ENGINEERING_TAB = REGISTRY.register("engineering",
			() -> CreativeModeTab.builder()
					.m_257941_(Component.m_237115_("itemGroup.outer_mines.engineering"))
					.m_257737_(() -> new ItemStack(OuterMinesModBlocks.HAWKING_STABILIZER.get()))
					.m_257501_((parameters, output) -> {
						// Landing legs
						acceptOne(output, OuterMinesModItems.LANDING_LEG.get());
						// Propulsion
						acceptOne(output, OuterMinesModItems.FUEL_TANK.get());
						acceptOne(output, OuterMinesModItems.FUEL_BUCKET.get());
						// Systems
						acceptOne(output, OuterMinesModItems.ANTENNA.get());
						acceptOne(output, OuterMinesModItems.THRUSTER.get());
						// Endgame
						acceptOne(output, OuterMinesModBlocks.STELLAR_CORE.get());
						// HAWKING_STABILIZER also serves as this tab's icon, set in the builder
						// above.
						acceptOne(output, OuterMinesModBlocks.HAWKING_STABILIZER.get());
					}).m_257652_());

	// ── Tab 4: Alien Lifeforms ──
	public static final RegistryObject<CreativeModeTab> LIFEFORMS_TAB = REGISTRY.register("lifeforms",
			() -> CreativeModeTab.builder()
					.m_257941_(Component.m_237115_("itemGroup.outer_mines.lifeforms"))
					.m_257737_(() -> new ItemStack(OuterMinesModItems.STARDRAGON_FISH_SPAWN_EGG.get()))
					.m_257501_((parameters, output) -> {
						// The same four spawn eggs are also added to a vanilla tab in
						// buildTabContentsVanilla, in a different order.
						acceptOne(output, OuterMinesModItems.ROBOT_SPAWN_EGG.get());
						acceptOne(output, OuterMinesModItems.STARDRAGON_FISH_SPAWN_EGG.get());
						acceptOne(output, OuterMinesModItems.BLACKHOLE_SPAWN_EGG.get());
						acceptOne(output, OuterMinesModItems.SPACESHIP_SPAWN_EGG.get());
					}).m_257652_());

	/**
	 * Runs on the mod bus once for each tab whose contents are built, the mod's own included; only
	 * three vanilla tab keys match, and any other tab gets nothing from here.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Tab keys are compared with ==, which works because ResourceKey instances are interned,
		// so equal keys are the same object.
		if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
			acceptOne(tabData, OuterMinesModItems.SPACESHIP_SPAWN_EGG.get());
			acceptOne(tabData, OuterMinesModItems.STARDRAGON_FISH_SPAWN_EGG.get());
			acceptOne(tabData, OuterMinesModItems.BLACKHOLE_SPAWN_EGG.get());
			acceptOne(tabData, OuterMinesModItems.ROBOT_SPAWN_EGG.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256968_) {
			acceptOne(tabData, OuterMinesModItems.STARDUST_ORE.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256797_) {
			acceptOne(tabData, OuterMinesModItems.SPACESUIT_HELMET.get());
			acceptOne(tabData, OuterMinesModItems.SPACESUIT_CHESTPLATE.get());
		}
	}

	/**
	 * Both overloads forward to the same accept method, giving the builder lambdas and the event
	 * handler one call form for adding items.
	 */
	private static void acceptOne(CreativeModeTab.Output output, ItemLike itemLike) {
		output.m_246326_(itemLike);
	}

	/**
	 * The event form adds the item to whichever tab the event is currently building.
	 */
	private static void acceptOne(BuildCreativeModeTabContentsEvent output, ItemLike itemLike) {
		output.m_246326_(itemLike);
	}
}
