// Stand-in for Minecraft's Bootstrap: fills the vanilla registries before any mod loads, as the game does at start.
package net.minecraft.server;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    public static void bootStrap() {
        if (Blocks.AIR == null || Items.AIR == null || VillagerProfession.NONE == null) throw new IllegalStateException("Unable to load registries");
    }
}
