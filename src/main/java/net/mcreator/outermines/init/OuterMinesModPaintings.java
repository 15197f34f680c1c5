/*
 * Declares a deferred registry of four painting variants under the outer_mines namespace; they are
 * created only once REGISTRY is attached to a mod event bus.
 */
package net.mcreator.outermines.init;

import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class OuterMinesModPaintings {
	public static final DeferredRegister<PaintingVariant> REGISTRY = DeferredRegister.create(ForgeRegistries.PAINTING_VARIANTS, "outer_mines");
	/**
	 * PaintingVariant takes width and height in pixels, so 16 by 16 makes each painting one block
	 * square.
	 */
	public static final RegistryObject<PaintingVariant> COMPASS_PAINTING = REGISTRY.register("compass_painting", () -> new PaintingVariant(16, 16));
	public static final RegistryObject<PaintingVariant> OBSERVATORY_PAINTING = REGISTRY.register("observatory_painting", () -> new PaintingVariant(16, 16));
	public static final RegistryObject<PaintingVariant> SATELLITE_PAINTING = REGISTRY.register("satellite_painting", () -> new PaintingVariant(16, 16));
	public static final RegistryObject<PaintingVariant> MINERPOTRAIT = REGISTRY.register("minerpotrait", () -> new PaintingVariant(16, 16));
}
