// Stand-in for Minecraft's Inventory: the player's 36 slots, hotbar first.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;

    public Inventory(Player player) {
        // Only the 36 main slots; Minecraft's Inventory also counts armour and offhand slots.
        super(36);
        f_35978_ = player;
    }
}
