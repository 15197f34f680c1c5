// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

/**
 * The client's copy of the server level its player is in, as the network would keep it: time and blocks, and its own
 * entities, each made with the entity type's factory under the server entity's id and given its position, rotation,
 * motion, health, equipment, owner and vehicle at each sync. Persistent data is not sent: a copy keeps its own. Copies
 * whose server entity is gone are dropped.
 */
public class ClientLevel extends Level {
	private final ServerLevel server;

	public ClientLevel(ServerLevel server) {
		super(server.m_46472_(), true, server.m_141937_(), server.m_151558_() - server.m_141937_(), server.effects, server.m_6106_());
		this.server = server;
	}

	/** The server level this one mirrors. */
	public ServerLevel serverLevel() {
		return server;
	}

	/** A client level has no server of its own. */
	@Override
	public MinecraftServer m_7654_() {
		return null;
	}

	@Override
	public GameRules m_46469_() {
		return server.m_46469_();
	}

	/**
	 * Takes the server level's state: time, blocks, and every entity (the server player {@code self} is mirrored by the
	 * local player). New server entities get a copy, copies of entities gone from the server are removed.
	 */
	public void syncFromServer(ServerPlayer self, LocalPlayer player) {
		gameTime = server.m_46467_();
		dayTime = server.m_46468_();
		placedBlocks().clear();
		placedBlocks().putAll(server.placedBlocks());
		Set<UUID> present = new HashSet<>();
		List<Entity> sources = server.allEntities();
		for (Entity source : sources) {
			Entity copy = source == self ? player : copyFor(source);
			if (copy == null)
				continue;
			if (copy == player && player != null && entities.get(source.m_20148_()) != player) {
				player.m_20084_(source.m_20148_());
				player.m_20234_(source.m_19879_());
				player.m_284535_(this);
				entities.put(source.m_20148_(), player);
			}
			copyState(source, copy);
			present.add(source.m_20148_());
		}
		for (Entity source : sources) {
			Entity copy = entities.get(source.m_20148_());
			if (copy == null)
				continue;
			Entity vehicle = source.m_20202_() == null ? null : entities.get(source.m_20202_().m_20148_());
			if (copy.m_20202_() != vehicle) {
				copy.m_8127_();
				if (vehicle != null)
					copy.m_7998_(vehicle, true);
			}
		}
		for (Entity copy : new ArrayList<>(entities.values())) {
			if (!present.contains(copy.m_20148_()) || copy.m_213877_()) {
				entities.remove(copy.m_20148_());
				if (copy != player)
					copy.m_142687_(Entity.RemovalReason.DISCARDED);
			}
		}
	}

	/** The copy of a server entity, made on first sight with its type's factory. */
	private Entity copyFor(Entity source) {
		Entity copy = entities.get(source.m_20148_());
		if (copy != null && copy.m_6095_() == source.m_6095_() && !copy.m_213877_())
			return copy;
		copy = source.m_6095_() == null ? null : source.m_6095_().m_20615_(this);
		if (copy == null)
			return null;
		copy.m_20084_(source.m_20148_());
		copy.m_20234_(source.m_19879_());
		copy.m_284535_(this);
		entities.put(source.m_20148_(), copy);
		return copy;
	}

	private static void copyState(Entity source, Entity copy) {
		copy.m_20242_(source.m_20068_());
		copy.m_6034_(source.m_20185_(), source.m_20186_(), source.m_20189_());
		copy.f_19854_ = source.f_19854_;
		copy.f_19855_ = source.f_19855_;
		copy.f_19856_ = source.f_19856_;
		copy.m_146922_(source.m_146908_());
		copy.m_146926_(source.m_146909_());
		copy.f_19859_ = source.f_19859_;
		copy.f_19860_ = source.f_19860_;
		copy.m_20256_(source.m_20184_());
		copy.m_6853_(source.m_20096_());
		// The game syncs the tame state and the owner to clients.
		if (source instanceof TamableAnimal from && copy instanceof TamableAnimal to)
			to.m_21816_(from.m_21805_());
		if (source instanceof LivingEntity from && copy instanceof LivingEntity to) {
			to.m_21153_(from.m_21223_());
			to.f_20883_ = from.f_20883_;
			to.f_20885_ = from.f_20885_;
			to.f_267362_.m_267771_(from.f_267362_.m_267731_());
			to.f_267362_.m_267590_(from.f_267362_.m_267756_());
			if (from instanceof Player fromPlayer && to instanceof Player toPlayer) {
				Inventory in = fromPlayer.m_150109_(), out = toPlayer.m_150109_();
				copyStacks(in.f_35974_, out.f_35974_);
				copyStacks(in.f_35975_, out.f_35975_);
				copyStacks(in.f_35976_, out.f_35976_);
				out.f_35977_ = in.f_35977_;
			} else {
				for (EquipmentSlot slot : EquipmentSlot.values())
					to.m_8061_(slot, from.m_6844_(slot).m_41777_());
			}
		}
	}

	private static void copyStacks(List<net.minecraft.world.item.ItemStack> from, List<net.minecraft.world.item.ItemStack> to) {
		for (int i = 0; i < from.size() && i < to.size(); i++)
			to.set(i, from.get(i).m_41777_());
	}
}
