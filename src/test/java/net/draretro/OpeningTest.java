/*
 * Checks the depot screen that right-clicking the depot opens: which neighbouring workstations it
 * lists, and the tooltip and icon it draws for each. open performs the click and checks the menu's
 * station list. It then hovers over each row in turn and collects the recorded tooltip lines. The
 * tests compare these with text built from the default config.
 */
package net.draretro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class OpeningTest {
    /** Right-clicks the depot and renders the screen with the mouse over each listed station; returns the tooltips. */
    static List<String> open(ServerLevel level, List<String> stations) {
        ServerPlayer player = new ServerPlayer();
        level.addFreshEntity(player);
        WorkstationDepot.THIS_BLOCK.get().m_6227_(level.m_8055_(TestGame.DEPOT), level, TestGame.DEPOT, player, InteractionHand.MAIN_HAND, new BlockHitResult(TestGame.DEPOT));
        DepotScreen screen = assertInstanceOf(DepotScreen.class, Minecraft.getInstance().screen);
        assertEquals(stations, screen.getMenu().n_stations);
        RenderSystem.recorded.clear();
        // The test centres a 176 by 166 panel; the station column sits 186 right of its left edge,
        // one row every 20 pixels, hovered 8 pixels into each row.
        int left = (screen.width - 176) / 2, top = (screen.height - 166) / 2;
        for (int n = 0; n < stations.size(); n++)
            screen.m_6305_(new PoseStack(), left + 186, top + n * 20 + 8, 0);
        // Only tooltip records are kept, with everything up to and including ': ' cut off, leaving
        // the styled lines.
        return RenderSystem.recorded.stream().filter(line -> line.startsWith("tooltip")).map(line -> line.substring(line.indexOf(": ") + 2)).toList();
    }

    @Test
    void rightClickListsTheTouchingStationsAndTheScreenShowsThem() {
        ServerLevel level = TestGame.level(1);
        TestGame.villager(level, VillagerProfession.ARMORER, Blocks.BLAST_FURNACE, 1, 0, 0);
        TestGame.villager(level, VillagerProfession.FISHERMAN, Blocks.BARREL, 0, 0, 1);
        // The smithing table is two blocks from the depot, not touching it, so it must be left out
        // of the list.
        TestGame.villager(level, VillagerProfession.TOOLSMITH, Blocks.SMITHING_TABLE, 2, 0, 0);

        List<String> tooltips = open(level, List.of("Blast Furnace", "Barrel"));
        assertEquals("[[GOLD] Blast Furnace, [BLUE, ITALIC] Repairs heavy armor, [BLUE] Costs 1x Emerald]", tooltips.get(0));
        assertEquals("[[GOLD] Barrel, [BLUE, ITALIC] Fishes in water below, [BLUE] Requires Rod]", tooltips.get(1));
        // Icons are drawn at x 303 and y 37 then 57, one 20-pixel row apart; distinct removes the
        // repeats from drawing once per hover.
        assertEquals(List.of("item 1 minecraft:blast_furnace at 303,37", "item 1 minecraft:barrel at 303,57"),
                RenderSystem.recorded.stream().filter(line -> line.startsWith("item")).distinct().toList());
    }

    @Test
    void aProfessionWithNoSettingTakesNoSlotAndNoToolNoCostLeavesAnEmptyLine() {
        ServerLevel level = TestGame.level(1);
        TestGame.villager(level, VillagerProfession.CARTOGRAPHER, Blocks.CARTOGRAPHY_TABLE, 1, 0, 0);
        // The cartographer has no setting in the default config, so its table takes no row; the
        // mason has no tool and no cost, so its third tooltip line is blank.
        TestGame.villager(level, VillagerProfession.MASON, Blocks.STONECUTTER, -1, 0, 0);

        assertEquals(List.of("[[GOLD] Stonecutter, [BLUE, ITALIC] Turns full stacks into other items, [BLUE] ]"), open(level, List.of("Stonecutter")));
    }
}
