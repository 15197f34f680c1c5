/*
 * Runs a timed singularity-collapse sequence from a block, aimed at a black hole picked from the
 * world's telescope lock data. startSequence resolves a target and stores its UUID, its dimension
 * and a fallback aim point in fields. The static tick then raises sequenceTick each server tick
 * through a charge phase, a beam phase and a single finishing tick. The finishing tick acts on the
 * target, affects every player on the server, marks the time loop as completed and clears all
 * sequence fields. The fields are written to and read from the block entity's tag, so a running
 * sequence resumes after a reload.
 */
package net.mcreator.outermines.block.entity;

import java.util.Comparator;
import java.util.UUID;

import net.mcreator.outermines.client.flare.FlareEffectBridge;
import net.mcreator.outermines.entity.BlackholeEntity;
import net.mcreator.outermines.init.OuterMinesModBlockEntities;
import net.mcreator.outermines.network.OuterMinesModVariables;
import net.mcreator.outermines.world.TimeLoopManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class HawkingStabilizerBlockEntity extends BlockEntity {
   private static final int CHARGE_TICKS = 60;
   private static final int FIRE_TICKS = 70;
   /**
    * Measured from the start of the sequence, so it must stay equal to CHARGE_TICKS plus
    * FIRE_TICKS (60 + 70). Changing either duration without this one shifts when the finish tick
    * happens.
    */
   private static final int COLLAPSE_TICKS = 130;
   /**
    * Duration in ticks of the first effect given to each player on collapse, 2.5 seconds at the
    * standard 20 ticks per second.
    */
   private static final int FLASHBANG_BLINDNESS_TICKS = 50;
   private static final int FLASHBANG_NAUSEA_TICKS = 120;
   /**
    * Gates the whole sequence: while false, tick only shows idle particles and startSequence may
    * begin a new run.
    */
   private boolean active = false;
   private int sequenceTick = 0;
   /**
    * Null when the selection had only a hinted position and no entity, which makes getTarget
    * return null for the whole run.
    */
   private UUID targetBlackHole;
   private String targetDimensionId;
   /**
    * Always set on start, unlike targetDimensionId, so the beam and finish can aim at a point
    * after the entity is gone.
    */
   private String targetFallbackDimensionId;
   private double targetFallbackX;
   private double targetFallbackY;
   private double targetFallbackZ;
   private UUID owner;

   public HawkingStabilizerBlockEntity(BlockPos pos, BlockState state) {
      super(OuterMinesModBlockEntities.HAWKING_STABILIZER.get(), pos, state);
   }

   /**
    * Returns true only when every gate passes: the level is a ServerLevel, no sequence is running,
    * the telescope lock flag is set, and a target with both a level and an aim point is found.
    * Every other path returns false and changes nothing, so callers can use the result to report
    * failure.
    */
   public boolean startSequence(UUID ownerId) {
      if (!(this.f_58857_ instanceof ServerLevel serverLevel)) {
         return false;
      } else if (!this.active) {
         OuterMinesModVariables.MapVariables map = OuterMinesModVariables.MapVariables.get(serverLevel);
         if (!map.telescopeBlackholeLocked) {
            return false;
         } else {
            // The 8192 radius is used for both the search around the hinted position and the
            // search around this block.
            TargetSelection target = findLockedBlackHole(serverLevel, map, this.f_58858_, 8192.0);
            if (target != null && target.level() != null && target.aimPoint() != null) {
               this.active = true;
               this.sequenceTick = 0;
               this.owner = ownerId;
               // When the selection holds only a hinted point, the UUID and target dimension stay
               // null, and the beam and finish fall back to the stored point.
               this.targetBlackHole = target.blackhole() == null ? null : target.blackhole().m_20148_();
               this.targetDimensionId = target.blackhole() == null ? null : target.level().m_46472_().m_135782_().toString();
               // The fallback copies the aim point, which for an entity selection is 0.4 above the
               // entity's position.
               this.targetFallbackDimensionId = target.level().m_46472_().m_135782_().toString();
               this.targetFallbackX = target.aimPoint().f_82479_;
               this.targetFallbackY = target.aimPoint().f_82480_;
               this.targetFallbackZ = target.aimPoint().f_82481_;
               FlareEffectBridge.triggerHawkingCharge(serverLevel, this.f_58858_);
               serverLevel.m_5594_(null, this.f_58858_, SoundEvents.f_11736_, SoundSource.BLOCKS, 1.0F, 0.8F);
               this.m_6596_();
               return true;
            } else {
               return false;
            }
         }
      } else {
         return false;
      }
   }

   /**
    * Does nothing on the client. Phase dispatch relies on the tick counter alone, so a sequence
    * restored from the tag carries on from the saved tick.
    */
   public static void tick(Level level, BlockPos pos, BlockState state, HawkingStabilizerBlockEntity be) {
      if (level instanceof ServerLevel serverLevel) {
         if (!be.active) {
            // Idle particles appear on one game tick in ten, not every tick.
            if (level.m_46467_() % 10L == 0L) {
               serverLevel.m_8767_(
                  ParticleTypes.f_123809_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.1, pos.m_123343_() + 0.5, 2, 0.2, 0.25, 0.2, 0.003
               );
            }

            return;
         }

         // The counter is raised before the phase checks, so the first active tick is 1. Charge
         // covers ticks 1–60, the beam covers 61–130 (70 ticks), and tick 131 finishes.
         be.sequenceTick++;
         // Looked up by UUID again on every tick, so it is null whenever the entity cannot be
         // found. Each phase handles that case.
         BlackholeEntity target = be.getTarget(serverLevel);
         if (be.sequenceTick <= CHARGE_TICKS) {
            be.runChargePhase(serverLevel, pos);
            // Runs once, on the last charge tick (60), and only if the entity is found. It writes
            // the size bonus and instability keys into the target's persistent data, pushes
            // entities within 14 blocks and draws a 92-block vertical beam.
            if (be.sequenceTick == CHARGE_TICKS && target != null) {
               target.getPersistentData().m_128347_("HawkingSizeBonus", 2.8);
               target.getPersistentData().m_128405_("HawkingUnstableTicks", 120);
               be.emitShockwave(serverLevel, pos, target.m_20182_(), 14.0, 0.9);
               FlareEffectBridge.triggerHawkingBeam(serverLevel, pos, target.m_20183_());
               be.emitVerticalSuperBeam(serverLevel, pos, 92.0);
            }
         } else if (be.sequenceTick <= COLLAPSE_TICKS) {
            be.runBeamPhase(serverLevel, pos, target);
            // Fires on beam ticks 72, 90, 108 and 126, which gives four shockwaves of radius 18 in
            // total.
            if (be.sequenceTick % 18 == 0 && target != null) {
               be.emitShockwave(serverLevel, pos, target.m_20182_(), 18.0, 1.15);
            }
         } else {
            // Reached on tick 131 only, because finishSequence sets active to false and resets the
            // counter.
            be.finishSequence(serverLevel, pos, target);
         }

         // Marks the block entity on ticks 5, 10, 15 and so on. Tick 131 is not a multiple of 5,
         // but finishSequence does this itself.
         if (be.sequenceTick % 5 == 0) {
            be.m_6596_();
         }
      }
   }

   /**
    * Emits two particle bursts one block above the block's centre on every charge tick, and a
    * sound on ticks 10, 20, …, 60 (six times).
    */
   private void runChargePhase(ServerLevel level, BlockPos pos) {
      double cx = pos.m_123341_() + 0.5;
      double cy = pos.m_123342_() + 1.0;
      double cz = pos.m_123343_() + 0.5;
      level.m_8767_(ParticleTypes.f_123810_, cx, cy, cz, 4, 0.4, 0.35, 0.4, 0.02);
      level.m_8767_(ParticleTypes.f_123760_, cx, cy + 0.2, cz, 6, 0.5, 0.4, 0.5, 0.035);
      if (this.sequenceTick % 10 == 0) {
         level.m_5594_(null, pos, SoundEvents.f_11739_, SoundSource.BLOCKS, 0.65F, 1.2F);
      }
   }

   /**
    * Picks the beam's end in this order: the target entity 0.4 above its position if it is in this
    * level; else the fallback point if it belongs to this level; else a point 120 blocks straight
    * up. It then places particles every 1.2 blocks along that line.
    */
   private void runBeamPhase(ServerLevel level, BlockPos pos, BlackholeEntity target) {
      Vec3 start = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1.1, pos.m_123343_() + 0.5);
      Vec3 fallback = this.getFallbackTarget(level);
      boolean targetInSameLevel = target != null && target.m_9236_() == level;
      boolean fallbackInSameLevel = !targetInSameLevel && fallback != null;
      Vec3 end = targetInSameLevel
         ? target.m_20182_().m_82520_(0.0, 0.4, 0.0)
         : (fallbackInSameLevel ? fallback : start.m_82520_(0.0, 120.0, 0.0));
      Vec3 dir = end.m_82546_(start);
      // The floor of 1.0 makes the loop run at least for d = 0, even when the end matches the
      // start.
      double len = Math.max(1.0, dir.m_82553_());
      Vec3 step = dir.m_82541_();

      for (double d = 0.0; d <= len; d += 1.2) {
         Vec3 p = start.m_82549_(step.m_82490_(d));
         level.m_8767_(ParticleTypes.f_123744_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.05, 0.05, 0.05, 0.002);
         // Uses the integer part of d: for d = 0, 1.2, 2.4, 3.6 that is 0, 1, 2, 3, so the extra
         // particle appears at 0 and 3.6.
         if ((int)d % 3 == 0) {
            level.m_8767_(ParticleTypes.f_123810_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.03, 0.03, 0.03, 0.001);
         }
      }

      // With nothing to aim at in this level, the burst is drawn 95 blocks above the block instead
      // of at a focus point.
      if (!targetInSameLevel && !fallbackInSameLevel) {
         level.m_8767_(ParticleTypes.f_123810_, start.f_82479_, start.f_82480_ + 95.0, start.f_82481_, 24, 0.8, 3.2, 0.8, 0.03);
      } else {
         Vec3 focus = targetInSameLevel ? target.m_20182_().m_82520_(0.0, 0.4, 0.0) : fallback;
         level.m_8767_(ParticleTypes.f_123789_, focus.f_82479_, focus.f_82480_, focus.f_82481_, 12, 0.8, 0.8, 0.8, 0.03);
      }

      if (this.sequenceTick % 8 == 0) {
         level.m_5594_(null, pos, SoundEvents.f_11737_, SoundSource.BLOCKS, 0.5F, 0.9F);
      }
   }

   /**
    * Acts on the live target when there is one. Otherwise it acts on the fallback point, and only
    * when that point belongs to this level, since getFallbackTarget returns null otherwise. The
    * collapse effects, the player effects, the completion flag and the field reset then run in
    * every case.
    */
   private void finishSequence(ServerLevel level, BlockPos pos, BlackholeEntity target) {
      Vec3 fallback = this.getFallbackTarget(level);
      ServerLevel fallbackLevel = this.getFallbackLevel(level);
      if (target != null && !target.m_213877_()) {
         Vec3 tpos = target.m_20182_();
         // The target may sit in another dimension, so its particles and shockwave go to the
         // target's own level when that is a ServerLevel.
         ServerLevel targetLevel = target.m_9236_() instanceof ServerLevel sl ? sl : level;
         this.emitShockwave(targetLevel, pos, tpos, 26.0, 1.6);
         targetLevel.m_8767_(ParticleTypes.f_123812_, tpos.f_82479_, tpos.f_82480_ + 0.4, tpos.f_82481_, 2, 0.0, 0.0, 0.0, 0.0);
         targetLevel.m_8767_(ParticleTypes.f_235902_, tpos.f_82479_, tpos.f_82480_ + 0.4, tpos.f_82481_, 4, 0.0, 0.0, 0.0, 0.0);
         target.m_146870_();
      } else if (fallback != null && fallbackLevel != null) {
         this.emitShockwave(fallbackLevel, pos, fallback, 24.0, 1.45);
         fallbackLevel.m_8767_(ParticleTypes.f_123812_, fallback.f_82479_, fallback.f_82480_, fallback.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
         fallbackLevel.m_8767_(ParticleTypes.f_235902_, fallback.f_82479_, fallback.f_82480_, fallback.f_82481_, 2, 0.0, 0.0, 0.0, 0.0);
         // Any black hole within 90 blocks of the fallback point is picked up here, not just the
         // one that was locked.
         BlackholeEntity nearFallback = findBlackHoleNearPoint(fallbackLevel, fallback, 90.0);
         if (nearFallback != null && !nearFallback.m_213877_()) {
            nearFallback.m_146870_();
         }
      }

      level.m_5594_(null, pos, SoundEvents.f_11913_, SoundSource.BLOCKS, 1.4F, 0.8F);
      FlareEffectBridge.triggerHawkingCollapse(level, pos);
      this.emitVerticalSuperBeam(level, pos, 120.0);

      // Reaches every ServerPlayer in the server's player list, whatever dimension they are in, so
      // the message and effects are server-wide.
      for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
         player.m_5661_(Component.m_237113_("Hawking Stabilizer: singularity collapsed. You win."), false);
         player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, FLASHBANG_BLINDNESS_TICKS, 1, false, false, false));
         player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, FLASHBANG_NAUSEA_TICKS, 0, false, false, false));
         player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11860_, SoundSource.MASTER, 1.4F, 0.78F);
         player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.MASTER, 1.1F, 0.95F);
      }

      // The completion flag is set on the level returned by m_129783_, not necessarily the level
      // this block is in.
      TimeLoopManager.setTimeloopCompleted(level.m_7654_().m_129783_(), true);
      // Clearing every field lets startSequence run again. The cleared state is persisted by the
      // call below.
      this.active = false;
      this.sequenceTick = 0;
      this.targetBlackHole = null;
      this.targetDimensionId = null;
      this.targetFallbackDimensionId = null;
      this.targetFallbackX = 0.0;
      this.targetFallbackY = 0.0;
      this.targetFallbackZ = 0.0;
      this.owner = null;
      this.m_6596_();
   }

   /**
    * Pushes each non-black-hole entity in a cube of half-width radius away from the point. Corners
    * reach up to about 1.73 times the radius. The push vector has length push, with its vertical
    * part scaled by 0.35. For example, with push 0.9, an entity 3 blocks east gains (0.9, 0, 0),
    * and one directly above gains (0, 0.315, 0).
    */
   private void emitShockwave(ServerLevel level, BlockPos source, Vec3 around, double radius, double push) {
      level.m_8767_(ParticleTypes.f_235902_, around.f_82479_, around.f_82480_ + 0.2, around.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
      AABB box = new AABB(around, around).m_82400_(radius);

      for (Entity e : level.m_6443_(Entity.class, box, e1 -> !(e1 instanceof BlackholeEntity))) {
         Vec3 delta = e.m_20182_().m_82546_(around);
         // Entities almost exactly at the centre (squared distance below 1.0E-4) are skipped
         // because they have no usable direction.
         if (!(delta.m_82556_() < 1.0E-4)) {
            Vec3 n = delta.m_82541_().m_82490_(push);
            e.m_20256_(e.m_20184_().m_82520_(n.f_82479_, n.f_82480_ * 0.35, n.f_82481_));
            e.f_19864_ = true;
         }
      }
   }

   /**
    * Points are spaced 1.2 apart up to the given height. For a height of 92, y runs 0 to 91.2,
    * giving 77 points. The third particle is added wherever the integer part of y is a multiple of
    * 6.
    */
   private void emitVerticalSuperBeam(ServerLevel level, BlockPos pos, double height) {
      Vec3 start = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1.1, pos.m_123343_() + 0.5);

      for (double y = 0.0; y <= height; y += 1.2) {
         Vec3 p = start.m_82520_(0.0, y, 0.0);
         level.m_8767_(ParticleTypes.f_123744_, p.f_82479_, p.f_82480_, p.f_82481_, 2, 0.1, 0.08, 0.1, 0.001);
         level.m_8767_(ParticleTypes.f_123810_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.05, 0.05, 0.05, 0.001);
         if ((int)y % 6 == 0) {
            level.m_8767_(ParticleTypes.f_123789_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.14, 0.1, 0.14, 0.0);
         }
      }
   }

   /**
    * Searches the stored dimension first. A missing, blank, unparsable or unknown id falls back to
    * the given level. Anything found under the UUID that is not a BlackholeEntity is treated as
    * absent.
    */
   private BlackholeEntity getTarget(ServerLevel level) {
      if (this.targetBlackHole == null) {
         return null;
      } else {
         ServerLevel targetLevel = level;
         if (this.targetDimensionId != null && !this.targetDimensionId.isBlank()) {
            try {
               ResourceKey<Level> targetKey = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse(this.targetDimensionId));
               ServerLevel resolved = level.m_7654_().m_129880_(targetKey);
               if (resolved != null) {
                  targetLevel = resolved;
               }
            } catch (Exception ignored) {
            }
         }

         Entity e = targetLevel.m_8791_(this.targetBlackHole);
         return e instanceof BlackholeEntity b ? b : null;
      }
   }

   /**
    * Null when no fallback dimension is stored or resolveDimension cannot resolve it.
    */
   private ServerLevel getFallbackLevel(ServerLevel baseLevel) {
      return this.targetFallbackDimensionId != null && !this.targetFallbackDimensionId.isBlank()
         ? resolveDimension(baseLevel, this.targetFallbackDimensionId)
         : null;
   }

   // The stored fallback point only applies within the given level
   private Vec3 getFallbackTarget(ServerLevel baseLevel) {
      // The comparison is by reference, so asking from any other dimension yields null even though
      // the coordinates are still stored.
      ServerLevel fallbackLevel = this.getFallbackLevel(baseLevel);
      return fallbackLevel != null && fallbackLevel == baseLevel
         ? new Vec3(this.targetFallbackX, this.targetFallbackY, this.targetFallbackZ)
         : null;
   }

   /**
    * Returns the candidate with the lowest m_20238_ value relative to the centre inside a cube of
    * half-width radius, or null when the cube holds none.
    */
   private static BlackholeEntity findBlackHoleNearPoint(ServerLevel level, Vec3 center, double radius) {
      return level.m_45976_(BlackholeEntity.class, new AABB(center, center).m_82400_(radius))
         .stream()
         .min(Comparator.comparingDouble(e -> e.m_20238_(center)))
         .orElse(null);
   }

   /**
    * Prefers the closest black hole in the given level. Only when there is none does it query
    * every level around the same coordinates. A candidate with score 900 from another level ends
    * up at 16900, so any same-level hit would win. Returns null when no level has one in range.
    */
   private static TargetSelection findNearestBlackHole(ServerLevel level, BlockPos pos, double radius) {
      Vec3 center = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
      BlackholeEntity sameDim = level.m_45976_(BlackholeEntity.class, new AABB(center, center).m_82400_(radius))
         .stream()
         .min(Comparator.comparingDouble(e -> e.m_20238_(center)))
         .orElse(null);
      if (sameDim != null) {
         return new TargetSelection(level, sameDim, sameDim.m_20182_().m_82520_(0.0, 0.4, 0.0));
      } else {
         TargetSelection best = null;
         double bestDistance = Double.MAX_VALUE;

         for (ServerLevel candidateLevel : level.m_7654_().m_129785_()) {
            for (BlackholeEntity candidate : candidateLevel.m_45976_(BlackholeEntity.class, new AABB(center, center).m_82400_(radius))) {
               double score = candidate.m_20238_(center);
               // Candidates in other dimensions are penalised
               score += candidateLevel == level ? 0 : 16000;
               if (score < bestDistance) {
                  bestDistance = score;
                  best = new TargetSelection(
                     candidateLevel, candidate, candidate.m_20182_().m_82520_(0.0, 0.4, 0.0)
                  );
               }
            }
         }

         return best;
      }
   }

   /**
    * Tries, in order: the locked UUID in the hinted dimension; the same UUID in any level; the
    * black hole nearest the hinted position in the hinted level; the hinted position with no
    * entity; and finally the nearest black hole to fallbackPos. A malformed UUID string throws, is
    * caught, and falls through to the hint-based steps.
    */
   private static TargetSelection findLockedBlackHole(
      ServerLevel level, OuterMinesModVariables.MapVariables map, BlockPos fallbackPos, double radius
   ) {
      if (map == null) {
         return null;
      } else {
         if (map.telescopeBlackholeUuid != null && !map.telescopeBlackholeUuid.isBlank()) {
            try {
               UUID uuid = UUID.fromString(map.telescopeBlackholeUuid);
               ServerLevel byDim = resolveDimension(level, map.telescopeBlackholeDim);
               if (byDim != null) {
                  Entity e = byDim.m_8791_(uuid);
                  if (e instanceof BlackholeEntity b) {
                     return new TargetSelection(byDim, b, b.m_20182_().m_82520_(0.0, 0.4, 0.0));
                  }
               }

               for (ServerLevel candidate : level.m_7654_().m_129785_()) {
                  Entity e = candidate.m_8791_(uuid);
                  if (e instanceof BlackholeEntity b) {
                     return new TargetSelection(candidate, b, b.m_20182_().m_82520_(0.0, 0.4, 0.0));
                  }
               }
            } catch (Exception ignored) {
            }
         }

         ServerLevel hintedLevel = resolveDimension(level, map.telescopeBlackholeDim);
         Vec3 hintedPos = new Vec3(map.telescopeBlackholeX, map.telescopeBlackholeY, map.telescopeBlackholeZ);
         if (hintedLevel != null) {
            BlackholeEntity nearHint = hintedLevel.m_45976_(BlackholeEntity.class, new AABB(hintedPos, hintedPos).m_82400_(radius))
               .stream()
               .min(Comparator.comparingDouble(e1 -> e1.m_20238_(hintedPos)))
               .orElse(null);
            // The entity-free selection still counts as a valid target for startSequence, since it
            // has a level and an aim point.
            return nearHint != null
               ? new TargetSelection(hintedLevel, nearHint, nearHint.m_20182_().m_82520_(0.0, 0.4, 0.0))
               : new TargetSelection(hintedLevel, null, hintedPos);
         } else {
            return findNearestBlackHole(level, fallbackPos, radius);
         }
      }
   }

   /**
    * Returns null for a null or blank id or when parsing throws. Otherwise it returns whatever the
    * server lookup gives for the key, which callers check for null.
    */
   private static ServerLevel resolveDimension(ServerLevel base, String dimId) {
      if (dimId != null && !dimId.isBlank()) {
         try {
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse(dimId));
            return base.m_7654_().m_129880_(key);
         } catch (Exception ignored) {
            return null;
         }
      } else {
         return null;
      }
   }

   /**
    * The target UUID and dimension ids are written only when set, while the three fallback
    * coordinates are always written.
    */
   @Override
   protected void m_183515_(CompoundTag tag) {
      super.m_183515_(tag);
      tag.m_128379_("Active", this.active);
      tag.m_128405_("SequenceTick", this.sequenceTick);
      if (this.targetBlackHole != null) {
         tag.m_128362_("TargetBlackHole", this.targetBlackHole);
      }

      if (this.targetDimensionId != null) {
         tag.m_128359_("TargetDimensionId", this.targetDimensionId);
      }

      if (this.targetFallbackDimensionId != null) {
         tag.m_128359_("TargetFallbackDimensionId", this.targetFallbackDimensionId);
      }

      tag.m_128347_("TargetFallbackX", this.targetFallbackX);
      tag.m_128347_("TargetFallbackY", this.targetFallbackY);
      tag.m_128347_("TargetFallbackZ", this.targetFallbackZ);
      if (this.owner != null) {
         tag.m_128362_("Owner", this.owner);
      }
   }

   /**
    * Keys that are missing leave the target UUID, the dimension ids and the owner as null, and the
    * fallback coordinates as 0.0, matching what finishSequence resets them to.
    */
   @Override
   public void m_142466_(CompoundTag tag) {
      super.m_142466_(tag);
      this.active = tag.m_128471_("Active");
      this.sequenceTick = tag.m_128451_("SequenceTick");
      this.targetBlackHole = tag.m_128403_("TargetBlackHole") ? tag.m_128342_("TargetBlackHole") : null;
      this.targetDimensionId = tag.m_128441_("TargetDimensionId") ? tag.m_128461_("TargetDimensionId") : null;
      this.targetFallbackDimensionId = tag.m_128441_("TargetFallbackDimensionId") ? tag.m_128461_("TargetFallbackDimensionId") : null;
      this.targetFallbackX = tag.m_128441_("TargetFallbackX") ? tag.m_128459_("TargetFallbackX") : 0.0;
      this.targetFallbackY = tag.m_128441_("TargetFallbackY") ? tag.m_128459_("TargetFallbackY") : 0.0;
      this.targetFallbackZ = tag.m_128441_("TargetFallbackZ") ? tag.m_128459_("TargetFallbackZ") : 0.0;
      this.owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
   }

   /**
    * blackhole may be null when only a hinted position was found, and aimPoint is then that
    * position itself.
    */
   private record TargetSelection(ServerLevel level, BlackholeEntity blackhole, Vec3 aimPoint) {
   }
}
