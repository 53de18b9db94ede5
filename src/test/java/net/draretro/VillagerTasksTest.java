/*
 * Checks each profession's depot task from start to finish. A villager placed next to the depot
 * with its workstation does its task when playWorkSound is called, taking tools, cost items and
 * inputs from the depot and putting results back. The fields give every test its own seeded level
 * with a depot, and restore reloads the default config after tests that swap in edited settings.
 * Cases cover repairing, shearing, butchering, farming, fishing, healing, stack recipes, mining
 * and chopping, and enchanting. Further cases cover a missing cost item, a worn-out tool and a
 * full depot.
 */
package net.draretro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class VillagerTasksTest {
    /**
     * JUnit makes a new instance for each test, so every test starts on its own level with seed 7
     * and an empty depot.
     */
    ServerLevel level = TestGame.level(7);
    Container depot = TestGame.depot(level);
    final Item emerald = TestGame.item("emerald");

    @AfterEach
    void restore() {
        TestGame.restoreDefaultConfig();
    }

    /**
     * Fills depot slots from 0 in argument order, so tests can treat the tool as slot 0 and the
     * cost as slot 1.
     */
    void put(ItemStack... stacks) {
        for (int i = 0; i < stacks.length; i++)
            depot.m_6836_(i, stacks[i]);
    }

    Sheep sheep(DyeColor colour) {
        Sheep sheep = new Sheep(colour);
        // Every sheep is placed at the same spot near the depot, where the shepherd and butcher
        // tests expect them to be reached.
        sheep.setPos(2, 64, 2);
        level.addFreshEntity(sheep);
        return sheep;
    }

    /**
     * Places a size by height by size block of blocks from the given corner, with y running over
     * height and x and z over size.
     */
    void fill(Block block, int x0, int y0, int z0, int size, int height) {
        for (int x = 0; x < size; x++)
            for (int y = 0; y < height; y++)
                for (int z = 0; z < size; z++)
                    level.setBlock(new BlockPos(x0 + x, y0 + y, z0 + z), block.defaultBlockState());
    }

    @Test
    void repairLowersDamageAndTakesTheCost() throws Exception {
        // Each row pairs a profession with its workstation and one damaged item it should repair
        // by the same amount for one emerald.
        Object[][] cases = {
                {VillagerProfession.TOOLSMITH, Blocks.SMITHING_TABLE, Items.IRON_PICKAXE},
                {VillagerProfession.WEAPONSMITH, Blocks.GRINDSTONE, Items.IRON_SWORD},
                {VillagerProfession.WEAPONSMITH, Blocks.GRINDSTONE, Items.TRIDENT},
                {VillagerProfession.ARMORER, Blocks.BLAST_FURNACE, Items.IRON_CHESTPLATE},
                {VillagerProfession.f_35593_, Blocks.CAULDRON, Items.LEATHER_CHESTPLATE},
                {VillagerProfession.FLETCHER, Blocks.FLETCHING_TABLE, Items.BOW},
                {VillagerProfession.FLETCHER, Blocks.FLETCHING_TABLE, Items.CROSSBOW}};
        for (Object[] c : cases) {
            // A new level for each case, so damage and emeralds from the previous case cannot
            // carry over.
            level = TestGame.level(7);
            depot = TestGame.depot(level);
            put(TestGame.damaged((Item) c[2], 230), new ItemStack(emerald, 3));
            TestGame.villager(level, (VillagerProfession) c[0], (Block) c[1], 1, 0, 0).playWorkSound();
            // Damage 230 falls to 130, the default repair amount of 100, and one of the three
            // emeralds is spent.
            assertEquals(130, depot.m_8020_(0).m_41773_(), c[2].toString());
            assertEquals(2, depot.m_8020_(1).m_41613_(), c[2].toString());
        }

        // The armorer leaves leather armour alone; the config's repair_amount sets how much is repaired.
        TestGame.useConfig("profession=minecraft:armorer\ntask_1=repair_heavy_armor\nrepair_amount=40\ncost=1\n");
        level = TestGame.level(7);
        depot = TestGame.depot(level);
        put(TestGame.damaged(Items.LEATHER_CHESTPLATE, 60), TestGame.damaged(Items.IRON_CHESTPLATE, 230), new ItemStack(emerald, 3));
        TestGame.villager(level, VillagerProfession.ARMORER, Blocks.BLAST_FURNACE, 1, 0, 0).playWorkSound();
        assertEquals(60, depot.m_8020_(0).m_41773_());
        assertEquals(190, depot.m_8020_(1).m_41773_());

        // A second depot on the far side of the workstation pays for its own repair.
        level = TestGame.level(7);
        // The second depot sits at x 2, so the blast furnace at x 1 stands between the two depots.
        level.setBlock(TestGame.DEPOT.m_142082_(2, 0, 0), WorkstationDepot.THIS_BLOCK.get().defaultBlockState());
        Container second = (Container) level.m_7702_(TestGame.DEPOT.m_142082_(2, 0, 0));
        depot = TestGame.depot(level);
        put(TestGame.damaged(Items.IRON_CHESTPLATE, 230), new ItemStack(emerald, 3));
        second.m_6836_(0, TestGame.damaged(Items.IRON_CHESTPLATE, 230));
        second.m_6836_(1, new ItemStack(emerald, 3));
        TestGame.villager(level, VillagerProfession.ARMORER, Blocks.BLAST_FURNACE, 1, 0, 0).playWorkSound();
        // Both depots end with 2 emeralds, so each paid for one repair from its own slots rather
        // than one depot paying for both.
        assertEquals(190, second.m_8020_(0).m_41773_());
        assertEquals(2, second.m_8020_(1).m_41613_());
        assertEquals(2, depot.m_8020_(1).m_41613_());
    }

    @Test
    void shepherdShearsEachSheepIntoItsWool() {
        put(new ItemStack(Items.SHEARS), new ItemStack(emerald, 2));
        Sheep white = sheep(DyeColor.WHITE), red = sheep(DyeColor.RED);
        TestGame.villager(level, VillagerProfession.SHEPHERD, Blocks.LOOM, 1, 0, 0).playWorkSound();

        // One call handles both sheep: one item lands in the depot for each colour, the shears
        // wear by 2 and only one emerald is spent for the whole run.
        assertTrue(white.m_29875_() && red.m_29875_());
        assertEquals(1, TestGame.count(depot, Blocks.f_50041_.m_5456_()));
        assertEquals(1, TestGame.count(depot, Blocks.f_50108_.m_5456_()));
        assertEquals(2, depot.m_8020_(0).m_41773_());
        assertEquals(1, TestGame.count(depot, emerald));
    }

    @Test
    void butcherCollectsMobDropsButNoBuildingBlocks() {
        put(new ItemStack(Items.IRON_AXE), new ItemStack(emerald, 2));
        Villager butcher = TestGame.villager(level, VillagerProfession.f_35587_, Blocks.SMOKER, 1, 0, 0);
        // Lambs are skipped; the villager itself, an adult mob, has an empty loot table.
        for (int i = 0; i < 10; i++)
            sheep(DyeColor.WHITE).setBaby(true);
        for (int i = 0; i < 10; i++)
            butcher.playWorkSound();
        // Ten calls with only lambs nearby must yield no mutton.
        assertEquals(0, TestGame.count(depot, TestGame.item("mutton")));

        for (int i = 0; i < 10; i++)
            sheep(DyeColor.WHITE);
        for (int i = 0; i < 10; i++)
            butcher.playWorkSound();
        // Once adult sheep are present mutton appears, while the block item checked next must not
        // be collected; the axe wears and at least one emerald is spent.
        assertTrue(TestGame.count(depot, TestGame.item("mutton")) > 0);
        assertEquals(0, TestGame.count(depot, Blocks.f_50041_.m_5456_()));
        assertTrue(depot.m_8020_(0).m_41773_() > 0);
        assertTrue(TestGame.count(depot, emerald) < 2);
    }

    @Test
    void farmerStoresAllButOneOfEachCrop() {
        put(new ItemStack(Items.IRON_HOE));
        Villager farmer = TestGame.villager(level, VillagerProfession.f_35590_, Blocks.COMPOSTER, 1, 0, 0);
        // The farmer holds 10, 3 and 1 of three crops; it keeps one of each, so 9, 2 and 0 move to
        // the depot.
        farmer.m_141944_().m_6836_(0, new ItemStack(Items.f_42405_, 10));
        farmer.m_141944_().m_6836_(1, new ItemStack(Items.f_42619_, 3));
        farmer.m_141944_().m_6836_(2, new ItemStack(Items.f_42620_, 1));
        farmer.playWorkSound();

        assertEquals(9, TestGame.count(depot, Items.f_42405_));
        assertEquals(2, TestGame.count(depot, Items.f_42619_));
        assertEquals(0, TestGame.count(depot, Items.f_42620_));
        assertEquals(1, farmer.m_141944_().m_8020_(0).m_41613_());
        // The hoe wears by 1 for the whole run, not once per item moved.
        assertEquals(1, depot.m_8020_(0).m_41773_());
    }

    @Test
    void fishermanCatchesFishWhereWaterLiesBelow() {
        put(new ItemStack(Items.f_42523_));
        // An 18 by 3 by 18 body of water from y 61 to 63, spanning x and z from -8 to 9, lies
        // beneath the depot and the barrel.
        fill(Blocks.f_49990_, -8, 61, -8, 18, 3);
        TestGame.villager(level, VillagerProfession.FISHERMAN, Blocks.BARREL, 1, 0, 0).playWorkSound();

        int caught = 0;
        // Slot 0 holds the rod, so the catch is summed over slots 1 to 26.
        for (int i = 1; i < 27; i++)
            caught += depot.m_8020_(i).m_41613_();
        assertTrue(caught > 0);
        // The rod wears by 2 for each item caught.
        assertEquals(2 * caught, depot.m_8020_(0).m_41773_());
    }

    @Test
    void clericHealsAHurtVillagerElseAPlayer() {
        put(new ItemStack(emerald, 2));
        Villager cleric = TestGame.villager(level, VillagerProfession.f_35589_, Blocks.BREWING_STAND, 1, 0, 0);
        Villager hurt = TestGame.villager(level, VillagerProfession.MASON, Blocks.STONECUTTER, 5, 0, 5);
        Player player = new Player();
        player.setPos(1, 64, 1);
        level.addFreshEntity(player);
        hurt.m_21153_(5);
        player.m_21153_(10);

        // The first call heals the villager fully to 20 and leaves the player at 10, so villagers
        // come first; the second heals the player by 6 to 16, and the two heals use up both
        // emeralds.
        cleric.playWorkSound();
        assertEquals(20, hurt.m_21223_());
        assertEquals(10, player.m_21223_());
        cleric.playWorkSound();
        assertEquals(16, player.m_21223_());
        assertEquals(0, TestGame.count(depot, emerald));
    }

    @Test
    void fullStacksTurnIntoRecipeOutputsWithRareOutputsAtTimes() {
        // 26 full stacks of the mason's recipe input, plus one full stack of another input in the
        // last slot.
        for (int i = 0; i < 26; i++)
            depot.m_6836_(i, new ItemStack(Items.f_41830_, 64));
        depot.m_6836_(26, new ItemStack(Items.f_42583_, 64));
        Villager mason = TestGame.villager(level, VillagerProfession.MASON, Blocks.STONECUTTER, 1, 0, 0);
        // Thirty calls are enough for the test to expect every input stack converted and the rare
        // output to have appeared at least once.
        for (int i = 0; i < 30; i++)
            mason.playWorkSound();
        // The f_35593_ villager at the cauldron, on the other side of the depot, turns the 64 in
        // slot 26 into fewer than 8 leather in that slot.
        TestGame.villager(level, VillagerProfession.f_35593_, Blocks.CAULDRON, -1, 0, 0).playWorkSound();

        assertEquals(0, TestGame.count(depot, Items.f_41830_));
        assertTrue(TestGame.count(depot, TestGame.item("prismarine_shard")) > 0);
        assertTrue(TestGame.count(depot, TestGame.item("prismarine_crystals")) > 0);
        assertTrue(depot.m_8020_(26).m_41720_() == TestGame.item("leather") && depot.m_8020_(26).m_41613_() < 8);
    }

    @Test
    void minerAndWoodcutterCopyOreAndLogsIntoTheDepot() throws Exception {
        // The edited config sets the toolsmith to mine with a pick and the weaponsmith to chop
        // with an axe, each for one emerald.
        TestGame.useConfig("profession=minecraft:toolsmith\ntask_1=mine\ntool=pick\ncost=1\n"
                + "profession=minecraft:weaponsmith\ntask_1=chop\ntool=axe\ncost=1\n");
        put(new ItemStack(Items.IRON_PICKAXE), new ItemStack(Items.IRON_AXE), new ItemStack(emerald, 2));
        // A 64 by 16 by 64 body of ore from y 32 to 47 and a one-block layer of logs at y 65, both
        // spanning x and z from -32 to 31.
        fill(Blocks.IRON_ORE, -32, 32, -32, 64, 16);
        fill(Blocks.OAK_LOG, -32, 65, -32, 64, 1);
        TestGame.villager(level, VillagerProfession.TOOLSMITH, Blocks.SMITHING_TABLE, 1, 0, 0).playWorkSound();
        TestGame.villager(level, VillagerProfession.WEAPONSMITH, Blocks.GRINDSTONE, -1, 0, 0).playWorkSound();

        int ore = TestGame.count(depot, Blocks.IRON_ORE.m_5456_()), logs = TestGame.count(depot, Blocks.OAK_LOG.m_5456_());
        assertTrue(ore > 0 && logs > 0);
        // Each tool wears by one for every block copied, so pickaxe damage equals the ore count
        // and axe damage equals the log count.
        assertEquals(ore, depot.m_8020_(0).m_41773_());
        assertEquals(logs, depot.m_8020_(1).m_41773_());
        // Ore at (0, 40, 0) is still in place, so the blocks are copied into the depot rather than
        // broken.
        assertEquals(Blocks.IRON_ORE, level.m_8055_(new BlockPos(0, 40, 0)).m_60734_());
        assertEquals(0, TestGame.count(depot, emerald));
    }

    @Test
    void librarianEnchantsBooksWithOneEnchantmentOrMakesPaper() {
        // 20 of the input item and 64 lapis lazuli; after seven calls one lapis remains.
        put(new ItemStack(Items.f_42517_, 20), new ItemStack(TestGame.item("lapis_lazuli"), 64));
        Villager librarian = TestGame.villager(level, VillagerProfession.LIBRARIAN, Blocks.LECTERN, 1, 0, 0);
        for (int i = 0; i < 7; i++)
            librarian.playWorkSound();

        int enchanted = TestGame.count(depot, Items.f_42690_), paper = TestGame.count(depot, Items.f_42516_);
        assertTrue(enchanted > 0 && paper > 0);
        // Each unit of input becomes either an enchanted result or paper, so enchanted, paper and
        // remaining input add up to 20.
        assertEquals(20 - enchanted - paper, TestGame.count(depot, Items.f_42517_));
        assertEquals(1, TestGame.count(depot, TestGame.item("lapis_lazuli")));
        // Each enchanted result must carry exactly one StoredEnchantments entry; list type 10 is
        // NBT's compound tag.
        for (int i = 0; i < 27; i++) {
            CompoundTag tag = depot.m_8020_(i).m_41783_();
            if (depot.m_8020_(i).m_41720_() == Items.f_42690_)
                assertEquals(1, tag.m_128437_("StoredEnchantments", 10).size());
        }
    }

    @Test
    void payingTaskWithoutItsCostItemDoesNoWork() {
        // Neither the armorer nor the shepherd has an emerald to pay with, so the chestplate keeps
        // its 230 damage and the sheep stays unsheared.
        put(TestGame.damaged(Items.IRON_CHESTPLATE, 230), new ItemStack(Items.SHEARS));
        Sheep sheep = sheep(DyeColor.WHITE);
        TestGame.villager(level, VillagerProfession.ARMORER, Blocks.BLAST_FURNACE, 1, 0, 0).playWorkSound();
        TestGame.villager(level, VillagerProfession.SHEPHERD, Blocks.LOOM, -1, 0, 0).playWorkSound();

        assertEquals(230, depot.m_8020_(0).m_41773_());
        assertFalse(sheep.m_29875_());
    }

    @Test
    void toolsNearTheirLimitDoNotCountAndTheFirstUsableToolWears() {
        // Shears at damage 237 are too close to their limit to count, so the first call does
        // nothing.
        put(TestGame.damaged(Items.SHEARS, 237), new ItemStack(emerald, 2));
        Sheep sheep = sheep(DyeColor.WHITE);
        Villager shepherd = TestGame.villager(level, VillagerProfession.SHEPHERD, Blocks.LOOM, 1, 0, 0);
        shepherd.playWorkSound();
        assertFalse(sheep.m_29875_());

        depot.m_6836_(2, new ItemStack(Items.SHEARS));
        depot.m_6836_(3, new ItemStack(Items.SHEARS));
        // With fresh shears in slots 2 and 3, only the first usable pair, in slot 2, takes the
        // wear.
        shepherd.playWorkSound();
        assertTrue(sheep.m_29875_());
        assertEquals(1, depot.m_8020_(2).m_41773_());
        assertEquals(0, depot.m_8020_(3).m_41773_());
    }

    @Test
    void aFullDepotLeavesTheSheepUnshearedAndUnpaid() {
        put(new ItemStack(Items.SHEARS), new ItemStack(emerald, 2));
        // Slots 2 to 26 are full and leave no room for wool, so nothing happens: the emeralds stay
        // at 2 and the shears stay undamaged.
        for (int i = 2; i < 27; i++)
            depot.m_6836_(i, new ItemStack(Items.f_42517_, 64));
        Sheep sheep = sheep(DyeColor.WHITE);
        TestGame.villager(level, VillagerProfession.SHEPHERD, Blocks.LOOM, 1, 0, 0).playWorkSound();

        assertFalse(sheep.m_29875_());
        assertEquals(2, TestGame.count(depot, emerald));
        assertEquals(0, depot.m_8020_(0).m_41773_());
    }
}
