// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/** An entity with health, effects, equipment and its own movement input. */
public class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final RandomSource random = RandomSource.m_216327_();
	private float health;
	private boolean dead;
	private boolean fallFlying;
	private int arrowCount;
	private LivingEntity lastHurtByMob;
	public float f_20900_, f_20901_, f_20902_;
	public float f_20883_, f_20885_;
	public final WalkAnimationState f_267362_ = new WalkAnimationState();

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
		this.attributes = supplier != null ? supplier : m_21183_().m_22265_();
		this.health = m_21233_();
	}

	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
	}

	public double m_21133_(Attribute attribute) {
		return attributes.m_22245_(attribute);
	}

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0.0F, Math.min(health, m_21233_()));
	}

	public float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	public boolean m_21224_() {
		return dead || health <= 0.0F;
	}

	@Override
	public boolean m_6084_() {
		return !m_213877_() && health > 0.0F;
	}

	public RandomSource m_217043_() {
		return random;
	}

	public DamageSources m_269291_() {
		return m_9236_().m_269111_();
	}

	// --- effects

	public boolean m_7292_(MobEffectInstance effect) {
		MobEffectInstance present = effects.get(effect.m_19544_());
		// A longer duration replaces the effect even at a lower amplifier, and true comes back
		// even when nothing changed; the game keeps the stronger effect and returns false when
		// nothing is updated.
		if (present == null || effect.m_19564_() > present.m_19564_() || effect.m_19557_() > present.m_19557_())
			effects.put(effect.m_19544_(), effect);
		return true;
	}

	public boolean m_21195_(MobEffect effect) {
		return effects.remove(effect) != null;
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public MobEffectInstance m_21124_(MobEffect effect) {
		return effects.get(effect);
	}

	protected void tickEffects() {
		// Effects only count down here; the game also applies each effect's work every tick.
		effects.values().removeIf(effect -> !effect.tick());
	}

	// --- equipment

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack m_21205_() {
		return m_21120_(InteractionHand.MAIN_HAND);
	}

	public ItemStack m_21206_() {
		return m_21120_(InteractionHand.OFF_HAND);
	}

	public ItemStack getMainHandItem() {
		return m_21205_();
	}

	public ItemStack getOffhandItem() {
		return m_21206_();
	}

	public int m_21234_() {
		return arrowCount;
	}

	public void m_21317_(int count) {
		this.arrowCount = count;
	}

	// --- damage

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// No armour, invulnerability time or attack and hurt events are applied here, unlike the
		// game.
		if (m_9236_().m_5776_() || m_21224_() || m_213877_())
			return false;
		if (source.m_7639_() instanceof LivingEntity attacker)
			lastHurtByMob = attacker;
		m_21153_(health - amount);
		if (health <= 0.0F)
			m_6667_(source);
		return true;
	}

	public LivingEntity m_21188_() {
		return lastHurtByMob;
	}

	/** Death: the event may cancel it (the entity keeps its health); a mob leaves the level, a player waits to respawn. */
	public void m_6667_(DamageSource source) {
		if (dead || m_213877_())
			return;
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
			// The game leaves health as it is when the event cancels death.
			if (health <= 0.0F)
				health = 1.0F;
			return;
		}
		dead = true;
		health = 0.0F;
		// Removal is immediate here; the game keeps a dying mob for a short death animation before
		// removing it.
		m_142687_(RemovalReason.KILLED);
	}

	public boolean m_21255_() {
		return fallFlying || m_20089_() == Pose.FALL_FLYING;
	}

	protected void setFallFlying(boolean fallFlying) {
		this.fallFlying = fallFlying;
	}

	public float m_6113_() {
		return (float) m_21133_(Attributes.f_22279_);
	}

	// --- ticking

	@Override
	public void m_8119_() {
		m_6075_();
		if (!m_213877_())
			m_8107_();
		m_20101_();
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		if (!m_9236_().m_5776_())
			tickEffects();
	}

	/** The AI step: the movement input is travelled. */
	public void m_8107_() {
		m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
	}

	/** Input turned by the yaw into motion, then levitation, slow falling or gravity, then the move. */
	public void m_7023_(Vec3 input) {
		// No collisions or block friction apply here, so the input is scaled by a fixed fifth of
		// the speed.
		if (input.m_82556_() > 1.0E-7) {
			Vec3 in = (input.m_82556_() > 1 ? input.m_82541_() : input).m_82490_(m_6113_() * 0.2);
			double sin = Math.sin(m_146908_() * Math.PI / 180.0), cos = Math.cos(m_146908_() * Math.PI / 180.0);
			m_20256_(m_20184_().m_82520_(in.f_82479_ * cos - in.f_82481_ * sin, in.f_82480_, in.f_82481_ * cos + in.f_82479_ * sin));
		}
		Vec3 motion = m_20184_();
		MobEffectInstance levitation = m_21124_(MobEffects.f_19620_);
		if (levitation != null) {
			motion = motion.m_82520_(0, (0.05 * (levitation.m_19564_() + 1) - motion.f_82480_) * 0.2, 0);
		} else if (!m_20068_()) {
			boolean slowFalling = motion.f_82480_ <= 0 && m_21023_(MobEffects.f_19591_);
			motion = motion.m_82520_(0, slowFalling ? -0.01 : -0.08, 0);
		}
		m_146884_(m_20182_().m_82549_(motion));
		m_20256_(new Vec3(motion.f_82479_ * 0.91, motion.f_82480_ * 0.98, motion.f_82481_ * 0.91));
	}

	public void m_267651_(boolean includeHeight) {
		double dx = m_20185_() - f_19854_, dz = m_20189_() - f_19856_;
		// includeHeight is ignored; the game adds vertical movement to the distance when it is
		// true.
		f_267362_.m_267566_((float) Math.min(1.0, Math.sqrt(dx * dx + dz * dz) * 4.0), 0.4F);
	}
}
