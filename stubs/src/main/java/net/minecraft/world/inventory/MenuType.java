// Stand-in for Minecraft's MenuType: makes the client side of a menu from the data the server sent.
package net.minecraft.world.inventory;

import dev.architectury.registry.menu.MenuRegistry.ExtendedMenuTypeFactory;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
    private final ExtendedMenuTypeFactory<T> factory;

    public MenuType(ExtendedMenuTypeFactory<T> factory) {
        this.factory = factory;
    }

    public T create(int containerId, Inventory inventory, FriendlyByteBuf buf) { return factory.create(containerId, inventory, buf); }
}
