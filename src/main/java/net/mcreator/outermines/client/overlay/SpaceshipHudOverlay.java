/*
 * Draws a speed bar, a fuel bar and text labels near the bottom centre of the screen. This happens
 * only in first person, with the GUI shown, while the player rides a SpaceshipEntity. All values
 * are read from the ship's persistent data, and each bar maps its value onto a fixed 120-pixel
 * width with threshold colours. A thrust line appears only when vertical or strafe movement is
 * non-zero.
 */
package net.mcreator.outermines.client.overlay;

import java.util.Locale;

import net.mcreator.outermines.entity.SpaceshipEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SpaceshipHudOverlay {
	@SubscribeEvent
	public static void onRenderGui(RenderGuiEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null || mc.options.hideGui)
			return;
		if (!mc.options.getCameraType().isFirstPerson())
			return;
		Entity vehicle = mc.player.getVehicle();
		if (!(vehicle instanceof SpaceshipEntity))
			return;
		GuiGraphics guiGraphics = event.getGuiGraphics();
		int w = mc.getWindow().getGuiScaledWidth();
		int h = mc.getWindow().getGuiScaledHeight();
		// A zero or negative DisplayFuel falls back to Fuel. A missing key reads as 0.0, so with
		// neither set the fuel bar is empty and grey.
		double fuel = vehicle.getPersistentData().getDouble("DisplayFuel");
		if (fuel <= 0.0)
			fuel = vehicle.getPersistentData().getDouble("Fuel");
		double speed = Math.abs(vehicle.getPersistentData().getDouble("CurrentSpeed"));
		double verticalMove = vehicle.getPersistentData().getDouble("VerticalMove");
		double strafeMove = vehicle.getPersistentData().getDouble("StrafeMove");
		int barWidth = 120;
		int barHeight = 6;
		// Both bars are centred horizontally, and the fuel bar sits 48 pixels above the bottom
		// edge. The speed bar, labels and thrust text are placed by fixed offsets from that row.
		int x = w / 2 - barWidth / 2;
		int y = h - 48;
		// Speed bar
		int speedBarWidth = (int) Math.round(Math.min(1.0, speed / 6.0) * barWidth);
		int speedColor = speed > 4.0 ? 0xFFF57C00 : (speed > 2.0 ? 0xFFFFC107 : 0xFF8BC34A);
		guiGraphics.fill(x - 2, y - 14, x + barWidth + 2, y - 8, 0x66000000);
		guiGraphics.fill(x, y - 12, x + speedBarWidth, y - 10, speedColor);
		// Fuel bar
		int fuelBarWidth = (int) Math.round(Math.max(0.0, Math.min(1.0, fuel / 100.0)) * barWidth);
		int fuelColor = fuel > 50.0 ? 0xFF6CC04A : (fuel > 20.0 ? 0xFFE0B84A : (fuel > 0.0 ? 0xFFE05A4A : 0xFF555555));
		guiGraphics.fill(x - 2, y - 2, x + barWidth + 2, y + barHeight + 2, 0x66000000);
		guiGraphics.fill(x, y, x + fuelBarWidth, y + barHeight, fuelColor);
		// Labels
		String spdText = "SPD " + String.format(Locale.US, "%.1f", speed);
		guiGraphics.drawString(mc.font, spdText, x, y - 24, 0xFFEFE7D7, false);
		String fuelText = "FUEL " + String.format(Locale.US, "%.0f", fuel) + "%";
		guiGraphics.drawString(mc.font, fuelText, x, y + 8, 0xFFEFE7D7, false);
		// Thrust indicators
		StringBuilder thrustText = new StringBuilder();
		if (verticalMove > 0)
			thrustText.append("UP ");
		if (verticalMove < 0)
			thrustText.append("DN ");
		if (strafeMove < 0)
			thrustText.append("L ");
		if (strafeMove > 0)
			thrustText.append("R ");
		if (thrustText.length() > 0)
			guiGraphics.drawString(mc.font, "THR " + thrustText.toString().trim(), x, y - 34, 0xFFB0B0B0, false);
	}
}
