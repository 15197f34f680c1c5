package net.mcreator.outermines.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.network.KeyspaceshipupMessage;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class JetpackTest {
	private static void pressSpace() {
		OuterMinesMod.PACKET_HANDLER.sendToServer(new KeyspaceshipupMessage(0, 0));
	}

	private static long flames(ServerLevel level) {
		return level.particles.stream().filter(p -> p.type() == ParticleTypes.f_123744_).count();
	}

	@Test
	void spaceKeyInSpaceThrustsAlongTheLookOnlyWithTheChestplate() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel space = TestHost.level(TestHost.SPACE);
		player.m_8999_(space, 0, 100, 0, -90.0F, 0.0F); // looking along +x
		TestHost.tick(5);

		pressSpace();
		TestHost.tick(5);
		assertEquals(0.0, player.m_20184_().m_82553_(), 1.0E-9, "no chestplate: no thrust");
		assertEquals(0, flames(space));

		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(OuterMinesModItems.SPACESUIT_CHESTPLATE.get()));
		double startX = player.m_20185_();
		pressSpace();
		assertTrue(flames(space) > 0, "nozzle trail on the press");
		TestHost.tick(5);
		assertTrue(player.m_20184_().f_82479_ > 0.1, "thrust along the look: " + player.m_20184_());
		assertEquals(0.0, player.m_20184_().f_82481_, 1.0E-9);
		assertTrue(player.m_20185_() > startX + 0.3);
		assertEquals(100.0, player.m_20186_(), 1.0E-9, "zero gravity: no fall");

		// Released (type 1), the thrust ends and the player drifts on with drag only.
		OuterMinesMod.PACKET_HANDLER.sendToServer(new KeyspaceshipupMessage(1, 0));
		double speed = player.m_20184_().f_82479_;
		TestHost.tick(3);
		assertTrue(player.m_20184_().f_82479_ < speed);
		assertFalse(player.getPersistentData().m_128471_("JetpackActive"));
	}

	@Test
	void doubleTapOutsideSpaceBoostsWithEffectsCooldownAndTrail() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel overworld = player.m_284548_();
		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(OuterMinesModItems.SPACESUIT_CHESTPLATE.get()));
		TestHost.tick(20);

		pressSpace();
		assertNull(player.m_21124_(MobEffects.f_19620_), "a single tap does not boost");
		TestHost.tick(3);
		OuterMinesMod.PACKET_HANDLER.sendToServer(new KeyspaceshipupMessage(2, 0));

		assertTrue(player.m_21023_(MobEffects.f_19591_), "slow falling");
		assertEquals(5, player.m_21124_(MobEffects.f_19620_).m_19564_(), "levitation V");
		assertTrue(player.m_36335_().m_41519_(OuterMinesModItems.SPACESUIT_CHESTPLATE.get()), "cooldown on the chestplate");
		assertTrue(overworld.sounds.stream().anyMatch(s -> s.sound().m_11660_().m_135815_().equals("entity.ghast.shoot")));
		long atPress = flames(overworld);
		assertTrue(atPress > 0);
		TestHost.tick(2);
		assertTrue(flames(overworld) > atPress, "queued trail particles follow on the next tick");
		TestHost.tick(8);
		assertTrue(player.m_20184_().f_82480_ > 0, "levitation lifts the falling player: " + player.m_20184_());

		// A further double tap during the chestplate cooldown gives no second levitation.
		player.m_21195_(MobEffects.f_19620_);
		pressSpace();
		TestHost.tick(2);
		pressSpace();
		assertNull(player.m_21124_(MobEffects.f_19620_));
	}
}
