// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.server.level;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** A player on the server: its connection, advancements, game mode; it travels between levels as itself. */
public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	public ServerGamePacketListenerImpl f_8906_;
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
	private final PlayerAdvancements advancements;
	private GameType gameType = GameType.SURVIVAL;
	private boolean dead;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name, PlayerAdvancements advancements) {
		super(level, name);
		this.f_8924_ = server;
		this.advancements = advancements;
	}

	public void connect(Connection connection) {
		this.f_8906_ = new ServerGamePacketListenerImpl(connection);
		connection.player = this;
	}

	public ServerLevel m_284548_() {
		return (ServerLevel) m_9236_();
	}

	public ServerLevel serverLevel() {
		return m_284548_();
	}

	public PlayerAdvancements m_8960_() {
		return advancements;
	}

	@Override
	public boolean m_7500_() {
		return gameType == GameType.CREATIVE;
	}

	@Override
	public boolean m_5833_() {
		return gameType == GameType.SPECTATOR;
	}

	/** A dead player stays in the level until the player list respawns it. */
	@Override
	public void m_6667_(DamageSource source) {
		if (dead)
			return;
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
			if (m_21223_() <= 0.0F)
				m_21153_(1.0F);
			return;
		}
		// No items drop and no death message is sent, unlike a death in the game.
		dead = true;
		m_21153_(0.0F);
		m_20153_();
		m_8127_();
	}

	@Override
	public void m_8119_() {
		if (!dead)
			super.m_8119_();
	}

	/** Teleports within a level, or moves the player to another level first. */
	public void m_8999_(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
		if (level != m_9236_()) {
			changeDimension(level, new ITeleporter() {
			});
		}
		m_7678_(x, y, z, yaw, pitch);
	}

	/** Players are not copied: the same player leaves one level and joins the other. */
	@Override
	public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
		ServerLevel from = m_284548_();
		if (destination == from || MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(this, destination.m_46472_())))
			return null;
		PortalInfo arrival = teleporter.getPortalInfo(this, destination, level -> new PortalInfo(m_20182_(), m_20184_(), m_146908_(), m_146909_()));
		if (arrival == null)
			return null;
		m_8127_();
		m_20153_();
		// No packets reach the client for this move, unlike the game, which sends the new level to
		// it.
		Entity placed = teleporter.placeEntity(this, from, destination, m_146908_(), spawnInWorld -> {
			from.removePlayerImmediately(this);
			m_284535_(destination);
			destination.addDuringTeleport(this);
			m_7678_(arrival.f_77676_.f_82479_, arrival.f_77676_.f_82480_, arrival.f_77676_.f_82481_, arrival.f_77678_, arrival.f_77679_);
			m_20256_(arrival.f_77677_);
			return this;
		});
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.m_46472_(), destination.m_46472_()));
		return placed;
	}

	@Override
	public Entity m_5489_(ServerLevel destination) {
		return changeDimension(destination, ITeleporter.DEFAULT);
	}

}
