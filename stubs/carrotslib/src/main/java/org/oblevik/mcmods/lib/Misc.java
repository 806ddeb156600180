// Stand-in for the support library's Misc: small shared values.
package org.oblevik.mcmods.lib;

import java.util.function.BooleanSupplier;

public final class Misc {
    public static final BooleanSupplier ALWAYS_FALSE = () -> false;

    /** One second, in ticks. */
    public static final int _1SEC_t = 20;

    private Misc() { }
}
