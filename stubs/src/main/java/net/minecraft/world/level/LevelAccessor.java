// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

/** What the mod's procedures ask of any level they are handed. */
public interface LevelAccessor extends BlockGetter {
	boolean m_5776_();

	boolean m_7731_(BlockPos pos, BlockState state, int flags);

	boolean m_46859_(BlockPos pos);

	boolean m_46749_(BlockPos pos);

	<T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);

	<T extends Entity> List<T> m_45976_(Class<T> type, AABB box);

	RegistryAccess m_9598_();

	void m_7106_(net.minecraft.core.particles.ParticleOptions type, double x, double y, double z, double dx, double dy, double dz);

	LevelData m_6106_();

	MinecraftServer m_7654_();

	long m_46467_();

	int m_151558_();

	int m_141937_();
}
