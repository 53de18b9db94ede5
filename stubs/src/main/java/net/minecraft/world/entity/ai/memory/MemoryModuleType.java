// Stand-in for Minecraft's MemoryModuleType: a kind of memory a brain holds.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.core.GlobalPos;

public class MemoryModuleType<U> {
    public static final MemoryModuleType<GlobalPos> f_26360_ = new MemoryModuleType<>();
}
