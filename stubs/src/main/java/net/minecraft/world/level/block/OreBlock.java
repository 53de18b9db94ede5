// Stand-in for Minecraft's OreBlock: a block kind the mod tells apart by its class.
package net.minecraft.world.level.block;

public class OreBlock extends Block {
    public OreBlock(Properties properties) {
        super(properties);
    }
}
