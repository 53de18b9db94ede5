package net.draretro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import architectury_inject_architecturyexamplemod_common_af24dc1ec4ab488da48d747705a2d524_b0ae3579c3e23a449edf3f179f5e490dd986f7f40b0f29a16624e1bf5a3f2500productivevillagers105devjar.PlatformMethods;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void constructingTheModRegistersTheDepotAndLoadsTheConfig() {
        TestGame.load();
        ResourceLocation id = new ResourceLocation("draretro", "workstation_depot");
        BlockItem item = assertInstanceOf(BlockItem.class, Registry.f_122827_.m_7745_(id));
        assertSame(item, WorkstationDepot.tBLOCKITEM.get());
        assertSame(WorkstationDepot.THIS_BLOCK.get(), Registry.BLOCK.m_7745_(id));
        assertSame(WorkstationDepot.THIS_ENTITY_TYPE.get(), Registry.BLOCK_ENTITY_TYPE.m_7745_(id));
        assertSame(DrareTro.DEPOT_MENU.get(), Registry.MENU.m_7745_(new ResourceLocation("draretro", "depot_menu")));
        assertTrue(Files.exists(TestGame.gameDir.resolve("defaultconfigs/productive_villagers_v3.cfg")));
        assertTrue(Config.settings_map.containsKey("minecraft:armorer"));
    }

    @Test
    void platformHelpersGiveForgesConfigDirectory() {
        TestGame.load();
        assertEquals(TestGame.gameDir.toAbsolutePath().resolve("config"), ExampleExpectPlatform.getConfigDirectory());
        assertEquals("forge", PlatformMethods.getCurrentTarget());
    }
}
