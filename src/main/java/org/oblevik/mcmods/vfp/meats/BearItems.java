/*
 * Builds the bear meats and the polar crystal items, ties the meats to their food profiles, adds
 * one loot drop and registers brewing recipes, with the drop and the brewing each gated by config.
 * The overridden hooks share state through static fields on VfpObj. makeObjects fills those
 * fields, and linkLikeFoods, addLootEntries and setRecipeRewards read them back. So makeObjects
 * has to run before the others, or they see unset fields.
 */
package org.oblevik.mcmods.vfp.meats;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;

import org.oblevik.mcmods.lib.BrewEffect;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.lib.loot.Loot;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPotions;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;

/**
 * Single holder of bear meat items in the pantry; also stocks the polar crystal drops.
 * 
 * @see LikeFood#bear
 */
public final class BearItems extends VfpBuildHelperSupport {
    
    @Override
    protected String categoryName() {
        return "BearDrops";
    }
    
    @Override
    public void makeObjects(IModRuntime rt) {
        // Three of these items get the "mobdrops" group through the builder call, while the
        // prepped raw and cooked meat use the overload without a group. Both raw variants share
        // the uncooked_bear profile.
        VfpObj.Polar_Raw_Crystal_obj = VfpBuilder.newMisc("mobdrops",VfpOid.Polar_Raw_Crystal).setUncommon(true);
        VfpObj.Polar_Crystal_obj = (Item)VfpBuilder.newBrewingItem(VfpOid.Polar_Crystal,false).inert_concocting().grouped("mobdrops");
        VfpObj.Bear_Raw_obj = VfpBuilder.newFood("mobdrops",VfpOid.Bear_Raw,LikeFood.uncooked_bear);
        VfpObj.Bear_Raw_Prepped_obj = VfpBuilder.newFood(VfpOid.Bear_Raw_Prepped,LikeFood.uncooked_bear);
        VfpObj.Bear_Cooked_obj = VfpBuilder.newFood(VfpOid.Bear_Cooked,LikeFood.bear);
        VfpObj.Bear_Raw_Charred_obj = VfpBuilder.newFood("mobdrops",VfpOid.Bear_Raw_Charred,LikeFood.charred_bear);
    }
    
    @Override
    public void linkLikeFoods(IModRuntime rt) {
        // Only the plain raw item is set as the item of uncooked_bear; the prepped variant shares
        // that profile but is not linked to it.
        LikeFood.bear.food().item(VfpObj.Bear_Cooked_obj);
        LikeFood.uncooked_bear.food().item(VfpObj.Bear_Raw_obj);
        LikeFood.charred_bear.food().item(VfpObj.Bear_Raw_Charred_obj);
    }

    @Override
    public void addLootEntries(final IModRuntime rt) {
        VfpConfig config = (VfpConfig)rt.getConfig();
        // Both switches must be on; with mod drops off, the polar bear switch is never read.
        if (!config.includeModDrops())
            return;
        if (config.includePolarBearDrops()) {
            Loot.addLootEntry("vanillafoodpantry",BuiltInLootTables.f_78688_,null,
                    Loot.createEntryItem(VfpOid.Polar_Raw_Crystal.fmlid(),VfpObj.Polar_Raw_Crystal_obj,SharedGlue.UNCOMMON_WEIGHT(),1));
        }
    }

    @Override
    public void setRecipeRewards(IModRuntime rt) {
        VfpConfig config = (VfpConfig)rt.getConfig();
        // With brewing off, none of the three crystal registrations below are made.
        if (!config.includePotionBrewing())
            return;
        BrewEffect.addRecipeFor(VfpObj.Polar_Crystal_obj,VfpPotions.BEAR_SPIRIT);
        BrewEffect.addThickConversionFor(VfpObj.Polar_Crystal_obj,VfpPotions.BEAR_SPIRIT);
        // Chains onto the potion from the two lines above: BEAR_SPIRIT plus a crystal gives
        // SUPER_BEAR_SPIRIT.
        BrewEffect.addConversionFor(VfpPotions.BEAR_SPIRIT,VfpObj.Polar_Crystal_obj,VfpPotions.SUPER_BEAR_SPIRIT);
    }
}
