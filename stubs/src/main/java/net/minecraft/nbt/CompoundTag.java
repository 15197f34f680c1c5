// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Named tags; reading a missing or mistyped key gives the type's empty value. */
public class CompoundTag implements Tag {
	/**
	 * Keeps entries in insertion order, so keys iterate and are written in the order they were
	 * put; the game's compound keeps them in a hash map with no such order.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public Tag m_128365_(String key, Tag value) {
		return tags.put(key, value);
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, new NumericTag(TAG_BYTE, (byte) (value ? 1 : 0)));
	}

	public void m_128405_(String key, int value) {
		tags.put(key, new NumericTag(TAG_INT, value));
	}

	public void putInt(String key, int value) {
		m_128405_(key, value);
	}

	public int getInt(String key) {
		return m_128451_(key);
	}

	public void m_128356_(String key, long value) {
		tags.put(key, new NumericTag(TAG_LONG, value));
	}

	public void m_128350_(String key, float value) {
		tags.put(key, new NumericTag(TAG_FLOAT, value));
	}

	public void m_128347_(String key, double value) {
		tags.put(key, new NumericTag(TAG_DOUBLE, value));
	}

	public void m_128359_(String key, String value) {
		tags.put(key, StringTag.m_129297_(value));
	}

	public void m_128362_(String key, UUID value) {
		tags.put(key, new IntArrayTag(new int[] { (int) (value.getMostSignificantBits() >> 32), (int) value.getMostSignificantBits(),
				(int) (value.getLeastSignificantBits() >> 32), (int) value.getLeastSignificantBits() }));
	}

	public boolean m_128403_(String key) {
		return tags.get(key) instanceof IntArrayTag array && array.m_128648_().length == 4;
	}

	public UUID m_128342_(String key) {
		if (!m_128403_(key))
			throw new IllegalArgumentException("Not a UUID: " + key);
		int[] v = ((IntArrayTag) tags.get(key)).m_128648_();
		return new UUID((long) v[0] << 32 | v[1] & 0xFFFFFFFFL, (long) v[2] << 32 | v[3] & 0xFFFFFFFFL);
	}

	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	public int m_128435_(String key) {
		Tag tag = tags.get(key);
		return tag == null ? 0 : tag.m_7060_();
	}

	public boolean m_128425_(String key, int type) {
		int present = m_128435_(key);
		return present == type || (type == TAG_ANY_NUMERIC && tags.get(key) instanceof NumericTag);
	}

	private Number number(String key) {
		return tags.get(key) instanceof NumericTag tag ? tag.getAsNumber() : 0;
	}

	public boolean m_128471_(String key) {
		return number(key).byteValue() != 0;
	}

	public int m_128451_(String key) {
		return number(key).intValue();
	}

	public long m_128454_(String key) {
		return number(key).longValue();
	}

	public float m_128457_(String key) {
		return number(key).floatValue();
	}

	public double m_128459_(String key) {
		return number(key).doubleValue();
	}

	public double getDouble(String key) {
		return m_128459_(key);
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof StringTag tag ? tag.m_7916_() : "";
	}

	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	public ListTag m_128437_(String key, int elementType) {
		return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.m_129392_() == elementType) ? list : new ListTag();
	}

	public void m_128473_(String key) {
		tags.remove(key);
	}

	public Set<String> m_128431_() {
		return tags.keySet();
	}

	public boolean m_128456_() {
		return tags.isEmpty();
	}

	/** Copies every entry of another compound into this one, merging nested compounds. */
	public CompoundTag m_128391_(CompoundTag other) {
		for (Map.Entry<String, Tag> entry : other.tags.entrySet()) {
			if (entry.getValue() instanceof CompoundTag sub && tags.get(entry.getKey()) instanceof CompoundTag mine)
				mine.m_128391_(sub);
			else
				tags.put(entry.getKey(), entry.getValue().m_6426_());
		}
		return this;
	}

	static CompoundTag read(DataInput in) throws IOException {
		CompoundTag compound = new CompoundTag();
		for (byte type; (type = in.readByte()) != 0;) {
			String key = in.readUTF();
			compound.tags.put(key, Tag.read(type, in));
		}
		return compound;
	}

	@Override
	public byte m_7060_() {
		return TAG_COMPOUND;
	}

	@Override
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((key, tag) -> copy.tags.put(key, tag.m_6426_()));
		return copy;
	}

	@Override
	public String m_7916_() {
		// Gives the map's toString form, such as {key=1}, rather than the game's tag text form,
		// which separates keys from values with colons and suffixes numbers with their type.
		return toString();
	}

	@Override
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Tag> entry : tags.entrySet()) {
			out.writeByte(entry.getValue().m_7060_());
			out.writeUTF(entry.getKey());
			entry.getValue().write(out);
		}
		out.writeByte(0);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof CompoundTag tag && tag.tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		return tags.toString();
	}
}
