// Stand-in for the support library's IRegistriesLoadedListener: an object told once the game's registries are done.
package org.oblevik.mcmods.lib.api;

public interface IRegistriesLoadedListener {
    /** The registries are done: every item, effect and potion is registered. */
    void notifyRegistriesReady();
}
