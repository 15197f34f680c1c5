/*
 * Declares ten client key mappings, registers them on the mod bus, and polls them at the end of
 * each client tick to send key state to the server as packets. Each key keeps its last seen state
 * in a static boolean, and a message goes out only when the state changes: argument 0 on press, 1
 * on release. Ascend, descend, left and right also send a message with argument 2 on every tick
 * they are held. The tick also starts and counts down the public pulse timers.
 */
package net.mcreator.outermines.init;

import java.util.function.BiFunction;

import org.lwjgl.glfw.GLFW;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.network.KeyspaceshipaccMessage;
import net.mcreator.outermines.network.KeyspaceshipbrakeMessage;
import net.mcreator.outermines.network.KeyspaceshipdownMessage;
import net.mcreator.outermines.network.KeyspaceshipleftMessage;
import net.mcreator.outermines.network.KeyspaceshiprightMessage;
import net.mcreator.outermines.network.KeyspaceshipupMessage;
import net.mcreator.outermines.network.ScanLogToggleMessage;
import net.mcreator.outermines.network.SpaceshipScanMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Key mappings for spaceship controls and exploration scanner.
 *
 * W / S = accelerate / brake
 * A / D = left / right
 * SPACE = fly up
 * LCTRL / RCTRL / LSHIFT = fly down
 * V = scanner pulse
 * X = toggle scan log display
 */
