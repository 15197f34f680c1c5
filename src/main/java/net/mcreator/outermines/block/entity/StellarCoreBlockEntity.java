/*
 * Runs a heat countdown for a block that explodes unless it is cooled in time. Each server tick,
 * tick either raises heat by one or, while a cooling window opened by coolDown is running, spends
 * that window and lowers heat by two. It then emits particles and sounds that show the current
 * state, and detonates once heat reaches the limit. Both counters are saved in the block's tag, so
 * the countdown survives reloads.
 */
package net.mcreator.outermines.block.entity;

import net.mcreator.outermines.init.OuterMinesModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class StellarCoreBlockEntity extends BlockEntity {
    /**
     * Heat at which the core explodes; starting from zero with no cooling, that takes 300 ticks.
     */
    private static final int UNCOOLED_EXPLODE_TICKS = 300;
    /**
     * Length of the cooling window that coolDown opens, during which heat falls instead of rising.
     */
    private static final int COOL_DURATION_TICKS = 300;

    private int heatTicks = 0;
    private int cooledTicks = 0;

    public StellarCoreBlockEntity(BlockPos pos, BlockState state) {
        super(OuterMinesModBlockEntities.STELLAR_CORE.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, StellarCoreBlockEntity blockEntity) {
        // Counters change only on the server; the client copy of the entity does nothing here.
        if (level.isClientSide)
            return;

        if (blockEntity.cooledTicks > 0) {
            blockEntity.cooledTicks--;
            if (blockEntity.heatTicks > 0) {
                // Heat falls by two per cooled tick and stops at zero, e.g. 5, 3, 1, 0.
                blockEntity.heatTicks = Math.max(0, blockEntity.heatTicks - 2);
            }
        } else {
            blockEntity.heatTicks++;
        }

        if (level instanceof ServerLevel serverLevel) {
            // Particles are sent before the explosion check, so they also appear on the tick the
            // core detonates.
            blockEntity.spawnParticles(serverLevel, pos);
        }

        if (blockEntity.heatTicks >= UNCOOLED_EXPLODE_TICKS) {
            blockEntity.explode();
            // Returning here skips the save mark below, since the block is removed on this tick.
            return;
        }

        // Mark dirty periodically so the heat state gets saved
        if (level.getGameTime() % 10 == 0) {
            blockEntity.setChanged();
        }
    }

    public void coolDown() {
        this.cooledTicks = COOL_DURATION_TICKS;
        // Resetting heat means a cooled core restarts its full 300-tick countdown from zero once
        // the window ends.
        this.heatTicks = 0;
        if (this.level instanceof ServerLevel serverLevel) {
            serverLevel.playSound(null, this.worldPosition, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 1.0F, 0.8F);
        }
        this.setChanged();
    }

    private void spawnParticles(ServerLevel level, BlockPos pos) {
        RandomSource rng = level.getRandom();
        double cx = pos.getX() + 0.5;
        double cy = pos.getY() + 0.72;
        double cz = pos.getZ() + 0.5;

        if (level.getGameTime() % 2 == 0) {
            level.sendParticles(ParticleTypes.PORTAL, cx, cy, cz, 1, 0.26, 0.18, 0.26, 0.002);
        }

        if (level.getGameTime() % 3 == 0) {
            level.sendParticles(ParticleTypes.WITCH, cx, cy + 0.18, cz, 2, 0.35, 0.25, 0.35, 0.015);
        }

        // Lava shows an uncooled core and snowflakes a cooled one, each on every fourth tick.
        if (cooledTicks <= 0 && level.getGameTime() % 4 == 0) {
            level.sendParticles(ParticleTypes.LAVA, cx, cy + 0.35, cz, 2, 0.2, 0.2, 0.2, 0.003);
        } else if (cooledTicks > 0 && level.getGameTime() % 4 == 0) {
            level.sendParticles(ParticleTypes.SNOWFLAKE, cx, cy + 0.15, cz, 1, 0.1, 0.08, 0.1, 0.001);
        }

        // Above 240 heat, which is the last 60 ticks before the limit, a raised-pitch beacon sound
        // plays every fifth tick.
        if (heatTicks > 240 && level.getGameTime() % 5 == 0) {
            level.playSound(null, pos, SoundEvents.BEACON_AMBIENT, SoundSource.BLOCKS, 0.6F, 1.45F + rng.nextFloat() * 0.2F);
        }
    }

    private void explode() {
        if (this.level instanceof ServerLevel serverLevel) {
            BlockPos pos = this.worldPosition;
            serverLevel.explode(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 6.0F, Level.ExplosionInteraction.BLOCK);
            serverLevel.removeBlock(pos, false);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag) {
        super.saveAdditional(tag);
        tag.putInt("HeatTicks", heatTicks);
        tag.putInt("CooledTicks", cooledTicks);
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        // getInt returns 0 for a missing key, so a tag without these entries starts a fresh,
        // uncooled countdown.
        this.heatTicks = tag.getInt("HeatTicks");
        this.cooledTicks = tag.getInt("CooledTicks");
    }
}
