// Stand-in for Minecraft's Entity: something in a level at a position.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public Level f_19853_;
    private Vec3 position = new Vec3(0, 0, 0);

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public Vec3 m_20182_() { return position; }

    public final double m_20185_() { return position.x(); }

    public final double m_20186_() { return position.y(); }

    public final double m_20189_() { return position.z(); }

    public double m_20275_(double x, double y, double z) {
        double dx = position.x() - x, dy = position.y() - y, dz = position.z() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public BlockPos m_142538_() {
        return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z()));
    }
}
