// Stand-in for Minecraft's MutableComponent: text that takes on styles (the host draws none, so styles are kept only).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    /** withStyle: the same text with the styles */
    default MutableComponent m_130944_(ChatFormatting... styles) { return this; }
}
