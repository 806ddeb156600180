package org.oblevik.mcmods.vfp.runtime.crafting;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

import org.oblevik.mcmods.lib.recipes.ConfigNotPresentCondition;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;

/**
 * Causes the mod's universal milk recipes to activate depending on whether
 * 'typed milk' mode is enabled. (this condition is the 'negative version'
 * of {@linkplain UseTypedMilkConditionSerializer}.)
 * <p>Registered under the mod's <code>any_milk</code> condition id.
 * <p>Note that there is no 'value'; just the type.
 * <p>Backed by the {@linkplain VfpConfig global mod configuration}.
 * 
 * @see ConfigNotPresentCondition
 * @see #register()
 */
public final class UseAnyMilkConditionSerializer implements IConditionSerializer<ConfigNotPresentCondition> {
	
	/**
	 * The condition type id that recipe JSON names. It must not clash with typed_milk or any other
	 * condition id.
	 */
	private static final ResourceLocation NAME = ModInfo.r("any_milk");

	/** Integrate this condition with the mod at mod initialization. */
	public static final void register() {
		// Must run before recipes load, or JSON that names any_milk cannot be resolved.
		CraftingHelper.register(new UseAnyMilkConditionSerializer());
	}
	/** Creates a condition on the <code>typed_milk</code> setting of {@link VfpConfig}, ignoring the JSON. */
	@Override
	public final ConfigNotPresentCondition read(JsonObject json) {
		// Tests the same 'typed_milk' key as UseTypedMilkConditionSerializer, but through
		// ConfigNotPresentCondition. Keep the key strings in step, or the paired recipe sets stop
		// following one setting.
		return new ConfigNotPresentCondition(VfpConfig.getInstance(), "typed_milk");
	}
	/**<i>Writes nothing</i>. */
	@Override
	public final void write(JsonObject json, ConfigNotPresentCondition _not_typed_milk_) {
	}
	/** Returns the mod's <code>any_milk</code> id. */
	public ResourceLocation getID() {
		return NAME;
	}
}
