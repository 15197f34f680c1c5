/*
 * Tests the survival check that runs once every 60 ticks. In space with wrapping on, a missing
 * helmet costs a breathing hit with a message and no cold, while helmet and chestplate stop the
 * damage and give water breathing. With wrapping off, the worn helmet's own armour tick still runs
 * the rule, so in the miners dimension a missing chestplate costs a smaller cold hit.
 */
package net.mcreator.outermines.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.world.dimension.OuterMinesLevelData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class SpacesuitSurvivalTest {
	/** A save with wrapping chosen: the flag, and every level's own wrapping choice. */
	private static void wrappingOn() {
		OuterMinesMod.currentWorldWrapping = true;
		// Every level gets the choice, not just the flag, since level ticks can copy a level's own
		// setting back into the flag.
		for (ServerLevel level : TestHost.server().m_129785_())
			OuterMinesLevelData.get(level).setWorldWrappingEnabled(true);
	}

	private static void wear(ServerPlayer player, EquipmentSlot slot, ItemStack stack) {
		player.m_8061_(slot, stack);
	}

	@Test
	void withoutHelmetSpaceHurtsWithAMessageAndTheHelmetGivesWaterBreathing() {
		ServerPlayer player = TestHost.newWorld();
		wrappingOn();
		player.m_8999_(TestHost.level(TestHost.SPACE), 0, 100, 0, 0, 0);

		TestHost.tick(60); // one survival check every 60 ticks
		assertEquals(18.0F, player.m_21223_(), 1.0E-4, "one breathing hit, no cold in space");
		assertTrue(TestHost.shown(player, "You need a spacesuit helmet to breathe!"));
		assertFalse(TestHost.shown(player, "freezing"));

		wear(player, EquipmentSlot.HEAD, new ItemStack(OuterMinesModItems.SPACESUIT_HELMET.get()));
		wear(player, EquipmentSlot.CHEST, new ItemStack(OuterMinesModItems.SPACESUIT_CHESTPLATE.get()));
		TestHost.tick(60);
		// Health stays at 18 through another full check, so with the suit on no breathing hit
		// lands.
		assertEquals(18.0F, player.m_21223_(), 1.0E-4);
		assertTrue(player.m_21023_(MobEffects.f_19608_), "water breathing from the helmet");
	}

	@Test
	void helmetTickWithoutChestplateInTheMinersDimensionIsColdDamage() {
		// Wrapping off: only the worn helmet's armour tick runs the survival rule.
		ServerPlayer player = TestHost.newWorld();
		wear(player, EquipmentSlot.HEAD, new ItemStack(OuterMinesModItems.SPACESUIT_HELMET.get()));
		player.m_8999_(TestHost.level(TestHost.MINERS), 0, 0, 0, 0, 0);

		TestHost.tick(60);
		// A cold hit leaves 19 where the breathing hit left 18, and the worn helmet still gives
		// water breathing without the chestplate.
		assertEquals(19.0F, player.m_21223_(), 1.0E-4, "one cold hit");
		assertTrue(TestHost.shown(player, "You're freezing! Need a jetpack!"));
		assertTrue(player.m_21023_(MobEffects.f_19608_));
		assertFalse(TestHost.shown(player, "breathe"));
	}
}
