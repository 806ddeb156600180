// Stand-in for Minecraft's ChatFormatting: the text colours and styles the mod names.
package net.minecraft;

public enum ChatFormatting {
    BLUE, DARK_GREEN, DARK_PURPLE
}
