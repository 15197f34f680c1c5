// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;

/** Anything placed in a level: position, motion, rotation, box, persistent data, vehicle and passengers. */
public class Entity {
	private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

	@FunctionalInterface
	public interface MoveFunction {
		void m_20372_(Entity entity, double x, double y, double z);
	}

	public enum RemovalReason {
		KILLED, DISCARDED, UNLOADED_TO_CHUNK, CHANGED_DIMENSION
	}

	private final EntityType<?> type;
	private Level level;
	private int id = NEXT_ID.getAndIncrement();
	private UUID uuid = UUID.randomUUID();
	private Vec3 position = Vec3.f_82478_;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private float yRot, xRot;
	private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
	private EntityDimensions dimensions;
	private final CompoundTag persistentData = new CompoundTag();
	private final List<Entity> passengers = new ArrayList<>();
	private Entity vehicle;
	private RemovalReason removalReason;
	private boolean noGravity;
	private Pose forcedPose;
	private int portalCooldown;
	protected boolean f_19861_;
	public int f_19797_;
	public double f_19854_, f_19855_, f_19856_;
	public float f_19859_, f_19860_;
	public float f_19789_;
	public boolean f_19864_;
	private boolean shiftKeyDown;
	public boolean f_19812_;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.dimensions = type == null ? EntityDimensions.m_20398_(0.6F, 1.8F) : type.m_20680_();
		m_6034_(0, 0, 0);
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public int m_19879_() {
		return id;
	}

