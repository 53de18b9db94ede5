// Stand-in for Minecraft's HoeItem: a tool type the mod tells apart by its class.
package net.minecraft.world.item;

public class HoeItem extends DiggerItem {
    public HoeItem(Properties properties) {
        super(properties);
    }
}
