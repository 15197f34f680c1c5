// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/** A netty buffer with the game's var-int and string encodings. */
public class FriendlyByteBuf {
	/**
	 * Wraps the netty buffer instead of extending ByteBuf as the game's class does, so only the
	 * methods written here are available.
	 */
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public FriendlyByteBuf() {
		this(Unpooled.buffer());
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		source.writeBoolean(value);
		return this;
	}

	public boolean readBoolean() {
		return source.readBoolean();
	}

	public FriendlyByteBuf writeInt(int value) {
		source.writeInt(value);
		return this;
	}

	public int readInt() {
		return source.readInt();
	}

	public FriendlyByteBuf writeLong(long value) {
		source.writeLong(value);
		return this;
	}

	public long readLong() {
		return source.readLong();
	}

	public FriendlyByteBuf writeFloat(float value) {
		source.writeFloat(value);
		return this;
	}

	public float readFloat() {
		return source.readFloat();
	}

	public FriendlyByteBuf writeDouble(double value) {
		source.writeDouble(value);
		return this;
	}

	public double readDouble() {
		return source.readDouble();
	}

	public FriendlyByteBuf writeBytes(byte[] bytes) {
		source.writeBytes(bytes);
		return this;
	}

	public void readBytes(byte[] into) {
		source.readBytes(into);
	}

	public int readableBytes() {
		return source.readableBytes();
	}

	/** writeVarInt: seven bits a byte, high bit set while more follow. */
	public FriendlyByteBuf m_130130_(int value) {
		while ((value & ~0x7F) != 0) {
			source.writeByte((value & 0x7F) | 0x80);
			value >>>= 7;
		}
		source.writeByte(value);
		return this;
	}

	/** readVarInt */
	public int m_130242_() {
		int value = 0;
		for (int shift = 0;; shift += 7) {
			if (shift >= 35)
				throw new RuntimeException("VarInt too big");
			byte b = source.readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0)
				return value;
		}
	}

	/** writeUtf with a length limit in characters. */
	public FriendlyByteBuf m_130072_(String text, int maxLength) {
		// The game throws netty's EncoderException here, and DecoderException for the read limits
		// below; this stub throws IllegalArgumentException in both places.
		if (text.length() > maxLength)
			throw new IllegalArgumentException("String too big (was " + text.length() + " characters, max " + maxLength + ")");
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		m_130130_(bytes.length);
		source.writeBytes(bytes);
		return this;
	}

	/** readUtf with a length limit in characters. */
	public String m_130136_(int maxLength) {
		int length = m_130242_();
		if (length > maxLength * 4)
			throw new IllegalArgumentException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 4 + ")");
		byte[] bytes = new byte[length];
		source.readBytes(bytes);
		String text = new String(bytes, StandardCharsets.UTF_8);
		if (text.length() > maxLength)
			throw new IllegalArgumentException("The received string length is longer than maximum allowed (" + text.length() + " > " + maxLength + ")");
		return text;
	}

	/** writeNbt: the compound in the tag format, behind a marker byte (0 for none). */
	public FriendlyByteBuf m_130079_(net.minecraft.nbt.CompoundTag tag) {
		if (tag == null) {
			source.writeByte(0);
			return this;
		}
		source.writeByte(net.minecraft.nbt.Tag.TAG_COMPOUND);
		try {
			tag.write(new io.netty.buffer.ByteBufOutputStream(source));
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
		return this;
	}

	/** readNbt */
	public net.minecraft.nbt.CompoundTag m_130260_() {
		// Reads with no size or depth limit, where the game caps a compound read from the network
		// at 2097152 bytes.
		if (source.readByte() == 0)
			return null;
		try {
			return (net.minecraft.nbt.CompoundTag) net.minecraft.nbt.Tag.read(net.minecraft.nbt.Tag.TAG_COMPOUND, new io.netty.buffer.ByteBufInputStream(source));
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

}
