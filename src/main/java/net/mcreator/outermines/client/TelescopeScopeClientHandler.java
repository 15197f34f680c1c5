/*
 * Runs a client-side scope mode driven by one shared flag. While the flag is set and isScopeActive
 * agrees, the field of view narrows, the hand, overlay events and every screen opening are
 * cancelled, and each client tick sets the camera to first person and releases a fixed list of key
 * mappings. Opening the pause screen becomes a rate-limited exit packet to the server, and the
 * flag is also cleared on login and logout. After the GUI renders, a spyglass vignette is drawn
 * when scoped. When scoped or wearing the spacesuit helmet, a sky target is projected from its
 * direction to screen pixels, with a marker and lock-state text taken from map variables.
 */
package net.mcreator.outermines.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.mcreator.outermines.network.OuterMinesModVariables;
import net.mcreator.outermines.network.TelescopeScopeExitMessage;
import net.mcreator.outermines.world.OrbitEngine;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "outer_mines", value = Dist.CLIENT)
/**
 * Fullscreen client-only telescope scope mode.
 */
public class TelescopeScopeClientHandler {
    private static final ResourceLocation SPYGLASS_SCOPE = ResourceLocation.parse("minecraft:textures/misc/spyglass_scope.png");
    /**
     * This is the raw flag. Render handlers go through isScopeActive, which also needs a player, a
     * level and a passing camera check, while onClientTick reads the flag directly.
     */
    private static volatile boolean scopeActive = false;
    /**
     * Time of the last exit packet actually sent; requestExit compares against it to drop repeats.
     */
    private static long lastExitRequestMs = 0L;
    /**
     * ARGB colours: the lock colour is used when the view is within the lockable angle of the
     * target, and the warn colour otherwise.
     */
    private static final int TARGET_LOCK_COLOR = 0xFF7FFFEA;
    private static final int TARGET_WARN_COLOR = 0xFFFFBA66;

    private TelescopeScopeClientHandler() {}

    public static void setScopeActive(boolean active) {
        scopeActive = active;
    }

    public static boolean isScopeActive() {
        Minecraft mc = Minecraft.m_91087_();
        // Any false term here switches off the FOV change, hand and overlay hiding, screen
        // blocking and vignette at once.
        return scopeActive && mc.f_91074_ != null && mc.f_91073_ != null && mc.f_91066_.m_92176_().m_90612_();
    }

    private static void requestExit() {
        long now = System.currentTimeMillis();
        // The timestamp only moves when a packet is sent, so requests at 0, 100 and 200 ms send at
        // 0 and 200; the one at 100 falls inside 120 ms of the last send and is dropped.
        if (now - lastExitRequestMs < 120L)
            return;
        lastExitRequestMs = now;
        OuterMinesMod.PACKET_HANDLER.sendToServer(new TelescopeScopeExitMessage());
        // Local immediate reaction for snappier feel.
        setScopeActive(false);
    }

    @SubscribeEvent
    public static void onComputeFov(ViewportEvent.ComputeFov event) {
        if (!isScopeActive())
            return;
        // Keeps 8% of the incoming FOV with a floor of 0.8 degrees: 70 becomes 5.6, and 9 would
        // give 0.72, which is raised to 0.8.
        event.setFOV(Math.max(0.8D, event.getFOV() * 0.08D));
    }

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        if (isScopeActive())
            event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        boolean scope = isScopeActive();
        boolean helmetHud = hasSpacesuitHelmetEquipped();
        // With only the helmet worn, no vignette is drawn but the target marker and status text
        // still appear.
        if (!scope && !helmetHud) return;
        GuiGraphics gg = event.getGuiGraphics();
        Minecraft mc = Minecraft.m_91087_();
        int w = mc.m_91268_().m_85445_();
        int h = mc.m_91268_().m_85446_();
        if (scope) {
            // The scope texture fills the largest centred square, and four opaque black rectangles
            // fill the strips above, below, left and right of it. For 1920 by 1080, size is 1080,
            // left is 420 and top is 0, so the top and bottom strips have zero height and each
            // side strip is 420 wide.
            int size = Math.min(w, h);
            int left = (w - size) / 2;
            int top = (h - size) / 2;

            RenderSystem.enableBlend();
            gg.m_280163_(SPYGLASS_SCOPE, left, top, 0.0F, 0.0F, size, size, size, size);
            gg.m_280509_(0, 0, w, top, 0xFF000000);
            gg.m_280509_(0, top + size, w, h, 0xFF000000);
            gg.m_280509_(0, top, left, top + size, 0xFF000000);
            gg.m_280509_(left + size, top, w, top + size, 0xFF000000);
            RenderSystem.disableBlend();
        }

