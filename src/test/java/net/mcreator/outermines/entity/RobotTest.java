/*
 * Checks the robot in two tests. In the first, an interaction with a held item tames it, using up
 * one item. Given a target, the tamed robot then fires one projectile between ticks 19 and 21. In
 * the second, with a client logged in, the client's copy of a tamed robot runs animationState2 and
 * an untamed one does not. The robot helper spawns gravity-free robots at y 64, and clientCopy
 * matches client entities to server ones by the value of m_20148_.
 */
package net.mcreator.outermines.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.init.OuterMinesModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class RobotTest {
	private static RobotEntity robot(ServerLevel level, double x) {
		RobotEntity robot = OuterMinesModEntities.ROBOT.get().m_20615_(level);
		robot.m_7678_(x, 64, 0.5, 0, 0);
		robot.m_20242_(true); // the stand-in has no ground to stand on
		level.m_7967_(robot);
		return robot;
	}

	@Test
	void anIronNuggetTamesItAndItShootsRobotProjectilesAtItsTarget() {
		ServerPlayer player = TestHost.newWorld();
		ServerLevel level = (ServerLevel) player.m_9236_();
		RobotEntity robot = robot(level, 4.5);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42686_, 3));
		player.m_36157_(robot, InteractionHand.MAIN_HAND);
		assertTrue(robot.m_21830_(player));
		// Taming takes one item from the stack: three held, two left.
		assertEquals(2, player.m_21205_().m_41613_());

		RobotEntity target = robot(level, 12.5);
		robot.m_6710_(target);
		TestHost.tick(19);
		// Growing the robot's box by 30 blocks covers the target 8 blocks away and any projectile
		// on its way there.
		AABB around = robot.m_20191_().m_82400_(30);
		assertTrue(level.m_45976_(RobotEntityProjectile.class, around).isEmpty());
		// None after 19 ticks and exactly one after 21, so the first shot comes on tick 20 or 21
		// and no second one follows within that window.
		TestHost.tick(2);
		List<RobotEntityProjectile> shots = level.m_45976_(RobotEntityProjectile.class, around);
		assertEquals(1, shots.size());
		// The target is at x 12.5 and the shooter at 4.5, so a shot toward it moves in positive x.
		assertTrue(shots.get(0).m_20184_().f_82479_ > 0); // toward the target
	}

	@Test
	void aTamedRobotPlaysItsTamedAnimationOnTheClientAnUntamedOneDoesNot() {
		ServerPlayer player = TestHost.newWorld();
		Minecraft mc = Minecraft.m_91087_();
		mc.login();
		ServerLevel level = (ServerLevel) player.m_9236_();
		RobotEntity tamed = robot(level, 4.5), wild = robot(level, -4.5);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42686_));
		player.m_36157_(tamed, InteractionHand.MAIN_HAND);
		TestHost.tick(1);
		mc.tick();
		// The client copies are read only after a server tick and two client ticks, so the taming
		// has reached the client before the animation state is checked.
		mc.tick();
		assertTrue(clientCopy(mc, tamed).animationState2.m_216984_());
		assertFalse(clientCopy(mc, wild).animationState2.m_216984_());
	}

	/**
	 * Throws if the client world holds no entity with that id yet.
	 */
	private static RobotEntity clientCopy(Minecraft mc, RobotEntity robot) {
		return (RobotEntity) mc.f_91073_.allEntities().stream().filter(e -> e.m_20148_().equals(robot.m_20148_())).findFirst().orElseThrow();
	}
}
