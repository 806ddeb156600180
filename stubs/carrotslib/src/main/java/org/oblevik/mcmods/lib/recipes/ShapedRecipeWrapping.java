// Stand-in for the support library's ShapedRecipeWrapping: a shaped recipe made from another, whose leftovers its subclass may decide.
package org.oblevik.mcmods.lib.recipes;

import com.google.gson.JsonObject;


import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class ShapedRecipeWrapping extends ShapedRecipe {
    protected ShapedRecipeWrapping(ShapedRecipe from) {
        super(from.m_6423_(), from.m_6076_(), from.m_44220_(), from.m_44221_(), from.m_7527_(), from.m_8043_());
    }

    /** What is left in the grid after crafting: the game's leftovers unless a subclass says otherwise. */
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer grid) { return JR.defaultRecipeGetRemainingItems(grid); }

    @Override
    public NonNullList<ItemStack> m_7457_(Container inv) { return getRemainingItems((CraftingContainer) inv); }

    /** Makes a wrapping recipe of the game's recipe. */
    public interface Wrapper<T> {
        T wrap(ShapedRecipe from);
    }

    /** Reads and writes the game's shaped recipe, and wraps what it reads. */
    public static class Serializer<T extends ShapedRecipeWrapping> extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<T> {
        private final Wrapper<T> _wrap;

        public Serializer(Wrapper<T> wrap) { _wrap = wrap; }

        @Override
        public T m_6729_(ResourceLocation id, JsonObject json) { return _wrap.wrap(JR.readShaped(id, json)); }

        @Override
        public T m_8005_(ResourceLocation id, FriendlyByteBuf buf) { return _wrap.wrap(JR.readShaped(id, buf)); }

        @Override
        public void m_6178_(FriendlyByteBuf buf, T recipe) { JR.writeShaped(buf, recipe); }
    }
}
