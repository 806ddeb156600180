package org.oblevik.mcmods.vfp.runtime.crafting;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

import org.oblevik.mcmods.lib.recipes.ConfigIsPresentCondition;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;

/**
 * Causes the mod's typed sweetener recipes to activate depending on whether
 * 'typed sweetener' mode is enabled.
 * <p>Registered under the mod's <code>typed_sweetener</code> condition id.
 * <p>Note that there is no 'value'; just the type.
 * <p>Backed by the {@linkplain VfpConfig global mod configuration}.
 * 
 * @see ConfigIsPresentCondition
 * @see #register()
 */
public final class UseTypedSweetenerConditionSerializer implements IConditionSerializer<ConfigIsPresentCondition> {
	
	/**
	 * The condition type id that recipe JSON names. It happens to equal the config key read below,
	 * but the two are separate strings.
	 */
	private static final ResourceLocation NAME = ModInfo.r("typed_sweetener");

	/** Integrate this condition with the mod at mod initialization. */
	public static final void register() {
		// Must run before recipes load, or JSON that names typed_sweetener cannot be resolved.
		CraftingHelper.register(new UseTypedSweetenerConditionSerializer());
	}
	/** Creates a condition on the <code>typed_sweetener</code> setting of {@link VfpConfig}, ignoring the JSON. */
	@Override
	public final ConfigIsPresentCondition read(JsonObject json) {
		// The JSON is ignored. This key must stay identical to the one
		// UseAnySweetenerConditionSerializer tests, since the two pair on one setting.
		return new ConfigIsPresentCondition(VfpConfig.getInstance(), "typed_sweetener");
	}
	/**<i>Writes nothing</i>. */
	@Override
	public final void write(JsonObject json, ConfigIsPresentCondition _use_typed_sweet_) {
	}
	/** Returns the mod's <code>typed_sweetener</code> id. */
	public ResourceLocation getID() {
		return NAME;
	}
}
