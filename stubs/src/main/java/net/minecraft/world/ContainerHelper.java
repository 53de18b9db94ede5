// Stand-in for Minecraft's ContainerHelper: saves and loads the non-empty slots of a list under "Items".
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) continue;
            CompoundTag slot = items.get(i).save(new CompoundTag());
            // Writes Slot as an int, while Minecraft writes a byte.
            slot.putInt("Slot", i);
            list.add(slot);
        }
        tag.put("Items", list);
        return tag;
    }

    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = tag.m_128437_("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            int slot = list.getCompound(i).getInt("Slot");
            if (slot >= 0 && slot < items.size()) items.set(slot, ItemStack.of(list.getCompound(i)));
        }
    }
}
