// Stand-in for Minecraft's Bootstrap: fills the vanilla registries before any mod loads, as the game does at start.
package net.minecraft.server;

import java.util.List;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    // Reading a field of each class runs its static registrations.
    public static void bootStrap() {
        List.of(Blocks.AIR, Items.AIR, VillagerProfession.NONE);
    }
}
