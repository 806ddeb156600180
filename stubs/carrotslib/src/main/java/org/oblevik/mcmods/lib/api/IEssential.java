// Stand-in for the support library's IEssential: a marker of the essentials of life (water, milk) that survival mods treat as such.
package org.oblevik.mcmods.lib.api;

public interface IEssential {
}
