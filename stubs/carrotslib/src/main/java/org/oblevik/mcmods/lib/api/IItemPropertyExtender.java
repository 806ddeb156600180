// Stand-in for the support library's IItemPropertyExtender: an item with client model properties.
package org.oblevik.mcmods.lib.api;

public interface IItemPropertyExtender {
    void registerPropertyOverrides();
}
