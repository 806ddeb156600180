// Stand-in for the support library's IFreeformAmendment: an item that adds named ingredients to a farming mix.
package org.oblevik.mcmods.lib.api.farm;

import java.util.function.BiConsumer;

public interface IFreeformAmendment {
    /** Adds what the use puts in the mix, as ingredient id and strength. */
    void defaultAmendment(TendingContext use, BiConsumer<String, Number> mix);
}
