// Stand-in for Minecraft's Sheep: a mob with a wool colour that can be sheared.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.DyeColor;

public class Sheep extends Mob {
    private final DyeColor color;
    private boolean sheared;

    public Sheep(DyeColor color) {
        super("sheep", 8);
        this.color = color;
    }

    public DyeColor m_29874_() { return color; }

    public boolean m_29875_() { return sheared; }

    public void m_29878_(boolean sheared) { this.sheared = sheared; }
}
