// Stand-in for Minecraft's Registry: values by id, both ways; a defaulted registry answers its default for an unknown id.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class Registry<T> {
    public static final Map<ResourceKey<?>, Registry<?>> REGISTRY = new HashMap<>();
    public static final ResourceKey<Registry<Block>> f_122901_ = key("block");
    public static final ResourceKey<Registry<Item>> f_122904_ = key("item");
    public static final ResourceKey<Registry<BlockEntityType<?>>> f_122907_ = key("block_entity_type");
    public static final ResourceKey<Registry<MenuType<?>>> f_122913_ = key("menu");
    public static final ResourceKey<Registry<VillagerProfession>> VILLAGER_PROFESSION_REGISTRY = key("villager_profession");
    public static final Registry<Block> BLOCK = new Registry<>(f_122901_, "air");
    public static final Registry<Item> f_122827_ = new Registry<>(f_122904_, "air");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(f_122907_, null);
    public static final Registry<MenuType<?>> MENU = new Registry<>(f_122913_, null);
    public static final Registry<VillagerProfession> f_122869_ = new Registry<>(VILLAGER_PROFESSION_REGISTRY, "none");

    private final Map<ResourceLocation, T> byId = new HashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();
    private final ResourceLocation defaultId;

    private Registry(ResourceKey<? extends Registry<T>> key, String defaultId) {
        this.defaultId = defaultId == null ? null : new ResourceLocation(defaultId);
        REGISTRY.put(key, this);
    }

    private static <T> ResourceKey<Registry<T>> key(String id) {
        return ResourceKey.createRegistryKey(new ResourceLocation(id));
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    public T m_7745_(ResourceLocation id) {
        T value = byId.get(id);
        return value == null && defaultId != null ? byId.get(defaultId) : value;
    }

    public boolean m_7804_(ResourceLocation id) { return byId.containsKey(id); }

    public ResourceLocation getKey(T value) {
        return ids.getOrDefault(value, defaultId);
    }
}
