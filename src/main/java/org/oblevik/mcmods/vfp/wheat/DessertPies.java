/*
 * Provides a dessert pie food that registers itself on construction and, by default, uses the
 * enriched dessert pie profile. When a pie stack is created and the item's profile is
 * compressible, the stack is set up as multiuse from the enriched pie's heal amount and the
 * pumpkin pie's.
 */
package org.oblevik.mcmods.vfp.wheat;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpPantryItem;
import org.oblevik.mcmods.vfp.common.VfpProfile;

public final class DessertPies extends VfpPantryItem {

    public DessertPies(VfpProfile oid, LikeFood food) {
        super(oid, food, (CreativeTabs)null);
        autoregister();
    }
    
    public DessertPies(VfpProfile oid) {
        this(oid, LikeFood.enriched_dessert_pie);
    }

    @Override
    protected int getDefaultPortionFoodPoints() {
        return LikeFood.pumpkin_pie.healAmount();
    }
    
    @Override
    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
        // This hook runs when a stack is created; the superclass always runs after the optional
        // multiuse setup.
        if (vfplink().isCompressible()) {
            initMultiuseInstance(stack, LikeFood.enriched_dessert_pie.healAmount(), LikeFood.pumpkin_pie.healAmount());
        }
        super.func_77622_d(stack, world, player);
    }
}