@Mod.EventBusSubscriber(modid = "outer_mines", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class OuterMinesModKeyMappings {

	private static final String CATEGORY = "key.categories.outer_mines";

	/**
	 * Accelerate and brake go through handleKey only, so the server gets just the press and
	 * release, never a per-tick hold message.
	 */
	public static final KeyMapping KEY_SPACESHIP_ACCELERATE = new KeyMapping("key.outer_mines.keyspaceshipacc", GLFW.GLFW_KEY_W, CATEGORY);
	public static final KeyMapping KEY_SPACESHIP_BRAKE = new KeyMapping("key.outer_mines.keyspaceshipbrake", GLFW.GLFW_KEY_S, CATEGORY);
	public static final KeyMapping KEY_SPACESHIP_ASCEND = new KeyMapping("key.outer_mines.keyspaceshipup", GLFW.GLFW_KEY_SPACE, CATEGORY);
	/**
	 * Three separate mappings drive descent, each with its own previous state, so each sends its
	 * own press and release messages; the hold message fires while any one is down.
	 */
	public static final KeyMapping KEY_SPACESHIP_DESCEND = new KeyMapping("key.outer_mines.keyspaceshipdown", GLFW.GLFW_KEY_LEFT_CONTROL, CATEGORY);
	public static final KeyMapping KEY_SPACESHIP_DESCEND_CTRL_RIGHT = new KeyMapping("key.outer_mines.keyspaceshipdown_ctrl_right", GLFW.GLFW_KEY_RIGHT_CONTROL, CATEGORY);
	public static final KeyMapping KEY_SPACESHIP_DESCEND_ALT = new KeyMapping("key.outer_mines.keyspaceshipdown_alt", GLFW.GLFW_KEY_LEFT_SHIFT, CATEGORY);
	public static final KeyMapping KEY_SPACESHIP_LEFT = new KeyMapping("key.outer_mines.keyspaceshipleft", GLFW.GLFW_KEY_A, CATEGORY);
	public static final KeyMapping KEY_SPACESHIP_RIGHT = new KeyMapping("key.outer_mines.keyspaceshipright", GLFW.GLFW_KEY_D, CATEGORY);

	public static final KeyMapping KEY_SPACESHIP_SCAN = new KeyMapping("key.outer_mines.spaceship_scan", GLFW.GLFW_KEY_V, CATEGORY);
	public static final KeyMapping KEY_SCAN_LOG = new KeyMapping("key.outer_mines.scan_log", GLFW.GLFW_KEY_X, CATEGORY);

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(KEY_SPACESHIP_ACCELERATE);
		event.register(KEY_SPACESHIP_BRAKE);
		event.register(KEY_SPACESHIP_ASCEND);
		event.register(KEY_SPACESHIP_DESCEND);
		event.register(KEY_SPACESHIP_DESCEND_CTRL_RIGHT);
		event.register(KEY_SPACESHIP_DESCEND_ALT);
		event.register(KEY_SPACESHIP_LEFT);
		event.register(KEY_SPACESHIP_RIGHT);
		event.register(KEY_SPACESHIP_SCAN);
		event.register(KEY_SCAN_LOG);
	}

	@Mod.EventBusSubscriber(modid = "outer_mines", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
	public static class ClientEvents {
		/**
		 * Last seen down state of each mapping, compared next tick to detect changes; all start
		 * false, so a key already held on the first handled tick sends a press message.
		 */
		private static boolean accelerateDown = false;
		private static boolean brakeDown = false;
		private static boolean ascendDown = false;
		private static boolean descendDown = false;
		private static boolean descendCtrlRightDown = false;
		private static boolean descendAltDown = false;
		private static boolean leftDown = false;
		private static boolean rightDown = false;
		private static boolean scanDown = false;
		private static boolean logDown = false;

		/** Countdown ticks for scan pulse visual — other systems read this */
		public static int scanPulseTicks = 0;

		/** Countdown ticks for the hand scan pulse */
		public static int handScanPulseTicks = 0;

		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// Client ticks fire in both START and END phases; handling only END keeps messages to
			// one set per tick.
			if (event.phase != TickEvent.Phase.END)
				return;
			Minecraft minecraft = Minecraft.m_91087_();
			// While f_91074_ is null the method returns before touching anything, so previous
			// states are not updated and both pulse timers pause.
			if (minecraft.f_91074_ == null)
				return;

			accelerateDown = handleKey(KEY_SPACESHIP_ACCELERATE, accelerateDown, KeyspaceshipaccMessage::new);
			brakeDown = handleKey(KEY_SPACESHIP_BRAKE, brakeDown, KeyspaceshipbrakeMessage::new);

			// Ascend repeats handleKey's change check inline so it can add the hold message: a
			// press tick sends 0 then 2, a held tick sends 2, and a release tick sends only 1.
			boolean ascendCurrent = KEY_SPACESHIP_ASCEND.m_90857_();
			if (ascendCurrent != ascendDown)
				OuterMinesMod.PACKET_HANDLER.sendToServer(new KeyspaceshipupMessage(ascendCurrent ? 0 : 1, 0));
			if (ascendCurrent)
				OuterMinesMod.PACKET_HANDLER.sendToServer(new KeyspaceshipupMessage(2, 0));
			ascendDown = ascendCurrent;

			descendDown = handleKey(KEY_SPACESHIP_DESCEND, descendDown, KeyspaceshipdownMessage::new);
			descendCtrlRightDown = handleKey(KEY_SPACESHIP_DESCEND_CTRL_RIGHT, descendCtrlRightDown, KeyspaceshipdownMessage::new);
			descendAltDown = handleKey(KEY_SPACESHIP_DESCEND_ALT, descendAltDown, KeyspaceshipdownMessage::new);

			leftDown = handleKey(KEY_SPACESHIP_LEFT, leftDown, KeyspaceshipleftMessage::new);
			rightDown = handleKey(KEY_SPACESHIP_RIGHT, rightDown, KeyspaceshiprightMessage::new);

			// Hold messages go after all press and release messages of the tick, so pressing left
			// sends 0 and then 2 in the same tick.
			if (descendDown || descendCtrlRightDown || descendAltDown)
				OuterMinesMod.PACKET_HANDLER.sendToServer(new KeyspaceshipdownMessage(2, 0));
			if (leftDown)
				OuterMinesMod.PACKET_HANDLER.sendToServer(new KeyspaceshipleftMessage(2, 0));
			if (rightDown)
				OuterMinesMod.PACKET_HANDLER.sendToServer(new KeyspaceshiprightMessage(2, 0));

			// Scan key — press to pulse
			boolean scanPressed = handleKey(KEY_SPACESHIP_SCAN, scanDown, SpaceshipScanMessage::new);
			// scanDown still holds last tick's state here, so this is true only on the tick the
			// key goes down; holding the key does not restart the pulse.
			if (!scanDown && scanPressed) {
				// Set before the countdown below, so it reads 39 when this tick ends and reaches 0
				// forty handled ticks after the press.
				scanPulseTicks = 40; // 2 second visual pulse
			}
			scanDown = scanPressed;

			// Log toggle key
			logDown = handleKey(KEY_SCAN_LOG, logDown, ScanLogToggleMessage::new);

			// Tick down pulse animation timer
			if (scanPulseTicks > 0)
				scanPulseTicks--;
			if (handScanPulseTicks > 0)
				handScanPulseTicks--;
		}

		/**
		 * Sends one factory-built message when the mapping's current state differs from previous,
		 * with 0 for a press or 1 for a release and 0 as the second argument, then returns the
		 * current state for the caller to store.
		 */
		private static boolean handleKey(KeyMapping mapping, boolean previous, BiFunction<Integer, Integer, ?> messageFactory) {
			boolean current = mapping.m_90857_();
			if (current != previous) {
				OuterMinesMod.PACKET_HANDLER.sendToServer(messageFactory.apply(current ? 0 : 1, 0));
			}
			return current;
		}
	}
}
