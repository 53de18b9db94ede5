// Stand-in for Minecraft's ShearsItem: a tool type the mod tells apart by its class.
package net.minecraft.world.item;

public class ShearsItem extends Item {
    public ShearsItem(Properties properties) {
        super(properties);
    }
}
