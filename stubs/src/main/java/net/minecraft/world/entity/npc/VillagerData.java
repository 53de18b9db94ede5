// Stand-in for Minecraft's VillagerData: a villager's profession.
package net.minecraft.world.entity.npc;

public record VillagerData(VillagerProfession m_35571_) {
}
