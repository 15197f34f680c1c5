/*
 * Keeps world-wide values for the mod in one SavedData object and mirrors it to clients. On the
 * server, callers fetch it with MapVariables.get, change its public fields and call syncData,
 * which marks it dirty and broadcasts the whole object. Players who log in receive the same full
 * copy. Each client keeps the latest copy in a static field, which get returns for any world that
 * is not a ServerLevelAccessor. The sync codec writes the object as one NBT tag through the same
 * method used for saving.
 */
package net.mcreator.outermines.network;

import java.util.function.Supplier;

import net.mcreator.outermines.OuterMinesMod;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class OuterMinesModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		OuterMinesMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
	}

	/**
	 * This annotation has no bus argument, so the class listens on the Forge event bus, where
	 * login events are posted, unlike the outer class on the mod bus.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		/**
		 * A joining player gets the current map variables, so its client copy matches the save.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				OuterMinesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SavedDataSyncMessage(MapVariables.get(player.m_9236_())));
		}
	}

	/**
	 * One world-wide instance: on the server it is saved with the overworld, whatever level is
	 * passed; on the client it is the copy last synced from the server.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "outer_mines_mapvars";
		/**
		 * Each received sync replaces this object wholesale. Until the first sync arrives it holds
		 * field defaults, so a client reading get sees loopStartTick -1 and orbitEarthVisualScale
		 * -1.0F.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * The first four flags are stored under the keys "var" to "var4", not under their field
		 * names; read and the save method must use the same key for each field.
		 */
		public boolean worldSetupDone = false;
		public boolean bossSpawnDone = false;
		public boolean shipwreckPlacementDone = false;
		public boolean wrappingPortalDone = false;
		public boolean telescopeBlackholeLocked = false;
		public String telescopeBlackholeUuid = "";
		public String telescopeBlackholeDim = "";
		public double telescopeBlackholeX = 0;
		public double telescopeBlackholeY = 0;
		public double telescopeBlackholeZ = 0;
		public long telescopeLockTick = 0;
		public String telescopeLockMode = "";
		public boolean showTimeLoopHud = false;
		public long loopStartTick = -1;
		public long loopTotalTicks = 0;
		public boolean timeloopCompleted = false;
		// Negative while no Earth scale has been synced yet.
		public float orbitEarthVisualScale = -1.0F;

		/**
		 * Creates a default instance and overwrites every field from the tag; both disk loading
		 * and sync decoding go through here.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			worldSetupDone = nbt.m_128471_("var");
			bossSpawnDone = nbt.m_128471_("var2");
			shipwreckPlacementDone = nbt.m_128471_("var3");
			wrappingPortalDone = nbt.m_128471_("var4");
			telescopeBlackholeLocked = nbt.m_128471_("telescopeBlackholeLocked");
			telescopeBlackholeUuid = nbt.m_128461_("telescopeBlackholeUuid");
			telescopeBlackholeDim = nbt.m_128461_("telescopeBlackholeDim");
			telescopeBlackholeX = nbt.m_128459_("telescopeBlackholeX");
			telescopeBlackholeY = nbt.m_128459_("telescopeBlackholeY");
			telescopeBlackholeZ = nbt.m_128459_("telescopeBlackholeZ");
			telescopeLockTick = nbt.m_128454_("telescopeLockTick");
			telescopeLockMode = nbt.m_128461_("telescopeLockMode");
			showTimeLoopHud = nbt.m_128471_("showTimeLoopHud");
			loopStartTick = nbt.m_128454_("loopStartTick");
			loopTotalTicks = nbt.m_128454_("loopTotalTicks");
			timeloopCompleted = nbt.m_128471_("timeloopCompleted");
			orbitEarthVisualScale = nbt.m_128457_("orbitEarthVisualScale");
		}

		/**
		 * Writes each field under the key read expects; a field added to only one of the two
		 * methods is lost on reload and on sync.
		 */
		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("var", worldSetupDone);
			nbt.m_128379_("var2", bossSpawnDone);
			nbt.m_128379_("var3", shipwreckPlacementDone);
			nbt.m_128379_("var4", wrappingPortalDone);
			nbt.m_128379_("telescopeBlackholeLocked", telescopeBlackholeLocked);
			nbt.m_128359_("telescopeBlackholeUuid", telescopeBlackholeUuid);
			nbt.m_128359_("telescopeBlackholeDim", telescopeBlackholeDim);
			nbt.m_128347_("telescopeBlackholeX", telescopeBlackholeX);
			nbt.m_128347_("telescopeBlackholeY", telescopeBlackholeY);
			nbt.m_128347_("telescopeBlackholeZ", telescopeBlackholeZ);
			nbt.m_128356_("telescopeLockTick", telescopeLockTick);
			nbt.m_128359_("telescopeLockMode", telescopeLockMode);
			nbt.m_128379_("showTimeLoopHud", showTimeLoopHud);
			nbt.m_128356_("loopStartTick", loopStartTick);
			nbt.m_128356_("loopTotalTicks", loopTotalTicks);
			nbt.m_128379_("timeloopCompleted", timeloopCompleted);
			nbt.m_128350_("orbitEarthVisualScale", orbitEarthVisualScale);
			return nbt;
		}

		/**
		 * Marks the data to be saved and, on the server, sends it to every client.
		 */
		public void syncData(LevelAccessor world) {
			// Marked dirty on every call, so the server writes the new values at its next save.
			this.m_77762_();
			// The broadcast needs a Level whose m_5776_() is false; any other LevelAccessor only
			// marks the data dirty.
			if (world instanceof Level level && !level.m_5776_())
				OuterMinesMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				// Whatever level is given, this resolves through Level.f_46428_ with
				// MapVariables::load, MapVariables::new and DATA_NAME, so all server levels share
				// one stored object.
				return serverLevelAcc.m_6018_().m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			}
			// Any other accessor, a client level included, gets the static client copy.
			return clientSide;
		}
	}

	public static class SavedDataSyncMessage {
		private final MapVariables data;

		public SavedDataSyncMessage(MapVariables data) {
			this.data = data;
		}

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			// Decodes into a fresh instance through load, so the received object is a separate
			// copy from the one the sender holds.
			this.data = MapVariables.load(buffer.m_130260_());
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// A copy arriving on the server side is ignored; only a client adopts the received
				// object.
				if (!context.getDirection().getReceptionSide().isServer())
					MapVariables.clientSide = message.data;
			});
			context.setPacketHandled(true);
		}
	}
}
