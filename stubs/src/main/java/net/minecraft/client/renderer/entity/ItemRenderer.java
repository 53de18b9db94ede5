// Stand-in for Minecraft's ItemRenderer: records each item it is asked to draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    public void m_115123_(ItemStack stack, int x, int y) {
        RenderSystem.recorded.add("item " + stack + " at " + x + "," + y);
    }
}
