/*
 * Defines a block backed by a StellarCoreBlockEntity that a player cools by using it while holding
 * Items.f_42447_. On the server side this calls the entity's coolDown, sends a confirmation
 * message and, unless the player's m_150110_().f_35937_ flag is set, swaps the held stack for
 * Items.f_42446_. Any other held item leaves the core alone. Ticking goes to
 * StellarCoreBlockEntity.tick through the ticker registered for the STELLAR_CORE type. The block
 * also reports 15 from both m_6378_ and m_6376_.
 */
package net.mcreator.outermines.block;

import javax.annotation.Nullable;

import net.mcreator.outermines.block.entity.StellarCoreBlockEntity;
import net.mcreator.outermines.init.OuterMinesModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.BlockHitResult;

public class StellarCoreBlock extends BaseEntityBlock implements EntityBlock {

	public StellarCoreBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(3.0F, 7.0F).m_60918_(SoundType.f_154654_)
				.m_60953_(blockstate -> 12).m_280658_(NoteBlockInstrument.BIT));
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public boolean m_7899_(BlockState state) {
		return true;
	}

	/**
	 * Both m_6378_ and m_6376_ return 15 for every direction, independent of the block entity's
	 * state.
	 */
	@Override
	public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		return 15;
	}

	@Override
	public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		return 15;
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
		// The item match is tested on both sides; only the effects below are limited to one.
		BlockEntity blockEntity = level.m_7702_(pos);
		if (blockEntity instanceof StellarCoreBlockEntity core) {
			ItemStack stack = player.m_21120_(hand);
			if (stack.m_150930_(Items.f_42447_)) {
				// coolDown, the item swap and the message all run only when level.f_46443_ is
				// false.
				if (!level.f_46443_) {
					core.coolDown();
					if (!player.m_150110_().f_35937_) {
						// Replaces the whole hand stack with a single Items.f_42446_, whatever the
						// count held.
						player.m_21008_(hand, new ItemStack(Items.f_42446_));
					}
					if (player instanceof ServerPlayer sp) {
						sp.m_5661_(net.minecraft.network.chat.Component.m_237113_("Stellar Core cooled."), true);
					}
				}
				// The result is m_19078_ of the same f_46443_ flag, so both sides report a result
				// for a matching item.
				return InteractionResult.m_19078_(level.f_46443_);
			}
			// Any other held item yields PASS, leaving the core untouched.
			return InteractionResult.PASS;
		}
		return InteractionResult.PASS;
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new StellarCoreBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		return m_152132_(type, OuterMinesModBlockEntities.STELLAR_CORE.get(),
				(lvl, pos, st, blockEntity) -> StellarCoreBlockEntity.tick(lvl, pos, st, blockEntity));
	}
}
