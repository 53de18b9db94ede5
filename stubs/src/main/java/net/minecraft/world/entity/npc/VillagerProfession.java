// Stand-in for Minecraft's VillagerProfession: the vanilla professions, registered by id, each with its work sound.
package net.minecraft.world.entity.npc;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class VillagerProfession {
    public static final VillagerProfession NONE = register("none", null);
    public static final VillagerProfession ARMORER = register("armorer");
    public static final VillagerProfession f_35587_ = register("butcher");
    public static final VillagerProfession CARTOGRAPHER = register("cartographer");
    public static final VillagerProfession f_35589_ = register("cleric");
    public static final VillagerProfession f_35590_ = register("farmer");
    public static final VillagerProfession FISHERMAN = register("fisherman");
    public static final VillagerProfession FLETCHER = register("fletcher");
    public static final VillagerProfession f_35593_ = register("leatherworker");
    public static final VillagerProfession LIBRARIAN = register("librarian");
    public static final VillagerProfession MASON = register("mason");
    public static final VillagerProfession NITWIT = register("nitwit", null);
    public static final VillagerProfession SHEPHERD = register("shepherd");
    public static final VillagerProfession TOOLSMITH = register("toolsmith");
    public static final VillagerProfession WEAPONSMITH = register("weaponsmith");

    private final String name;
    private final SoundEvent workSound;

    /**
     * Holds only the name and work sound, while Minecraft's also holds the job site, wanted items
     * and secondary job blocks.
     */
    private VillagerProfession(String name, SoundEvent workSound) {
        this.name = name;
        this.workSound = workSound;
    }

    private static VillagerProfession register(String name) {
        return register(name, SoundEvents.sound("entity.villager.work_" + name));
    }

    private static VillagerProfession register(String name, SoundEvent workSound) {
        return Registry.f_122869_.register(new ResourceLocation(name), new VillagerProfession(name, workSound));
    }

    public SoundEvent workSound() { return workSound; }

    @Override
    public String toString() { return name; }
}
