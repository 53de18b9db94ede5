// Stand-in for Minecraft's FriendlyByteBuf: the bytes a server sends with an opened menu; written first, then read in order.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private interface Io<T> {
        T run() throws IOException;
    }

    private static <T> T io(Io<T> op) {
        try {
            return op.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private DataInputStream in() {
        // Reads see only the bytes written before the first read, unlike Minecraft's buffer, where
        // later writes stay readable.
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }

    public FriendlyByteBuf writeInt(int value) {
        return io(() -> { out.writeInt(value); return this; });
    }

    public int readInt() { return io(() -> in().readInt()); }

    public FriendlyByteBuf m_130070_(String text) {
        return io(() -> { out.writeUTF(text); return this; });
    }

    public String m_130277_() { return io(() -> in().readUTF()); }

    /**
     * Writes three ints, unlike Minecraft, which packs the position into one long.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
    }

    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }

    public FriendlyByteBuf m_130055_(ItemStack stack) {
        return io(() -> { stack.save(new CompoundTag()).write(out); return this; });
    }

    public ItemStack m_130267_() { return io(() -> ItemStack.of((CompoundTag) Tag.read((byte) 10, in()))); }
}
