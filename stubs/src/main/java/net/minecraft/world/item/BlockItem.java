// Stand-in for Minecraft's BlockItem: the item form of a block, named as the block.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override
    public String getDescriptionId() {
        ResourceLocation id = Registry.BLOCK.getKey(block);
        return "block." + id.getNamespace() + "." + id.getPath();
    }
}
