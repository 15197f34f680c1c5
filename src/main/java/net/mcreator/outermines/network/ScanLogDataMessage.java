/*
 * Carries a scan log from server to client: a ship-mode flag plus two string lists, the log lines
 * and the findings. buffer writes the flag and then each list as a count followed by its strings,
 * and the byte-buffer constructor reads them back in that same order. The handler then opens the
 * log screen on the client's main thread, and registerMessage adds the encoder, decoder and
 * handler to the mod's channel at common setup.
 */
package net.mcreator.outermines.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.mcreator.outermines.OuterMinesMod;
import net.mcreator.outermines.client.gui.ScannerLogScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ScanLogDataMessage {

    private final boolean shipMode;
    private final List<String> lines;
    private final List<String> findings;

    public ScanLogDataMessage(boolean shipMode, List<String> lines, List<String> findings) {
        this.shipMode = shipMode;
        this.lines = lines;
        this.findings = findings;
    }

    /**
     * Fields must be read in exactly the order buffer writes them, and the 512-character limit
     * must match the writer's, or decoding fails.
     */
    public ScanLogDataMessage(FriendlyByteBuf buf) {
        this.shipMode = buf.readBoolean();
        int lineCount = buf.m_130242_();
        this.lines = new ArrayList<>(lineCount);
        for (int i = 0; i < lineCount; i++) {
            this.lines.add(buf.m_130136_(512));
        }
        int findingCount = buf.m_130242_();
        this.findings = new ArrayList<>(findingCount);
        for (int i = 0; i < findingCount; i++) {
            this.findings.add(buf.m_130136_(512));
        }
    }

    /**
     * Each line and finding may be at most 512 characters, or the string cannot be written.
     */
    public static void buffer(ScanLogDataMessage msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.shipMode);
        buf.m_130130_(msg.lines.size());
        for (String line : msg.lines) {
            buf.m_130072_(line, 512);
        }
        buf.m_130130_(msg.findings.size());
        for (String finding : msg.findings) {
            buf.m_130072_(finding, 512);
        }
    }

    public static void handler(ScanLogDataMessage msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Network handlers do not run on the main thread, so opening the screen is queued onto it.
        ctx.enqueueWork(() -> {
            openScreen(msg);
        });
        ctx.setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void openScreen(ScanLogDataMessage msg) {
        Minecraft mc = Minecraft.m_91087_();
        // Without a local player there is no world to show the log in, so the message is dropped.
        if (mc.f_91074_ == null) {
            return;
        }

        // Replaces any screen that is currently open
        mc.m_91152_(new ScannerLogScreen(msg.shipMode, msg.lines, msg.findings));
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        OuterMinesMod.addNetworkMessage(
                ScanLogDataMessage.class,
                ScanLogDataMessage::buffer,
                ScanLogDataMessage::new,
                ScanLogDataMessage::handler
        );
    }
}
