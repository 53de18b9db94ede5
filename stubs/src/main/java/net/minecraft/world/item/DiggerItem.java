// Stand-in for Minecraft's DiggerItem: a tool type the mod tells apart by its class.
package net.minecraft.world.item;

public class DiggerItem extends Item {
    public DiggerItem(Properties properties) {
        super(properties);
    }
}
