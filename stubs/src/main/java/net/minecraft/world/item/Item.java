// Stand-in for Minecraft's Item: stack size, durability, creative tab and name of an item type.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize, maxDamage;
    private final CreativeModeTab category;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        category = properties.category;
    }

    public Item m_5456_() { return this; }

    public final CreativeModeTab m_41471_() { return category; }

    public ItemStack m_7968_() { return new ItemStack(this); }

    public int getMaxStackSize() { return maxStackSize; }

    public int getMaxDamage() { return maxDamage; }

    public String getDescriptionId() {
        ResourceLocation id = Registry.f_122827_.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    /**
     * Gives namespace:path, while Minecraft's gives only the path.
     */
    @Override
    public String toString() { return String.valueOf(Registry.f_122827_.getKey(this)); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        CreativeModeTab category;

        public Properties m_41491_(CreativeModeTab tab) {
            category = tab;
            return this;
        }

        /**
         * No check against durability, unlike Minecraft, which throws when the item already has
         * durability.
         */
        public Properties stacksTo(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties durability(int damage) {
            maxDamage = damage;
            return stacksTo(1);
        }
    }
}
