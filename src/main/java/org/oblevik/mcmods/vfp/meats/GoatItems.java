/*
 * Creates the raw and cooked goat items in makeObjects and stores them in VfpObj static fields.
 * linkLikeFoods then attaches those fields to the uncooked_goat and goat profiles, so it must run
 * afterwards.
 */
package org.oblevik.mcmods.vfp.meats;

import net.minecraft.world.item.Item;

import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;

/**
 * Single holder of goat meat in the pantry.
 * 
 * @see LikeFood#goat LikeFood.goat
 */
public final class GoatItems extends VfpBuildHelperSupport {
    
    @Override
    protected String categoryName() {
        return "GoatDrops";
    }
    
    @Override
    public void makeObjects(IModRuntime rt) {
        // Only the raw meat is made with newWolfFood and placed in the "mobdrops" group; the
        // cooked one uses plain newFood without a group.
        VfpObj.Goat_Raw_obj = (Item)VfpBuilder.newWolfFood(VfpOid.Goat_Raw,LikeFood.uncooked_goat).grouped("mobdrops");
        VfpObj.Goat_Cooked_obj = VfpBuilder.newFood(VfpOid.Goat_Cooked,LikeFood.goat);
    }
    
    @Override
    public void linkLikeFoods(IModRuntime rt) {
        LikeFood.uncooked_goat.food().item(VfpObj.Goat_Raw_obj);
        LikeFood.goat.food().item(VfpObj.Goat_Cooked_obj);
    }
}
