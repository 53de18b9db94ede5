// Stand-in for Minecraft's MutableComponent: text that takes styles.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public abstract class MutableComponent implements Component {
    public final List<ChatFormatting> style = new ArrayList<>();

    /**
     * Appends to a list, while Minecraft merges formats into one style.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        style.add(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        style.addAll(List.of(formats));
        return this;
    }

    @Override
    public String toString() { return style + " " + getString(); }
}
