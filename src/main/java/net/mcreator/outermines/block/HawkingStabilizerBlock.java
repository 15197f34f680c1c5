/*
 * Defines a block backed by a HawkingStabilizerBlockEntity, which a player uses to try to start
 * that entity's sequence. Handling runs only where level.f_46443_ is false. It first checks the
 * six neighbours for a MINERS_COMPASS block. If one is found, it calls startSequence with the
 * player's m_20148_() value and sends the outcome as a message. Per-tick work is delegated to
 * HawkingStabilizerBlockEntity.tick through the ticker registered for the HAWKING_STABILIZER type.
 */
package net.mcreator.outermines.block;

import javax.annotation.Nullable;

import net.mcreator.outermines.block.entity.HawkingStabilizerBlockEntity;
import net.mcreator.outermines.init.OuterMinesModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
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

public class HawkingStabilizerBlock extends BaseEntityBlock implements EntityBlock {

	public HawkingStabilizerBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(4.0F, 12.0F).m_60918_(SoundType.f_56725_)
				.m_60953_(blockstate -> 4).m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public boolean canConnectRedstone(BlockState state, BlockGetter world, BlockPos pos, @Nullable Direction side) {
		return true;
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
		// When level.f_46443_ is set, this returns SUCCESS at once, so the compass check, the
		// sequence start and all messages run only on the other side.
		if (level.f_46443_) {
			return InteractionResult.SUCCESS;
		}
		BlockEntity blockEntity = level.m_7702_(pos);
		// A missing block entity, or one of another type, falls through to PASS.
		if (blockEntity instanceof HawkingStabilizerBlockEntity stabilizer) {
			// Without an adjacent compass the sequence is never attempted, yet the use is still
			// consumed; only ServerPlayer users get the warning.
			if (!hasAdjacentNavigatorCompass(level, pos)) {
				if (player instanceof ServerPlayer sp) {
					sp.m_5661_(net.minecraft.network.chat.Component.m_237113_("Hawking Stabilizer needs a Navigator Compass adjacent."), true);
				}
				return InteractionResult.CONSUME;
			}
			// Success is decided entirely inside startSequence; the failure text names its
			// possible causes, and none of them is checked here.
			boolean started = stabilizer.startSequence(player.m_20148_());
			if (player instanceof ServerPlayer sp) {
				if (started) {
					sp.m_5661_(net.minecraft.network.chat.Component.m_237113_("Hawking sequence started. Hold position."), true);
				} else {
					sp.m_5661_(net.minecraft.network.chat.Component.m_237113_(
							"No telescope lock on black hole, target missing, or sequence already active."), true);
				}
			}
			// CONSUME is returned whether or not the sequence started.
			return InteractionResult.CONSUME;
		}
		return InteractionResult.PASS;
	}

	/**
	 * Walks Direction.values(), the six face neighbours, and returns true on the first whose state
	 * matches MINERS_COMPASS; diagonal neighbours are never checked.
	 */
	private static boolean hasAdjacentNavigatorCompass(Level level, BlockPos pos) {
		for (Direction direction : Direction.values()) {
			if (level.m_8055_(pos.m_121945_(direction))
					.m_60713_(net.mcreator.outermines.init.OuterMinesModBlocks.MINERS_COMPASS.get())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Each placed block gets its own HawkingStabilizerBlockEntity at that position.
	 */
	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new HawkingStabilizerBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		// The ticker runs only for the HAWKING_STABILIZER type passed alongside it.
		return m_152132_(type, OuterMinesModBlockEntities.HAWKING_STABILIZER.get(),
				(lvl, pos, st, blockEntity) -> HawkingStabilizerBlockEntity.tick(lvl, pos, st, blockEntity));
	}
}
