package org.oblevik.mcmods.vfp.common;

/**
 * Something with a name.
 */
public interface Named {
    String name();
}
