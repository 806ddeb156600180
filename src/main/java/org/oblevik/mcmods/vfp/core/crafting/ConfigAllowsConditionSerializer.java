package org.oblevik.mcmods.vfp.core.crafting;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.IConditionSerializer;

import org.oblevik.mcmods.lib.recipes.ConfigAllowsConditionFactoryBase;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;

/**
 * Crafting conditional which enables the extra recipe only if the specified feature key is
 * allowed by the {@linkplain VfpConfig configuration}.
 */
public final class ConfigAllowsConditionSerializer extends ConfigAllowsConditionFactoryBase
{
    /**
     * Recipe files refer to this condition by this id, so renaming it breaks them.
     */
    public static final ResourceLocation NAME = ModInfo.r("is_allowed");

    private static final IConditionSerializer INSTANCE = new ConfigAllowsConditionSerializer();

    /**
     * Call once, before recipe data loads; a recipe naming an unregistered condition fails to
     * parse.
     */
    public static final void register() {
        CraftingHelper.register(NAME, INSTANCE);
    }

    public ConfigAllowsConditionSerializer() { super(VfpConfig.getInstance()); }
}
