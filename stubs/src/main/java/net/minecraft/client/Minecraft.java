// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.Locale;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.Tesselator;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.ClientResourceManager;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * The game client: one per process, there from the start. It joins the world of the player logged in on the local
 * connection ({@link #login()}), ticks ({@link #tick()}) and draws frames ({@link #renderFrame(float)}). Nothing is
 * shown or played: what a frame draws is kept for reading ({@link #lastGui()}, the Tesselator's draws, the buffers'
 * counts, the game renderer's fields).
 */
public class Minecraft {
	private static Minecraft instance;

	public ClientLevel f_91073_;
	public ClientLevel level;
	public LocalPlayer f_91074_;
	public LocalPlayer player;
	public final Options f_91066_;
	public final Options options;
	public final Font f_91062_;
	public final Font font;
	public final GameRenderer f_91063_;
	public final GameRenderer gameRenderer;
	public Screen screen;

	private final Window window = new Window(1920, 1080, 2);
	private final SoundManager soundManager = new SoundManager();
	private final MusicManager musicManager = new MusicManager();
	private final TextureManager textureManager = new TextureManager();
	private final ClientResourceManager resourceManager = new ClientResourceManager();
	private final RenderBuffers renderBuffers = new RenderBuffers();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private final EntityModelSet entityModels = new EntityModelSet();
	private ServerPlayer serverPlayer;
	private float partialTick;
	private GuiGraphics lastGui = new GuiGraphics();

	private Minecraft() {
		this.f_91066_ = this.options = new Options();
		this.f_91062_ = this.font = new Font();
		this.f_91063_ = this.gameRenderer = new GameRenderer(this);
	}

	public static synchronized Minecraft m_91087_() {
		if (instance == null)
			instance = new Minecraft();
		return instance;
	}

	public static Minecraft getInstance() {
		return m_91087_();
	}

	private void setLevel(ClientLevel level) {
		this.f_91073_ = this.level = level;
	}

	private void setPlayer(LocalPlayer player) {
		this.f_91074_ = this.player = player;
	}

	// --- joining and leaving

	/**
	 * Joins the world of the player logged in on the local connection: a client level and the local player. A world
	 * joined before is left first, and the client ticks once without a world, as it does in the menus between two.
	 */
	public void login() {
		ServerPlayer self = Connection.LOCAL.player;
		if (self == null)
			throw new IllegalStateException("No player is logged in on the local connection");
		if (player != null) {
			logout();
			MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
			MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		}
		this.serverPlayer = self;
		ClientLevel clientLevel = new ClientLevel((ServerLevel) self.m_9236_());
		setLevel(clientLevel);
		setPlayer(new LocalPlayer(clientLevel, self.m_7755_().getString()));
		clientLevel.syncFromServer(self, player);
		MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
	}

	/** Leaves the world: the screen closes, the sounds stop, the level and the player go. */
	public void logout() {
		if (player == null)
			return;
		MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
		this.screen = null;
		soundManager.stopAll();
		setPlayer(null);
		setLevel(null);
		this.serverPlayer = null;
	}

	/**
	 * Follows the connection: joins when a player has logged in (or logged in to another server), leaves when it is
	 * gone, takes over a respawned player and changes level with it (the sounds stop).
	 */
	private void followConnection() {
		ServerPlayer self = Connection.LOCAL.player;
		if (self == null) {
			logout();
			return;
		}
		if (player == null || self.f_8924_ != serverPlayer.f_8924_) {
			login();
			return;
		}
		this.serverPlayer = self;
		if (self.m_9236_() != level.serverLevel()) {
			// As the game's level change, which stops every sound without marking it stopped.
			soundManager.stopAll();
			ClientLevel clientLevel = new ClientLevel((ServerLevel) self.m_9236_());
			player.m_284535_(clientLevel);
			setLevel(clientLevel);
		}
	}

	// --- ticking

	/**
	 * One client tick: ClientTickEvent START, the key mappings, the client level (its entities tick, the local player
	 * among them, then all take the server's state), the sounds, ClientTickEvent END.
	 */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		handleKeybinds();
		if (Connection.LOCAL.player != null || player != null)
			followConnection();
		if (level != null) {
			level.tickEntities();
			level.syncFromServer(serverPlayer, player);
		}
		soundManager.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	private void handleKeybinds() {
		while (f_91066_.f_92103_.consumeClick())
			f_91066_.m_92157_(f_91066_.m_92176_().cycle());
	}

	// --- drawing

	/**
	 * One frame at a partial tick: the level (see GameRenderer.renderLevel) then, unless the HUD is hidden with no
	 * screen open, the GUI on a fresh GuiGraphics: RenderGuiEvent.Pre, the HUD overlay (RenderGuiOverlayEvent Pre and
	 * Post), the debug text overlay when it is on (CustomizeGuiOverlayEvent.DebugText), RenderGuiEvent.Post, then the
	 * open screen. The frame's records (GuiGraphics, Tesselator draws, buffer counts) replace the last frame's.
	 */
	public void renderFrame(float partialTick) {
		this.partialTick = partialTick;
		Tesselator.m_85913_().draws.clear();
		renderBuffers.m_110104_().drawnVertices.clear();
		GuiGraphics gui = new GuiGraphics();
		this.lastGui = gui;
		if (level != null && player != null)
			gameRenderer.renderLevel(partialTick);
		if (f_91066_.hideGui && screen == null)
			return;
		if (player != null && !f_91066_.hideGui && !MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(gui))) {
			renderOverlay(gui, false);
			if (f_91066_.renderDebug)
				renderOverlay(gui, true);
			MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(gui));
		}
		if (screen != null)
			screen.m_88315_(gui, 0, 0, partialTick);
	}

	private void renderOverlay(GuiGraphics gui, boolean debugText) {
		if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(gui)))
			return;
		if (debugText)
			renderDebugText(gui);
		MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(gui));
	}

	/** The debug text: the columns are offered to mods, then drawn left- and right-aligned, line by line. */
	private void renderDebugText(GuiGraphics gui) {
		ArrayList<String> left = new ArrayList<>();
		ArrayList<String> right = new ArrayList<>();
		left.add("Minecraft 1.20.1");
		left.add(String.format(Locale.ROOT, "XYZ: %.3f / %.5f / %.3f", player.m_20185_(), player.m_20186_(), player.m_20189_()));
		right.add("Java: " + System.getProperty("java.version"));
		MinecraftForge.EVENT_BUS.post(new CustomizeGuiOverlayEvent.DebugText(left, right));
		int width = window.m_85445_();
		for (int i = 0; i < left.size(); i++) {
			String line = left.get(i);
			if (line == null || line.isEmpty())
				continue;
			int y = 2 + font.lineHeight * i;
			gui.m_280509_(1, y - 1, 2 + font.m_92895_(line) + 1, y + font.lineHeight - 1, 0x90505050);
			gui.m_280056_(font, line, 2, y, 0xE0E0E0, false);
		}
		for (int i = 0; i < right.size(); i++) {
			String line = right.get(i);
			if (line == null || line.isEmpty())
				continue;
			int y = 2 + font.lineHeight * i;
			int x = width - 2 - font.m_92895_(line);
			gui.m_280509_(x - 1, y - 1, x + font.m_92895_(line) + 1, y + font.lineHeight - 1, 0x90505050);
			gui.m_280056_(font, line, x, y, 0xE0E0E0, false);
		}
	}

	/** What the last frame's GUI drew. */
	public GuiGraphics lastGui() {
		return lastGui;
	}

	// --- screens

	/** Opens a screen (ScreenEvent.Opening may cancel it) sized to the GUI, or closes the open one with null. */
	public void m_91152_(Screen screen) {
		if (screen != null) {
			if (MinecraftForge.EVENT_BUS.post(new ScreenEvent.Opening(screen)))
				return;
			screen.m_6575_(this, window.m_85445_(), window.m_85446_());
		}
		this.screen = screen;
	}

	// --- parts

	public Window m_91268_() {
		return window;
	}

	public Window getWindow() {
		return m_91268_();
	}

	public SoundManager m_91106_() {
		return soundManager;
	}

	public MusicManager m_91397_() {
		return musicManager;
	}

	public TextureManager m_91097_() {
		return textureManager;
	}

	public ClientResourceManager m_91098_() {
		return resourceManager;
	}

	public RenderBuffers m_91269_() {
		return renderBuffers;
	}

	public RenderBuffers renderBuffers() {
		return m_91269_();
	}

	public EntityRenderDispatcher getEntityRenderDispatcher() {
		return entityRenderDispatcher;
	}

	/** The model layers registered at load, to bake. */
	public EntityModelSet m_167973_() {
		return entityModels;
	}

	/** The partial tick of the frame being drawn. */
	public float m_91296_() {
		return partialTick;
	}

	public float getFrameTime() {
		return m_91296_();
	}
}
