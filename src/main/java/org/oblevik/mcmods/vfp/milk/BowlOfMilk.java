/*
 * Defines the bowl-of-milk food, plain or with honey, through two factories; each bowl is
 * registered as it is built and, when eaten, runs the milk cure on the server before the usual
 * food handling.
 */
package org.oblevik.mcmods.vfp.milk;

import java.util.Map;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpLiquidFood;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpProfile;

/**
 * A bowl of milk, plain or with honey: drunk as milk is, it cures what milk cures, and the bowl
 * comes back.
 */
public final class BowlOfMilk extends VfpLiquidFood {

    private BowlOfMilk(VfpProfile profile, LikeFood food) {
        super(profile, food, LiquidType.MILK);
        setAlwaysEdible();
        setContainerItem(Items.f_42399_);
        // Registration comes last, once edibility and the container item are set on the instance.
        autoregister();
    }

    public static BowlOfMilk plain() { return new BowlOfMilk(VfpOid.Bowl_Milk, LikeFood.milk); }

    public static BowlOfMilk honeymilk() { return new BowlOfMilk(VfpOid.Bowl_HoneyMilk, LikeFood.honey_milk); }

    @Override
    protected void onFoodEaten(ItemStack eaten, ItemStack remaining, Level world, Player player) {
        // The cure gets an empty map and runs only in a server world; the base handling after it
        // runs on both sides.
        if (SharedGlue.isaServerWorld(world)) Potions.CureProfiles.applyForMilk(player, Map.of());
        super.onFoodEaten(eaten, remaining, world, player);
    }
}
