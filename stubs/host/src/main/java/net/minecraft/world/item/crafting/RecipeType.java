// Stand-in for Minecraft's RecipeType: a kind of recipe (crafting, smelting, ...).
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    /** CRAFTING, SMELTING */
    RecipeType<Recipe<?>> f_44107_ = named("crafting");
    RecipeType<Recipe<?>> f_44108_ = named("smelting");

    static <T extends Recipe<?>> RecipeType<T> named(String id) {
        return new RecipeType<>() {
            @Override
            public String toString() { return id; }
        };
    }
}
