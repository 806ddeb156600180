package org.oblevik.mcmods.vfp.runtime.crafting;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

import org.oblevik.mcmods.lib.recipes.ConfigIsPresentCondition;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;

/**
 * Causes recipe activation depending on whether the mod's hot/cold food
 * configuration is enabled.
 * 
 * <p>Registered under the mod's <code>hotcold_food</code> condition id.
 * <p>Note that there is no 'value'; just the type.
 * <p>Backed by the {@linkplain VfpConfig global mod configuration} and driven
 * by the <code>hotcold_food</code> entry.
 * 
 * @see ConfigIsPresentCondition
 * @see #register()
 */
public final class AllowHotColdFoodConditionSerializer implements IConditionSerializer<ConfigIsPresentCondition> {
	
	/**
	 * The condition type id that recipe JSON names. It must not clash with any other condition id
	 * this mod registers.
	 */
	private static final ResourceLocation NAME = ModInfo.r("hotcold_food");

	/** Integrate this condition with the mod at mod initialization. */
	public static final void register() {
		// Must run before recipes load, or JSON that names this condition type has no serializer
		// to resolve it.
		CraftingHelper.register(new AllowHotColdFoodConditionSerializer());
	}
	/** Creates a condition on the <code>hotcold_food</code> setting of {@link VfpConfig}, ignoring the JSON. */
	@Override
	public final ConfigIsPresentCondition read(JsonObject json) {
		// The JSON is ignored, so a recipe cannot pick another key. Every condition built here
		// tests the same 'hotcold_food' entry.
		return new ConfigIsPresentCondition(VfpConfig.getInstance(), "hotcold_food");
	}
	/**<i>Writes nothing</i>. */
	@Override
	public final void write(JsonObject json, ConfigIsPresentCondition _ignore_hotcold_food_) {
	}
	/** Returns the mod's <code>hotcold_food</code> id. */
	public ResourceLocation getID() {
		return NAME;
	}
}
