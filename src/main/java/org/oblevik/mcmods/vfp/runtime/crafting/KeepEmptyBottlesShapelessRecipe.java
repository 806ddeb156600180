/*
 * Wraps a vanilla shapeless recipe and recomputes what is left in the crafting grid so that empty
 * containers survive crafting. getRemainingIncludingEmptyGlassBottles starts from the default
 * remaining items and fills each slot that is still empty with the container chosen by
 * getEmptyContainer; the shaped variant calls the same helper. Milk and water drinks and one fixed
 * vanilla item get a fixed replacement whatever the flags say, while jars and bowls come back only
 * when the recipe's keepjars or keepbowls flag is set. The nested Serializer stores the two flags
 * ahead of the recipe in packets.
 */
package org.oblevik.mcmods.vfp.runtime.crafting;

import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.recipes.JR;
import org.oblevik.mcmods.lib.recipes.ShapelessRecipeWrapping;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.milk.MilkDrink;
import org.oblevik.mcmods.vfp.water.Water;

/**
 * Saves empty bottles, jars and bowls from destruction in recipe crafting
 * depending on the recipe's 'keepjars'/'keepbowls' JSON settings. Milk and
 * water drinks always leave the mod's own empty bottle.
 */
@SuppressWarnings("deprecation")
public final class KeepEmptyBottlesShapelessRecipe extends ShapelessRecipeWrapping {

	public static final String NAME = ModInfo.rstring("keep_bottles_shapeless");

	final boolean _keepJars;
	final boolean _keepBowls;

	KeepEmptyBottlesShapelessRecipe(boolean keepJars, boolean keepBowls, ShapelessRecipe from) {
		super(from);
		_keepJars = keepJars;
		_keepBowls = keepBowls;
	}
	@Override
	public RecipeSerializer<?> m_7707_() {
		return Serializer.INSTANCE;
	}
	@Nullable
	private static final ItemStack getEmptyContainer(ItemStack input, boolean keepJars, boolean keepBowls) {
		// Null means nothing is left behind; the first matching branch wins, so milk and water
		// drinks get the mod's empty bottle even when a jar or bowl flag is set.
		ItemStack empties = null;
		if (!input.m_41619_()) {
			final Item x = input.m_41720_();
			if (MilkDrink.isa(input) || Water.isa(input)) {
				empties = new ItemStack(VfpObj.Our_Empty_Bottle_obj);
			} else if (x==Items.f_42589_) {
				empties = new ItemStack(Items.f_42590_);
			} else if (keepJars && (x==VfpObj.Empty_Jar_obj || x==VfpObj.Dark_Empty_Jar_obj || x==VfpObj.Small_Empty_Jar_obj || RID.matches(input, "carrots:empty_jars"))) { 
				empties = ItemStacks.copy1(input);
			} else if (keepBowls && (x==Items.f_42399_ || RID.matches(input, "bowls"))) { 
				empties = ItemStacks.copy1(input);
			}
		}
		return empties;
	}
	static final NonNullList<ItemStack> getRemainingIncludingEmptyGlassBottles(CraftingContainer grid, boolean keepJars, boolean keepBowls) {
		final NonNullList<ItemStack> out = JR.defaultRecipeGetRemainingItems(grid);
		for(int i=0; i < grid.m_6643_(); ++i) {
			ItemStack empties = null;
			// A slot that the default logic already filled keeps its remainder, and the assignment
			// inside the condition runs only for empty slots; e.g. a grid holding a milk drink and
			// an item that matches no branch, with all default remainders empty, ends up with the
			// mod's empty bottle in the milk slot and nothing in the other.
			if (out.get(i).m_41619_() && (empties = getEmptyContainer(grid.m_8020_(i), keepJars, keepBowls))!=null) {
				out.set(i, empties);
			}
		}
		return out;
	}
	public NonNullList<ItemStack> getRemainingItems(CraftingContainer grid) {
		return getRemainingIncludingEmptyGlassBottles(grid, _keepJars, _keepBowls);
	}
	@Override
	public NonNullList m_7457_(Container container) {
		return getRemainingItems((CraftingContainer)container);
	}

	public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<KeepEmptyBottlesShapelessRecipe> {

		public static final KeepEmptyBottlesShapelessRecipe.Serializer INSTANCE = new KeepEmptyBottlesShapelessRecipe.Serializer();

		@Override
		public KeepEmptyBottlesShapelessRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
			// Missing keys default to false, which leaves only the drink cases and the fixed
			// vanilla case active.
			boolean keepJars = GsonHelper.m_13855_(json,"keepjars",false);
			boolean keepBowls = GsonHelper.m_13855_(json,"keepbowls",false);
			return new KeepEmptyBottlesShapelessRecipe(keepJars, keepBowls, JR.readShapeless(recipeId, json));
		}
		@Override
		public void m_6178_(FriendlyByteBuf data, KeepEmptyBottlesShapelessRecipe recipe) {
			data.writeBoolean(recipe._keepJars);
			data.writeBoolean(recipe._keepBowls);
			JR.writeShapeless(data, recipe);
		}
		@Override
		public KeepEmptyBottlesShapelessRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf data) {
			boolean keepJars = data.readBoolean();
			boolean keepBowls = data.readBoolean();
			return new KeepEmptyBottlesShapelessRecipe(keepJars, keepBowls, JR.readShapeless(recipeId, data));
		}
	}
}
