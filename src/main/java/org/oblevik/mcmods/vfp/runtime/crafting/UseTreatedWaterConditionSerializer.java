package org.oblevik.mcmods.vfp.runtime.crafting;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

import org.oblevik.mcmods.lib.recipes.ConfigIsPresentCondition;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;

/**
 * Causes the mod's universal treated water recipes to activate depending on whether treated
 * water mode is enabled.
 * <p>Registered under the mod's <code>treat_water</code> condition id.
 * <p>Note that there is no 'value'; just the type.
 * <p>Backed by the {@linkplain VfpConfig global mod configuration}.
 * 
 * @see ConfigIsPresentCondition
 * @see #register()
 */
public final class UseTreatedWaterConditionSerializer implements IConditionSerializer<ConfigIsPresentCondition> {
	
	/**
	 * The id is treat_water while the config key read below is treated_water. Recipe JSON must use
	 * this id.
	 */
	private static final ResourceLocation NAME = ModInfo.r("treat_water");

	/** Integrate this condition with the mod at mod initialization. */
	public static final void register() {
		// Must run before recipes load, or JSON that names treat_water cannot be resolved.
		CraftingHelper.register(new UseTreatedWaterConditionSerializer());
	}
	/** Creates a condition on the <code>treated_water</code> setting of {@link VfpConfig}, ignoring the JSON. */
	@Override
	public final ConfigIsPresentCondition read(JsonObject json) {
		// The JSON is ignored. This key must stay identical to the one
		// UseAnyWaterConditionSerializer tests, since the two pair on one setting.
		return new ConfigIsPresentCondition(VfpConfig.getInstance(), "treated_water");
	}
	/**<i>Writes nothing</i>. */
	@Override
	public final void write(JsonObject json, ConfigIsPresentCondition _is_treated_water_) {
	}
	/** Returns the mod's <code>treat_water</code> id. */
	public ResourceLocation getID() {
		return NAME;
	}
}
