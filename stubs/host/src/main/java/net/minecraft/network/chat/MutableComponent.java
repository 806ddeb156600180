// Stand-in for Minecraft's MutableComponent: text that takes siblings and a style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    /** append */
    MutableComponent m_7220_(Component sibling);

    /** withStyle; no rendering, so the style is not kept */
    default MutableComponent m_130940_(ChatFormatting format) { return this; }
}
