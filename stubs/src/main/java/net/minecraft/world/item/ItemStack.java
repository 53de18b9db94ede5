// Stand-in for Minecraft's ItemStack: an item with a count and a tag; damage is kept in the tag, as Minecraft does.
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public static ItemStack of(CompoundTag saved) {
        ItemStack stack = new ItemStack(Registry.f_122827_.m_7745_(new ResourceLocation(saved.getString("id"))), saved.getInt("Count"));
        if (saved.contains("tag")) stack.tag = saved.getCompound("tag");
        return stack;
    }

    public CompoundTag save(CompoundTag saved) {
        saved.putString("id", m_41720_().toString());
        // Stores Count as an int, while Minecraft stores a byte.
        saved.putInt("Count", m_41613_());
        if (tag != null) saved.put("tag", tag.copy());
        return saved;
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    public boolean m_41619_() { return item == null || item == Items.AIR || count <= 0; }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void m_41769_(int amount) { count += amount; }

    public void m_41774_(int amount) { count -= amount; }

    public ItemStack m_41620_(int amount) {
        ItemStack part = m_41777_();
        part.count = Math.min(amount, count);
        count -= part.count;
        return part;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public int m_41741_() { return m_41720_().getMaxStackSize(); }

    public int m_41776_() { return m_41720_().getMaxDamage(); }

    public boolean m_41753_() { return m_41741_() > 1 && (m_41776_() == 0 || m_41773_() == 0); }

    public int m_41773_() { return tag == null ? 0 : tag.getInt("Damage"); }

    public void m_41721_(int damage) { getOrCreateTag().putInt("Damage", Math.max(0, damage)); }

    public CompoundTag m_41783_() { return tag; }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /**
     * Ignores a custom name in the tag, unlike Minecraft, which shows that name first.
     */
    public Component m_41611_() { return new TranslatableComponent(m_41720_().getDescriptionId()); }

    /**
     * Adds the tag, which Minecraft's leaves out.
     */
    @Override
    public String toString() { return m_41613_() + " " + m_41720_() + (tag == null ? "" : " " + tag); }
}
