// Stand-in for the support library's MixType: a kind of mix that farm amendments go into, and which amendments it takes.
package org.oblevik.mcmods.lib.api.farm;

import java.util.EnumSet;
import java.util.Set;

public enum MixType {
    /** A compost heap: it takes every kind of amendment. */
    COMPOST(false, EnumSet.allOf(AmendmentType.class));

    private final boolean _concocting;
    private final Set<AmendmentType> _taken;

    MixType(boolean concocting, Set<AmendmentType> taken) {
        _concocting = concocting;
        _taken = taken;
    }

    /** True where the mix takes this kind of amendment. */
    public boolean canInclude(AmendmentType type) { return _taken.contains(type); }

    public static boolean canInclude(MixType mix, AmendmentType type) { return mix.canInclude(type); }

    /** True for a mix that is concocted (brewed or blended) rather than heaped up. */
    public boolean forConcocting() { return _concocting; }
}
