// Stand-in for Minecraft's Material: what a block is made of.
package net.minecraft.world.level.material;

public final class Material {
    public static final Material AIR = new Material(), WATER = new Material(), STONE = new Material(), WOOL = new Material();
    public static final Material f_76320_ = new Material();
}
