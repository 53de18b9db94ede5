// Stand-in for Architectury's RegistrySupplier: the object registered under an id, once registered.
package dev.architectury.registry.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RegistrySupplier<T> implements Supplier<T> {
    final ResourceLocation id;
    T value;

    RegistrySupplier(ResourceLocation id) {
        this.id = id;
    }

    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }
}
