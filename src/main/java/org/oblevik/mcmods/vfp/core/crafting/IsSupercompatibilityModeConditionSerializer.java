/*
 * Declares the compat_mode recipe condition, whose parsing and test come from the library base
 * class, bound to the mod's configuration singleton through the constructor. register() passes the
 * one static instance to Forge's crafting helper under the mod-scoped name and must be called
 * before recipes that name this condition are read.
 */
package org.oblevik.mcmods.vfp.core.crafting;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.IConditionSerializer;

import org.oblevik.mcmods.lib.recipes.IsSupercompatibilityModeConditionFactoryBase;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;

/**
 * Crafting conditional which enables the extra recipe only if the configuration is in
 * super-compatibility mode.
 */
public final class IsSupercompatibilityModeConditionSerializer extends IsSupercompatibilityModeConditionFactoryBase
{
    public static final ResourceLocation NAME = ModInfo.r("compat_mode");

    private static final IConditionSerializer INSTANCE = new IsSupercompatibilityModeConditionSerializer();

    public static final void register() {
        CraftingHelper.register(NAME, INSTANCE);
    }

    public IsSupercompatibilityModeConditionSerializer() { super(VfpConfig.getInstance()); }
}
