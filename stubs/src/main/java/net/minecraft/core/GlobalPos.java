// Stand-in for Minecraft's GlobalPos: a block position in a level (this host has one level).
package net.minecraft.core;

public record GlobalPos(BlockPos m_122646_) {
    public static GlobalPos of(BlockPos pos) {
        return new GlobalPos(pos);
    }
}
