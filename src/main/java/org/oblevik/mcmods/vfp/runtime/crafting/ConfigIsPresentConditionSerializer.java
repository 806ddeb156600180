package org.oblevik.mcmods.vfp.runtime.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;

import org.oblevik.mcmods.lib.recipes.ConfigIsPresentCondition;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;

/**
 * Config is present serializer backed by the mod's configuration object.
 * 
 * <p>Registered under the mod's <code>is_present</code> condition id.
 * 
 * @see #register()
 * @see ConfigIsPresentCondition
 * @see VfpConfig
 */
public final class ConfigIsPresentConditionSerializer extends ConfigIsPresentCondition.Serializer {
	
	/**
	 * The condition type id for is_present. It must stay distinct from is_allowed and the mod's
	 * other condition ids.
	 */
	private static final ResourceLocation NAME = ModInfo.r("is_present");

	/** Integrate this condition with the mod at mod initialization. */
	public static final void register() {
		CraftingHelper.register(new ConfigIsPresentConditionSerializer());
	}
	/**
	 * Binds to what VfpConfig.getInstance() returns at construction, so the config must exist
	 * before register() runs.
	 */
	ConfigIsPresentConditionSerializer() {
		super(VfpConfig.getInstance());
	}
	@Override
	public ResourceLocation getID() {
		return NAME;
	}
}
