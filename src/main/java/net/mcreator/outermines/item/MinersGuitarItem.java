/*
 * Using the item plays BANJO_SOLO_OM at the player's position and starts a cooldown of
 * BANJO_COOLDOWN_TICKS on the player's cooldown tracker. A player-tick listener on the mod's event
 * bus checks that same tracker on the server side. When the cooldown is still running but the
 * guitar is in neither hand, the listener ends the cooldown with m_41527_ and sends a stop packet
 * for that sound to every player in the level. The use handler and the listener share only the
 * player's tracker and the registered item instance.
 */
package net.mcreator.outermines.item;

import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.init.OuterMinesModSounds;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines")
public class MinersGuitarItem extends Item {
	/**
	 * The value is passed to m_41524_ on every use, on both sides.
	 */
	private static final int BANJO_COOLDOWN_TICKS = 838;

	public MinersGuitarItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), OuterMinesModSounds.BANJO_SOLO_OM.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
		// Each use restarts the cooldown. A second use therefore resets the count rather than
		// adding to it.
		player.m_36335_().m_41524_(this, BANJO_COOLDOWN_TICKS);
		return InteractionResultHolder.m_19092_(stack, world.m_5776_());
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the work runs once per player tick instead of twice.
		if (event.phase != TickEvent.Phase.END)
			return;
		// Clearing the cooldown and sending packets are done only on the server, so client ticks
		// return here.
		if (event.player.m_9236_().m_5776_())
			return;
		Player player = event.player;
		MinersGuitarItem guitar = (MinersGuitarItem) OuterMinesModItems.MINERS_GUITAR.get();
		if (!player.m_36335_().m_41519_(guitar))
			return;
		boolean main = player.m_21205_().m_41720_() == guitar;
		boolean off = player.m_21206_().m_41720_() == guitar;
		// Holding the guitar in either the main hand or the off hand keeps the cooldown and the
		// sound going.
		if (main || off)
			return;
		player.m_36335_().m_41527_(guitar);
		if (OuterMinesModSounds.BANJO_SOLO_OM.get() != null && player.m_9236_() instanceof ServerLevel serverLevel) {
			ClientboundStopSoundPacket stop = new ClientboundStopSoundPacket(OuterMinesModSounds.BANJO_SOLO_OM.get().m_11660_(), SoundSource.PLAYERS);
			// The packet goes to every player in that level from m_6907_, not only to the one who
			// dropped the guitar.
			for (ServerPlayer p : serverLevel.m_6907_())
				p.f_8906_.m_9829_(stop);
		}
	}
}
