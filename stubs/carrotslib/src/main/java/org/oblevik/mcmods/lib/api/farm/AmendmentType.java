// Stand-in for the support library's AmendmentType: what a soil amendment or compost adds.
package org.oblevik.mcmods.lib.api.farm;

import java.util.Locale;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.oblevik.mcmods.lib.LibInfo;

public enum AmendmentType {
    ALKALINITY, CARBON, IRON, JUJU, MICRO_BIOTA, NITROGEN, NUTRIENT, STRUCTURE;

    private final String _id = LibInfo.MOD_ID() + ":" + name().toLowerCase(Locale.ROOT);

    /** The type's id, e.g. "carrots:nitrogen": the key of its field in an amendment's data. */
    public String id() { return _id; }

    /** The type whose id is exactly this text; null for any other text. */
    @Nullable
    public static AmendmentType fromFqString(@Nullable String id) {
        for (AmendmentType t : values()) if (t._id.equals(id)) return t;
        return null;
    }

    /** The type named by this text in any case, with or without the library's namespace; the default for none. */
    @Nullable
    public static AmendmentType fromLStringOr(@Nullable String text, @Nullable AmendmentType dflt) {
        if (text == null) return dflt;
        String name = StringUtils.removeStartIgnoreCase(text.trim(), LibInfo.MOD_ID() + ":");
        for (AmendmentType t : values()) if (t.name().equalsIgnoreCase(name)) return t;
        return dflt;
    }
}
