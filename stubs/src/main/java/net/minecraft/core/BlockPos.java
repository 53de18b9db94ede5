// Stand-in for Minecraft's BlockPos: a block's position, with its neighbours and offsets.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos m_142082_(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos m_142300_(Direction direction) {
        return m_142082_(direction.x, direction.y, direction.z);
    }
}
