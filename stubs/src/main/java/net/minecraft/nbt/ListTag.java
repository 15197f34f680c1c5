// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of tags of one type. */
public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> items = new ArrayList<>();
	private byte elementType;

	@Override
	public Tag get(int index) {
		return items.get(index);
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	public Tag set(int index, Tag tag) {
		check(tag);
		return items.set(index, tag);
	}

	@Override
	public void add(int index, Tag tag) {
		check(tag);
		items.add(index, tag);
	}

	@Override
	public Tag remove(int index) {
		// The element type stays set after the last item is removed, so m_129392_ still reports
		// it; the game's list goes back to type 0 when it empties.
		return items.remove(index);
	}

	private void check(Tag tag) {
		if (elementType != 0 && !items.isEmpty() && tag.m_7060_() != elementType)
			throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + elementType);
		elementType = tag.m_7060_();
	}

	public String m_128778_(int index) {
		return index >= 0 && index < items.size() && items.get(index) instanceof StringTag tag ? tag.m_7916_() : "";
	}

	public int m_129392_() {
		return elementType;
	}

	static ListTag read(DataInput in) throws IOException {
		ListTag list = new ListTag();
		byte type = in.readByte();
		int size = in.readInt();
		for (int i = 0; i < size; i++)
			list.add(Tag.read(type, in));
		list.elementType = type;
		return list;
	}

	@Override
	public byte m_7060_() {
		return TAG_LIST;
	}

	@Override
	public ListTag m_6426_() {
		ListTag copy = new ListTag();
		items.forEach(tag -> copy.add(tag.m_6426_()));
		return copy;
	}

	@Override
	public String m_7916_() {
		return items.toString();
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeByte(items.isEmpty() ? 0 : elementType);
		out.writeInt(items.size());
		for (Tag tag : items)
			tag.write(out);
	}
}
