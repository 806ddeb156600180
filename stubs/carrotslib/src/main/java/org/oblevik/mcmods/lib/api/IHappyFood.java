// Stand-in for the support library's IHappyFood: marks a food that lifts the eater's mood.
package org.oblevik.mcmods.lib.api;

public interface IHappyFood {
}
