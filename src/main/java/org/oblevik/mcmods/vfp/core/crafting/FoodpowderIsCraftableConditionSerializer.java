/*
 * Registers a recipe condition under the mod-scoped name powder_craftable that enables a recipe
 * only while the food powder type named in the recipe's "value" field reports itself craftable.
 * register() hands the single shared instance to Forge's crafting helper and must run before
 * recipes that use this condition are read.
 */
package org.oblevik.mcmods.vfp.core.crafting;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.IConditionSerializer;

import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.agents.FoodPowder;

/**
 * Crafting conditional which enables the extra recipe only if the food powder is allowed to be crafted.
 */
public final class FoodpowderIsCraftableConditionSerializer implements IConditionSerializer
{
    public static final ResourceLocation NAME = ModInfo.r("powder_craftable");

    private static final IConditionSerializer INSTANCE = new FoodpowderIsCraftableConditionSerializer();

    public static final void register() {
        CraftingHelper.register(NAME, INSTANCE);
    }

    public FoodpowderIsCraftableConditionSerializer() {}

    @Override
    public final BooleanSupplier parse(final JsonObject payload) {
        // When "value" is missing, the fixed fallback string is used as the name and is then
        // passed to the type lookup like any other name.
        final String powderName = JSONUtils.func_151219_a(payload, "value", "supercalifragilisticexpialidocioushey!");
        final FoodPowder.Type type = FoodPowder.findTypeOrFiller(powderName);
        // The type is resolved once, at parse time, but isCraftable() is called each time the
        // returned supplier is tested.
        return  ()-> type.isCraftable();
    }
}
