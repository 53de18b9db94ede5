// Stand-in for Minecraft's GuiComponent: records each blit of the bound texture.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
    public void m_93228_(PoseStack pose, int x, int y, int u, int v, int width, int height) {
        RenderSystem.recorded.add("blit " + RenderSystem.texture + " at " + x + "," + y + " from " + u + "," + v + " size " + width + "x" + height);
    }
}
