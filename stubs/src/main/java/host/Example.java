// Host's part: loads the mod as Forge would, builds a small level, lets its villagers work, then opens the depot and
// prints what the mod put in the depot and what the screen drew. Every line printed comes from the mod's own code.
package host;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

public class Example {
    public static void main(String[] args) throws Exception {
        Path gameDir = args.length > 0 ? Path.of(args[0]) : Files.createTempDirectory("draretro-game");
        FMLPaths.loadAbsolutePaths(gameDir);
        Bootstrap.bootStrap();
        Class.forName("net.draretro.forge.DrareTroForge").getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().register(Class.forName("net.draretro.forge.DrareTroForgeClient"));
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        System.out.println("Loaded draretro in " + gameDir);

        ServerLevel level = new ServerLevel(new MinecraftServer(), 42);
        Block depot = Registry.BLOCK.m_7745_(new ResourceLocation("draretro", "workstation_depot"));
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlock(pos, depot.defaultBlockState());
        Villager armorer = villager(level, VillagerProfession.ARMORER, Blocks.BLAST_FURNACE, pos.m_142082_(1, 0, 0));
        Villager shepherd = villager(level, VillagerProfession.SHEPHERD, Blocks.LOOM, pos.m_142082_(-1, 0, 0));
        Villager mason = villager(level, VillagerProfession.MASON, Blocks.STONECUTTER, pos.m_142082_(0, 0, 1));
        for (DyeColor colour : new DyeColor[] {DyeColor.WHITE, DyeColor.RED}) {
            Sheep sheep = new Sheep(colour);
            sheep.setPos(-4, 64, 2);
            level.addFreshEntity(sheep);
        }
        Container slots = (Container) level.m_7702_(pos);
        ItemStack chestplate = new ItemStack(Items.IRON_CHESTPLATE);
        chestplate.m_41721_(230);
        slots.m_6836_(0, chestplate);
        slots.m_6836_(1, new ItemStack(Registry.f_122827_.m_7745_(new ResourceLocation("emerald")), 5));
        slots.m_6836_(2, new ItemStack(Items.SHEARS));
        slots.m_6836_(3, new ItemStack(Items.f_42594_, 64));
        ServerPlayer player = new ServerPlayer();
        player.setPos(0, 65, 3);
        level.addFreshEntity(player);

        for (int round = 0; round < 2; round++) {
            for (Villager villager : new Villager[] {armorer, shepherd, mason}) villager.playWorkSound();
        }
        System.out.println("Depot after two rounds of work:");
        for (int i = 0; i < slots.m_6643_(); i++) {
            if (!slots.m_8020_(i).m_41619_()) System.out.println("  slot " + i + ": " + slots.m_8020_(i));
        }
        System.out.println("Sounds played:");
        level.sounds.forEach(sound -> System.out.println("  " + sound));

        depot.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
        Screen screen = Minecraft.getInstance().screen;
        int left = (screen.width - 176) / 2, top = (screen.height - 166) / 2;
        for (int station = 0; station < 6; station++) {
            RenderSystem.recorded.clear();
            screen.m_6305_(new PoseStack(), left + 186, top + station * 20 + 8, 0);
            if (station == 0) {
                System.out.println("Screen " + screen.getClass().getSimpleName() + " drew:");
                RenderSystem.recorded.stream().filter(line -> !line.startsWith("tooltip")).forEach(line -> System.out.println("  " + line));
            }
            RenderSystem.recorded.stream().filter(line -> line.startsWith("tooltip")).forEach(line -> System.out.println("  " + line));
        }
    }

    private static Villager villager(ServerLevel level, VillagerProfession profession, Block station, BlockPos at) {
        level.setBlock(at, station.defaultBlockState());
        Villager villager = new Villager(profession);
        villager.setPos(at.m_123341_() * 2 + 0.5, at.m_123342_(), at.m_123343_() * 2 + 0.5);
        villager.m_6274_().setMemory(MemoryModuleType.f_26360_, GlobalPos.of(at));
        level.addFreshEntity(villager);
        return villager;
    }
}
