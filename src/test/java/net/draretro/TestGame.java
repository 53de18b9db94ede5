/*
 * Test harness shared by the test classes. load boots the game registries and the Forge mod once
 * per run inside a temporary game directory. The other helpers build levels with a depot at DEPOT,
 * place villagers beside workstations, make worn items and count items in a container. The config
 * helpers clear Config's static maps and reload from a folder, so useConfig swaps in edited
 * settings and restoreDefaultConfig returns to the defaults. level and useConfig call load
 * themselves, while restoreDefaultConfig needs load to have run first, since it reads gameDir.
 */
package net.draretro;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.draretro.forge.DrareTroForge;
import net.draretro.forge.DrareTroForgeClient;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Loads the mod once per test run the way the host does, and builds small levels around a depot.
 */
public class TestGame {
    /**
     * Null until load runs, which also makes it the already-loaded flag.
     */
    static Path gameDir;
    static final BlockPos DEPOT = new BlockPos(0, 64, 0);

    /**
     * Synchronized together with the null check so two threads cannot both boot the game.
     */
    static synchronized void load() {
        if (gameDir != null)
            return;
        try {
            gameDir = Files.createTempDirectory("draretro-test");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Paths must point at the temporary folder before the mod is constructed, because the
        // loading test expects construction to have written the config under defaultconfigs there.
        FMLPaths.loadAbsolutePaths(gameDir);
        Bootstrap.bootStrap();
        new DrareTroForge();
        // The client class is registered on the mod bus before the setup event is posted, so its
        // client setup runs in tests as well.
        FMLJavaModLoadingContext.get().getModEventBus().register(DrareTroForgeClient.class);
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
    }

    /** A seeded level holding a depot at DEPOT. */
    static ServerLevel level(long seed) {
        load();
        // Each call builds a new level, so blocks and entities from earlier calls are not carried
        // over.
        ServerLevel level = new ServerLevel(new MinecraftServer(), seed);
        level.setBlock(DEPOT, WorkstationDepot.THIS_BLOCK.get().defaultBlockState());
        return level;
    }

    static Container depot(Level level) {
        return (Container) level.m_7702_(DEPOT);
    }

    /** A villager standing beside its workstation at the given offset from the depot. */
    static Villager villager(Level level, VillagerProfession profession, Block station, int dx, int dy, int dz) {
        BlockPos at = DEPOT.m_142082_(dx, dy, dz);
        level.setBlock(at, station.defaultBlockState());
        Villager villager = new Villager(profession);
        // The villager stands at 0.5 in x and 1.5 in z from the station's corner, beside it rather
        // than on top of it.
        villager.setPos(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 1.5);
        // The station's position is stored in the villager's brain before the villager joins the
        // level.
        villager.m_6274_().setMemory(MemoryModuleType.f_26360_, GlobalPos.of(at));
        level.addFreshEntity(villager);
        return villager;
    }

    static Item item(String id) {
        return Registry.f_122827_.m_7745_(new ResourceLocation(id));
    }

    static ItemStack damaged(Item item, int damage) {
        ItemStack stack = new ItemStack(item);
        stack.m_41721_(damage);
        return stack;
    }

    /**
     * Adds up the counts of every stack of exactly that item across all slots; returns 0 when none
     * is found.
     */
    static int count(Container container, Item item) {
        int n = 0;
        for (int i = 0; i < container.m_6643_(); i++)
            if (container.m_8020_(i).m_41720_() == item)
                n += container.m_8020_(i).m_41613_();
        return n;
    }

    /** Loads an edited config file in place of the default one, until restoreDefaultConfig. */
    static void useConfig(String text) throws IOException {
        load();
        // A new empty folder: the first loadConfig writes the default file there so configFile can
        // find its name, then the test text overwrites that file and is read again.
        Path dir = Files.createTempDirectory("draretro-config");
        loadConfig(dir);
        Files.writeString(configFile(dir), text);
        loadConfig(dir);
    }

    /** Forgets the settings read so far and loads the config in the folder, writing the default if absent. */
    static void loadConfig(Path dir) {
        // Both maps are cleared so settings from an earlier load cannot survive into this one.
        Config.settings_map.clear();
        Config.final_settings_map.clear();
        Config.Load(dir.toString());
    }

    /** The one config file that Config.Load wrote into the folder. */
    static Path configFile(Path dir) throws IOException {
        try (Stream<Path> files = Files.list(dir)) {
            // Exactly one .cfg file is required; none or several fails the test at once, naming
            // the files found.
            List<Path> written = files.filter(f -> f.toString().endsWith(".cfg")).toList();
            if (written.size() != 1)
                throw new AssertionError("config files in " + dir + ": " + written);
            return written.get(0);
        }
    }

    static void restoreDefaultConfig() {
        // The defaultconfigs folder already holds the file written when the mod was constructed,
        // so this reload writes nothing new.
        loadConfig(gameDir.resolve("defaultconfigs"));
    }
}
