// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

/** A player: inventory, abilities, cooldowns, hunger and the messages shown to it. */
public abstract class Player extends LivingEntity {
	/** A message as the player's screen shows it: in chat or over the hotbar. */
	public record Shown(String text, boolean actionBar) {
	}

	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final FoodData foodData = new FoodData();
	public final List<Shown> shownMessages = new ArrayList<>();
	private final String name;

	static {
		net.minecraft.world.entity.ai.attributes.DefaultAttributes.put(EntityType.f_20532_, m_36340_().m_22265_());
	}

	protected Player(Level level, String name) {
		super(EntityType.f_20532_, level);
		this.name = name;
	}

	public static AttributeSupplier.Builder m_36340_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1);
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(name);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public ItemCooldowns m_36335_() {
		return cooldowns;
	}

	public FoodData m_36324_() {
		return foodData;
	}

	public boolean m_36391_(boolean ignoreHunger) {
		return abilities.f_35934_ || ignoreHunger || foodData.m_38721_();
	}

	/** Eats one of the stack. */
	public ItemStack m_36185_(Level level, ItemStack stack) {
		// Only hunger and saturation change here, unlike Minecraft, which also plays the burp
		// sound and applies the food's effects.
		FoodProperties food = stack.m_41720_().m_41473_();
		if (food != null)
			foodData.m_38707_(food.m_38744_(), food.m_38745_());
		if (!abilities.f_35937_)
			stack.m_41774_(1);
		return stack;
	}

	/** Right-clicks an entity with the item in a hand. */
	public InteractionResult m_36157_(net.minecraft.world.entity.Entity entity, InteractionHand hand) {
		// Only the entity's own answer counts here, unlike Minecraft, which then lets the held
		// item act on a living entity.
		return entity.m_6096_(this, hand);
	}

	public void m_5661_(Component message, boolean actionBar) {
		shownMessages.add(new Shown(message.getString(), actionBar));
	}

	public void m_213846_(Component message) {
		m_5661_(message, false);
	}

	/**
	 * Always false in this stub, as is spectator mode below; in Minecraft both follow the player's
	 * game mode.
	 */
	public boolean m_7500_() {
		return false;
	}

	@Override
	public boolean m_5833_() {
		return false;
	}

	public void m_36320_() {
		setFallFlying(true);
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.m_36056_();
			case OFFHAND -> inventory.f_35976_.get(0);
			default -> inventory.f_35975_.get(slot.m_20749_());
		};
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
			case OFFHAND -> inventory.f_35976_.set(0, stack);
			default -> inventory.f_35975_.set(slot.m_20749_(), stack);
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Invulnerable players take no damage of any kind here, unlike Minecraft, where sources
		// that bypass invulnerability still hurt them.
		return !abilities.f_35934_ && super.m_6469_(source, amount);
	}

	/** Riding, a player who sneaks gets off on the server instead of its ride tick. */
	@Override
	public void m_6083_() {
		if (!m_9236_().m_5776_() && m_6144_() && m_20159_()) {
			m_8127_();
			m_20260_(false);
		} else {
			super.m_6083_();
		}
	}

	/** A player's tick is framed by the player tick event, START then END. */
	@Override
	public void m_8119_() {
		LogicalSide side = m_9236_().m_5776_() ? LogicalSide.CLIENT : LogicalSide.SERVER;
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(side, TickEvent.Phase.START, this));
		super.m_8119_();
		cooldowns.m_41518_();
		inventory.m_36068_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(side, TickEvent.Phase.END, this));
	}

	@Override
	public void m_8107_() {
		if (abilities.f_35935_) {
			boolean noGravity = m_20068_();
			m_20242_(true);
			super.m_8107_();
			m_20242_(noGravity);
		} else {
			super.m_8107_();
		}
	}
}
