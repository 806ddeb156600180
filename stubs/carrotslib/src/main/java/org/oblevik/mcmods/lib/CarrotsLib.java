// Stand-in for the support library's entry point.
package org.oblevik.mcmods.lib;

public final class CarrotsLib {
    /** Makes sure the library is set up before the calling mod uses it. */
    public static void youFirst(String caller) {
        LibConfig.getInstance();
    }

    private CarrotsLib() { }
}
