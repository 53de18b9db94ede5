/*
 * Checks how Config reads its settings file. A first load into an empty folder writes a default
 * file and reads values back from it. An edited file replaces those values, and a profession the
 * registry does not know is dropped. Tests that swap in their own text change Config's static
 * maps, so restore reloads the default folder after each one and later tests see the stock
 * settings.
 */
package net.draretro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
    @AfterEach
    void restore() {
        TestGame.restoreDefaultConfig();
    }

    @Test
    void firstLoadWritesTheDefaultFileAndReadsIt(@TempDir Path dir) throws Exception {
        TestGame.load();
        // The folder starts empty, so Load must create the file itself; the size check below
        // proves something was written to disk rather than only held in the maps.
        TestGame.loadConfig(dir.resolve("defaultconfigs"));

        assertTrue(Files.size(TestGame.configFile(dir.resolve("defaultconfigs"))) > 0);
        Config.ProfessionSetting armorer = Config.GetSetting(VillagerProfession.ARMORER);
        assertEquals(Config.task_repair_heavy_armor, armorer.task_1);
        assertEquals(1, armorer.cost);
        assertEquals("minecraft:emerald", armorer.cost_item);
        Config.StackRecipe sand = Config.GetSetting(VillagerProfession.MASON).get_recs().get(Items.f_41830_);
        assertEquals("minecraft:prismarine_shard", sand.output);
        assertEquals("minecraft:prismarine_crystals", sand.rare);
        assertEquals(4, sand.rare_min);
        assertEquals(16, sand.rare_max);
    }

    @Test
    void editedFileIsReadBack() throws Exception {
        // The text mixes a comment line holding '=', a line with no '=' and two profession blocks;
        // the test expects each key to apply to the profession named most recently above it.
        TestGame.useConfig("""
                # a comment=with an equals sign
                profession=minecraft:nitwit
                this line has no equals sign
                task_1=chop
                tool=shovel
                cost_item=minecraft:diamond
                cost=3
                stack=minecraft:gravel
                stack.output=minecraft:sand
                stack.rare=minecraft:diamond
                stack.rare.min=2
                stack.rare.max=5
                profession=minecraft:mason
                task_1=dig_holes
                tool=spoon
                """);
        Config.ProfessionSetting nitwit = Config.GetSetting(VillagerProfession.NITWIT);
        assertEquals(Config.task_chop, nitwit.task_1);
        assertEquals(Config.ToolRequirement.Shovel, nitwit.toolreq);
        assertEquals("minecraft:diamond", nitwit.cost_item);
        assertEquals(3, nitwit.cost);
        // repair_amount never appears in the text, so 100 is the value the test expects when the
        // key is missing.
        assertEquals(100, nitwit.repair_amount);
        Config.StackRecipe gravel = nitwit.get_recs().get(Items.f_41832_);
        assertEquals(2, gravel.rare_min);
        assertEquals(5, gravel.rare_max);
        // The single stack block must yield exactly one recipe entry.
        assertEquals(1, nitwit.get_recs().size());

        Config.ProfessionSetting mason = Config.GetSetting(VillagerProfession.MASON);
        // dig_holes and spoon are not known values; the test expects them to fall back to 0 and
        // None without stopping the load.
        assertEquals(0, mason.task_1);
        assertEquals(Config.ToolRequirement.None, mason.toolreq);
        // loadConfig cleared the maps and the edited text names no armorer, so no setting may be
        // left for it.
        assertNull(Config.GetSetting(VillagerProfession.ARMORER));
    }

    @Test
    void aProfessionTheRegistryDoesNotKnowIsLeftOut() throws Exception {
        // othermod:miner is not in the registry; its block must be skipped without keeping the
        // mason block after it from loading.
        TestGame.useConfig("profession=othermod:miner\ntask_1=mine\nprofession=minecraft:mason\ntask_1=chop\n");
        // NONE is checked so the unknown entry has not been filed under the empty profession
        // either.
        assertNull(Config.GetSetting(VillagerProfession.NONE));
        assertEquals(Config.task_chop, Config.GetSetting(VillagerProfession.MASON).task_1);
    }
}
