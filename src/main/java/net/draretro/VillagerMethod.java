/*
 * Runs one work pass for a villager on the server side, using the position read from the
 * villager's memory under MemoryModuleType.f_26360_ and treating each WorkstationDepot block on
 * the six sides of that position as the villager's container. For each depot it first scans every
 * slot once to find the configured cost item, a repair or enchant target and a required tool. It
 * then turns full stacks into recipe outputs, runs the profession's task_1 job, and finally
 * repairs or enchants the target. All produced items enter the depot through try_to_place, and
 * ITEM_BY_DYE supplies the block placed for a sheared sheep's colour. A local paid flag per depot
 * ensures the cost item is deducted at most once per depot per call.
 */
package net.draretro;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.OreBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;

/**
 * Holds no state of its own; the only shared data is the ITEM_BY_DYE lookup table used by the
 * shear task.
 */
public class VillagerMethod {


    /**
     * Does all of its work against the villager's level and the depots next to the remembered
     * position, and returns nothing, so every effect is a change to the world, the depots, nearby
     * entities or the villager's own inventory.
     */
    public static void process(Villager ve)
    {

        // Returns before any work when f_46443_ of the villager's level is set, so nothing below
        // runs in that case, including the casts of the level to ServerLevel used for loot tables.
        if (ve.f_19853_.f_46443_)
            return;
        // The remembered global position is unwrapped here, and only its block position is used,
        // so depots are searched around that position rather than around the villager.
        GlobalPos globalPos = ve.m_6274_().m_21952_(MemoryModuleType.f_26360_).get();
        BlockPos p = globalPos.m_122646_();
        VillagerProfession prof = ve.m_7141_().m_35571_();

        // Professions with no entry from Config.GetSetting get null here and are skipped entirely
        // by the check below.
        Config.ProfessionSetting rec = Config.GetSetting(prof);

        if (rec != null)
        {
            // The configured cost does two jobs: it is the minimum stack size needed to count as
            // found, and it is the amount taken later by the repair branch when nothing was paid
            // earlier.
            int req_emeralds = rec.cost;
            // Visits the six Direction values in their declared order; each neighbour is handled
            // on its own, so a position with depots on two sides does the whole job once for each
            // depot.
            for (int i = 0; i < 6; i++)
            {
                BlockPos np = p.m_142300_(Direction.values()[i]);
                BlockEntity nbe = ve.f_19853_.m_7702_(np);

                if (nbe != null)
                {
                    // Only blocks equal to WorkstationDepot.THIS_BLOCK are used, and the cast to
                    // Container that follows relies on that block's entity being a container.
                    if (ve.f_19853_.m_8055_(np).m_60734_() == WorkstationDepot.THIS_BLOCK.get())
                    {


                        Container con = (Container) nbe;

                        // Each depot pays for its own work. With a cost below 1 the villager
                        // counts as already paid, so no payment is taken later and emeraldIndex
                        // may stay -1 without ever being read.
                        boolean paid = req_emeralds < 1;
                        boolean foundRepairTarget = false;
                        boolean foundEmerald = false;
                        // repairIndex and found_tool_index are read only after their matching
                        // found flag is true, and emeraldIndex only while paid is false, which
                        // with a positive cost happens only once foundEmerald is true.
                        int emeraldIndex = -1;
                        int repairIndex = -1;
                        boolean foundActionItem = false;
                        int foundActionIndex = -1;
                        boolean found_tool = false;
                        int found_tool_index = -1;

                        // The cost item is looked up by turning the configured cost_item string
                        // into a ResourceLocation for Registry.f_122827_, once per depot.
                        Item costItem = Registry.f_122827_.m_7745_(new ResourceLocation(rec.cost_item));

                        // A single pass over the slots collects every flag and index used by the
                        // tasks and the repair step below.
                        for (int ci = 0; ci < con.m_6643_(); ci++) {

                            ItemStack it = con.m_8020_(ci);

                            //Cost Material Check
                            if (!foundEmerald) {

                                // Only one stack must hold the whole cost on its own; with a cost
                                // of 3, two stacks of 2 each leave foundEmerald false. The first
                                // qualifying slot wins because the check stops once foundEmerald
                                // is set.
                                if (req_emeralds > 0 && (it.m_41720_() == costItem && it.m_41613_() >= req_emeralds)) {
                                    foundEmerald = true;
                                    emeraldIndex = ci;
                                }
                            }


                            //Virtual item check
                            if (prof == VillagerProfession.f_35589_) {
                                // For this and the next two professions foundActionItem becomes
                                // true on the first slot visited, whatever that slot holds.
                                foundActionItem = true;
                            }

                            //Virtual item check
                            if (prof == VillagerProfession.f_35590_) {
                                foundActionItem = true;
                            }

                            if (prof == VillagerProfession.f_35587_) {
                                foundActionItem = true;
                            }


                            // The repair target kind depends on task_1, and since these cases have
                            // no found guard, the last matching slot wins: tools in slots 2 and 5
                            // leave repairIndex at 5.
                            switch (rec.task_1) {
                                case Config.task_repair_tools:
                                    // Any DiggerItem counts as a tool target, but only when its
                                    // m_41773_ is above 0.
                                    if (it.m_41720_() instanceof DiggerItem && it.m_41773_() > 0) {
                                        foundRepairTarget = true;
                                        repairIndex = ci;
                                    }
                                    break;
                                case Config.task_repair_weapons:
                                    if ((it.m_41720_() instanceof SwordItem || it.m_41720_() instanceof TridentItem)&& it.m_41773_() > 0) {
                                        foundRepairTarget = true;
                                        repairIndex = ci;
                                    }
                                    break;
                                case Config.task_repair_heavy_armor:
                                    if (it.m_41720_() instanceof ArmorItem && it.m_41773_() > 0) {
                                        ArmorItem ai = (ArmorItem) it.m_41720_();
                                        // Armor is split by material: anything but
                                        // ArmorMaterials.LEATHER goes to the heavy armor task, and
                                        // leather goes to the case below.
                                        if (ai.m_40401_() != ArmorMaterials.LEATHER) {
                                            foundRepairTarget = true;
                                            repairIndex = ci;
                                        }
                                    }
                                    break;
                                case Config.task_repair_leather_armor:
                                    if (it.m_41720_() instanceof ArmorItem && it.m_41773_() > 0) {
                                        ArmorItem ai = (ArmorItem) it.m_41720_();
                                        if (ai.m_40401_() == ArmorMaterials.LEATHER) {
                                            foundRepairTarget = true;
                                            repairIndex = ci;
                                        }
                                    }
                                    break;
                                case Config.task_repair_bows:
                                    if ((it.m_41720_() instanceof BowItem || it.m_41720_() instanceof CrossbowItem)&& it.m_41773_() > 0) {
                                        foundRepairTarget = true;
                                        repairIndex = ci;
                                    }
                                    break;
                                case Config.task_enchant:
                                    // The enchant target is matched only by item identity, with no
                                    // m_41773_ test, and it later selects the enchanting branch of
                                    // the repair step.
                                    if (it.m_41720_() == Items.f_42517_) {
                                        foundRepairTarget = true;
                                        repairIndex = ci;
                                    }
                                    break;
                            }

                            // Takes the first slot holding the kind of tool named by the
                            // profession's ToolRequirement whose m_41773_ is below m_41776_ minus
                            // 1. With m_41776_ of 250, values up to 248 qualify. Because the
                            // capped increments further down stop at 249, a tool pushed to that
                            // cap is no longer chosen on later calls.
                            if(!found_tool && rec.toolreq != Config.ToolRequirement.None
                                    && ((rec.toolreq== Config.ToolRequirement.Axe && it.m_41720_() instanceof AxeItem)   ||
                                        (rec.toolreq== Config.ToolRequirement.Pick && it.m_41720_() instanceof PickaxeItem)   ||
                                        (rec.toolreq== Config.ToolRequirement.Shovel && it.m_41720_() instanceof ShovelItem)   ||
                                        (rec.toolreq== Config.ToolRequirement.Hoe && it.m_41720_() instanceof HoeItem) ||
                                        (rec.toolreq== Config.ToolRequirement.Rod && it.m_41720_() instanceof FishingRodItem) ||
                                        (rec.toolreq== Config.ToolRequirement.Shears && it.m_41720_() instanceof ShearsItem)      ||
                                        (rec.toolreq== Config.ToolRequirement.Sword && it.m_41720_() instanceof SwordItem))
                                    && it.m_41773_() < it.m_41776_()-1
                            )
                            {
                                found_tool = true;
                                found_tool_index = ci;
                            }

                            //Virtual Item check
                            if (!foundActionItem && prof == VillagerProfession.f_35593_) {
                                // Needs more than 8 items, so a stack of 9 or larger is the
                                // smallest that counts.
                                if (it.m_41720_() == Items.f_42583_ && it.m_41613_() > 8) {
                                    foundActionItem = true;
                                    foundActionIndex = ci;
                                }
                            }

                        }

                        //Convert full stacks of recipe inputs into their outputs.
                        if (rec.get_recs().size() > 0) {

                            boolean hadEnough = false;
                            // The loop also ends once hadEnough is set, so a single call may
                            // convert several full stacks, one after another, or stop after the
                            // first.
                            for (int c = 0; c < con.m_6643_() && !hadEnough; c++) {
                                ItemStack it = con.m_8020_(c);
                                if (it.m_41613_() == 64) {
                                    if (rec.get_recs().containsKey(it.m_41720_())) {
                                        Config.StackRecipe sr = rec.get_recs().get(it.m_41720_());

                                        Item selected_output;
                                        int selected_count;
                                        // The rare output is used only when the recipe has a
                                        // positive rare_max and the draw from 0 to 99 is 90 or
                                        // more, which is 10 of 100 values.
                                        if (sr.rare_max > 0 && (ve.f_19853_.f_46441_.nextInt(100) >= 90)) {
                                            selected_output = Registry.f_122827_.m_7745_(new ResourceLocation(sr.rare));
                                            selected_count =  ve.f_19853_.f_46441_.nextInt(sr.rare_min, sr.rare_max);
                                        }
                                        else
                                        {
                                            selected_output = Registry.f_122827_.m_7745_(new ResourceLocation(sr.output));
                                            selected_count =  ve.f_19853_.f_46441_.nextInt(sr.min, sr.max);

                                        }

                                        // The full input stack is overwritten, not reduced, so 64
                                        // inputs always become one stack of the selected output
                                        // and count.
                                        con.m_6836_(c, new ItemStack(selected_output,selected_count ));
                                        // After each conversion, draws of 76 to 99 stop further
                                        // conversions; that is 24 of 100 values.
                                        if (ve.f_19853_.f_46441_.nextInt(100) > 75)
                                            hadEnough = true;
                                    }
                                }
                            }

                        }


                        //Its always OK to work if we don't need an emerald.
                        if(req_emeralds < 1|| foundEmerald)
                        {
                            //Do All the First Tasks
                            switch (rec.task_1)
                            {

                                // The shear, meat, farm, fish, mine and chop cases all stop at
                                // once when a tool is required but none was found, while the heal
                                // case has no such check.
                                case Config.task_shear: {//Collect Wooly

                                    if(rec.toolreq != Config.ToolRequirement.None && !found_tool)
                                        break;

                                    // Searches for sheep in the box built from the villager's
                                    // position with sizes 16, 8 and 16.
                                    List<Sheep> foundSheep
                                            = ve.f_19853_.m_45976_(Sheep.class, AABB.m_165882_(ve.m_20182_(), 16.0, 8.0, 16.0));
                                    boolean didHarvest = false;
                                    for (int s = 0; s < foundSheep.size(); s++) {
                                        // Sheep whose m_29875_ is already true are skipped, and a
                                        // sheep is marked with m_29878_ only after its block has
                                        // been placed, so a full depot leaves every sheep as it
                                        // was.
                                        if (!foundSheep.get(s).m_29875_()) {
                                            // Each sheep yields one block, chosen from ITEM_BY_DYE
                                            // by the colour from m_29874_.
                                            ItemStack wool = new ItemStack(ITEM_BY_DYE.get(foundSheep.get(s).m_29874_()),1);
                                            if (try_to_place(wool, con)) {

                                                //Shear and place item
                                                foundSheep.get(s).m_29878_(true);
                                                // The tool gains one point of m_41773_ per sheep
                                                // sheared, up to m_41776_ minus 1, while the sound
                                                // and the payment happen only once per call
                                                // through didHarvest.
                                                if (found_tool) {
                                                    ItemStack foundTool = con.m_8020_(found_tool_index);
                                                    foundTool.m_41721_(Math.min(foundTool.m_41773_() + 1, foundTool.m_41776_() - 1));
                                                }
                                                if (!didHarvest) {
                                                    ve.f_19853_.m_6269_(null, ve, SoundEvents.f_12344_, SoundSource.BLOCKS, 1.0F, 1.0F);
                                                    if (!paid)
                                                    {
                                                        con.m_8020_(emeraldIndex).m_41774_(1);
                                                        paid = true;
                                                    }
                                                    didHarvest = true;
                                                }

                                            }
                                        }
                                    }
                                    break;
                                }

                                case Config.task_meat_slice: {//Mob Drops

                                    if(rec.toolreq != Config.ToolRequirement.None && !found_tool)
                                        break;

                                    // Looks for any Mob in the same 16, 8, 16 box, and skips those
                                    // whose m_6162_ is true.
                                    List<Mob> foundCreatures
                                            = ve.f_19853_.m_45976_(Mob.class, AABB.m_165882_(ve.m_20182_(), 16.0, 8.0, 16.0));
                                    boolean didHarvest = false;
                                    for (int s = 0; s < foundCreatures.size(); s++)
                                    {
                                        if (!foundCreatures.get(s).m_6162_())
                                        {
                                            // Each creature is rolled separately; only draws of 90
                                            // to 99 succeed, so each one has a 10 in 100 chance
                                            // per call.
                                            if (ve.f_19853_.f_46441_.nextInt(100) > (89))
                                            {
                                                Mob mm = foundCreatures.get(s);
                                                // The loot context names the villager as the killer
                                                // and supplies its position and
                                                // DamageSource.f_19315_, so the table from the
                                                // creature's m_5743_ is rolled without harming the
                                                // creature.
                                                LootContext.Builder builder = (new LootContext.Builder((ServerLevel)ve.f_19853_))
                                                        .m_78972_(LootContextParams.f_81460_, ve.m_20182_())
                                                        .m_78972_(LootContextParams.f_81457_, DamageSource.f_19315_)
                                                        .m_78972_(LootContextParams.f_81455_, ve)
                                                        .m_78977_(ve.f_19853_.f_46441_);
                                                LootTable lootTable = ve.f_19853_.m_142572_().m_129898_().m_79217_(mm.m_5743_());
                                                List<ItemStack> list = lootTable.m_79129_(builder.m_78975_(LootContextParamSets.f_81415_));

                                                for(int l = 0; l < list.size(); l++)
                                                {

                                                    ItemStack meat = list.get(l);
                                                    // Drops whose item reports CreativeModeTab.f_40749_
                                                    // from m_41471_ are dropped here and never reach the
                                                    // depot.
                                                    if (meat.m_41720_().m_41471_() != CreativeModeTab.f_40749_) {
                                                        if (try_to_place(meat, con)) {

                                                            // The tool is charged once per placed drop, so a
                                                            // creature dropping three stacks adds 3 to the
                                                            // tool's m_41773_, up to m_41776_ minus 1.
                                                            if (found_tool) {
                                                                ItemStack foundTool = con.m_8020_(found_tool_index);
                                                                foundTool.m_41721_(Math.min(foundTool.m_41773_() + 1, foundTool.m_41776_() - 1));
                                                            }

                                                            if (!didHarvest) {
                                                                // The sound and the payment happen once per call, on
                                                                // the first drop that was placed.
                                                                ve.f_19853_.m_6269_(null, ve, SoundEvents.f_12075_, SoundSource.BLOCKS, 1.0F, 1.0F);
                                                                if (!paid)
                                                                {
                                                                    con.m_8020_(emeraldIndex).m_41774_(1);
                                                                    paid = true;
                                                                }
                                                                didHarvest = true;
                                                            }
                                                        }
                                                    }

                                                }
                                            }

                                        }

                                    }
                                    break;
                                }

                                case Config.task_farm: {//Inventory Collection

                                    if(rec.toolreq != Config.ToolRequirement.None && !found_tool)
                                        break;

                                    // Records whether any stack moved this call, so the tool is
                                    // charged once however many stacks were moved.
                                    boolean harvest = false;

                                    //Move all but one of each collected item from the villager's inventory into the depot
                                        for(int vi = 0; vi < ve.m_141944_().m_6643_(); vi++)
                                        {
                                            ItemStack fslot = ve.m_141944_().m_8020_(vi);

                                            if(fslot.m_41720_() == Items.f_42405_ && fslot.m_41613_() > 1) {
                                                // Leaves one item behind and moves the rest, so a
                                                // slot of 10 moves 9 and keeps 1.
                                                int take = fslot.m_41613_() -1;
                                                if (try_to_place(new ItemStack(Items.f_42405_, take), con))
                                                {
                                                    // The villager's stack is reduced only after
                                                    // try_to_place succeeds, so nothing is lost when the
                                                    // depot has no room.
                                                    ve.m_141944_().m_8020_(vi).m_41774_(take);
                                                    harvest = true;
                                                }
                                            }

                                            if(fslot.m_41720_() == Items.f_42619_ && fslot.m_41613_() > 1) {
                                                int take = fslot.m_41613_() -1;
                                                if (try_to_place(new ItemStack(Items.f_42619_, take), con))
                                                {
                                                    ve.m_141944_().m_8020_(vi).m_41774_(take);
                                                    harvest = true;
                                                }
                                            }

                                            if(fslot.m_41720_() == Items.f_42620_ && fslot.m_41613_() > 1) {
                                                int take = fslot.m_41613_() -1;
                                                if (try_to_place(new ItemStack(Items.f_42620_, take), con))
                                                {
                                                    ve.m_141944_().m_8020_(vi).m_41774_(take);
                                                    harvest = true;
                                                }
                                            }

                                            if(fslot.m_41720_() == Items.f_42732_ && fslot.m_41613_() > 1) {
                                                int take = fslot.m_41613_() -1;
                                                if (try_to_place(new ItemStack(Items.f_42732_, take), con))
                                                {
                                                    ve.m_141944_().m_8020_(vi).m_41774_(take);
                                                    harvest = true;
                                                }
                                            }

                                        }

                                        if(harvest) {

                                            if (found_tool) {
                                                ItemStack foundTool = con.m_8020_(found_tool_index);
                                                // In this task the tool gains 1 on each call that
                                                // moved items, without the m_41776_ minus 1 limit
                                                // the other tasks apply, and no cost item is taken.
                                                foundTool.m_41721_(foundTool.m_41773_() + 1);
                                            }

                                        }

                                        break;
                                }
                                case Config.task_fish: {//Chance of Fish Catch

                                    if(rec.toolreq != Config.ToolRequirement.None && !found_tool)
                                        break;

                                    ItemStack foundTool;
                                    // With no tool requirement a new default stack of
                                    // Items.f_42523_ is passed to the loot context, so nothing
                                    // real is worn.
                                    if(rec.toolreq == Config.ToolRequirement.None)
                                        foundTool = Items.f_42523_.m_7968_();
                                    else
                                        foundTool = con.m_8020_(found_tool_index);

                                    // rx and rz range from -8 to 8 (nextInt(17) minus 8) and ry
                                    // from 1 to 3, and the sampled block is ry below p shifted by
                                    // rx and rz.
                                    int rx = ve.f_19853_.f_46441_.nextInt(8*2+1) - 8;
                                    int ry = ve.f_19853_.f_46441_.nextInt(3) +1;
                                    int rz = ve.f_19853_.f_46441_.nextInt(8*2+1) - 8;
                                    BlockState ranbs = ve.f_19853_.m_8055_(p.m_142082_(rx,0-ry,rz));

                                    // Fishing happens only when the single sampled block is
                                    // Blocks.f_49990_; otherwise the call catches nothing.
                                    if ((ranbs.m_60734_() == Blocks.f_49990_))
                                    {
                                        // The loop bound is drawn again on each pass: the first
                                        // pass always runs, and the second runs only if the new
                                        // draw gives 2, so one catch or two each have a 50 in 100
                                        // chance, and a third pass never runs.
                                        for(int l = 0; l < (ve.f_19853_.f_46441_.nextInt(2)+1); l++)
                                        {

                                            LootContext.Builder builder = (new LootContext.Builder((ServerLevel)ve.f_19853_))
                                                    .m_78972_(LootContextParams.f_81460_, ve.m_20182_())
                                                    .m_78972_(LootContextParams.f_81463_, foundTool)
                                                    .m_78972_(LootContextParams.f_81455_, ve)
                                                    .m_78977_(ve.f_19853_.f_46441_);
                                            LootTable lootTable = ve.f_19853_.m_142572_().m_129898_().m_79217_(BuiltInLootTables.f_78720_);
                                            List<ItemStack> list = lootTable.m_79129_(builder.m_78975_(LootContextParamSets.f_81414_));

                                            //Pull up to double loot chance
                                            if(list.size() > 0)
                                            {

                                                // Only the first item from each loot roll is kept,
                                                // and the rest of the list is ignored.
                                                ItemStack caught = list.get(0);
                                                if (try_to_place(caught, con))
                                                {



                                                    if(!paid)
                                                    {
                                                        con.m_8020_(emeraldIndex).m_41774_(1);
                                                        paid = true;
                                                    }
                                                    if (found_tool) {
                                                        // A placed catch costs the tool 2 points of
                                                        // m_41773_, capped at m_41776_ minus 1; with
                                                        // m_41776_ 64 and a value of 62, it becomes 63.
                                                        int newdmg = Math.min(foundTool.m_41773_() + 2, foundTool.m_41776_() - 1);
                                                        foundTool.m_41721_(newdmg);
                                                    }
                                                    // The pitch is 0.4 divided by a value between 0.8
                                                    // and 1.2, so it varies between about 0.33 and 0.5
                                                    // on each catch.
                                                    ve.f_19853_.m_6263_(null, ve.m_20185_(), ve.m_20186_(), ve.m_20189_(), SoundEvents.f_11939_, SoundSource.NEUTRAL, 1.0F, 0.4F / (ve.f_19853_.m_5822_().nextFloat() * 0.4F + 0.8F));

                                                }

                                            }
                                        }



                                    }
                                    break;
                                }
                                case Config.task_heal_aura: {//Healer

                                    boolean didheal = false;
                                    // Villagers are searched in a wider 32, 8, 32 box, and the
                                    // first one lacking more than 1 point of m_21233_ is set to
                                    // its full m_21233_.
                                    List<Villager> foundVillagers
                                            = ve.f_19853_.m_45976_(Villager.class, AABB.m_165882_(ve.m_20182_(), 32.0, 8.0, 32.0));

                                    Villager fv;
                                    for (int v = 0; v < foundVillagers.size(); v++)
                                    {
                                        fv = foundVillagers.get(v);
                                        if (fv.m_21223_() < (fv.m_21233_() - 1))
                                        {
                                            fv.m_21153_(fv.m_21233_());
                                            didheal = true;

                                                if (!paid) {
                                                    con.m_8020_(emeraldIndex).m_41774_(1);
                                                    paid = true;
                                                }

                                            ve.f_19853_.m_6269_(null, ve, SoundEvents.f_12509_, SoundSource.NEUTRAL, 1.0F, 1.0F);

                                            // Only one villager is healed per call, and healing a
                                            // villager means no player is healed in the same call.
                                            break;
                                        }
                                    }

                                    if(!didheal)
                                    {
                                        // Players are looked at only when no villager needed
                                        // healing, with the same box and the same
                                        // more-than-one-point test.
                                        List<Player> foundPlayers
                                                = ve.f_19853_.m_45976_(Player.class, AABB.m_165882_(ve.m_20182_(), 32.0, 8.0, 32.0));

                                        Player fv2;
                                        for (int vl = 0; vl < foundPlayers.size(); vl++)
                                        {
                                            fv2 = foundPlayers.get(vl);
                                            if (fv2.m_21223_() < (fv2.m_21233_() - 1))
                                            {
                                                // Players get at most 6 points through m_5634_. With
                                                // m_21233_ 20, an m_21223_ of 11 gives 6 and one of
                                                // 17 gives 3, while one of 19.5 is not below 19, so
                                                // it gets nothing.
                                                float chng = Math.min(6, fv2.m_21233_() - fv2.m_21223_());
                                                fv2.m_5634_(chng);
                                                didheal = true;

                                                    if (!paid) {
                                                        con.m_8020_(emeraldIndex).m_41774_(1);
                                                        paid = true;
                                                    }

                                                ve.f_19853_.m_6269_(null, ve, SoundEvents.f_12509_, SoundSource.NEUTRAL, 1.0F, 1.0F);

                                                break;
                                            }
                                        }
                                    }

                                    break;
                                }
                                case Config.task_mine: //Discover Ore

                                {
                                    if(rec.toolreq != Config.ToolRequirement.None && !found_tool)
                                        break;

                                    boolean foundOre = false;
                                    // Takes 64 random samples, each offset from -32 to 31 on all
                                    // three axes around the villager's m_142538_, and the same
                                    // spot can be sampled more than once.
                                    for (int s = 0; s < 64; s++)
                                    {
                                        int rx = ve.f_19853_.f_46441_.nextInt(64) - 32;
                                        int ry = ve.f_19853_.f_46441_.nextInt(64) - 32;
                                        int rz = ve.f_19853_.f_46441_.nextInt(64) - 32;

                                        BlockState ranbs = ve.f_19853_.m_8055_(ve.m_142538_().m_142082_(rx,ry,rz));

                                        // Each sampled OreBlock adds one item of that block to the
                                        // depot, and the block in the world is left unchanged, so
                                        // a single ore can be counted many times.
                                        if (ranbs.m_60734_() instanceof OreBlock) {

                                            if (try_to_place(new ItemStack(ranbs.m_60734_(), 1), con)) {
                                                foundOre = true;

                                                if (found_tool)
                                                {
                                                    ItemStack foundTool = con.m_8020_(found_tool_index);
                                                    foundTool.m_41721_(Math.min(foundTool.m_41773_() + 1, foundTool.m_41776_() - 1));
                                                }

                                                }
                                            }
                                    }

                                    // Payment is taken once after sampling, and only if at least
                                    // one ore was placed.
                                    if(foundOre)
                                    {
                                        if (!paid) {
                                            con.m_8020_(emeraldIndex).m_41774_(1);
                                            paid = true;
                                        }
                                    }

                                    break;
                                }
                                case Config.task_chop://Wood Collection

                                {
                                    if(rec.toolreq != Config.ToolRequirement.None && !found_tool)
                                        break;

                                    boolean foundWood = false;
                                    // Uses the same 64 samples as mining, but with vertical
                                    // offsets from -1 to 6, so only blocks near the villager's
                                    // height are checked.
                                    for (int s = 0; s < 64; s++)
                                    {
                                        int rx = ve.f_19853_.f_46441_.nextInt(64) - 32;
                                        int ry = ve.f_19853_.f_46441_.nextInt(8) - 1;
                                        int rz = ve.f_19853_.f_46441_.nextInt(64) - 32;

                                        BlockState ranbs = ve.f_19853_.m_8055_(ve.m_142538_().m_142082_(rx,ry,rz));

                                        // A sample counts only when it is a RotatedPillarBlock
                                        // whose m_60767_ is Material.f_76320_, and like ore the
                                        // block stays in the world.
                                        if (ranbs.m_60734_() instanceof RotatedPillarBlock && ranbs.m_60767_() == Material.f_76320_) {

                                            if (try_to_place(new ItemStack(ranbs.m_60734_(), 1), con)) {
                                                foundWood = true;

                                                if (found_tool)
                                                {
                                                    ItemStack foundTool = con.m_8020_(found_tool_index);
                                                    foundTool.m_41721_(Math.min(foundTool.m_41773_() + 1, foundTool.m_41776_() - 1));
                                                }

                                            }
                                        }
                                    }

                                    // Wood follows the ore rule for payment: one deduction after
                                    // the loop, only when something was placed.
                                    if(foundWood)
                                    {
                                        if (!paid) {
                                            con.m_8020_(emeraldIndex).m_41774_(1);
                                            paid = true;
                                        }
                                    }
                                    break;
                                }
                            }
                        }


                        //If I have the cost item, I can repair.
                        if (foundEmerald && foundRepairTarget)
                        {

                            // When the target is Items.f_42517_, the enchanting branch runs in
                            // place of the m_41773_ repair.
                            if(con.m_8020_(repairIndex).m_41720_() == Items.f_42517_)
                            {
                                boolean success = false;
                                // Makes at most two loot rolls and stops early only when a book
                                // was placed.
                                for (int tri = 0, tries = 2; tri < tries;tri++)
                                {



                                    LootContext.Builder builder = (new LootContext.Builder((ServerLevel) ve.f_19853_))
                                            .m_78972_(LootContextParams.f_81460_, ve.m_20182_())
                                            .m_78972_(LootContextParams.f_81463_, Items.f_42523_.m_7968_())
                                            .m_78972_(LootContextParams.f_81455_, ve)
                                            .m_78977_(ve.f_19853_.f_46441_);
                                    // Rolls BuiltInLootTables.f_78722_ with the fishing parameter
                                    // set and a default Items.f_42523_ stack as the tool, using
                                    // the villager's position and the villager as the killer.
                                    LootTable lootTable = ve.f_19853_.m_142572_().m_129898_().m_79217_(BuiltInLootTables.f_78722_);
                                    List<ItemStack> list = lootTable.m_79129_(builder.m_78975_(LootContextParamSets.f_81414_));

                                    //Find a treasure book.
                                    ItemStack ifbook = list.get(0);
                                    // Only a roll whose first item is Items.f_42690_ is used, and
                                    // any other first item just moves on to the next try.
                                    if(ifbook.m_41720_() == Items.f_42690_)
                                    {

                                        //Trim it to a single enchantment.
                                        CompoundTag compoundTag = ifbook.m_41783_();
                                        // Reads the "StoredEnchantments" list of compound tags
                                        // (type 10) and removes from the front until one entry is
                                        // left, so a book with three entries keeps only the third.
                                        ListTag elist = compoundTag.m_128437_("StoredEnchantments", 10);
                                        while (elist.size() > 1)
                                            elist.remove(0);

                                        ifbook.m_41751_(compoundTag);


                                        if (try_to_place(ifbook, con))
                                        {
                                            // A placed book uses up one item from the target slot.
                                            con.m_8020_(repairIndex).m_41774_(1);
                                            ve.f_19853_.m_6269_(null, ve, SoundEvents.f_12509_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                                            success = true;
                                            break;
                                        }
                                        else {
                                            // When the depot has no room, success is still set but
                                            // the loop does not break, so the second try may roll
                                            // again and place a book.
                                            ve.f_19853_.m_6269_(null, ve, SoundEvents.f_12507_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                                            success = true;
                                        }
                                    }

                                }
                                // Reached only when neither roll produced Items.f_42690_. A
                                // default Items.f_42516_ stack is then offered to the depot, one
                                // target item is used up only if it was placed, and the f_12507_
                                // sound plays either way.
                                if (!success)
                                {
                                    if (try_to_place(Items.f_42516_.m_7968_(), con))
                                    {
                                        con.m_8020_(repairIndex).m_41774_(1);
                                    }

                                    ve.f_19853_.m_6269_(null, ve, SoundEvents.f_12507_, SoundSource.NEUTRAL, 1.0F, 1.0F);


                                }
                            }
                            else {

                                // Each call lowers m_41773_ by the profession's repair_amount, never
                                // below 0. With 100, a value of 250 becomes 150, and a value of 40 becomes 0.
                                int newv = Math.max(0, con.m_8020_(repairIndex).m_41773_() - rec.repair_amount);
                                con.m_8020_(repairIndex).m_41721_(newv);

                            }

                            // The full cost is taken here only when task_1 has not already charged
                            // this depot, so with a cost of 3, a call whose task_1 took 1 item
                            // pays no more for the repair.
                            if(!paid)
                            {
                                con.m_8020_(emeraldIndex).m_41774_(req_emeralds);
                                paid = true;
                            }

                        }

                    }
                }
            }

        }

    }

    /**
     * Puts the stack into the first slot whose stack reports m_41619_, or merges it into a slot
     * with the same item when input m_41753_ is true and the two counts together stay within that
     * slot's m_41741_. Slots are checked in order, so slot 0 holding 10 of the same item takes a
     * merge before a free slot 1 is used. It returns false and changes nothing when no slot fits,
     * and callers use that to skip their side effects.
     */
    private static boolean try_to_place(ItemStack input, Container con)
    {
        for(int i = 0; i < con.m_6643_(); i++)
        {
            if(con.m_8020_(i).m_41619_()){
                con.m_6836_(i, input);
                return true;
            }


            // Only the item is compared before merging, and the sum must fit entirely, so a stack
            // of 40 is not split into a slot holding 30 when the limit is 64.
            if(input.m_41753_() && (con.m_8020_(i).m_41720_() == input.m_41720_()) && (con.m_8020_(i).m_41613_() + input.m_41613_()) <= con.m_8020_(i).m_41741_()) {
                con.m_8020_(i).m_41769_(input.m_41613_());
                return true;
            }
        }

        return false;

    }

    /**
     * Maps each of the sixteen DyeColor constants to a block. Util.m_137469_ fills the EnumMap
     * once when the class loads, and the shear task reads it with a sheep's colour to choose which
     * block it places.
     */
    private static final Map<DyeColor, ItemLike> ITEM_BY_DYE = Util.m_137469_(Maps.newEnumMap(DyeColor.class), (enumMap) -> {
        enumMap.put(DyeColor.WHITE, Blocks.f_50041_);
        enumMap.put(DyeColor.ORANGE, Blocks.f_50042_);
        enumMap.put(DyeColor.MAGENTA, Blocks.f_50096_);
        enumMap.put(DyeColor.LIGHT_BLUE, Blocks.f_50097_);
        enumMap.put(DyeColor.YELLOW, Blocks.f_50098_);
        enumMap.put(DyeColor.LIME, Blocks.f_50099_);
        enumMap.put(DyeColor.PINK, Blocks.f_50100_);
        enumMap.put(DyeColor.GRAY, Blocks.f_50101_);
        enumMap.put(DyeColor.LIGHT_GRAY, Blocks.f_50102_);
        enumMap.put(DyeColor.CYAN, Blocks.f_50103_);
        enumMap.put(DyeColor.PURPLE, Blocks.f_50104_);
        enumMap.put(DyeColor.BLUE, Blocks.f_50105_);
        enumMap.put(DyeColor.BROWN, Blocks.f_50106_);
        enumMap.put(DyeColor.GREEN, Blocks.f_50107_);
        enumMap.put(DyeColor.RED, Blocks.f_50108_);
        enumMap.put(DyeColor.BLACK, Blocks.f_50109_);
    });

}
