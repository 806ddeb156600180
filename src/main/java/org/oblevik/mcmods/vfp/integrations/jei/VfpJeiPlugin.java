/*
 * Registers JEI information pages for this mod's items and blocks, grouped by how they are
 * obtained. registerRecipes uses the items and blocks helpers to build each group as a list of
 * ItemStacks. It then passes each list and a translation key to addIngredientInfo. One extra page
 * is added only under a mod-integration check.
 */
package org.oblevik.mcmods.vfp.integrations.jei;

import java.util.ArrayList;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.oblevik.mcmods.lib.ModIntegration;
import org.oblevik.mcmods.lib.Strings;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.meats.LlamaFleece;
import org.oblevik.mcmods.vfp.water.Water;

/**
 * Adds JEI item descriptions into the JEI engine
 * realm.
 */
@JeiPlugin
public class VfpJeiPlugin implements IModPlugin {

    /**
     * JEI uses this id to identify the plugin. It is built by ModInfo.r from the path jeiplugin.
     */
    @Override
    public ResourceLocation getPluginUid() {
        return ModInfo.r("jeiplugin");
    }

    /**
     * Makes a one-count ItemStack from each item and appends it. A null oldlist starts a new list.
     * Otherwise the given list is changed in place and also returned.
     */
    private ArrayList<ItemStack> items(final ArrayList<ItemStack> oldlist, final Item... items) {
        final ArrayList<ItemStack> list = oldlist!=null ? oldlist : new ArrayList<>();
        for (Item item : items) {
            list.add(new ItemStack(item));
        }
        return list;
    }

    /**
     * Block version of items, with the same rules for null and in-place appending, so block and
     * item stacks can share one list.
     */
    private ArrayList<ItemStack> blocks(final ArrayList<ItemStack> oldlist, final Block... blocks) {
        final ArrayList<ItemStack> list = oldlist!=null ? oldlist : new ArrayList<>();
        for (Block block : blocks) {
            list.add(new ItemStack(block));
        }
        return list;
    }

    @Override
    public void registerRecipes(IRecipeRegistration jei) {
        final IIngredientType<ItemStack> IC = VanillaTypes.ITEM;
        jei.addIngredientInfo(new ItemStack(VfpObj.Bat_Poop_obj), IC, Strings.translatable("jei.vfp_batpoop"));
        ArrayList<ItemStack> items = items(null, VfpObj.Bat_Raw_obj, VfpObj.Bat_Sonar_Sac_obj, VfpObj.Small_Bone_obj, VfpObj.Calf_Stomach_obj,
                VfpObj.Bear_Raw_obj, VfpObj.Bear_Raw_Charred_obj, VfpObj.Polar_Raw_Crystal_obj,
                VfpObj.Feline_Life_obj, VfpObj.Horse_Tear_obj, VfpObj.Horse_Hoof_obj, VfpObj.Horse_Sweat_obj, VfpObj.Horse_Raw_obj,
                VfpObj.Wolf_Raw_obj, VfpObj.Pigtail_Raw_obj, VfpObj.Hocks_Raw_obj,
                VfpObj.Squid_Raw_obj, VfpObj.Ink_Pearl_Shard_obj, VfpObj.Llama_Raw_obj, VfpObj.Goat_Raw_obj);
        // The list goes to LlamaFleece.addSamples before it is registered, so any stacks it adds
        // appear on the animal drops page.
        LlamaFleece.addSamples(items);
        jei.addIngredientInfo(items, IC, Strings.translatable("jei.vfp_animaldrops"));
        items = blocks(null, VfpObj.RockSalt_OreBlock_obj, VfpObj.Nether_RockSalt_OreBlock_obj, VfpObj.Natron_OreBlock_obj, VfpObj.Trona_OreBlock_obj);
        // The return value can be ignored because a non-null list is appended in place, which puts
        // the ore blocks and these crystals on one page.
        items(items, VfpObj.RockSalt_Crystals_obj, VfpObj.Natron_Crystals_obj, VfpObj.Trona_Crystals_obj, VfpObj.Red_Flint_obj);
        jei.addIngredientInfo(items, IC, Strings.translatable("jei.vfp_oredrops"));
        items = items(null, VfpObj.Guardian_Raw_obj, VfpObj.Guardian_Fins_obj, VfpObj.Guardian_AirSac_obj, VfpObj.Ravager_Bone_obj, VfpObj.Ravager_Left_Horn_obj, VfpObj.Ravager_Right_Horn_obj, VfpObj.Ravager_Raw_obj, VfpObj.Ravager_Hide_obj, VfpObj.Phantom_Raw_obj, VfpObj.Bane_of_Ocelots_obj);
        jei.addIngredientInfo(items, IC, Strings.translatable("jei.vfp_hostiledrops"));
        items = items(null, VfpObj.Oak_Acorn_obj, VfpObj.Raftugli_Fruit_obj, VfpObj.Spruce_Tips_obj);
        jei.addIngredientInfo(items, IC, Strings.translatable("jei.vfp_miscdrops"));
        items = items(null, VfpObj.Special_Salad_obj, VfpObj.Iron_Stomach_obj);
        jei.addIngredientInfo(items, IC, Strings.translatable("jei.vfp_reward_item"));
        // The page for the Water.birch(1) stack is registered only when the superblocks
        // integration reports that it is not loaded.
        if (!ModIntegration.SUPERBLOCKS.isLoaded())
            jei.addIngredientInfo(Water.birch(1), IC, Strings.translatable("jei.vfp_superblocks_items"));
    }
}
