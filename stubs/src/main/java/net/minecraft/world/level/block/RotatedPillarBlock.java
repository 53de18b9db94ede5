// Stand-in for Minecraft's RotatedPillarBlock: a block kind the mod tells apart by its class.
package net.minecraft.world.level.block;

public class RotatedPillarBlock extends Block {
    public RotatedPillarBlock(Properties properties) {
        super(properties);
    }
}
