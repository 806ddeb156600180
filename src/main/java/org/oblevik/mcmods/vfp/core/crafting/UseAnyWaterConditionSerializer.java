/*
 * Registers the any_water recipe condition, which enables a recipe only while the configuration
 * reports "treated_water" as not present, the opposite of the treat_water condition. The JSON
 * payload is ignored, and the configuration is queried every time the supplier is tested rather
 * than once at parse time. register() must run before recipes that name this condition are read.
 */
package org.oblevik.mcmods.vfp.core.crafting;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.IConditionSerializer;

import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;

/**
 * Crafting conditional which enables the extra recipe only if the config does NOT prefer treated water.
 */
public final class UseAnyWaterConditionSerializer implements IConditionSerializer
{
    public static final ResourceLocation NAME = ModInfo.r("any_water");

    private static final IConditionSerializer INSTANCE = new UseAnyWaterConditionSerializer();

    public static final void register() {
        CraftingHelper.register(NAME, INSTANCE);
    }

    public UseAnyWaterConditionSerializer() {}

    @Override
    public final BooleanSupplier parse(final JsonObject payload) {
        return  ()-> !VfpConfig.getInstance().isPresent("treated_water");
    }
}
