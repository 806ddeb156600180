package org.oblevik.mcmods.vfp.core.crafting;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.IConditionSerializer;

import org.oblevik.mcmods.lib.recipes.ConfigIsPresentConditionFactoryBase;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;

/**
 * Crafting conditional which enables the extra recipe only if the specified feature is present in the
 * {@linkplain VfpConfig configuration}.
 */
public final class ConfigIsPresentConditionSerializer extends ConfigIsPresentConditionFactoryBase
{
    /**
     * Recipe files refer to this condition by this id, so renaming it breaks them.
     */
    public static final ResourceLocation NAME = ModInfo.r("is_present");

    private static final IConditionSerializer INSTANCE = new ConfigIsPresentConditionSerializer();

    /**
     * Must run before recipe data loads; a recipe naming an unregistered condition fails to parse.
     */
    public static final void register() {
        CraftingHelper.register(NAME, INSTANCE);
    }

    public ConfigIsPresentConditionSerializer() { super(VfpConfig.getInstance()); }
}
