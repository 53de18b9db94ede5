// Stand-in for Minecraft's MinecraftServer: holds the loot tables.
package net.minecraft.server;

import net.minecraft.world.level.storage.loot.LootTables;

public class MinecraftServer {
    private final LootTables lootTables = new LootTables();

    public LootTables m_129898_() { return lootTables; }
}
