// Stand-in for Minecraft's Tag: an NBT value that copies itself and writes itself to a stream.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte getId();

    Tag copy();

    void write(DataOutput out) throws IOException;

    static Tag read(byte id, DataInput in) throws IOException {
        // Only int, string, list and compound ids are read here; Minecraft reads every NBT type.
        return switch (id) {
            case 3 -> IntTag.valueOf(in.readInt());
            case 8 -> StringTag.valueOf(in.readUTF());
            case 9 -> ListTag.read(in);
            case 10 -> CompoundTag.read(in);
            default -> throw new IOException("Unknown tag type " + id);
        };
    }
}
