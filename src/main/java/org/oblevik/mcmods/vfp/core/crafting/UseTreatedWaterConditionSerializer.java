/*
 * Registers the treat_water recipe condition, which enables a recipe only while the configuration
 * reports "treated_water" as present. The payload is ignored, and the configuration is queried on
 * every test of the supplier. register() must run before recipes that use the condition are read,
 * so that Forge can resolve the name.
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
 * Crafting conditional which enables the extra recipe only if the config is using treated
 * water.
 */
public final class UseTreatedWaterConditionSerializer implements IConditionSerializer
{
    public static final ResourceLocation NAME = ModInfo.r("treat_water");

    private static final IConditionSerializer INSTANCE = new UseTreatedWaterConditionSerializer();

    public static final void register() {
        CraftingHelper.register(NAME, INSTANCE);
    }

    public UseTreatedWaterConditionSerializer() {}

    @Override
    public final BooleanSupplier parse(final JsonObject payload) {
        return  ()-> VfpConfig.getInstance().isPresent("treated_water");
    }
}
