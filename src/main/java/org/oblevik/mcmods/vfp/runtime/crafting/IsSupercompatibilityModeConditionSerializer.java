package org.oblevik.mcmods.vfp.runtime.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;

import org.oblevik.mcmods.lib.recipes.IsSupercompatibilityModeCondition;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;

/**
 * Recipe condition that activates depending on the current compatibility mode.
 * 
 * <p>Registered under the mod's <code>compat_mode</code> condition id.
 * 
 * @see #register()
 * @see IsSupercompatibilityModeCondition
 */
public final class IsSupercompatibilityModeConditionSerializer extends IsSupercompatibilityModeCondition.Serializer {
	
	private static final ResourceLocation NAME = ModInfo.r("compat_mode");

	/** Integrate this condition with the mod at mod initialization. */
	public static final void register() {
		CraftingHelper.register(new IsSupercompatibilityModeConditionSerializer());
	}
	IsSupercompatibilityModeConditionSerializer() {
		super(VfpConfig.getInstance());
	}
	public ResourceLocation getID() {
		return NAME;
	}
}
