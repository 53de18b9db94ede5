// Stand-in for Minecraft's Mob: a living entity of a type, such as a cow, that drops loot.
package net.minecraft.world.entity;

public class Mob extends LivingEntity {
    public Mob(String type, float maxHealth) {
        super(type, maxHealth);
    }
}
