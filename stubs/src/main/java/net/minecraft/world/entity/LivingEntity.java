// Stand-in for Minecraft's LivingEntity: an entity with health, a brain, an age and a loot table.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.Brain;

public class LivingEntity extends Entity {
    private final Brain<?> brain = new Brain<>();
    private final String type;
    /**
     * Fixed at construction, unlike Minecraft, where max health is an attribute that can change.
     */
    private final float maxHealth;
    private float health;
    private boolean baby;

    public LivingEntity(String type, float maxHealth) {
        this.type = type;
        this.maxHealth = health = maxHealth;
    }

    public Brain<?> m_6274_() { return brain; }

    public float m_21223_() { return health; }

    public final float m_21233_() { return maxHealth; }

    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, maxHealth)); }

    public void m_5634_(float amount) {
        if (health > 0) m_21153_(health + amount);
    }

    public boolean m_6162_() { return baby; }

    public void setBaby(boolean baby) { this.baby = baby; }

    public ResourceLocation m_5743_() { return new ResourceLocation("entities/" + type); }
}
