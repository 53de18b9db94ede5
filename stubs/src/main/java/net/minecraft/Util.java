// Stand-in for Minecraft's Util: make, which hands a new object to its initialiser.
package net.minecraft;

import java.util.function.Consumer;

public class Util {
    public static <T> T m_137469_(T object, Consumer<T> init) {
        init.accept(object);
        return object;
    }
}
