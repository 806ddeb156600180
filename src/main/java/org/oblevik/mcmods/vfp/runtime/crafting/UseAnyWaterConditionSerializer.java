package org.oblevik.mcmods.vfp.runtime.crafting;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

import org.oblevik.mcmods.lib.recipes.ConfigNotPresentCondition;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;

/**
 * Causes the mod's universal water recipes to activate depending on whether treated
 * water mode is enabled. (this condition is the 'negative version' of
 * {@linkplain UseTreatedWaterConditionSerializer}.)
 * <p>Registered under the mod's <code>any_water</code> condition id.
 * <p>Note that there is no 'value'; just the type.
 * <p>Backed by the {@linkplain VfpConfig global mod configuration}.
 * 
 * @see ConfigNotPresentCondition
 * @see #register()
 */
public final class UseAnyWaterConditionSerializer implements IConditionSerializer<ConfigNotPresentCondition> {
	
	/**
	 * The condition type id that recipe JSON names. It must not clash with treat_water or any
	 * other condition id.
	 */
	private static final ResourceLocation NAME = ModInfo.r("any_water");

	/** Integrate this condition with the mod at mod initialization. */
	public static final void register() {
		// Must run before recipes load, or JSON that names any_water cannot be resolved.
		CraftingHelper.register(new UseAnyWaterConditionSerializer());
	}
	/** Creates a condition on the <code>treated_water</code> setting of {@link VfpConfig}, ignoring the JSON. */
	@Override
	public final ConfigNotPresentCondition read(JsonObject json) {
		// Tests the same 'treated_water' key as UseTreatedWaterConditionSerializer, but through
		// ConfigNotPresentCondition. Keep the key strings in step, or the paired recipe sets stop
		// following one setting.
		return new ConfigNotPresentCondition(VfpConfig.getInstance(), "treated_water");
	}
	/**<i>Writes nothing</i>. */
	@Override
	public final void write(JsonObject json, ConfigNotPresentCondition _not_treated_water_) {
	}
	/** Returns the mod's <code>any_water</code> id. */
	public ResourceLocation getID() {
		return NAME;
	}
}
