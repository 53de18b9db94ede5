// Stand-in for Minecraft's SimpleContainer: a container of a fixed number of slots in a list.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) {
        items = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    public int m_6643_() { return items.size(); }

    public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }

    public ItemStack m_8020_(int slot) { return items.get(slot); }

    public ItemStack m_7407_(int slot, int amount) { return items.get(slot).m_41620_(amount); }

    public ItemStack m_8016_(int slot) { return items.set(slot, ItemStack.f_41583_); }

    /**
     * No cap on the count, unlike Minecraft.
     */
    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }

    /**
     * Empty here, while Minecraft notifies listeners.
     */
    public void m_6596_() {
    }

    public boolean m_6542_(Player player) { return true; }

    public void m_6211_() { items.clear(); }
}
