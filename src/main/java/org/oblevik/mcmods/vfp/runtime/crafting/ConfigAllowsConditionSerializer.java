package org.oblevik.mcmods.vfp.runtime.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;

import org.oblevik.mcmods.lib.recipes.ConfigAllowsCondition;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;

/**
 * Like {@linkplain ConfigIsPresentConditionSerializer} but backed by
 * {@linkplain ConfigAllowsCondition}.
 * 
 * <p>Registered under the mod's <code>is_allowed</code> condition id.
 * 
 * @see #register()
 * @see ConfigAllowsCondition
 * @see VfpConfig
 */
public final class ConfigAllowsConditionSerializer extends ConfigAllowsCondition.Serializer {
	
	/**
	 * The condition type id for is_allowed. It must stay distinct from is_present and the mod's
	 * other condition ids.
	 */
	private static final ResourceLocation NAME = ModInfo.r("is_allowed");

	/** Integrate this condition with the mod at mod initialization. */
	public static final void register() {
		CraftingHelper.register(new ConfigAllowsConditionSerializer());
	}
	/**
	 * Binds to what VfpConfig.getInstance() returns at construction, so the config must exist
	 * before register() runs.
	 */
	ConfigAllowsConditionSerializer() {
		super(VfpConfig.getInstance());
	}
	/** Returns the mod's <code>is_allowed</code> id. */
	public ResourceLocation getID() {
		return NAME;
	}
}
