// Stand-in for Minecraft's Villager: a mob with a profession and an inventory, that plays its work sound at its job site.
package net.minecraft.world.entity.npc;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Mob;

public class Villager extends Mob {
    private final SimpleContainer inventory = new SimpleContainer(8);
    private VillagerData data;

    public Villager(VillagerProfession profession) {
        super("villager", 20);
        data = new VillagerData(profession);
    }

    public VillagerData m_7141_() { return data; }

    public void setVillagerData(VillagerData data) { this.data = data; }

    public SimpleContainer m_141944_() { return inventory; }

    // Called by the work behaviour when the villager works at its job site.
    public void playWorkSound() {
        SoundEvent sound = data.m_35571_().workSound();
        if (sound != null) f_19853_.m_6269_(null, this, sound, SoundSource.NEUTRAL, 1.0F, 1.0F);
    }
}
