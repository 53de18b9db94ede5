/*
 * Exercises the workstation depot block entity and its menu. The 27 slots must survive a save and
 * reload, and shift-click must move stacks between the depot and the player inventory. The menu
 * stays valid only while the player is near a depot that still stands, and removing items from
 * empty or short slots must behave. Each test builds its own level through TestGame, with the
 * depot at TestGame.DEPOT.
 */
package net.draretro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class DepotTest {
    @Test
    void placedDepotKeepsItsSlotsThroughSaveAndLoad() {
        ServerLevel level = TestGame.level(1);
        WorkstationDepot.WorkstationDepotEntity depot = assertInstanceOf(WorkstationDepot.WorkstationDepotEntity.class, level.m_7702_(TestGame.DEPOT));
        assertEquals(27, depot.m_6643_());
        depot.m_6836_(0, new ItemStack(Items.f_42594_, 64));
        depot.m_6836_(5, TestGame.damaged(Items.IRON_CHESTPLATE, 37));
        depot.m_6836_(26, new ItemStack(Items.f_42517_, 3));

        CompoundTag tag = depot.saveWithoutMetadata();
        // A fresh entity of the same type at the same position reads the saved tag, so any slot
        // left out of the save or the load shows up as a mismatch below.
        WorkstationDepot.WorkstationDepotEntity loaded = WorkstationDepot.THIS_ENTITY_TYPE.get().create(TestGame.DEPOT, level.m_8055_(TestGame.DEPOT));
        loaded.m_142466_(tag);

        // Comparing string forms covers every slot, including the 24 empty ones between the three
        // that were filled.
        for (int slot = 0; slot < 27; slot++)
            assertEquals(depot.m_8020_(slot).toString(), loaded.m_8020_(slot).toString(), "slot " + slot);
        // Damage is checked on its own so the worn chestplate's 37 is proven to survive the round
        // trip.
        assertEquals(37, loaded.m_8020_(5).m_41773_());
    }

    @Test
    void shiftClickMovesStacksBetweenDepotAndInventory() {
        ServerLevel level = TestGame.level(1);
        ServerPlayer player = new ServerPlayer();
        level.addFreshEntity(player);
        DepotMenu menu = new DepotMenu(1, player.getInventory(), TestGame.DEPOT);
        menu.entity.m_6836_(3, new ItemStack(Items.f_42405_, 20));

        // Menu slots 0 to 26 are the depot's; shift-clicking slot 3 returns the moved 20-item
        // stack and leaves that depot slot empty.
        assertEquals(20, menu.m_7648_(player, 3).m_41613_());
        assertTrue(menu.entity.m_8020_(3).m_41619_());
        // Depot items go to the last free player slot first: the end of the hotbar.
        assertEquals(20, player.getInventory().m_8020_(8).m_41613_());

        // Index 27 + 27 + 8 = 62 skips the 27 depot slots and the 27 main inventory slots to reach
        // hotbar slot 8, which just received the stack; moving it back lands in the depot's first
        // free slot, 0.
        menu.m_7648_(player, 27 + 27 + 8);
        assertEquals(20, menu.entity.m_8020_(0).m_41613_());
        assertTrue(player.getInventory().m_8020_(8).m_41619_());
    }

    @Test
    void menuStaysValidOnlyNearTheStandingDepot() {
        ServerLevel level = TestGame.level(1);
        ServerPlayer player = new ServerPlayer();
        // x 2 is close to the depot at the origin; x 20 further down is far enough that the test
        // expects the menu to stop being valid.
        player.setPos(2, 64, 0);
        level.addFreshEntity(player);
        DepotMenu menu = new DepotMenu(1, player.getInventory(), TestGame.DEPOT);
        assertTrue(menu.m_6875_(player));

        player.setPos(20, 64, 0);
        assertFalse(menu.m_6875_(player));

        player.setPos(2, 64, 0);
        // The player is back in range, so removing the block alone must invalidate the menu.
        level.setBlock(TestGame.DEPOT, Blocks.AIR.defaultBlockState());
        assertFalse(menu.m_6875_(player));
    }

    @Test
    void removeItemOfAnEmptySlotOrTooManyItems() {
        WorkstationDepot.WorkstationDepotEntity depot = (WorkstationDepot.WorkstationDepotEntity) TestGame.depot(TestGame.level(1));
        // An empty slot returns the ItemStack.f_41583_ constant itself, which assertSame checks by
        // identity.
        assertSame(ItemStack.f_41583_, depot.m_7407_(0, 5));
        depot.m_6836_(1, new ItemStack(Items.f_42405_, 4));
        // Asking for 10 from a stack of 4 gives all 4 and empties the slot instead of failing.
        assertEquals(4, depot.m_7407_(1, 10).m_41613_());
        assertTrue(depot.m_8020_(1).m_41619_());
    }

    @Test
    void shiftClickIntoAFullInventoryLeavesTheStack() {
        ServerLevel level = TestGame.level(1);
        ServerPlayer player = new ServerPlayer();
        level.addFreshEntity(player);
        Inventory inventory = player.getInventory();
        // 36 slots cover the hotbar and the main inventory, so no player slot has room for the
        // moved item.
        for (int i = 0; i < 36; i++)
            inventory.m_6836_(i, new ItemStack(Items.f_42517_, 64));
        DepotMenu menu = new DepotMenu(1, inventory, TestGame.DEPOT);
        menu.entity.m_6836_(0, new ItemStack(Items.f_42405_, 20));

        // A move with nowhere to go returns an empty stack, and all 20 items stay in depot slot 0.
        assertTrue(menu.m_7648_(player, 0).m_41619_());
        assertEquals(20, menu.entity.m_8020_(0).m_41613_());
    }
}