	public void m_20234_(int id) {
		this.id = id;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public void m_20084_(UUID uuid) {
		this.uuid = uuid;
	}

	public Level m_9236_() {
		return level;
	}

	public Level level() {
		return level;
	}

	public void m_284535_(Level level) {
		this.level = level;
	}

	public MinecraftServer m_20194_() {
		return level.m_7654_();
	}

	public MinecraftServer getServer() {
		return m_20194_();
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public Component m_7755_() {
		return Component.m_237113_(type == null ? getClass().getSimpleName() : type.m_147048_());
	}

	public Component m_5446_() {
		return m_7755_();
	}

	// --- position, motion and rotation

	public double m_20185_() {
		return position.f_82479_;
	}

	public double m_20186_() {
		return position.f_82480_;
	}

	public double m_20189_() {
		return position.f_82481_;
	}

	public double getX() {
		return m_20185_();
	}

	public double getY() {
		return m_20186_();
	}

	public double getZ() {
		return m_20189_();
	}

	public Vec3 m_20182_() {
		return position;
	}

	public Vec3 position() {
		return position;
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274446_(position);
	}

	public void m_6034_(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
		float w = dimensions.f_20377_ / 2.0F;
		this.bb = new AABB(x - w, y, z - w, x + w, y + dimensions.f_20378_, z + w);
	}

	public void m_146884_(Vec3 pos) {
		m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
	}

	/** Moves to a place with a rotation, resetting the previous position too. */
	public void m_7678_(double x, double y, double z, float yaw, float pitch) {
		m_6034_(x, y, z);
		f_19854_ = x;
		f_19855_ = y;
		f_19856_ = z;
		m_19915_(yaw, pitch);
	}

	public void m_6021_(double x, double y, double z) {
		m_7678_(x, y, z, yRot, xRot);
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public void m_20334_(double x, double y, double z) {
		m_20256_(new Vec3(x, y, z));
	}

	public float m_146908_() {
		return yRot;
	}

	public float getYRot() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void m_146922_(float yaw) {
		this.yRot = yaw;
	}

	public void m_146926_(float pitch) {
		this.xRot = pitch;
	}

	public void m_19915_(float yaw, float pitch) {
		m_146922_(yaw % 360.0F);
		m_146926_(pitch % 360.0F);
	}

	public void m_5616_(float yaw) {
	}

	public void m_5618_(float yaw) {
	}

	public Vec3 m_20154_() {
		return m_20252_(1.0F);
	}

	public Vec3 getLookAngle() {
		return m_20154_();
	}

	public Vec3 m_20252_(float partialTicks) {
		// partialTicks is ignored and the current rotation is used; the game blends the previous
		// and current rotation by it.
		return Vec3.m_82498_(xRot, yRot);
	}

	/** The up vector of the view: the look vector turned up by a right angle. */
	public Vec3 m_20289_(float partialTicks) {
		return Vec3.m_82498_(xRot - 90.0F, yRot);
	}

	public float m_20192_() {
		return dimensions.f_20378_ * 0.85F;
	}

	public double m_20188_() {
		return m_20186_() + m_20192_();
	}

	public Vec3 m_146892_() {
		return position.m_82520_(0, m_20192_(), 0);
	}

	public Vec3 m_20299_(float partialTicks) {
		// partialTicks is ignored here; the game blends the previous and current position by it.
		return m_146892_();
	}

	public Vec3 getEyePosition(float partialTicks) {
		return m_20299_(partialTicks);
	}

	/** What the view ray hits within a distance: the first non-air block, else the block where the ray ends. */
	public HitResult m_19907_(double distance, float partialTicks, boolean fluids) {
		// The fluids argument is ignored and the face is always UP; the game traces with the
		// level's clip, which takes both into account.
		Vec3 eye = m_20299_(partialTicks);
		Vec3 step = m_20252_(partialTicks).m_82490_(0.1);
		Vec3 at = eye;
		for (double travelled = 0; travelled <= distance; travelled += 0.1, at = at.m_82549_(step)) {
			BlockPos pos = BlockPos.m_274446_(at);
			if (!level.m_8055_(pos).m_60795_())
				return new BlockHitResult(at, net.minecraft.core.Direction.UP, pos, false);
		}
		// A ray that hits nothing still gives a block hit at its end here, where the game gives a
		// miss result.
		return new BlockHitResult(at, net.minecraft.core.Direction.UP, BlockPos.m_274446_(at), false);
	}

	public double m_20275_(double x, double y, double z) {
		return position.m_82531_(x, y, z);
	}

	public double m_20238_(Vec3 pos) {
		return position.m_82557_(pos);
	}

	public double m_20280_(Entity other) {
		return m_20238_(other.position);
	}

	public float m_20270_(Entity other) {
		return (float) Math.sqrt(m_20280_(other));
	}

	// --- box and dimensions

	public AABB m_20191_() {
		return bb;
	}

	public float m_20205_() {
		return dimensions.f_20377_;
	}

	public float m_20206_() {
		return dimensions.f_20378_;
	}

	public EntityDimensions m_6972_(Pose pose) {
		return type == null ? dimensions : type.m_20680_();
	}

	public void m_6210_() {
		this.dimensions = m_6972_(m_20089_());
		m_6034_(position.f_82479_, position.f_82480_, position.f_82481_);
	}

	public Pose m_20089_() {
		return forcedPose != null ? forcedPose : Pose.STANDING;
	}

	public void setForcedPose(Pose pose) {
		this.forcedPose = pose;
	}

	// --- state

	public boolean m_20096_() {
		return f_19861_;
	}

	public void m_6853_(boolean onGround) {
		this.f_19861_ = onGround;
	}

	public boolean m_20068_() {
		return noGravity;
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean m_6084_() {
		return removalReason == null;
	}

	public boolean m_213877_() {
		return removalReason != null;
	}

	public void m_142687_(RemovalReason reason) {
		if (removalReason != null)
			return;
		// Removal here neither takes the entity off the level nor off its own vehicle; the game
		// does both.
		this.removalReason = reason;
		m_20153_();
		new ArrayList<>(passengers).forEach(Entity::m_8127_);
	}

	public void m_146870_() {
		m_142687_(RemovalReason.DISCARDED);
	}

	public boolean m_5833_() {
		return false;
	}

	/**
	 * Ignores its argument; in the game this sets the entity's sprinting flag.
	 */
	public void m_6858_(boolean sprinting) {
	}

	/** Starts the wait before this entity may use a portal again. */
	public void m_20091_() {
		this.portalCooldown = 300;
	}

	public boolean m_20092_() {
		return portalCooldown > 0;
	}

	public boolean m_5825_() {
		return false;
	}

	public boolean m_6063_() {
		return false;
	}

	// --- vehicles

	public Entity m_20202_() {
		return vehicle;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	public List<Entity> m_20197_() {
		return List.copyOf(passengers);
	}

	public Entity m_146895_() {
		return passengers.isEmpty() ? null : passengers.get(0);
	}

	public boolean m_20160_() {
		return !passengers.isEmpty();
	}

	public boolean m_20159_() {
		return vehicle != null;
	}

	public boolean m_20363_(Entity passenger) {
		return passengers.contains(passenger);
	}

	public boolean m_20329_(Entity vehicle) {
		return m_7998_(vehicle, false);
	}

	public boolean m_7998_(Entity vehicle, boolean force) {
		// force is ignored, and there is no check that the vehicle takes this rider, as the game
		// makes when force is false.
		if (vehicle == this || vehicle == this.vehicle || vehicle.m_213877_() || MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, true)))
			return false;
		if (m_20159_())
			m_8127_();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		vehicle.m_19956_(this, Entity::m_6034_);
		return true;
	}

	public void m_8127_() {
		if (vehicle != null && !MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, false))) {
			Entity old = vehicle;
			this.vehicle = null;
			old.passengers.remove(this);
		}
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void m_20260_(boolean down) {
		this.shiftKeyDown = down;
	}

	public void m_20153_() {
		new ArrayList<>(passengers).forEach(Entity::m_8127_);
	}

	public double m_6048_() {
		return dimensions.f_20378_ * 0.75;
	}

	public double m_6049_() {
		return 0.0;
	}

	/** Puts a passenger on its seat. */
	protected void m_19956_(Entity passenger, MoveFunction move) {
		if (m_20363_(passenger))
			move.m_20372_(passenger, m_20185_(), m_20186_() + m_6048_() + passenger.m_6049_(), m_20189_());
	}

	public void m_7332_(Entity passenger) {
		m_19956_(passenger, Entity::m_6034_);
	}

	/** A passenger's tick: motion cleared, its own tick, then carried to its seat. */
	public void m_6083_() {
		m_20256_(Vec3.f_82478_);
		m_8119_();
		if (vehicle != null)
			vehicle.m_7332_(this);
	}

	// --- ticking

	/** One tick: the base tick, then the motion applied, then the blocks it stands in. */
	public void m_8119_() {
		// The game's base entity tick does only the base tick; the motion step and block check are
		// added here.
		m_6075_();
		m_6478_();
		m_20101_();
	}

	public void tick() {
		m_8119_();
	}

	/**
	 * Only previous position and rotation, the tick count and the portal cooldown are kept; the
	 * game's base tick also handles fire, fluids and portals.
	 */
	public void m_6075_() {
		f_19854_ = position.f_82479_;
		f_19855_ = position.f_82480_;
		f_19856_ = position.f_82481_;
		f_19859_ = yRot;
		f_19860_ = xRot;
		f_19797_++;
		if (portalCooldown > 0)
			portalCooldown--;
	}

	/** Tells each block the box overlaps that this entity is inside it. */
	protected void m_20101_() {
		if (level == null || level.m_5776_() || m_213877_())
			return;
		BlockPos min = BlockPos.m_274561_(bb.f_82288_ + 1.0E-7, bb.f_82289_ + 1.0E-7, bb.f_82290_ + 1.0E-7);
		BlockPos max = BlockPos.m_274561_(bb.f_82291_ - 1.0E-7, bb.f_82292_ - 1.0E-7, bb.f_82293_ - 1.0E-7);
		for (int x = min.m_123341_(); x <= max.m_123341_(); x++)
			for (int y = min.m_123342_(); y <= max.m_123342_(); y++)
				for (int z = min.m_123343_(); z <= max.m_123343_(); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					BlockState state = level.m_8055_(pos);
					if (!state.m_60795_())
						state.m_60734_().m_7892_(state, level, pos, this);
					if (m_213877_() || level == null)
						return;
				}
	}

	/** Gravity unless switched off, then the position moves by the motion; no collisions. */
	protected void m_6478_() {
		if (!m_20068_())
			m_20256_(deltaMovement.m_82520_(0, -0.04, 0));
		m_146884_(position.m_82549_(deltaMovement));
		m_20256_(deltaMovement.m_82490_(0.98));
	}

	protected void m_7355_(BlockPos pos, BlockState state) {
	}

	protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
	}

	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	// --- interaction

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	/** A player right-clicks this entity. */
	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.NEUTRAL, volume, pitch);
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		// Null here; in the game each entity builds the packet that spawns it on clients.
		return null;
	}

	public float m_6134_() {
		return 1.0F;
	}

	// --- dimensions of the world

	public Entity m_5489_(ServerLevel destination) {
		return changeDimension(destination, ITeleporter.DEFAULT);
	}

	/**
	 * Moves this entity to another level: the travel event may cancel it; a copy is made there with this entity's data,
	 * and this one is removed.
	 */
	public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
		if (!(level instanceof ServerLevel from) || m_213877_() || MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(this, destination.m_46472_())))
			return null;
		PortalInfo arrival = teleporter.getPortalInfo(this, destination, level -> new PortalInfo(position, deltaMovement, yRot, xRot));
		if (arrival == null)
			return null;
		m_20153_();
		m_8127_();
		return teleporter.placeEntity(this, from, destination, m_146908_(), spawnInWorld -> {
			Entity copy = type.m_20615_(destination);
			if (copy == null)
				return null;
			copy.m_20361_(this);
			copy.m_7678_(arrival.f_77676_.f_82479_, arrival.f_77676_.f_82480_, arrival.f_77676_.f_82481_, arrival.f_77678_, arrival.f_77679_);
			copy.m_20256_(arrival.f_77677_);
			destination.m_7967_(copy);
			m_142687_(RemovalReason.CHANGED_DIMENSION);
			return copy;
		});
	}

	/** Takes over another entity's identity and data, as a copy made for a dimension change. */
	public void m_20361_(Entity other) {
		// Only these three are copied; the game copies the whole saved state of the old entity.
		this.uuid = other.uuid;
		this.persistentData.m_128391_(other.persistentData);
		this.noGravity = other.noGravity;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + m_20148_() + " at " + position + "]";
	}
}
