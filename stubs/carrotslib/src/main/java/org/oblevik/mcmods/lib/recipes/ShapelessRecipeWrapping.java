// Stand-in for the support library's ShapelessRecipeWrapping: a shapeless recipe made from another, whose leftovers its subclass may decide.
package org.oblevik.mcmods.lib.recipes;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class ShapelessRecipeWrapping extends ShapelessRecipe {
    protected ShapelessRecipeWrapping(ShapelessRecipe from) {
        super(from.m_6423_(), from.m_6076_(), from.m_8043_(), from.m_7527_());
    }

    /** What is left in the grid after crafting: the game's leftovers unless a subclass says otherwise. */
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer grid) { return JR.defaultRecipeGetRemainingItems(grid); }

    @Override
    public NonNullList<ItemStack> m_7457_(Container inv) { return getRemainingItems((CraftingContainer) inv); }

    /** What the wrapped recipe itself makes of the grid. */
    protected ItemStack baseline_getCraftingResult(CraftingContainer grid) { return super.m_5874_(grid); }

    /** Makes a wrapping recipe of the game's recipe. */
    public interface Wrapper<T> {
        T wrap(ShapelessRecipe from);
    }

    /** Reads and writes the game's shapeless recipe, and wraps what it reads. */
    public static class Serializer<T extends ShapelessRecipeWrapping> extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<T> {
        private final Wrapper<T> _wrap;

        public Serializer(Wrapper<T> wrap) { _wrap = wrap; }

        @Override
        public T m_6729_(ResourceLocation id, JsonObject json) { return _wrap.wrap(JR.readShapeless(id, json)); }

        @Override
        public T m_8005_(ResourceLocation id, FriendlyByteBuf buf) { return _wrap.wrap(JR.readShapeless(id, buf)); }

        @Override
        public void m_6178_(FriendlyByteBuf buf, T recipe) { JR.writeShapeless(buf, recipe); }
    }
}
