/*
 * Registers five entity types, queues setup work for four of them, and supplies their attribute
 * sets. Each builder is configured eagerly in a static field but only turned into an EntityType
 * inside the supplier that register creates. As a mod-bus subscriber, the class has init run
 * during common setup, where it schedules each entity's static init on the main thread.
 * registerAttributes attaches attributes to every type except the projectile, a MISC entity.
 */
package net.mcreator.outermines.init;

import net.mcreator.outermines.entity.BlackholeEntity;
import net.mcreator.outermines.entity.RobotEntity;
import net.mcreator.outermines.entity.RobotEntityProjectile;
import net.mcreator.outermines.entity.SpaceshipEntity;
import net.mcreator.outermines.entity.StardragonFishEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class OuterMinesModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "outer_mines");
	/**
	 * Uses tracking range 64 and update interval 3, the same as blackhole and robot.
	 * setCustomClientFactory gives the client a way to build the entity from a spawn packet.
	 */
	public static final RegistryObject<EntityType<SpaceshipEntity>> SPACESHIP = register("spaceship",
			EntityType.Builder.<SpaceshipEntity>m_20704_(SpaceshipEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(SpaceshipEntity::new).m_20719_().m_20699_(2f, 1.8f));
	/**
	 * Tracked over 160, 2.5 times the others' 64, and updated every tick. Unlike spaceship and
	 * blackhole, its builder has no m_20719_ call.
	 */
	public static final RegistryObject<EntityType<StardragonFishEntity>> STARDRAGON_FISH = register("stardragon_fish",
			EntityType.Builder.<StardragonFishEntity>m_20704_(StardragonFishEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(160).setUpdateInterval(1)
					.setCustomClientFactory(StardragonFishEntity::new).m_20699_(3f, 1.5f));
	public static final RegistryObject<EntityType<BlackholeEntity>> BLACKHOLE = register("blackhole", EntityType.Builder.<BlackholeEntity>m_20704_(BlackholeEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(BlackholeEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<RobotEntity>> ROBOT = register("robot", EntityType.Builder.<RobotEntity>m_20704_(RobotEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(RobotEntity::new).m_20699_(0.6f, 1f));
	/**
	 * Registered under the key projectile_robot, which differs in word order from the field name.
	 * It is left out of both init and registerAttributes.
	 */
	public static final RegistryObject<EntityType<RobotEntityProjectile>> ROBOT_PROJECTILE = register("projectile_robot", EntityType.Builder.<RobotEntityProjectile>m_20704_(RobotEntityProjectile::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
			.setUpdateInterval(1).setCustomClientFactory(RobotEntityProjectile::new).m_20699_(0.5f, 0.5f));

	/**
	 * The builder is created when this class loads but only finished inside the supplier.
	 * registryname is used both as the registry key and in the builder call.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The lambda captures the builder object, so each call needs its own builder. The supplier
		// runs when Forge fires entity type registration.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork delays these calls until after the parallel setup phase and runs them on the
		// main thread.
		event.enqueueWork(() -> {
			SpaceshipEntity.init();
			StardragonFishEntity.init();
			BlackholeEntity.init();
			RobotEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Every attribute-bearing type must be put here, or spawned instances of it would have no
		// default attributes to look up.
		event.put(SPACESHIP.get(), SpaceshipEntity.createAttributes().m_22265_());
		event.put(STARDRAGON_FISH.get(), StardragonFishEntity.createAttributes().m_22265_());
		event.put(BLACKHOLE.get(), BlackholeEntity.createAttributes().m_22265_());
		event.put(ROBOT.get(), RobotEntity.createAttributes().m_22265_());
	}
}
