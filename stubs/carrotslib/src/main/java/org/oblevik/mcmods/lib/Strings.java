// Stand-in for the support library's Strings: text helpers.
package org.oblevik.mcmods.lib;

import org.oblevik.mcmods.lib.api.mod.FlexibleBoolean;

public final class Strings {
    /** True where a flexible option is left at its default ("*DEFAULT*"). */
    public static boolean isDefaultValue(String value) {
        return value == null || FlexibleBoolean.DEFAULT.setting().equalsIgnoreCase(value.trim());
    }

    private Strings() { }
}
