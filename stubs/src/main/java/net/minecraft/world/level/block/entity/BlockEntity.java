// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Data kept at a block position. The level and position are read under two names each; the host sets both together,
 * so they are one value. Saving calls m_183515_, whose default calls saveAdditional; loading calls m_142466_, whose
 * default calls load: a block entity may override either name.
 */
public class BlockEntity {
	private final BlockEntityType<?> type;
	protected Level f_58857_;
	protected Level level;
	protected final BlockPos f_58858_;
	protected final BlockPos worldPosition;
	private BlockState blockState;
	private boolean removed;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.f_58858_ = pos.m_7949_();
		this.worldPosition = f_58858_;
		this.blockState = state;
	}

	public BlockEntityType<?> m_58903_() {
		return type;
	}

	public void m_142339_(Level level) {
		this.f_58857_ = level;
		this.level = level;
	}

	public BlockPos m_58899_() {
		return f_58858_;
	}

	public BlockState m_58900_() {
		return blockState;
	}

	public void m_155250_(BlockState state) {
		this.blockState = state;
	}

	public void m_6596_() {
	}

	public void setChanged() {
		m_6596_();
	}

	public boolean m_58901_() {
		return removed;
	}

	public void m_7651_() {
		removed = true;
	}

	protected void m_183515_(CompoundTag tag) {
		saveAdditional(tag);
	}

	protected void saveAdditional(CompoundTag tag) {
	}

	public void m_142466_(CompoundTag tag) {
		load(tag);
	}

	public void load(CompoundTag tag) {
	}

	public CompoundTag m_187482_() {
		CompoundTag tag = new CompoundTag();
		m_183515_(tag);
		return tag;
	}
}
