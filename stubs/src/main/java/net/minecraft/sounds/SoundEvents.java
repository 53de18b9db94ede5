// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11939_ = sound("entity.fishing_bobber.retrieve");
    public static final SoundEvent f_12075_ = sound("entity.mooshroom.shear");
    public static final SoundEvent f_12344_ = sound("entity.sheep.shear");
    public static final SoundEvent f_12507_ = sound("entity.villager.no");
    public static final SoundEvent f_12509_ = sound("entity.villager.yes");

    /**
     * Builds the event without registering it, unlike Minecraft's SoundEvents.
     */
    public static SoundEvent sound(String id) {
        return new SoundEvent(new ResourceLocation(id));
    }
}
