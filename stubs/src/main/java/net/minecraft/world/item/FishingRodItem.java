// Stand-in for Minecraft's FishingRodItem: a tool type the mod tells apart by its class.
package net.minecraft.world.item;

public class FishingRodItem extends Item {
    public FishingRodItem(Properties properties) {
        super(properties);
    }
}
