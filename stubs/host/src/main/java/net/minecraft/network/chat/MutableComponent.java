// Stand-in for Minecraft's MutableComponent: text that takes siblings and styles (the host draws none, so styles are not kept).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    /** append */
    MutableComponent m_7220_(Component sibling);

    /** withStyle; no rendering, so the style is not kept */
    default MutableComponent m_130940_(ChatFormatting format) { return this; }

    /** withStyle: the same text with the styles */
    default MutableComponent m_130944_(ChatFormatting... styles) { return this; }
}
