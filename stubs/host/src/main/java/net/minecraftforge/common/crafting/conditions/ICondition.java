// Stand-in for Forge's ICondition: decides whether a data file (a recipe) is loaded.
package net.minecraftforge.common.crafting.conditions;

public interface ICondition {
    boolean test();
}
