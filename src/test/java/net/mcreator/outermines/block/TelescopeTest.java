/*
 * Exercises the Telescope block on the server side: a right-click engages the scope, the X message
 * sent while scoped locks a black hole into MapVariables, and a second right-click disengages. The
 * first test shows the lock needs a black hole in the player's own level, along the view. The
 * second places the telescope far from the origin in space, aims at the position
 * OrbitEngine.sample reports, and expects an orbit-mode lock rather than an entity one. Outside
 * the scope the same message falls back to the scan log.
 */
package net.mcreator.outermines.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.entity.BlackholeEntity;
import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.mcreator.outermines.network.OuterMinesModVariables.MapVariables;
import net.mcreator.outermines.network.ScanLogToggleMessage;
import net.mcreator.outermines.world.OrbitEngine;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class TelescopeTest {
	@Test
	void rightClickEngagesXLocksTheBlackHoleAndRightClickAgainDisengages() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel level = (ServerLevel) player.m_9236_();
		player.m_150110_().f_35935_ = true; // flying: the stand-in has no ground to stand on
		BlockPos telescope = new BlockPos(3, 64, 3);
		level.m_46597_(telescope, OuterMinesModBlocks.TELESCOPE.get().m_49966_());

		TestHost.useOn(player, telescope, Direction.UP);
		assertTrue(TestHost.shown(player, "Dobsonian Telescope engaged"));
		// Engaging puts the player at the block's centre, 0.1 above its top face.
		assertEquals(new Vec3(3.5, 64.1, 3.5), player.m_20182_()); // anchored on the block
		assertEquals(180.0F, player.m_146908_()); // the view starts along the block's facing (north)
		TestHost.tick(5);
		// The slowing effect has amplifier 250, and the position check after it shows five ticks
		// do not move the player off the anchor.
		assertEquals(250, player.m_21124_(MobEffects.f_19597_).m_19564_()); // heavy look: slowed in place
		assertEquals(new Vec3(3.5, 64.1, 3.5), player.m_20182_());

		// A black hole 60 blocks along the view in space is not in this sky.
		Vec3 at = player.m_20299_(1.0F).m_82549_(player.m_20252_(1.0F).m_82490_(60));
		// The same point, 60 blocks along the view, is used twice: first for a black hole in
		// space, which X must ignore, then for one in the overworld, which X locks.
		BlackholeEntity elsewhere = OuterMinesModEntities.BLACKHOLE.get().m_20615_(TestHost.level(TestHost.SPACE));
		elsewhere.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, 0, 0);
		TestHost.level(TestHost.SPACE).m_7967_(elsewhere);
		// ScanLogToggleMessage(0, 0) is the message the X key sends; it is sent here directly
		// instead of pressing the key.
		OuterMinesMod.PACKET_HANDLER.sendToServer(new ScanLogToggleMessage(0, 0));
		assertFalse(MapVariables.get(level).telescopeBlackholeLocked);

		// One there in the overworld, then X.
		BlackholeEntity blackhole = OuterMinesModEntities.BLACKHOLE.get().m_20615_(level);
		blackhole.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, 0, 0);
		level.m_7967_(blackhole);
		OuterMinesMod.PACKET_HANDLER.sendToServer(new ScanLogToggleMessage(0, 0));
		// The lock records mode "entity", the entity's UUID as text and the overworld's dimension
		// id; the stabilizer tests set these same fields by hand.
		MapVariables map = MapVariables.get(level);
		assertTrue(map.telescopeBlackholeLocked);
		assertEquals("entity", map.telescopeLockMode);
		assertEquals(blackhole.m_20148_().toString(), map.telescopeBlackholeUuid);
		assertEquals("minecraft:overworld", map.telescopeBlackholeDim);
		assertTrue(TestHost.shown(player, "Black hole marker locked"));

		// A second right-click on the same telescope leaves the scope and removes the slowing
		// effect.
		TestHost.useOn(player, telescope, Direction.UP);
		assertFalse(player.m_21023_(MobEffects.f_19597_));
		// Not scoped any more, X is the scan log key again (which needs the chestpiece).
		OuterMinesMod.PACKET_HANDLER.sendToServer(new ScanLogToggleMessage(0, 0));
		assertTrue(TestHost.shown(player, "Log requires your jetpack chestpiece."));
	}

	@Test
	void farFromTheOriginXLocksTheOrbitingBlackHoleWhereTheEyeSeesIt() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel space = TestHost.level(TestHost.SPACE);
		player.m_8999_(space, 0.5, 101, 0.5, 0, 0);
		// The black hole's orbit position in space at the current game time, as seen from the
		// player.
		Vec3 orbit = OrbitEngine.sample(space, player.m_20182_(), space.m_46467_()).blackHolePosition;
		// A quarter turn round the origin from the black hole, half its distance out.
		BlockPos telescope = BlockPos.m_274561_(orbit.f_82481_ * 0.5, 100, -orbit.f_82479_ * 0.5);
		space.m_46597_(telescope, OuterMinesModBlocks.TELESCOPE.get().m_49966_());
		player.m_6021_(telescope.m_123341_() + 0.5, 101, telescope.m_123343_() + 0.5);
		TestHost.useOn(player, telescope, Direction.UP);
		// The position is sampled again because the player now stands at the telescope and sample
		// takes the viewer's position. The unit vector from the eye to the black hole sets the
		// view.
		Vec3 to = OrbitEngine.sample(space, player.m_20182_(), space.m_46467_()).blackHolePosition.m_82546_(player.m_20299_(1.0F)).m_82541_();
		// Yaw atan2(-x, z) and pitch -asin(y) are Minecraft's look angles for that vector. For
		// example, x -1, z 0 gives yaw 90, which faces -x.
		player.m_146922_((float) Math.toDegrees(Math.atan2(-to.f_82479_, to.f_82481_)));
		player.m_146926_((float) -Math.toDegrees(Math.asin(to.f_82480_)));
		OuterMinesMod.PACKET_HANDLER.sendToServer(new ScanLogToggleMessage(0, 0));
		// Orbit mode shows the lock followed the orbit position seen from the eye, not an entity.
		assertEquals("orbit", MapVariables.get(space).telescopeLockMode);
	}
}
