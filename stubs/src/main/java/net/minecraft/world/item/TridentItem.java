// Stand-in for Minecraft's TridentItem: a tool type the mod tells apart by its class.
package net.minecraft.world.item;

public class TridentItem extends Item {
    public TridentItem(Properties properties) {
        super(properties);
    }
}
