// Stand-in for the support library's Strings: text helpers.
package org.oblevik.mcmods.lib;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;

import org.oblevik.mcmods.lib.api.mod.FlexibleBoolean;

public final class Strings {
    /** True where a flexible option is left at its default ("*DEFAULT*"). */
    public static boolean isDefaultValue(String value) {
        return value == null || FlexibleBoolean.DEFAULT.setting().equalsIgnoreCase(value.trim());
    }

    public static MutableComponent translatable(String key, Object... args) { return new TranslatableComponent(key, args); }

    public static MutableComponent text(String text) { return new TextComponent(text); }

    /** Text kept as a string (plain: its words), and read back. */
    public static String serialize(Component text) { return text.getString(); }

    public static Component deserialize(String text) { return new TextComponent(text); }

    /** Translated text that takes styles. */
    public static MutableComponent ttranslatable(String key, Object... args) { return new TranslatableComponent(key, args); }

    private Strings() { }
}
