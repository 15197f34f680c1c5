/*
 * Applies survival rules to one entity per call. On the server it first copies the level's
 * wrapping setting into OuterMinesMod.currentWorldWrapping, initializing it from config when not
 * yet configured. For a player flagged OuterMinesSurvivalActive, with m_20159_ false and in the
 * space or miners_dimensiom dimension, every 60 game ticks it applies an effect when the helmet is
 * worn and 2 damage with a message otherwise; in miners_dimensiom a missing chestplate adds 1
 * damage and a message.
 */
package net.mcreator.outermines.procedures;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.config.OuterMinesConfig;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.world.dimension.OuterMinesLevelData;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

public class OuterMinesDimensionSurvivalProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;

        // Load/configure world wrapping if not already done
        if (!entity.m_9236_().m_5776_()) {
            // The cast holds because this branch runs only when the level is not client side.
            OuterMinesLevelData levelData = OuterMinesLevelData.get((ServerLevel) entity.m_9236_());
            if (!levelData.isWrappingConfigured()) {
                // Config is read only when the level data reports wrapping unconfigured; otherwise
                // the level data's own setting is copied unchanged.
                levelData.initializeWorldWrapping(OuterMinesConfig.ENABLE_WORLD_WRAPPING);
            }
            // Updated on every call, non-players included, so the static flag follows the level of
            // the latest entity processed.
            OuterMinesMod.currentWorldWrapping = levelData.isWorldWrappingEnabled();
        }

        boolean survivalActive = entity.getPersistentData().m_128471_("OuterMinesSurvivalActive");

        if (entity instanceof Player player) {
            // The interval uses level game time, so all players are checked on the same ticks,
            // every 3 seconds at 20 ticks a second.
            if (survivalActive && !entity.m_9236_().m_5776_() && !player.m_20159_()) {
                // Check only every 60 ticks
                if (entity.m_9236_().m_46467_() % 60 != 0)
                    return;

                // Check if in one of the Outer Mines dimensions
                ResourceLocation dimId = entity.m_9236_().m_46472_().m_135782_();
                // Namespace and path are compared separately; any other outer_mines dimension is
                // skipped.
                boolean inSpace = "outer_mines".equals(dimId.m_135827_())
                        && "space".equals(dimId.m_135815_());
                boolean inOuterMines = "outer_mines".equals(dimId.m_135827_())
                        && "miners_dimensiom".equals(dimId.m_135815_());

                if (!inSpace && !inOuterMines)
                    return;

                // Check if wearing spacesuit helmet in HEAD slot
                boolean hasHelm = player.m_6844_(EquipmentSlot.HEAD)
                        .m_41720_() == OuterMinesModItems.SPACESUIT_HELMET.get();
                // Check if wearing spacesuit chestplate in CHEST slot
                boolean hasJetpack = player.m_6844_(EquipmentSlot.CHEST)
                        .m_41720_() == OuterMinesModItems.SPACESUIT_CHESTPLATE.get();

                // Breathing requires helmet
                if (hasHelm) {
                    // 200 ticks outlast the 60-tick interval, so the effect stays continuous while
                    // the helmet is worn.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 200, 1, false, false));
                } else {
                    // 2.0F is one heart per check; the true argument to m_5661_ selects the
                    // overlay display.
                    player.m_6469_(player.m_269291_().m_269063_(), 2.0F);
                    player.m_5661_(
                            Component.m_237113_("§cYou need a spacesuit helmet to breathe!"), true);
                }

                // Freezing requires jetpack (only in miners_dimensiom, not in space)
                if (inOuterMines && !hasJetpack) {
                    // Adds to the helmet damage: with neither piece in miners_dimensiom, each
                    // check deals 2 + 1 = 3.
                    player.m_6469_(player.m_269291_().m_269109_(), 1.0F);
                    player.m_5661_(
                            Component.m_237113_("§cYou're freezing! Need a jetpack!"), true);
                }
            }
        }
    }
}
