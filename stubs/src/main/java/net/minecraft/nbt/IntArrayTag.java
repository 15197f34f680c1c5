// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IntArrayTag implements Tag {
	private final int[] values;

	public IntArrayTag(int[] values) {
		// Copies the array on the way in and again on the way out; the game's tag keeps the
		// caller's array and hands it back, so writes through it change the tag.
		this.values = values.clone();
	}

	public int[] m_128648_() {
		return values.clone();
	}

	static IntArrayTag read(DataInput in) throws IOException {
		int[] values = new int[in.readInt()];
		for (int i = 0; i < values.length; i++)
			values[i] = in.readInt();
		return new IntArrayTag(values);
	}

	@Override
	public byte m_7060_() {
		return TAG_INT_ARRAY;
	}

	@Override
	public Tag m_6426_() {
		return new IntArrayTag(values);
	}

	@Override
	public String m_7916_() {
		return java.util.Arrays.toString(values);
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeInt(values.length);
		for (int value : values)
			out.writeInt(value);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof IntArrayTag tag && java.util.Arrays.equals(tag.values, values);
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(values);
	}
}
