// Stand-in for Minecraft's BuiltInLootTables: ids of the loot tables the mod rolls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class BuiltInLootTables {
    public static final ResourceLocation f_78720_ = new ResourceLocation("gameplay/fishing");
    public static final ResourceLocation f_78722_ = new ResourceLocation("gameplay/fishing/treasure");
}
