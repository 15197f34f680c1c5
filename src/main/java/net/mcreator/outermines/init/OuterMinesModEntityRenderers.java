/*
 * On the client only, binds a renderer factory to each of the five entity types from
 * OuterMinesModEntities when Forge requests entity renderers. The Dist.CLIENT restriction keeps
 * the renderer classes from loading on a dedicated server.
 */
package net.mcreator.outermines.init;

import net.mcreator.outermines.client.renderer.BlackholeRenderer;
import net.mcreator.outermines.client.renderer.RobotRenderer;
import net.mcreator.outermines.client.renderer.SpaceshipRenderer;
import net.mcreator.outermines.client.renderer.StardragonFishRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class OuterMinesModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(OuterMinesModEntities.SPACESHIP.get(), SpaceshipRenderer::new);
		event.registerEntityRenderer(OuterMinesModEntities.STARDRAGON_FISH.get(), StardragonFishRenderer::new);
		event.registerEntityRenderer(OuterMinesModEntities.BLACKHOLE.get(), BlackholeRenderer::new);
		event.registerEntityRenderer(OuterMinesModEntities.ROBOT.get(), RobotRenderer::new);
		// The projectile has no renderer of its own and reuses vanilla ThrownItemRenderer, so it
		// is drawn as a flat item sprite.
		event.registerEntityRenderer(OuterMinesModEntities.ROBOT_PROJECTILE.get(), ThrownItemRenderer::new);
	}
}
