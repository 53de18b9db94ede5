// Stand-in for Minecraft's AxeItem: a tool type the mod tells apart by its class.
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
    public AxeItem(Properties properties) {
        super(properties);
    }
}
