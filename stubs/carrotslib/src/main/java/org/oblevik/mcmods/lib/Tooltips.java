// Stand-in for the support library's Tooltips: documentation tooltips, which a mod may hide.
package org.oblevik.mcmods.lib;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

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

    /** The owner line of a reward: who it was given to, as its data says. */
    public static void addOwnerTip(ItemStack reward, List<Component> tips) {
        if (reward.m_41783_() != null && reward.m_41783_().m_128441_("carrots:owner"))
            tips.add(Strings.translatable("tooltip.owner", reward.m_41783_().m_128461_("carrots:owner")));
    }

    /** The item's documentation line (its description key plus ".tip"), unless its mod's are hidden. */
    public static void addDocTipDefault(ItemStack stack, List<Component> tips) {
        for (ModIntegration mod : HIDDEN) if (mod.belongsTo(stack)) return;
        tips.add(Strings.translatable(stack.m_41720_().m_5671_(stack) + ".tip"));
    }

    public static boolean isHidden(ModIntegration mod) { return HIDDEN.contains(mod); }

    /** True where the full description is asked for (shift held); no keyboard here, so never. */
    public static boolean wantsFullDescriptionTip() { return false; }

    public static void addSampleTipLine(List<Component> tips) { tips.add(Strings.translatable("tooltip.sample")); }

    /** The summary line of a documentation tip, or its full line where asked for. */
    public static void addDocTip(ItemStack stack, List<Component> tips, String summary, String full, boolean always) {
        tips.add(Strings.translatable(wantsFullDescriptionTip() || always ? full : summary));
    }

    /** The item's own documentation tip, unless the mod hides them. */
    public static void addDocTipDefault(ModIntegration mod, ItemStack stack, List<Component> tips) {
        if (!isHidden(mod)) tips.add(Strings.translatable("tooltip_full." + stack.m_41720_().m_5671_(stack)));
    }

    /** A documentation tip shared by several items, unless the mod hides them. */
    public static void addDocTipSharedDetails(ModIntegration mod, ItemStack stack, List<Component> tips, String key) {
        if (!isHidden(mod)) tips.add(Strings.translatable(key));
    }

    private Tooltips() { }
}
