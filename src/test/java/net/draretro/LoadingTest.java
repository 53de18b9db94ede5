/*
 * Checks what constructing the Forge mod entry point sets up: the depot block, its item, its block
 * entity type and the depot menu are registered under the draretro namespace, the default config
 * file is written and read, and the platform helper reports Forge's config directory.
 */
package net.draretro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void constructingTheModRegistersTheDepotAndLoadsTheConfig() throws Exception {
        TestGame.load();
        ResourceLocation id = new ResourceLocation("draretro", "workstation_depot");
        // assertSame against each registry entry proves the mod's holders point at the registered
        // objects themselves.
        BlockItem item = assertInstanceOf(BlockItem.class, Registry.f_122827_.m_7745_(id));
        assertSame(item, WorkstationDepot.THIS_BLOCK_ITEM.get());
        assertSame(WorkstationDepot.THIS_BLOCK.get(), Registry.BLOCK.m_7745_(id));
        assertSame(WorkstationDepot.THIS_ENTITY_TYPE.get(), Registry.BLOCK_ENTITY_TYPE.m_7745_(id));
        assertSame(DrareTro.DEPOT_MENU.get(), Registry.MENU.m_7745_(new ResourceLocation("draretro", "depot_menu")));
        assertTrue(Files.size(TestGame.configFile(TestGame.gameDir.resolve("defaultconfigs"))) > 0);
        assertTrue(Config.settings_map.containsKey("minecraft:armorer"));
    }

    @Test
    void platformHelperGivesForgesConfigDirectory() {
        TestGame.load();
        // TestGame.load pointed FMLPaths at the temporary game directory, so the config folder is
        // expected inside it.
        assertEquals(TestGame.gameDir.toAbsolutePath().resolve("config"), ExampleExpectPlatform.getConfigDirectory());
    }
}
