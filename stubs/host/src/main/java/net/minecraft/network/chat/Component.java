// Stand-in for Minecraft's Component: a piece of chat or tooltip text.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    /** getContents: the component's own text */
    default String m_6111_() { return getString(); }
}
