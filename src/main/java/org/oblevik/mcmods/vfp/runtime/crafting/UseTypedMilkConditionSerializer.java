package org.oblevik.mcmods.vfp.runtime.crafting;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

import org.oblevik.mcmods.lib.recipes.ConfigIsPresentCondition;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;

/**
 * Causes the mod's typed milk recipes to activate depending on whether
 * 'typed milk' mode is enabled.
 * <p>Registered under the mod's <code>typed_milk</code> condition id.
 * <p>Note that there is no 'value'; just the type.
 * <p>Backed by the {@linkplain VfpConfig global mod configuration}.
 * 
 * @see ConfigIsPresentCondition
 * @see #register()
 */
public final class UseTypedMilkConditionSerializer implements IConditionSerializer<ConfigIsPresentCondition> {
	
	/**
	 * The condition type id that recipe JSON names. It happens to equal the config key read below,
	 * but the two are separate strings.
	 */
	private static final ResourceLocation NAME = ModInfo.r("typed_milk");

	/** Integrate this condition with the mod at mod initialization. */
	public static final void register() {
		// Must run before recipes load, or JSON that names typed_milk cannot be resolved.
		CraftingHelper.register(new UseTypedMilkConditionSerializer());
	}
	/** Creates a condition on the <code>typed_milk</code> setting of {@link VfpConfig}, ignoring the JSON. */
	@Override
	public final ConfigIsPresentCondition read(JsonObject json) {
		// The JSON is ignored. This key must stay identical to the one
		// UseAnyMilkConditionSerializer tests, since the two pair on one setting.
		return new ConfigIsPresentCondition(VfpConfig.getInstance(), "typed_milk");
	}
	/**<i>Writes nothing</i>. */
	@Override
	public final void write(JsonObject json, ConfigIsPresentCondition _use_typed_milk_) {
	}
	/** Returns the mod's <code>typed_milk</code> id. */
	public ResourceLocation getID() {
		return NAME;
	}
}
