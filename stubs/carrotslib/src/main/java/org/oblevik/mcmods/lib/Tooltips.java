// Stand-in for the support library's Tooltips: documentation tooltips, which a mod may hide.
package org.oblevik.mcmods.lib;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.network.chat.Component;

public final class Tooltips {
    private static final Set<ModIntegration> HIDDEN = EnumSet.noneOf(ModIntegration.class);

    public static void setHidden(ModIntegration mod, boolean hidden) {
        if (hidden) HIDDEN.add(mod); else HIDDEN.remove(mod);
    }

    /** A blank line. */
    public static Component NL() { return new net.minecraft.network.chat.TextComponent(""); }

    /** A display name marked as special, by a trailing asterisk. */
    public static Component addMarkedSuffixTo(Component name) { return new net.minecraft.network.chat.TextComponent(name.getString() + " *"); }

    /** An "N uses left" line. */
    public static void addUsesLeftTipLine(int usesLeft, List<Component> tips) {
        tips.add(Strings.translatable("tooltip.uses_left", usesLeft));
    }

    private Tooltips() { }
}
