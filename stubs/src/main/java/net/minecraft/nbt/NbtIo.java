// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Gzipped NBT files: a root compound with an empty name. */
public class NbtIo {
	public static void writeCompressed(CompoundTag tag, Path file) throws IOException {
		Files.createDirectories(file.toAbsolutePath().getParent());
		try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(Files.newOutputStream(file)))) {
			out.writeByte(Tag.TAG_COMPOUND);
			out.writeUTF("");
			tag.write(out);
		}
	}

	public static CompoundTag readCompressed(Path file) throws IOException {
		try (DataInputStream in = new DataInputStream(new GZIPInputStream(Files.newInputStream(file)))) {
			if (in.readByte() != Tag.TAG_COMPOUND)
				throw new IOException("Root tag must be a named compound tag");
			in.readUTF();
			return CompoundTag.read(in);
		}
	}
}
