// Stand-in for the support library's JR: reading and writing the game's crafting recipes for recipes that wrap them.
package org.oblevik.mcmods.lib.recipes;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapelessRecipe;

public final class JR {
    public static ShapedRecipe readShaped(ResourceLocation id, JsonObject json) { return RecipeSerializer.f_44076_.m_6729_(id, json); }

    public static ShapedRecipe readShaped(ResourceLocation id, FriendlyByteBuf buf) { return RecipeSerializer.f_44076_.m_8005_(id, buf); }

    public static void writeShaped(FriendlyByteBuf buf, ShapedRecipe recipe) { RecipeSerializer.f_44076_.m_6178_(buf, recipe); }

    public static ShapelessRecipe readShapeless(ResourceLocation id, JsonObject json) { return RecipeSerializer.f_44077_.m_6729_(id, json); }

    public static ShapelessRecipe readShapeless(ResourceLocation id, FriendlyByteBuf buf) { return RecipeSerializer.f_44077_.m_8005_(id, buf); }

    public static void writeShapeless(FriendlyByteBuf buf, ShapelessRecipe recipe) { RecipeSerializer.f_44077_.m_6178_(buf, recipe); }

    /** What the game leaves in each slot after crafting: the container item of the stack there. */
    public static NonNullList<ItemStack> defaultRecipeGetRemainingItems(CraftingContainer grid) {
        NonNullList<ItemStack> left = NonNullList.m_122780_(grid.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < left.size(); i++) {
            ItemStack in = grid.m_8020_(i);
            if (!in.m_41619_() && in.m_41720_().hasContainerItem(in)) left.set(i, in.m_41720_().getContainerItem(in));
        }
        return left;
    }

    private JR() { }
}
