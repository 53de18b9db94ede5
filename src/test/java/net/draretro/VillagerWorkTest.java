/*
 * Checks that calling playWorkSound on a villager reaches the depot's work through the mixin,
 * using the armorer's default repair as the visible effect.
 */
package net.draretro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class VillagerWorkTest {
    @Test
    void playWorkSoundReachesTheDepotThroughTheMixin() {
        ServerLevel level = TestGame.level(1);
        Villager armorer = TestGame.villager(level, VillagerProfession.ARMORER, Blocks.BLAST_FURNACE, 1, 0, 0);
        Container depot = TestGame.depot(level);
        depot.m_6836_(0, TestGame.damaged(Items.IRON_CHESTPLATE, 150));
        depot.m_6836_(1, new ItemStack(TestGame.item("emerald"), 1));

        armorer.playWorkSound();

        // Damage 150 falls by the default 100 to 50, and the single emerald is used up.
        assertEquals(50, depot.m_8020_(0).m_41773_());
        assertEquals(0, TestGame.count(depot, TestGame.item("emerald")));
    }
}
