/*
 * Defines a horizontally oriented block that toggles a player's engagement with
 * TelescopeTargetingSystem. On server-side use, a player the system reports as already using a
 * telescope is disengaged, and anyone else is engaged with this block's position. FACING is added
 * to the state definition and defaults to NORTH. It is set from the placement context and is
 * transformed by rotation and mirroring.
 */
package net.mcreator.outermines.block;

import net.mcreator.outermines.world.TelescopeTargetingSystem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.BlockHitResult;

public class TelescopeBlock extends Block {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public TelescopeBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(3.2F, 9.0F).m_60918_(SoundType.f_56725_).m_60953_(blockstate -> 2).m_60955_()
				.m_280658_(NoteBlockInstrument.HAT));
		// The default state sets FACING to NORTH, which relies on m_7926_ having added FACING to
		// this block's states.
		m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
		// When level.m_5776_() is true, this returns SUCCESS without touching
		// TelescopeTargetingSystem.
		if (level.m_5776_()) {
			return InteractionResult.SUCCESS;
		}
		if (player instanceof ServerPlayer serverPlayer) {
			// The check takes no position, so using any TelescopeBlock disengages an engaged
			// player rather than switching them to this block.
			if (TelescopeTargetingSystem.isPlayerUsingTelescope(serverPlayer)) {
				TelescopeTargetingSystem.forceDisengage(serverPlayer);
			} else {
				TelescopeTargetingSystem.engage(serverPlayer, pos);
			}
		}
		// Users that are not ServerPlayer instances still get CONSUME, with no effect.
		return InteractionResult.CONSUME;
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Rotation and mirroring only transform FACING, the sole property this block declares.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirror) {
		return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}
}
