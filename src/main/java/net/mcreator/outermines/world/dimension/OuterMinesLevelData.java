/*
 * Stores two world-wrapping flags per level as saved data named outer_mines_level_data, fetched or
 * created through get. wrappingConfigured records that a choice has been made:
 * initializeWorldWrapping writes only while it is false, setWorldWrappingEnabled always
 * overwrites, and both call m_77762_ after changing fields.
 */
package net.mcreator.outermines.world.dimension;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Persistent level-scoped flags.
 */
public class OuterMinesLevelData extends SavedData {
	private boolean wrappingConfigured = false;
	private boolean enableWorldWrapping = false;

	public OuterMinesLevelData() {
		super();
	}

	public OuterMinesLevelData(CompoundTag nbt) {
		// A tag lacking wrappingConfigured counts as configured whenever it contains an
		// enableWorldWrapping key, whatever that key's value.
		this.wrappingConfigured = nbt.m_128441_("wrappingConfigured")
				? nbt.m_128471_("wrappingConfigured")
				: nbt.m_128441_("enableWorldWrapping");
		this.enableWorldWrapping = nbt.m_128471_("enableWorldWrapping");
	}

	@Override
	public CompoundTag m_7176_(CompoundTag nbt) {
		nbt.m_128379_("wrappingConfigured", this.wrappingConfigured);
		nbt.m_128379_("enableWorldWrapping", this.enableWorldWrapping);
		return nbt;
	}

	public boolean isWrappingConfigured() {
		return this.wrappingConfigured;
	}

	public void initializeWorldWrapping(boolean enabled) {
		if (this.wrappingConfigured)
			return;
		this.wrappingConfigured = true;
		this.enableWorldWrapping = enabled;
		this.m_77762_();
	}

	public boolean isWorldWrappingEnabled() {
		return this.enableWorldWrapping;
	}

	public void setWorldWrappingEnabled(boolean enabled) {
		this.wrappingConfigured = true;
		this.enableWorldWrapping = enabled;
		this.m_77762_();
	}

	public static OuterMinesLevelData get(ServerLevel serverWorld) {
		return serverWorld.m_8895_().m_164861_(OuterMinesLevelData::new,
			OuterMinesLevelData::new, "outer_mines_level_data");
	}
}
