// Stand-in for the support library's BurnTimes: furnace burn times.
package org.oblevik.mcmods.lib;

public final class BurnTimes {
    /** Fuel that smelts a whole stack at most: 64 items of 200 ticks each. */
    public static final int FULL_STACK_BURN_TIME = 64 * 200;

    private BurnTimes() { }
}
