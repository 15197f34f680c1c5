/*
 * At the end of each server tick in outer_mines:space, every live dropped item loses gravity and
 * its motion decays by 0.2 percent per tick on all three axes.
 */
package net.mcreator.outermines.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines")
public class SpaceItemZeroGravityHandler {
	private static final ResourceKey<Level> SPACE = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse("outer_mines:space"));

	@SubscribeEvent
	public static void onLevelTick(TickEvent.LevelTickEvent event) {
		if (event.phase != TickEvent.Phase.END || event.level.m_5776_())
			return;
		if (event.level.m_46472_() != SPACE)
			return;

		if (event.level instanceof ServerLevel level) {
			for (Entity e : level.m_142646_().m_142273_()) {
				if (e instanceof ItemEntity item && item.m_6084_()) {
					Vec3 v = item.m_20184_();
					// No gravity, weak friction on all axes.
					double nvx = v.f_82479_ * 0.998;
					double nvy = v.f_82480_ * 0.998;
					double nvz = v.f_82481_ * 0.998;
					// Slow vertical drift snaps to zero: 0.0015 becomes 0.001497, under the
					// cutoff, so the item stops rising or sinking.
					if (Math.abs(nvy) < 0.0015)
						nvy = 0.0;
					item.m_20242_(true);
					item.m_20334_(nvx, nvy, nvz);
					// Flags the item so its changed motion is sent to clients.
					item.f_19812_ = true;
				}
			}
		}
	}
}
