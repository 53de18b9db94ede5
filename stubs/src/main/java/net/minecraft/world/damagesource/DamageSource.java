// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

public record DamageSource(String msgId) {
    public static final DamageSource f_19315_ = new DamageSource("fall");
}
