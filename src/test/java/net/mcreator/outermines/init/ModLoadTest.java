/*
 * Creates a world, then looks up one outer_mines entry in each registry the mod fills: blocks,
 * items, entity types, block entity types, sounds, paintings and one further registry reached
 * through ForgeRegistry.of. It builds a ship to check that its attributes were attached. It sends
 * two messages through the mod's packet handler, which passes only if both are registered.
 */
package net.mcreator.outermines.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.entity.SpaceshipEntity;
import net.mcreator.outermines.network.ScanLogToggleMessage;
import net.mcreator.outermines.network.SpaceshipScanMessage;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;

class ModLoadTest {
	@Test
	void loadingFillsEveryRegistryPutsAttributesAndRegistersMessages() {
		TestHost.newWorld();
		assertTrue(ForgeRegistries.BLOCKS.containsKey(ResourceLocation.parse("outer_mines:miners_dimensiom_portal")));
		assertTrue(ForgeRegistries.ITEMS.containsKey(ResourceLocation.parse("outer_mines:spacesuit_chestplate")));
		// The projectile's registry id is projectile_robot, the reverse of the ROBOT_PROJECTILE
		// field name.
		assertEquals(OuterMinesModEntities.ROBOT_PROJECTILE.get(), ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.parse("outer_mines:projectile_robot")));
		assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(ResourceLocation.parse("outer_mines:stellar_core")));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("outer_mines:ship_engine")));
		assertNotNull(ForgeRegistries.PAINTING_VARIANTS.getValue(ResourceLocation.parse("outer_mines:compass_painting")));
		assertNotNull(ForgeRegistry.of(Registries.f_279569_).getValue(ResourceLocation.parse("outer_mines:core")));

		// Entity attributes are put: the ship is built with its own health.
		SpaceshipEntity ship = OuterMinesModEntities.SPACESHIP.get().m_20615_(TestHost.player().m_9236_());
		// Read on a freshly built ship that has never ticked, so 300.0 comes straight from the
		// attributes put at load.
		assertEquals(300.0, ship.m_21133_(Attributes.f_22276_));

		// Messages are registered at common setup: sending one that is not would throw.
		OuterMinesMod.PACKET_HANDLER.sendToServer(new SpaceshipScanMessage(0, 0));
		// Nothing is asserted after the sends: the test passes as long as neither call throws.
		OuterMinesMod.PACKET_HANDLER.sendToServer(new ScanLogToggleMessage(1, 0));
	}
}
