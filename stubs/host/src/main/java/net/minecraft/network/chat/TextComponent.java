// Stand-in for Minecraft's TextComponent: literal text.
package net.minecraft.network.chat;

public class TextComponent extends BaseComponent {
    private final String text;

    public TextComponent(String text) { this.text = text; }

    @Override public String getString() { return text + siblingsString(); }

    /**
     * Text only, without the siblings and style Minecraft's string shows.
     */
    @Override public String toString() { return text; }
}
