// Stand-in for the support library's FlexibleBoolean: a true/false option that may be left to the code's default.
package org.oblevik.mcmods.lib.api.mod;

import javax.annotation.Nullable;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.BooleanUtils;
import org.oblevik.mcmods.lib.Strings;

public enum FlexibleBoolean {
    TRUE("true"), FALSE("false"), DEFAULT("*DEFAULT*");

    private final String setting;

    FlexibleBoolean(String setting) { this.setting = setting; }

    /** The text of this value in a config file. */
    public String setting() { return setting; }

    /** Parses config text ("true", "no", "*DEFAULT*", ...); null where the text is none of these. */
    @Nullable
    public static FlexibleBoolean fromLString(String text) {
        if (Strings.isDefaultValue(text)) return DEFAULT;
        Boolean b = BooleanUtils.toBooleanObject(text.trim());
        return b == null ? null : (b ? TRUE : FALSE);
    }

    /** Defines a string option that holds a flexible boolean, *DEFAULT* by default. */
    public static ForgeConfigSpec.ConfigValue<String> define(String property, ForgeConfigSpec.Builder builder) {
        return builder.define(property, DEFAULT.setting(), o -> o instanceof String s && fromLString(s) != null);
    }
}
