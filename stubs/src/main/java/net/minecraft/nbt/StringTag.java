// Stand-in for Minecraft's StringTag: a text NBT value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record StringTag(String value) implements Tag {
    public static StringTag valueOf(String value) { return new StringTag(value); }

    public byte getId() { return 8; }

    public Tag copy() { return this; }

    public void write(DataOutput out) throws IOException { out.writeUTF(value); }

    /**
     * No escaping of inner quotes, unlike Minecraft.
     */
    @Override
    public String toString() { return '"' + value + '"'; }
}
