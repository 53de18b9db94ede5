// Stand-in for Minecraft's BowItem: a tool type the mod tells apart by its class.
package net.minecraft.world.item;

public class BowItem extends Item {
    public BowItem(Properties properties) {
        super(properties);
    }
}