        // Null when there is no level or player, the dimension does not match, or the target
        // direction is undefined; nothing more is drawn then.
        TargetProjection projection = projectOverworldSkyBlackHole(w, h, scope);
        if (projection == null)
            return;

        int color = projection.lockable ? TARGET_LOCK_COLOR : TARGET_WARN_COLOR;
        drawTargetMarker(gg, projection, color, w, h);

        String status = projection.lockable ? "TARGET IN SIGHT" : "ALIGN TO TARGET";
        gg.m_280056_(mc.f_91062_, status, 8, h - 36, color, true);

        OuterMinesModVariables.MapVariables map = mc.f_91073_ != null ? OuterMinesModVariables.MapVariables.get(mc.f_91073_) : null;
        // The lock state comes from the shared map variables, not from this handler; the lock
        // prompt is only shown while scoped.
        boolean locked = map != null && map.telescopeBlackholeLocked;
        if (locked) {
            gg.m_280056_(mc.f_91062_, "TARGET LOCKED", 8, h - 24, 0xFF9BFFE9, true);
        } else if (scope) {
            gg.m_280056_(mc.f_91062_, "PRESS X TO LOCK", 8, h - 24, 0xFFEBC96D, true);
        }
    }

    @SubscribeEvent
    public static void onRenderOverlayPre(RenderGuiOverlayEvent.Pre event) {
        // Every overlay event is cancelled while scoped; the vignette and marker use the separate
        // RenderGuiEvent.Post, so this does not hide them.
        if (isScopeActive())
            event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onScreenOpening(ScreenEvent.Opening event) {
        if (!isScopeActive())
            return;
        if (event.getScreen() != null) {
            // When player wants to leave scope, convert menu open into exit request.
            if (event.getScreen() instanceof PauseScreen) {
                // If requestExit drops this as a repeat, the pause screen is still cancelled
                // below, so the player stays scoped until a later request gets through.
                requestExit();
            }
            // Keep scope-only mode clean; every screen opening is cancelled.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The flag itself: isScopeActive() is false in third person, which would leave the camera
        // there and the keys free.
        if (event.phase != TickEvent.Phase.END || !scopeActive)
            return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON)
            mc.f_91066_.m_92157_(CameraType.FIRST_PERSON);
        // Kinetic lock: user can look-only, no movement/interactions.
        mc.f_91066_.f_92103_.m_7249_(false);
        // Each listed mapping is set to not pressed at the end of every tick while the flag is
        // set; mappings not listed here stay usable.
        mc.f_91066_.f_92085_.m_7249_(false);
        mc.f_91066_.f_92087_.m_7249_(false);
        mc.f_91066_.f_92086_.m_7249_(false);
        mc.f_91066_.f_92088_.m_7249_(false);
        mc.f_91066_.f_92089_.m_7249_(false);
        mc.f_91066_.f_92090_.m_7249_(false);
        mc.f_91066_.f_92091_.m_7249_(false);
        mc.f_91066_.f_92096_.m_7249_(false);
        mc.f_91066_.f_92095_.m_7249_(false);
        mc.f_91066_.f_92097_.m_7249_(false);
        mc.f_91066_.f_92093_.m_7249_(false);
        if (mc.f_91074_ != null) {
            mc.f_91074_.m_20334_(0.0D, 0.0D, 0.0D);
        }
    }

    @SubscribeEvent
    public static void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        // Clearing on both logout and login keeps a flag left over from an earlier session from
        // carrying into the next one.
        setScopeActive(false);
    }

    @SubscribeEvent
    public static void onClientLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        setScopeActive(false);
    }

    private static boolean hasSpacesuitHelmetEquipped() {
        var mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null)
            return false;
        ItemStack helmet = mc.f_91074_.m_6844_(EquipmentSlot.HEAD);
        // An empty head slot returns false before the item comparison.
        return !helmet.m_41619_() && helmet.m_150930_(OuterMinesModItems.SPACESUIT_HELMET.get());
    }

    private static TargetProjection projectOverworldSkyBlackHole(int screenWidth, int screenHeight, boolean scope) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null)
            return null;
        ResourceKey<Level> dim = mc.f_91073_.m_46472_();
        // Only this one dimension key is handled; any other dimension returns null, so no marker
        // is drawn there.
        if (dim != Level.f_46428_)
            return null;
        OrbitEngine.Snapshot orbit = OrbitEngine.sample(mc.f_91073_, mc.f_91074_.m_20182_(), mc.f_91073_.m_46467_());
        Vec3 targetPos = resolveOverworldSkyBlackHolePosition(mc, orbit);

        // The sky draws the black hole relative to the camera and the server's lock reads this
        // vector as a direction, so the marker takes it as a direction too, not as a point.
        // A target at the viewpoint has no direction. Returning null avoids normalising a zero
        // vector.
        if (targetPos.m_82556_() < 1.0E-6D)
            return null;
        Vec3 targetDir = targetPos.m_82541_();

        Vec3 look = mc.f_91074_.m_20252_(1.0F).m_82541_();
        Vec3 up = mc.f_91074_.m_20289_(1.0F).m_82541_();
        // The camera basis is built from look and the player's up vector: right is look cross up,
        // with the X axis as a fallback when the two are nearly parallel. camUp is then recomputed
        // as right cross look, which makes the three axes mutually perpendicular.
        Vec3 right = look.m_82537_(up);
        if (right.m_82556_() < 1.0E-6D) {
            right = new Vec3(1.0D, 0.0D, 0.0D);
        } else {
            right = right.m_82541_();
        }
        Vec3 camUp = right.m_82537_(look).m_82541_();

        double xCam = targetDir.m_82526_(right);
        double yCam = targetDir.m_82526_(camUp);
        double zCam = targetDir.m_82526_(look);
        // aimDot equals zCam, the cosine of the angle between view and target. lockable needs at
        // least 0.90, which is about 25.8 degrees off centre.
        double aimDot = targetDir.m_82526_(look);

        // Scoped FOV uses the same 0.08 factor and 0.8 floor as onComputeFov, then is clamped to
        // [0.8, 130]. Example: 70 becomes 5.6 degrees.
        double fovDeg = mc.f_91066_.m_231837_().m_231551_();
        if (scope) {
            fovDeg *= 0.08D;
        }
        fovDeg = Mth.m_14036_((float) fovDeg, 0.8F, 130.0F);
        double tanHalf = Math.tan(Math.toRadians(fovDeg * 0.5D));
        // The height floor of 1 avoids dividing by zero on a zero-height window, and the aspect
        // floor of 0.25 keeps very tall windows from stretching ndcX without limit.
        double aspect = Math.max(0.25D, (double) screenWidth / Math.max(1, screenHeight));

        // The floor keeps a target exactly sideways (zCam 0) from dividing by zero. Example at 5.6
        // degrees: tanHalf is about 0.0489, so a target 0.02 to the right with zCam 1 on a 16:9
        // screen gives ndcX of about 0.23.
        double denom = Math.max(1.0E-4D, Math.abs(zCam));
        double ndcX = (xCam / denom) / (tanHalf * aspect);
        double ndcY = (yCam / denom) / tanHalf;

        boolean inFront = zCam > 0.0D;
        int sx;
        int sy;
        if (!inFront) {
            // A target behind the camera is pinned to the top centre of the screen, 12 pixels
            // down, instead of being projected.
            sx = screenWidth / 2;
            sy = 12;
        } else {
            // The clamp to plus or minus 0.96 keeps the marker inside the edges, while onScreen
            // below uses the unclamped values. ndcX 0.5 on a 1920-wide screen gives sx = 0.75 *
            // 1920 = 1440; y is flipped because screen y grows downward.
            double clampedX = Mth.m_14008_(ndcX, -0.96D, 0.96D);
            double clampedY = Mth.m_14008_(ndcY, -0.96D, 0.96D);
            sx = (int) Math.round((clampedX * 0.5D + 0.5D) * screenWidth);
            sy = (int) Math.round((0.5D - clampedY * 0.5D) * screenHeight);
        }

        boolean onScreen = inFront && Math.abs(ndcX) <= 1.0D && Math.abs(ndcY) <= 1.0D;
        boolean lockable = aimDot >= 0.90D;
        return new TargetProjection(sx, sy, onScreen, lockable);
    }

    private static Vec3 resolveOverworldSkyBlackHolePosition(Minecraft mc, OrbitEngine.Snapshot orbit) {
        OuterMinesModVariables.MapVariables map = mc.f_91073_ != null ? OuterMinesModVariables.MapVariables.get(mc.f_91073_) : null;
        // A stored position is used only when the lock is set, the mode matches "sky_projection"
        // ignoring case, and the stored dimension string equals this dimension's id. Otherwise a
        // default drifts with the orbit angle.
        if (map != null
                && map.telescopeBlackholeLocked
                && "sky_projection".equalsIgnoreCase(map.telescopeLockMode)
                && Level.f_46428_.m_135782_().toString().equals(map.telescopeBlackholeDim)) {
            return new Vec3(map.telescopeBlackholeX, map.telescopeBlackholeY, map.telescopeBlackholeZ);
        }

        // x swings over 5 to 17 and z over -12 to -4, at different rates because z's angle is
        // scaled by 0.73. At 90 degrees, x is 17 and z is about -8 + 0.411 * 4 = -6.36.
        double driftA = Math.sin(Math.toRadians(orbit.blackHoleOrbitDeg));
        double driftB = Math.cos(Math.toRadians(orbit.blackHoleOrbitDeg * 0.73D));
        double x = 11.0D + driftA * 6.0D;
        double y = 310.8D;
        double z = -8.0D + driftB * 4.0D;
        return new Vec3(x, y, z);
    }

    private static void drawTargetMarker(GuiGraphics gg, TargetProjection projection, int color, int w, int h) {
        // The centre is kept 6 pixels from every edge so the 13-pixel cross and its 5 by 5 centre
        // box stay visible. The label is raised higher when the target is truly on screen.
        int x = Mth.m_14045_(projection.screenX, 6, w - 6);
        int y = Mth.m_14045_(projection.screenY, 6, h - 6);
        gg.m_280509_(x - 6, y, x + 7, y + 1, color);
        gg.m_280509_(x, y - 6, x + 1, y + 7, color);
        gg.m_280509_(x - 2, y - 2, x + 3, y + 3, color);
        if (!projection.onScreen) {
            gg.m_280056_(Minecraft.m_91087_().f_91062_, "TARGET", x + 8, y - 4, color, true);
        } else {
            gg.m_280056_(Minecraft.m_91087_().f_91062_, "TARGET", x + 8, y - 10, color, true);
        }
    }

    private record TargetProjection(int screenX, int screenY, boolean onScreen, boolean lockable) {}
}
