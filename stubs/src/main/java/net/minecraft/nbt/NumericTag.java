// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/** The numeric tags (byte, short, int, long, float, double), told apart by their type id. */
public class NumericTag implements Tag {
	private final byte type;
	private final Number value;

	public NumericTag(byte type, Number value) {
		this.type = type;
		this.value = value;
	}

	public Number getAsNumber() {
		return value;
	}

	@Override
	public byte m_7060_() {
		return type;
	}

	@Override
	public Tag m_6426_() {
		return this;
	}

	@Override
	public String m_7916_() {
		return value.toString();
	}

	@Override
	public void write(DataOutput out) throws IOException {
		switch (type) {
			case TAG_BYTE -> out.writeByte(value.byteValue());
			case TAG_SHORT -> out.writeShort(value.shortValue());
			case TAG_INT -> out.writeInt(value.intValue());
			case TAG_LONG -> out.writeLong(value.longValue());
			case TAG_FLOAT -> out.writeFloat(value.floatValue());
			default -> out.writeDouble(value.doubleValue());
		}
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof NumericTag tag && tag.type == type && tag.value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode() * 31 + type;
	}

	@Override
	public String toString() {
		return m_7916_();
	}
}
