/*
 * Exercises the miners guitar in a fresh world from TestHost. One test counts BANJO_SOLO_OM sounds
 * recorded on the ServerLevel across repeated uses to pin the cooldown length. The other checks
 * that taking the guitar out of the main hand sends a single stop-sound packet for that solo and
 * leaves the guitar without a cooldown. solos reads everything the level has recorded, so its
 * count only grows within a test.
 */
package net.mcreator.outermines.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.init.OuterMinesModSounds;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class MinersGuitarTest {
	private static long solos(ServerLevel level) {
		return level.sounds.stream().filter(s -> s.sound() == OuterMinesModSounds.BANJO_SOLO_OM.get()).count();
	}

	@Test
	void rightClickPlaysTheSoloWithAnEightHundredThirtyEightTickCooldown() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel level = (ServerLevel) player.m_9236_();
		Item guitar = OuterMinesModItems.MINERS_GUITAR.get();
		TestHost.hold(player, guitar);
		TestHost.use(player);
		assertEquals(1, solos(level));
		// After 837 ticks a second use is still refused and the count stays at 1; one more tick,
		// 838 in all, lets the next use play, so the cooldown is exactly 838 ticks.
		TestHost.tick(837);
		TestHost.use(player);
		assertEquals(1, solos(level));
		TestHost.tick(1);
		TestHost.use(player);
		assertEquals(2, solos(level));
		// Playing the solo sends nothing to the player's connection; only stopping it does, as the
		// second test checks.
		assertTrue(player.f_8906_.sent.isEmpty());
	}

	@Test
	void puttingItAwayStopsTheSolo() {
		ServerPlayer player = TestHost.newWorld();
		Item guitar = OuterMinesModItems.MINERS_GUITAR.get();
		TestHost.hold(player, guitar);
		TestHost.use(player);
		TestHost.tick(10);
		// Putting the empty stack in the main hand takes the guitar away; the two ticks after it
		// give the game its chance to react before the sent packets are read.
		player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		TestHost.tick(2);
		assertEquals(1, player.f_8906_.sent.size());
		ClientboundStopSoundPacket stop = (ClientboundStopSoundPacket) player.f_8906_.sent.get(0);
		// The stop packet picks out the solo by its sound location and limits itself to the
		// PLAYERS source.
		assertEquals(OuterMinesModSounds.BANJO_SOLO_OM.get().m_11660_(), stop.name());
		assertEquals(SoundSource.PLAYERS, stop.source());
		assertFalse(player.m_36335_().m_41519_(guitar)); // it can be played again at once
	}
}
