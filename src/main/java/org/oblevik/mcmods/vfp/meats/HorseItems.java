/*
 * Builds horse and llama meats plus hoof, tear and sweat drops, hands llama fleece creation to
 * LlamaFleece, and links the four meats to their food profiles. makeObjects stores everything in
 * VfpObj static fields that linkLikeFoods reads. The order is therefore fixed: make first, then
 * link.
 */
package org.oblevik.mcmods.vfp.meats;

import net.minecraft.world.item.Item;

import org.oblevik.mcmods.lib.BrewEffect;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;

/**
 * Single holder of horse-related meats and drops in the pantry; stocks
 * horseflesh as well as llamas.
 * 
 * @see LikeFood#horse LikeFood.horse
 */
public class HorseItems extends VfpBuildHelperSupport {
    
    @Override
    protected String categoryName() {
        return "HorsingAround";
    }
    
    @Override
    public void makeObjects(IModRuntime rt) {
        VfpConfig config = (VfpConfig)rt.getConfig();
        // Read once and reused for both brewing items. When brewing is off, the tear and sweat are
        // still created, only with a null effect.
        final boolean brewingEnabled = config.includePotionBrewing();
        VfpObj.Horse_Hoof_obj = VfpBuilder.newMisc("mobdrops",VfpOid.Horse_Hoof);
        // Both brewing drops follow one pattern: an effect from BrewEffect or null, a concoction
        // id, and the "mobdrops" group.
        VfpObj.Horse_Tear_obj = (Item)VfpBuilder.newBrewingItem(VfpOid.Horse_Tear,(brewingEnabled?BrewEffect.ghastTearEffectII:null),true).concoction_id("carrots:juju").grouped("mobdrops");
        VfpObj.Horse_Raw_obj = (Item)VfpBuilder.newWolfFood(VfpOid.Horse_Raw,LikeFood.uncooked_horse).grouped("mobdrops");
        VfpObj.Horse_Cooked_obj = VfpBuilder.newFood("mobdrops",VfpOid.Horse_Cooked,LikeFood.horse);
        VfpObj.Horse_Sweat_obj = (Item)VfpBuilder.newBrewingItem(VfpOid.Horse_Sweat,(brewingEnabled?BrewEffect.blazePowderEffectII:null),true).concoction_id("carrots:hellfire").grouped("mobdrops");
        VfpObj.Llama_Raw_obj = (Item)VfpBuilder.newWolfFood(VfpOid.Llama_Raw,LikeFood.uncooked_llama).grouped("mobdrops");
        VfpObj.Llama_Cooked_obj = VfpBuilder.newFood("mobdrops",VfpOid.Llama_Cooked,LikeFood.llama);
        LlamaFleece.makeObjects();
    }
    
    @Override
    public void linkLikeFoods(IModRuntime rt) {
        // Hoof, tear and sweat have no food profile, so only the four meats are linked.
        LikeFood.horse.food().item(VfpObj.Horse_Cooked_obj);
        LikeFood.uncooked_horse.food().item(VfpObj.Horse_Raw_obj);
        LikeFood.llama.food().item(VfpObj.Llama_Cooked_obj);
        LikeFood.uncooked_llama.food().item(VfpObj.Llama_Raw_obj);
    }
}
