/*
 * Declares an empty type with no fields or methods, so it stores no state and runs no code.
 */
package org.oblevik.mcmods.vfp.integrations.jei;

public class DefinedDeckerRecipeWrapper
{
}
