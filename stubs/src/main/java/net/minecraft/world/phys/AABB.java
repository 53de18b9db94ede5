// Stand-in for Minecraft's AABB: an axis-aligned box.
package net.minecraft.world.phys;

public class AABB {
    private final double minX, minY, minZ, maxX, maxY, maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public static AABB m_165882_(Vec3 centre, double xSize, double ySize, double zSize) {
        return new AABB(centre.x() - xSize / 2, centre.y() - ySize / 2, centre.z() - zSize / 2,
                centre.x() + xSize / 2, centre.y() + ySize / 2, centre.z() + zSize / 2);
    }

    public boolean contains(Vec3 v) {
        return v.x() >= minX && v.x() < maxX && v.y() >= minY && v.y() < maxY && v.z() >= minZ && v.z() < maxZ;
    }
}
