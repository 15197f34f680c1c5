package net.mcreator.outermines.block;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.mcreator.outermines.init.OuterMinesModBlocks;
import net.mcreator.outermines.procedures.MinersDimensiomPortalTriggerUsedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.ITeleporter;

/**
 * The portal between the overworld and the miners dimension, lit inside a frame of portal frame
 * blocks.
 */
public class MinersDimensiomPortalBlock extends Block {
	public static final ResourceKey<Level> MINERS_DIMENSIOM = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.fromNamespaceAndPath("outer_mines", "miners_dimensiom"));
	/** The largest inside a frame may be, as with a nether portal (21 by 21). */
	private static final int MAX_INSIDE = 21 * 21;

	public MinersDimensiomPortalBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60910_().m_60913_(-1f, 3600000f).m_60918_(SoundType.f_154654_).m_60953_(blockstate -> 11));
	}

	/**
	 * Fills the air inside a vertical frame of portal frame blocks around pos with portal blocks,
	 * trying the frame along X first, then along Z.
	 */
	public static void portalSpawn(Level world, BlockPos pos) {
		for (Direction across : new Direction[] { Direction.EAST, Direction.SOUTH }) {
			Set<BlockPos> inside = findInside(world, pos, across);
			if (inside != null) {
				for (BlockPos p : inside)
					world.m_7731_(p, OuterMinesModBlocks.MINERS_DIMENSIOM_PORTAL.get().m_49966_(), 2);
				MinersDimensiomPortalTriggerUsedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
				return;
			}
		}
	}

	/** The air cells reachable from pos in the plane of across and up, if frame blocks close them all in. */
	private static Set<BlockPos> findInside(Level world, BlockPos pos, Direction across) {
		Set<BlockPos> inside = new HashSet<>();
		ArrayDeque<BlockPos> open = new ArrayDeque<>();
		open.add(pos);
		while (!open.isEmpty()) {
			BlockPos p = open.poll();
			if (inside.contains(p))
				continue;
			BlockState state = world.m_8055_(p);
			if (state.m_60713_(OuterMinesModBlocks.MINERS_PORTALFRAME.get()))
				continue;
			if (!state.m_60795_() || inside.size() >= MAX_INSIDE)
				return null;
			inside.add(p);
			open.add(p.m_7494_());
			open.add(p.m_7495_());
			open.add(p.m_121945_(across));
			open.add(p.m_121945_(across.m_122424_()));
		}
		return inside;
	}

	/**
	 * An entity standing in the portal travels between the overworld and the miners dimension,
	 * arriving at the same coordinates; the portal cooldown keeps it from going straight back.
	 */
	@Override
	public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
		if (!(world instanceof ServerLevel serverLevel) || entity.m_20159_() || entity.m_20160_() || entity.m_20092_())
			return;
		ResourceKey<Level> destination = world.m_46472_() == MINERS_DIMENSIOM ? Level.f_46428_ : MINERS_DIMENSIOM;
		ServerLevel target = serverLevel.m_7654_().m_129880_(destination);
		if (target == null)
			return;
		entity.m_20091_();
		Entity moved = entity.changeDimension(target, new ITeleporter() {
		});
		if (moved != null)
			moved.m_20091_();
	}
}
