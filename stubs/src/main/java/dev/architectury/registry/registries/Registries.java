// Stand-in for Architectury's Registries: a mod's handle on the registries.
package dev.architectury.registry.registries;

public class Registries {
    private final String modId;

    private Registries(String modId) {
        this.modId = modId;
    }

    public static Registries get(String modId) { return new Registries(modId); }
}
