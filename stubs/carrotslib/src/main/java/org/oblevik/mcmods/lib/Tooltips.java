// Stand-in for the support library's Tooltips: documentation tooltips, which a mod may hide.
package org.oblevik.mcmods.lib;

import java.util.EnumSet;
import java.util.Set;

public final class Tooltips {
    private static final Set<ModIntegration> HIDDEN = EnumSet.noneOf(ModIntegration.class);

    public static void setHidden(ModIntegration mod, boolean hidden) {
        if (hidden) HIDDEN.add(mod); else HIDDEN.remove(mod);
    }

    private Tooltips() { }
}
