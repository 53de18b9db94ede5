// Stand-in for Minecraft's CrossbowItem: a tool type the mod tells apart by its class.
package net.minecraft.world.item;

public class CrossbowItem extends Item {
    public CrossbowItem(Properties properties) {
        super(properties);
    }
}
