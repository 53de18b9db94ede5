// Stand-in for Forge's FMLConfig: the default config folder name, as Forge ships it.
package net.minecraftforge.fml.loading;

public class FMLConfig {
    /**
     * Fixed here; Forge reads it from config.
     */
    public static String defaultConfigPath() { return "defaultconfigs"; }
}
