// Stand-in for Minecraft's ChatFormatting: the text styles the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GOLD, BLUE, ITALIC
}
