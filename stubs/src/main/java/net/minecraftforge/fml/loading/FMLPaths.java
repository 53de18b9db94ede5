// Stand-in for Forge's FMLPaths: the game directory the host sets, and the config directory inside it.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    /**
     * Only two of Forge's paths.
     */
    GAMEDIR, CONFIGDIR;

    private Path path;

    public static void loadAbsolutePaths(Path gameDir) {
        GAMEDIR.path = gameDir.toAbsolutePath();
        CONFIGDIR.path = GAMEDIR.path.resolve("config");
    }

    public Path get() { return path; }
}
