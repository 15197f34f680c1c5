// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ClientHooksStandIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Draws the level for a frame: sets up the camera, the field of view and the fog (posting the viewport events), then
 * goes through the level stages (posting RenderLevelStageEvent) drawing the entities with their renderers (and, seen
 * in third person, the local player's worn armour), then the hands. What the viewport events settled is kept in the
 * public fields for reading.
 */
public class GameRenderer {
	private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");
	private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");
	/** The overworld's sky fog colour, 0xC0D8FF. */
	private static final Vec3 BASE_FOG_COLOR = new Vec3(0xC0 / 255.0, 0xD8 / 255.0, 0xFF / 255.0);
	private static final int RENDER_DISTANCE_CHUNKS = 12;
	/** Full light: no light engine is rebuilt. */
	private static final int FULL_BRIGHT = 0xF000F0;

	private final Minecraft minecraft;
	private final Camera mainCamera = new Camera();
	/** The last frame's field of view (degrees), fog colour and fog distances, and what it drew. */
	public double fov;
	public float fogRed, fogGreen, fogBlue;
	public float fogStart, fogEnd;
	public int entitiesDrawn;
	public int handsDrawn;

	public GameRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public static ShaderInstance m_172811_() {
		return POSITION_COLOR;
	}

	public static ShaderInstance m_172817_() {
		return POSITION_TEX;
	}

	public Camera m_109153_() {
		return mainCamera;
	}

	public Camera getMainCamera() {
		return m_109153_();
	}

	/** Draws the level of the client's player. */
	public void renderLevel(float partialTick) {
		ClientLevel level = minecraft.f_91073_;
		LocalPlayer player = minecraft.f_91074_;
		CameraType view = minecraft.f_91066_.m_92176_();
		mainCamera.setup(player, !view.m_90612_(), view.isMirrored(), partialTick);

		ViewportEvent.ComputeFov fovEvent = new ViewportEvent.ComputeFov(minecraft.f_91066_.m_231837_().m_231551_());
		MinecraftForge.EVENT_BUS.post(fovEvent);
		fov = fovEvent.getFOV();
		setupFog(level);

		PoseStack poseStack = new PoseStack();
		poseStack.m_252781_(Axis.f_252529_.m_252977_(mainCamera.getXRot()));
		poseStack.m_252781_(Axis.f_252436_.m_252977_(mainCamera.getYRot() + 180.0F));
		stage(RenderLevelStageEvent.Stage.AFTER_SKY, poseStack);
		MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
		entitiesDrawn = 0;
		Vec3 cam = mainCamera.m_90583_();
		for (Entity entity : level.allEntities()) {
			if (entity == player && view.m_90612_())
				continue;
			double x = entity.f_19854_ + (entity.m_20185_() - entity.f_19854_) * partialTick - cam.f_82479_;
			double y = entity.f_19855_ + (entity.m_20186_() - entity.f_19855_) * partialTick - cam.f_82480_;
			double z = entity.f_19856_ + (entity.m_20189_() - entity.f_19856_) * partialTick - cam.f_82481_;
			float yaw = entity.f_19859_ + (entity.m_146908_() - entity.f_19859_) * partialTick;
			if (entity == player)
				renderWornArmour(player, x, y, z, poseStack, buffers);
			if (minecraft.getEntityRenderDispatcher().render(entity, x, y, z, yaw, partialTick, poseStack, buffers, FULL_BRIGHT))
				entitiesDrawn++;
		}
		buffers.m_109911_();
		stage(RenderLevelStageEvent.Stage.AFTER_ENTITIES, poseStack);
		stage(RenderLevelStageEvent.Stage.AFTER_PARTICLES, poseStack);
		stage(RenderLevelStageEvent.Stage.AFTER_WEATHER, poseStack);
		stage(RenderLevelStageEvent.Stage.AFTER_LEVEL, poseStack);
		buffers.m_109911_();

		handsDrawn = 0;
		if (view.m_90612_() && !minecraft.f_91066_.hideGui && !player.m_5833_()) {
			if (!MinecraftForge.EVENT_BUS.post(new RenderHandEvent()))
				handsDrawn++;
			if (!player.m_21206_().m_41619_() && !MinecraftForge.EVENT_BUS.post(new RenderHandEvent()))
				handsDrawn++;
		}
	}

	/**
	 * The armour layer of the player's renderer: each worn armour piece is drawn with the model its item's client
	 * extension gives for the slot, placed as a living entity's model is (turned by the body's yaw, flipped into model
	 * space), with the texture named after its material. The vanilla armour models are not rebuilt, so the extension
	 * is offered none and a piece whose extension gives none is not drawn.
	 */
	private static void renderWornArmour(LocalPlayer player, double x, double y, double z, PoseStack poseStack, MultiBufferSource buffers) {
		for (EquipmentSlot slot : new EquipmentSlot[] { EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD }) {
			ItemStack stack = player.m_6844_(slot);
			if (!(stack.m_41720_() instanceof ArmorItem armour))
				continue;
			HumanoidModel<?> model = IClientItemExtensions.of(stack).getHumanoidArmorModel(player, stack, slot, null);
			if (model == null)
				continue;
			ResourceLocation texture = ResourceLocation.parse("textures/models/armor/" + armour.m_40401_().m_6082_() + "_layer_" + (slot == EquipmentSlot.LEGS ? 2 : 1) + ".png");
			poseStack.m_85836_();
			poseStack.m_85837_(x, y, z);
			poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - player.f_20883_));
			poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
			poseStack.m_252880_(0.0F, -1.501F, 0.0F);
			model.m_7695_(poseStack, buffers.m_6299_(RenderType.armorCutoutNoCull(texture)), FULL_BRIGHT, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
			poseStack.m_85849_();
		}
	}

	private void stage(RenderLevelStageEvent.Stage stage, PoseStack poseStack) {
		MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, poseStack, mainCamera));
	}

	/**
	 * The fog colour: the sky fog colour darkened by the sun's height, through the effects its dimension type names (or
	 * the overworld's rule), then ComputeFogColor. The fog distances from the render distance (thick fog where the
	 * effects say so), then RenderFog, whose values count only when it is canceled.
	 */
	private void setupFog(ClientLevel level) {
		float sunHeight = sunHeight(level.m_46468_());
		DimensionSpecialEffects effects = ClientHooksStandIn.dimensionEffects().get(level.effects);
		Vec3 color = effects != null ? effects.m_5927_(BASE_FOG_COLOR, sunHeight)
				: BASE_FOG_COLOR.m_82542_(sunHeight * 0.94F + 0.06F, sunHeight * 0.94F + 0.06F, sunHeight * 0.91F + 0.09F);
		ViewportEvent.ComputeFogColor colorEvent = new ViewportEvent.ComputeFogColor((float) color.f_82479_, (float) color.f_82480_, (float) color.f_82481_);
		MinecraftForge.EVENT_BUS.post(colorEvent);
		fogRed = colorEvent.getRed();
		fogGreen = colorEvent.getGreen();
		fogBlue = colorEvent.getBlue();

		float far = RENDER_DISTANCE_CHUNKS * 16.0F;
		float near = far - Math.max(4.0F, Math.min(64.0F, far / 10.0F));
		Vec3 cam = mainCamera.m_90583_();
		if (effects != null && effects.m_5781_((int) Math.floor(cam.f_82479_), (int) Math.floor(cam.f_82481_))) {
			near = far * 0.05F;
			far = Math.min(far, 192.0F) * 0.5F;
		}
		ViewportEvent.RenderFog fogEvent = new ViewportEvent.RenderFog(near, far);
		if (MinecraftForge.EVENT_BUS.post(fogEvent)) {
			near = fogEvent.getNearPlaneDistance();
			far = fogEvent.getFarPlaneDistance();
		}
		fogStart = near;
		fogEnd = far;
	}

	/** How high the sun stands, 0 (night) to 1 (day), from the time of day. */
	static float sunHeight(long dayTime) {
		double part = dayTime / 24000.0 - 0.25;
		part -= Math.floor(part);
		double eased = 0.5 - Math.cos(part * Math.PI) / 2.0;
		float timeOfDay = (float) (part * 2.0 + eased) / 3.0F;
		float height = (float) Math.cos(timeOfDay * Math.PI * 2.0) * 2.0F + 0.5F;
		return Math.max(0.0F, Math.min(1.0F, height));
	}
}
