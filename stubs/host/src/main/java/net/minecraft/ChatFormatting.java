// Stand-in for Minecraft's ChatFormatting: the colours and styles of chat text.
package net.minecraft;

public enum ChatFormatting {
    BLUE, BOLD, DARK_GREEN, DARK_PURPLE
}
