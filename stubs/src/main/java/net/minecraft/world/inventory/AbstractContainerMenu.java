// Stand-in for Minecraft's AbstractContainerMenu: the slots of an open menu and moving stacks between them.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        // Gives the slot no index, unlike Minecraft, which sets it here.
        f_38839_.add(slot);
        return slot;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    // Moves the stack into slots start..end-1 (backwards when reverse): first onto stacks of the same item, then into one empty slot.
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int n = 0; n < end - start && stack.m_41753_() && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            ItemStack held = slot.m_7993_();
            int room = held.m_41619_() || !ItemStack.isSameItemSameTags(stack, held) ? 0 : Math.min(stack.m_41613_(), stack.m_41741_() - held.m_41613_());
            if (room > 0) {
                held.m_41769_(room);
                stack.m_41774_(room);
                slot.m_6654_();
                moved = true;
            }
        }
        for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            // No mayPlace check or slot size limit here, unlike Minecraft, which checks both
            // before placing.
            if (!slot.m_6657_()) {
                slot.m_5852_(stack.m_41620_(stack.m_41613_()));
                moved = true;
            }
        }
        return moved;
    }
}
