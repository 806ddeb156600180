/*
 * Wraps a vanilla shaped recipe so that crafting can hand back empty containers, with two
 * per-recipe flags that decide whether jars and bowls are kept. Lookups of remaining items go to
 * the shapeless variant's shared helper, and the nested Serializer reads the flags from JSON or
 * from a packet before the wrapped recipe. The packet layout is the jars flag, the bowls flag,
 * then the shaped recipe, and reads must keep that same order.
 */
package org.oblevik.mcmods.vfp.runtime.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.oblevik.mcmods.lib.recipes.JR;
import org.oblevik.mcmods.lib.recipes.ShapedRecipeWrapping;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * Saves empty bottles, jars and bowls from destruction in recipe crafting
 * depending on the recipe's 'keepjars'/'keepbowls' JSON settings.
 */
@SuppressWarnings("deprecation")
public final class KeepEmptyBottlesShapedRecipe extends ShapedRecipeWrapping {

	public static final String NAME = ModInfo.rstring("keep_bottles_shaped");

	/**
	 * Set once at construction and copied into every packet; they control only the jar and bowl
	 * cases of the shared helper, not the drink cases.
	 */
	final boolean _keepJars;
	final boolean _keepBowls;

	KeepEmptyBottlesShapedRecipe(boolean keepJars, boolean keepBowls, ShapedRecipe from) {
		super(from);
		_keepJars = keepJars;
		_keepBowls = keepBowls;
	}
	@Override
	public RecipeSerializer<?> m_7707_() {
		return KeepEmptyBottlesShapedRecipe.Serializer.INSTANCE;
	}
	public NonNullList<ItemStack> getRemainingItems(CraftingContainer grid) {
		return KeepEmptyBottlesShapelessRecipe.getRemainingIncludingEmptyGlassBottles(grid, _keepJars, _keepBowls);
	}
	@Override
	public NonNullList m_7457_(Container container) {
		return getRemainingItems((CraftingContainer)container);
	}

	public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<KeepEmptyBottlesShapedRecipe> {

		public static final KeepEmptyBottlesShapedRecipe.Serializer INSTANCE = new KeepEmptyBottlesShapedRecipe.Serializer();

		@Override
		public KeepEmptyBottlesShapedRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
			// Both keys are optional and default to false, so a recipe without them keeps only the
			// containers the helper always returns.
			boolean keepJars = GsonHelper.m_13855_(json,"keepjars",false);
			boolean keepBowls = GsonHelper.m_13855_(json,"keepbowls",false);
			return new KeepEmptyBottlesShapedRecipe(keepJars, keepBowls, JR.readShaped(recipeId, json));
		}

		@Override
		public void m_6178_(FriendlyByteBuf data, KeepEmptyBottlesShapedRecipe recipe) {
			// Flags go first so that the packet reader can take them before the shaped recipe
			// body; changing this order breaks the reader below.
			data.writeBoolean(recipe._keepJars);
			data.writeBoolean(recipe._keepBowls);
			JR.writeShaped(data, recipe);
		}

		@Override
		public KeepEmptyBottlesShapedRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf data) {
			boolean keepJars = data.readBoolean();
			boolean keepBowls = data.readBoolean();
			return new KeepEmptyBottlesShapedRecipe(keepJars, keepBowls, JR.readShaped(recipeId, data));
		}
	}
}
