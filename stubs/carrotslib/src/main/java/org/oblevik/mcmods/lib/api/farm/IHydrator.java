// Stand-in for the support library's IHydrator: an item that waters what it is applied to when tending a farm.
package org.oblevik.mcmods.lib.api.farm;

import javax.annotation.Nonnull;

public interface IHydrator {
    /** How much water the use gives. */
    int defaultHydration(@Nonnull TendingContext use);
}
