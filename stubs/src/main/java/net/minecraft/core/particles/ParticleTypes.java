// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.core.particles;

/** The game's particle kinds that this mod sends; the stand-in only records them. */
public class ParticleTypes {
	/**
	 * Each type here is only an object labelled with a name string, not an entry registered in the
	 * game's particle type registry.
	 */
	public static final SimpleParticleType LAVA = new SimpleParticleType("LAVA");
	public static final SimpleParticleType PORTAL = new SimpleParticleType("PORTAL");
	public static final SimpleParticleType SNOWFLAKE = new SimpleParticleType("SNOWFLAKE");
	public static final SimpleParticleType WITCH = new SimpleParticleType("WITCH");
	public static final SimpleParticleType f_123744_ = new SimpleParticleType("f_123744_");
	public static final SimpleParticleType f_123745_ = new SimpleParticleType("f_123745_");
	public static final SimpleParticleType f_123760_ = new SimpleParticleType("f_123760_");
	public static final SimpleParticleType f_123777_ = new SimpleParticleType("f_123777_");
	public static final SimpleParticleType f_123789_ = new SimpleParticleType("f_123789_");
	public static final SimpleParticleType f_123796_ = new SimpleParticleType("f_123796_");
	public static final SimpleParticleType f_123809_ = new SimpleParticleType("f_123809_");
	public static final SimpleParticleType f_123810_ = new SimpleParticleType("f_123810_");
	public static final SimpleParticleType f_123812_ = new SimpleParticleType("f_123812_");
	public static final SimpleParticleType f_175830_ = new SimpleParticleType("f_175830_");
	public static final SimpleParticleType f_235902_ = new SimpleParticleType("f_235902_");
}
