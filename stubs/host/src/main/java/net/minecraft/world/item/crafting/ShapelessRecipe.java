// Stand-in for Minecraft's ShapelessRecipe: ingredients anywhere in the crafting grid, each taken by one stack.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ShapelessRecipe implements Recipe<CraftingContainer> {
    private final ResourceLocation id;
    final String group;
    final ItemStack result;
    final NonNullList<Ingredient> ingredients;

    public ShapelessRecipe(ResourceLocation id, String group, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.id = id;
        this.group = group;
        this.result = result;
        this.ingredients = ingredients;
    }

    @Override
    public ResourceLocation m_6423_() { return id; }

    @Override
    public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44077_; }

    @Override
    public ItemStack m_8043_() { return result; }

    @Override
    public boolean m_8004_(int w, int h) { return w * h >= ingredients.size(); }

    @Override
    public boolean m_5818_(Container inv, Level level) { return inv instanceof CraftingContainer grid && m_5818_(grid, level); }

    /** matches: every stack in the grid taken by an ingredient of its own, and every ingredient used */
    public boolean m_5818_(CraftingContainer grid, Level level) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < grid.m_6643_(); i++) {
            if (!grid.m_8020_(i).m_41619_()) stacks.add(grid.m_8020_(i));
        }
        return stacks.size() == ingredients.size() && assign(stacks, 0, new boolean[ingredients.size()]);
    }

    private boolean assign(List<ItemStack> stacks, int next, boolean[] used) {
        if (next == stacks.size()) return true;
        for (int i = 0; i < used.length; i++) {
            if (!used[i] && ingredients.get(i).test(stacks.get(next))) {
                used[i] = true;
                if (assign(stacks, next + 1, used)) return true;
                used[i] = false;
            }
        }
        return false;
    }

    @Override
    public ItemStack m_5874_(Container inv) { return m_5874_((CraftingContainer) inv); }

    /** assemble */
    public ItemStack m_5874_(CraftingContainer grid) { return result.m_41777_(); }

    /** getIngredients, getGroup */
    public NonNullList<Ingredient> m_7527_() { return ingredients; }
    public String m_6076_() { return group; }

    public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<ShapelessRecipe> {
        @Override
        public ShapelessRecipe m_6729_(ResourceLocation id, JsonObject json) {
            NonNullList<Ingredient> items = NonNullList.m_122779_();
            for (JsonElement e : json.getAsJsonArray("ingredients")) items.add(Ingredient.m_43917_(e));
            // Minecraft's serializer also throws when there are more ingredients than a 3 by 3
            // grid holds; this stub rejects only an empty list.
            if (items.isEmpty()) throw new com.google.gson.JsonParseException("No ingredients for shapeless recipe");
            return new ShapelessRecipe(id, GsonHelper.m_13851_(json, "group", ""),
                    CraftingHelper.getItemStack(json.getAsJsonObject("result"), true), items);
        }

        @Override
        public ShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            String group = buf.m_130277_();
            // The ingredient count is read and written here as a fixed four-byte int, where
            // Minecraft uses a var-int, so the stub's bytes differ from the game's.
            NonNullList<Ingredient> items = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);
            for (int i = 0; i < items.size(); i++) items.set(i, Ingredient.m_43940_(buf));
            return new ShapelessRecipe(id, group, buf.m_130267_(), items);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, ShapelessRecipe recipe) {
            buf.m_130070_(recipe.group);
            buf.writeInt(recipe.ingredients.size());
            recipe.ingredients.forEach(ingredient -> ingredient.m_43923_(buf));
            buf.m_130055_(recipe.result);
        }
    }
}
