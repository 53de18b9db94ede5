// Stand-in for Mojang's RenderSystem: binds textures (failing where the resource is missing) and records what is drawn, in order.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static final List<String> recorded = new ArrayList<>();
    public static ResourceLocation texture;

    public static void m_157429_(float red, float green, float blue, float alpha) {
    }

    public static void m_157456_(int unit, ResourceLocation location) {
        if (RenderSystem.class.getResource("/assets/" + location.getNamespace() + "/" + location.getPath()) == null) {
            throw new IllegalStateException("Missing texture " + location);
        }
        texture = location;
    }
}
