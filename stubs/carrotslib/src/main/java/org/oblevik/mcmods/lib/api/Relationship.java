// Stand-in for the support library's Relationship: how the source of an effect stands to its target.
package org.oblevik.mcmods.lib.api;

public enum Relationship {
    /** The effect works on the entity that carries it. */
    SELF
}
