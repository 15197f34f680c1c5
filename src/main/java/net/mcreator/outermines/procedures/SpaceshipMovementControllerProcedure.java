/*
 * Drives a ridden spaceship one tick at a time. The rider's look direction steers the hull. The
 * rider's forward and sideways keys, or the persisted control flags when no player rides, become
 * thrust along the ship's own axes. That thrust is added to the current velocity, then dragged and
 * capped. Control flags, fuel, display fuel and speed live in the entity's persistent data, so
 * they carry over between ticks and are shared with anything else that reads those keys. Fuel
 * drains for each active input, and while thrusting fast enough on the server, a flare effect and
 * nozzle particles are emitted from a frame rebuilt from the forward vector.
 */
package net.mcreator.outermines.procedures;

import net.mcreator.outermines.client.flare.FlareEffectBridge;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class SpaceshipMovementControllerProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;

		// Physics constants.
		double MAX_SPEED = 3.5;
		double ACCEL_FORWARD = 0.15;
		double ACCEL_BACKWARD = 0.06;
		double ACCEL_STRAFE = 0.06; // sideways thrust strength
		@SuppressWarnings("unused")
		double STRAFE_MAX_SPEED = 2.5;
		double ACCEL_VERTICAL = 0.07; // vertical thrust accel
		double DRAG_IDLE = 0.985; // deceleration multiplier when no input (closer to 1.0 = low drag)
		double DRAG_ACTIVE = 0.995; // mild drag when thrusting
		double MIN_SPEED_THRESHOLD = 0.005; // squelch tiny jitters to zero
		// Fuel drained per tick at input factor 1.0. Forward thrust alone costs 0.05, so a full
		// 100-unit tank lasts 2000 thrusting ticks.
		double FUEL_CONSUMPTION_RATE = 0.05;
		double FUEL_MIN_TICK_DRAIN = 0.010;
		double MAX_FUEL = 100.0;

		double verticalMove = entity.getPersistentData().m_128459_("VerticalMove");
		double isAccelerating = entity.getPersistentData().m_128459_("IsAccelerating");
		double isBraking = entity.getPersistentData().m_128459_("IsBraking");
		double strafeMove = entity.getPersistentData().m_128459_("StrafeMove");
		// Fuel is clamped into 0..100 on read, so an out-of-range stored value cannot carry
		// further into this tick's math or the saved result.
		double currentFuel = Math.max(0, Math.min(entity.getPersistentData().m_128459_("Fuel"), MAX_FUEL));
		double smoothedFuel = entity.getPersistentData().m_128459_("DisplayFuel");

		// With nobody aboard, only the stored speed is reset. Velocity, fuel and display fuel are
		// left untouched, and this procedure applies no drag.
		if (!entity.m_20160_()) {
			entity.getPersistentData().m_128347_("CurrentSpeed", 0.0);
			return;
		}

		Entity passenger = entity.m_146895_();
		if (passenger != null) {
			// The ship closes about a third of the remaining angle each tick. A 30-degree yaw gap
			// turns it 10.2 degrees now and the rest over later ticks.
			float turnStrength = 0.34f;
			float targetYaw = passenger.m_146908_();
			// The target pitch is clamped to ±89 degrees, so the hull never aims exactly straight
			// up or down, which the particle frame's cross products rely on.
			float targetPitch = Mth.m_14036_(passenger.m_146909_(), -89.0f, 89.0f);
			float shipYaw = entity.m_146908_();
			float shipPitch = entity.m_146909_();

			float yawDelta = Mth.m_14177_(targetYaw - shipYaw);
			float pitchDelta = Mth.m_14177_(targetPitch - shipPitch);

			// Dead band: gaps under 0.25 degrees of yaw or 0.2 of pitch are dropped, so the hull
			// settles instead of creeping by fractions forever.
			if (Math.abs(yawDelta) < 0.25f)
				yawDelta = 0f;
			if (Math.abs(pitchDelta) < 0.2f)
				pitchDelta = 0f;

			shipYaw += yawDelta * turnStrength;
			shipPitch = shipPitch + (pitchDelta * turnStrength);

			entity.m_146922_(shipYaw);
			entity.m_146926_(shipPitch);

			// Only a player passenger overrides the persisted accelerate, brake and strafe flags.
			// The overrides live only in this tick's locals and are not written back, and
			// verticalMove is only ever read from persistent data.
			if (passenger instanceof Player player) {
				double forwardInputAmount = player.f_20902_;
				double sidewaysInputAmount = player.f_20900_;
				// Forward input > 0 for W, < 0 for S; the sideways axis is inverted into strafeMove
				isAccelerating = forwardInputAmount > 0.05 ? 1 : 0;
				isBraking = forwardInputAmount < -0.05 ? 1 : 0;
				// A sideways value of 0.98 gives strafeMove -1, which later adds +0.06 along
				// strafeDir. Inputs within ±0.05 on either axis count as no input.
				strafeMove = sidewaysInputAmount > 0.05 ? -1 : (sidewaysInputAmount < -0.05 ? 1 : 0);
			}
		}

		// This single flag picks the drag factor and gates both fuel drain and the thruster
		// effects.
		boolean controlInput = (isAccelerating == 1) || (isBraking == 1) || verticalMove != 0 || strafeMove != 0;

		// Use direction relative to the player's orientation (here, the vehicle entity's rotation)
		double yaw = Math.toRadians(entity.m_146908_());
		double pitch = Math.toRadians(entity.m_146909_());
		// At yaw 0 and pitch 0, forward is (0, 0, 1); at yaw 90 degrees it is (-1, 0, 0); a
		// positive pitch tilts it downward. strafeDir stays horizontal and is perpendicular to
		// forward's horizontal part.
		Vec3 forward = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
		Vec3 strafeDir = new Vec3(Math.cos(yaw), 0, Math.sin(yaw));
		Vec3 verticalDir = new Vec3(0, 1, 0);

		// Fuel throttle factor: reduce thrust when empty instead of dead control
		double fuelFactor = currentFuel > 0 ? 1.0 : 0.2;

		// Contributions add up, so forward plus strafe gives a diagonal push. Accelerate and brake
		// together partly cancel: 0.15 - 0.06 leaves 0.09 along forward. With an empty tank the
		// sum is scaled to 20%, e.g. 0.15 becomes 0.03.
		Vec3 desiredVelocity = Vec3.f_82478_;
		if (isAccelerating == 1)
			desiredVelocity = desiredVelocity.m_82549_(forward.m_82490_(ACCEL_FORWARD));
		if (isBraking == 1)
			desiredVelocity = desiredVelocity.m_82549_(forward.m_82490_(-ACCEL_BACKWARD));
		if (strafeMove == 1)
			desiredVelocity = desiredVelocity.m_82549_(strafeDir.m_82490_(-ACCEL_STRAFE));
		if (strafeMove == -1)
			desiredVelocity = desiredVelocity.m_82549_(strafeDir.m_82490_(ACCEL_STRAFE));
		if (verticalMove == 1)
			desiredVelocity = desiredVelocity.m_82549_(verticalDir.m_82490_(ACCEL_VERTICAL));
		if (verticalMove == -1)
			desiredVelocity = desiredVelocity.m_82549_(verticalDir.m_82490_(-ACCEL_VERTICAL));

		// Apply fuel throttle
		desiredVelocity = desiredVelocity.m_82490_(fuelFactor);

		// Apply drag depending on input
		Vec3 newVelocity = entity.m_20184_().m_82549_(desiredVelocity);
		// Drag scales the whole velocity after thrust is added. With no input, a speed of 2.0
		// becomes 1.97 the next tick; while thrusting, the loss is 0.5% per tick.
		if (controlInput) {
			newVelocity = newVelocity.m_82490_(DRAG_ACTIVE);
		} else {
			newVelocity = newVelocity.m_82490_(DRAG_IDLE);
		}

		// Clamp top speed
		double speed = newVelocity.m_82553_();
		// A speed of 4.0 is scaled by 3.5 / 4.0 = 0.875, which keeps the direction and sets the
		// length to exactly MAX_SPEED.
		if (speed > MAX_SPEED) {
			newVelocity = newVelocity.m_82490_(MAX_SPEED / speed);
			speed = MAX_SPEED;
		}

		// Only update if changed significantly
		Vec3 currentVelocity = entity.m_20184_();
		// The velocity is only written when some axis moved by more than 0.0005. A small idle
		// decay, e.g. 0.03 × 0.015 = 0.00045, leaves this procedure's velocity unchanged.
		if (Math.abs(currentVelocity.f_82479_ - newVelocity.f_82479_) > 0.0005 || Math.abs(currentVelocity.f_82480_ - newVelocity.f_82480_) > 0.0005 || Math.abs(currentVelocity.f_82481_ - newVelocity.f_82481_) > 0.0005) {
			entity.m_20256_(newVelocity);
		}

		// Fuel consumption based on active inputs, with small minimum drain
		if (controlInput) {
			// Factors add per active input. Accelerating while strafing gives 1.6, so the drain is
			// 0.08 this tick.
			double factor = 0;
			if (isAccelerating == 1)
				factor += 1.0;
			if (isBraking == 1)
				factor += 0.8;
			if (verticalMove != 0)
				factor += 0.8;
			if (strafeMove != 0)
				factor += 0.6;
			double drain = FUEL_CONSUMPTION_RATE * factor;
			if (drain < FUEL_MIN_TICK_DRAIN)
				drain = FUEL_MIN_TICK_DRAIN;
			currentFuel = Math.max(0, currentFuel - drain);
		}

		// Zeroing tiny speeds changes only the saved CurrentSpeed, not the entity's velocity.
		if (speed < MIN_SPEED_THRESHOLD) {
			speed = 0.0;
		}

		// Save to persistent data
		entity.getPersistentData().m_128347_("CurrentSpeed", speed);
		entity.getPersistentData().m_128347_("Fuel", currentFuel);
		// Smooth fuel display every 10 ticks to reduce HUD jitter
		if (entity.m_9236_().m_46467_() % 10 == 0) {
			// A display of 80 with fuel at 60 moves to 80 × 0.85 + 60 × 0.15 = 77. A display of
			// exactly zero jumps straight to the real fuel instead of easing up from nothing.
			double nextDisplay = (smoothedFuel == 0.0) ? currentFuel : (smoothedFuel * 0.85 + currentFuel * 0.15);
			entity.getPersistentData().m_128347_("DisplayFuel", nextDisplay);
		}

		// Thruster effect and particles
		if (controlInput && speed > 0.05 && entity.m_9236_() instanceof ServerLevel serverLevel) {
			// Intensity is the speed as a fraction of the cap. At 1.75 it is 0.5, and it never
			// exceeds 1.0.
			FlareEffectBridge.triggerThruster(serverLevel, BlockPos.m_274446_(entity.m_20182_()), Math.min(1.0, speed / MAX_SPEED));
			spawnThrusterParticles(serverLevel, entity, forward, isAccelerating, isBraking, strafeMove, verticalMove);
		}
	}

	/**
	 * Builds a ship frame in which right is world up crossed with forward and up is forward
	 * crossed with right. At yaw 0 and pitch 0, forward (0, 0, 1) gives right (1, 0, 0) and up (0,
	 * 1, 0). Nozzles are placed in that frame, and only the jets matching active inputs emit.
	 */
	private static void spawnThrusterParticles(ServerLevel world, Entity entity, Vec3 forward, double isAccelerating, double isBraking, double strafeMove, double verticalMove) {
		RandomSource random = world.m_213780_();

		// A near-zero forward falls back to the entity's own look vector. If that is degenerate
		// too, nothing is spawned.
		Vec3 shipForward = forward.m_82556_() > 1.0E-4 ? forward.m_82541_() : entity.m_20154_().m_82541_();
		if (shipForward.m_82556_() < 1.0E-4)
			return;

		Vec3 worldUp = new Vec3(0, 1, 0);
		Vec3 shipRight = worldUp.m_82537_(shipForward);
		// When forward is nearly vertical, its cross product with world up nearly vanishes, so a
		// horizontal right vector taken from yaw is used instead.
		if (shipRight.m_82556_() < 1.0E-4) {
			double yaw = Math.toRadians(entity.m_146908_());
			shipRight = new Vec3(Math.cos(yaw), 0, Math.sin(yaw));
		}
		shipRight = shipRight.m_82541_();
		Vec3 shipUp = shipForward.m_82537_(shipRight).m_82541_();

		// Scale applied to all nozzle offsets of the model.
		double modelScale = 1.14;
		// Nozzles are measured from a point 0.399 blocks (0.35 × 1.14) above the entity position
		// along the ship's up axis.
		Vec3 shipCenter = entity.m_20182_().m_82549_(shipUp.m_82490_(0.35 * modelScale));

		// Local nozzle offsets on the model.
		// (+forward is ship front, -forward is stern.)
		Vec3 rearLeftNozzle = localOffset(shipCenter, shipForward, shipRight, shipUp, -2.85 * modelScale, -1.22 * modelScale, -0.22 * modelScale);
		Vec3 rearRightNozzle = localOffset(shipCenter, shipForward, shipRight, shipUp, -2.85 * modelScale, 1.22 * modelScale, -0.22 * modelScale);
		Vec3 frontLeftNozzle = localOffset(shipCenter, shipForward, shipRight, shipUp, 2.20 * modelScale, -0.95 * modelScale, -0.05 * modelScale);
		Vec3 frontRightNozzle = localOffset(shipCenter, shipForward, shipRight, shipUp, 2.20 * modelScale, 0.95 * modelScale, -0.05 * modelScale);

		// Forward thrust: major rear flames.
		if (isAccelerating == 1) {
			Vec3 thrustDir = shipForward.m_82490_(-0.28);
			spawnBurst(world, random, rearLeftNozzle, thrustDir, 5);
			spawnBurst(world, random, rearRightNozzle, thrustDir, 5);
		}

		// Braking: short reverse puff from front thrusters.
		if (isBraking == 1) {
			Vec3 brakeDir = shipForward.m_82490_(0.18);
			spawnPuff(world, random, frontLeftNozzle, brakeDir, 3);
			spawnPuff(world, random, frontRightNozzle, brakeDir, 3);
		}

		// Strafe side jets.
		if (strafeMove == 1) {
			// Strafe and vertical jets are exclusive branches, so each tick at most one side jet
			// and one belly or top jet fires, matching the ±1 values.
			Vec3 sideJet = shipRight.m_82490_(0.16);
			Vec3 leftNozzle = localOffset(shipCenter, shipForward, shipRight, shipUp, -0.85 * modelScale, -1.95 * modelScale, 0.10 * modelScale);
			spawnPuff(world, random, leftNozzle, sideJet, 4);
		} else if (strafeMove == -1) {
			Vec3 sideJet = shipRight.m_82490_(-0.16);
			Vec3 rightNozzle = localOffset(shipCenter, shipForward, shipRight, shipUp, -0.85 * modelScale, 1.95 * modelScale, 0.10 * modelScale);
			spawnPuff(world, random, rightNozzle, sideJet, 4);
		}

		// Vertical correction jets.
		if (verticalMove == 1) { // Up
			Vec3 downJet = shipUp.m_82490_(-0.17);
			Vec3 bellyNozzle = localOffset(shipCenter, shipForward, shipRight, shipUp, -2.10 * modelScale, 0.0, -0.95 * modelScale);
			spawnPuff(world, random, bellyNozzle, downJet, 4);
		} else if (verticalMove == -1) { // Down
			Vec3 upJet = shipUp.m_82490_(0.17);
			Vec3 topNozzle = localOffset(shipCenter, shipForward, shipRight, shipUp, -2.10 * modelScale, 0.0, 1.05 * modelScale);
			spawnPuff(world, random, topNozzle, upJet, 4);
		}
	}

	/**
	 * Steps from center by the three signed distances along the given axes. The frame axes are
	 * normalized first, so the distances are in blocks.
	 */
	private static Vec3 localOffset(Vec3 center, Vec3 forward, Vec3 right, Vec3 up, double fwd, double rightAmount, double upAmount) {
		return center.m_82549_(forward.m_82490_(fwd)).m_82549_(right.m_82490_(rightAmount)).m_82549_(up.m_82490_(upAmount));
	}

	/**
	 * Each iteration jitters the origin by up to ±0.08 per axis and sends two particle types from
	 * that point. With amount 5, that is 10 send calls per nozzle.
	 */
	private static void spawnBurst(ServerLevel world, RandomSource random, Vec3 origin, Vec3 thrustDir, int amount) {
		for (int i = 0; i < amount; i++) {
			double ox = (random.m_188500_() - 0.5) * 0.16;
			double oy = (random.m_188500_() - 0.5) * 0.16;
			double oz = (random.m_188500_() - 0.5) * 0.16;
			world.m_8767_(ParticleTypes.f_123744_, origin.f_82479_ + ox, origin.f_82480_ + oy, origin.f_82481_ + oz, 1, thrustDir.f_82479_ * 0.12, thrustDir.f_82480_ * 0.12, thrustDir.f_82481_ * 0.12, 0.0);
			world.m_8767_(ParticleTypes.f_123777_, origin.f_82479_ + ox, origin.f_82480_ + oy, origin.f_82481_ + oz, 1, thrustDir.f_82479_ * 0.08, thrustDir.f_82480_ * 0.08, thrustDir.f_82481_ * 0.08, 0.0);
		}
	}

	/**
	 * Each iteration jitters by up to ±0.06 per axis and makes one send call with a single
	 * particle type.
	 */
	private static void spawnPuff(ServerLevel world, RandomSource random, Vec3 origin, Vec3 thrustDir, int amount) {
		for (int i = 0; i < amount; i++) {
			double ox = (random.m_188500_() - 0.5) * 0.12;
			double oy = (random.m_188500_() - 0.5) * 0.12;
			double oz = (random.m_188500_() - 0.5) * 0.12;
			world.m_8767_(ParticleTypes.f_123796_, origin.f_82479_ + ox, origin.f_82480_ + oy, origin.f_82481_ + oz, 1, thrustDir.f_82479_ * 0.08, thrustDir.f_82480_ * 0.08, thrustDir.f_82481_ * 0.08, 0.0);
		}
	}
}
