// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A value of the game's named binary tag format. */
public interface Tag {
	byte TAG_BYTE = 1, TAG_SHORT = 2, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5, TAG_DOUBLE = 6, TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10,
			TAG_INT_ARRAY = 11, TAG_ANY_NUMERIC = 99;

	byte m_7060_();

	Tag m_6426_();

	String m_7916_();

	void write(DataOutput out) throws IOException;

	static Tag read(byte type, DataInput in) throws IOException {
		return switch (type) {
			case TAG_BYTE -> new NumericTag(type, in.readByte());
			case TAG_SHORT -> new NumericTag(type, in.readShort());
			case TAG_INT -> new NumericTag(type, in.readInt());
			case TAG_LONG -> new NumericTag(type, in.readLong());
			case TAG_FLOAT -> new NumericTag(type, in.readFloat());
			case TAG_DOUBLE -> new NumericTag(type, in.readDouble());
			case TAG_STRING -> StringTag.m_129297_(in.readUTF());
			case TAG_LIST -> ListTag.read(in);
			case TAG_COMPOUND -> CompoundTag.read(in);
			case TAG_INT_ARRAY -> IntArrayTag.read(in);
			// Byte-array and long-array tags end up here and fail, though the game reads both.
			default -> throw new IOException("Unknown tag type " + type);
		};
	}
}
