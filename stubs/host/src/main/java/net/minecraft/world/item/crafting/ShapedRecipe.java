// Stand-in for Minecraft's ShapedRecipe: a pattern of ingredients in the crafting grid, mirrored or not, anywhere in it.
package net.minecraft.world.item.crafting;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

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

public class ShapedRecipe implements Recipe<CraftingContainer> {
    final int width;
    final int height;
    final NonNullList<Ingredient> recipeItems;
    final ItemStack result;
    private final ResourceLocation id;
    final String group;

    public ShapedRecipe(ResourceLocation id, String group, int width, int height, NonNullList<Ingredient> recipeItems, ItemStack result) {
        this.id = id;
        this.group = group;
        this.width = width;
        this.height = height;
        this.recipeItems = recipeItems;
        this.result = result;
    }

    @Override
    public ResourceLocation m_6423_() { return id; }

    @Override
    public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44076_; }

    @Override
    public ItemStack m_8043_() { return result; }

    @Override
    public boolean m_8004_(int w, int h) { return w >= width && h >= height; }

    @Override
    public boolean m_5818_(Container inv, Level level) { return inv instanceof CraftingContainer grid && m_5818_(grid, level); }

    /** matches: the pattern, mirrored or not, somewhere in the grid, and nothing else */
    public boolean m_5818_(CraftingContainer grid, Level level) {
        for (int x = 0; x <= grid.m_39347_() - width; x++) {
            for (int y = 0; y <= grid.m_39346_() - height; y++) {
                if (matches(grid, x, y, true) || matches(grid, x, y, false)) return true;
            }
        }
        return false;
    }

    private boolean matches(CraftingContainer grid, int x0, int y0, boolean mirrored) {
        for (int x = 0; x < grid.m_39347_(); x++) {
            for (int y = 0; y < grid.m_39346_(); y++) {
                int px = x - x0, py = y - y0;
                Ingredient wanted = Ingredient.f_43901_;
                if (px >= 0 && py >= 0 && px < width && py < height) {
                    wanted = recipeItems.get((mirrored ? width - px - 1 : px) + py * width);
                }
                if (!wanted.test(grid.m_8020_(x + y * grid.m_39347_()))) return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_5874_(Container inv) { return m_5874_((CraftingContainer) inv); }

    /** assemble */
    public ItemStack m_5874_(CraftingContainer grid) { return result.m_41777_(); }

    /** getWidth, getHeight, getIngredients, getGroup */
    public int m_44220_() { return width; }
    public int m_44221_() { return height; }
    public NonNullList<Ingredient> m_7527_() { return recipeItems; }
    public String m_6076_() { return group; }

    public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<ShapedRecipe> {
        @Override
        public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Map<String, Ingredient> key = new HashMap<>();
            key.put(" ", Ingredient.f_43901_);
            // Unlike the game, any key string is accepted, even the space or a symbol longer than
            // one character, and symbols the pattern never uses are let through; the game throws
            // for each.
            for (Map.Entry<String, com.google.gson.JsonElement> e : json.getAsJsonObject("key").entrySet()) {
                key.put(e.getKey(), Ingredient.m_43917_(e.getValue()));
            }
            JsonArray rows = json.getAsJsonArray("pattern");
            List<String> pattern = new java.util.ArrayList<>();
            rows.forEach(row -> pattern.add(row.getAsString()));
            // Unlike the game, the pattern is not trimmed of blank edge rows and columns nor
            // capped at three by three, and an empty one fails with an index error instead of a
            // syntax exception.
            int w = pattern.get(0).length(), h = pattern.size();
            NonNullList<Ingredient> items = NonNullList.m_122780_(w * h, Ingredient.f_43901_);
            for (int y = 0; y < h; y++) {
                if (pattern.get(y).length() != w) throw new JsonSyntaxException("Invalid pattern: each row must be the same width");
                for (int x = 0; x < w; x++) {
                    Ingredient ingredient = key.get(pattern.get(y).substring(x, x + 1));
                    if (ingredient == null) throw new JsonSyntaxException("Pattern references symbol '" + pattern.get(y).charAt(x) + "' but it's not defined in the key");
                    items.set(x + y * w, ingredient);
                }
            }
            return new ShapedRecipe(id, GsonHelper.m_13851_(json, "group", ""), w, h, items,
                    CraftingHelper.getItemStack(json.getAsJsonObject("result"), true));
        }

        @Override
        public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // Sizes are read and written as four-byte ints here, where the game uses var-ints.
            int w = buf.readInt(), h = buf.readInt();
            String group = buf.m_130277_();
            NonNullList<Ingredient> items = NonNullList.m_122780_(w * h, Ingredient.f_43901_);
            for (int i = 0; i < items.size(); i++) items.set(i, Ingredient.m_43940_(buf));
            return new ShapedRecipe(id, group, w, h, items, buf.m_130267_());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, ShapedRecipe recipe) {
            buf.writeInt(recipe.width);
            buf.writeInt(recipe.height);
            buf.m_130070_(recipe.group);
            recipe.recipeItems.forEach(ingredient -> ingredient.m_43923_(buf));
            buf.m_130055_(recipe.result);
        }
    }
}
