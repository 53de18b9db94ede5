// Stand-in for Minecraft's LootContextParamSets: fishing and entity-drop rolls with their required parameters.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
    public static final LootContextParamSet f_81414_ = new LootContextParamSet(Set.of(LootContextParams.f_81460_, LootContextParams.f_81463_));
    public static final LootContextParamSet f_81415_ = new LootContextParamSet(Set.of(LootContextParams.f_81455_, LootContextParams.f_81460_, LootContextParams.f_81457_));
}
