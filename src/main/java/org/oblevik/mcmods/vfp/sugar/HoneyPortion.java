package org.oblevik.mcmods.vfp.sugar;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpTinyPortionItem;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;

/**
 * A portion of honey, eaten whole; like honey it cures poison. The other sweeteners are made with
 * it: crystallized honey, a bowl of honey and the drink syrups.
 */
public final class HoneyPortion extends VfpTinyPortionItem {

    public HoneyPortion() {
        super(VfpOid.Portion_Honey, LikeFood.sugar, null);
        autoregister();
        makeObjects();
    }

    @Override
    protected void onFoodEaten(ItemStack eaten, ItemStack remaining, Level world, Player player) {
        if (SharedGlue.isaServerWorld(world)) Potions.CureProfiles.applyForPoison(player);
        super.onFoodEaten(eaten, remaining, world, player);
    }

    private static void makeObjects() {
        VfpObj.Crystalized_Honey_obj = VfpBuilder.newItem(VfpOid.Crystalized_Honey);
        VfpObj.Bowl_Honey_obj = VfpBuilder.newFood(VfpOid.Bowl_Honey, LikeFood.honey_bottle).setContainerItem(Items.f_42399_);
        DrinkSyrup.makeObjects();
    }
}
