// Stand-in for the support library's TendingContext: a farm item being applied, to a block or to an animal, and by whom.
package org.oblevik.mcmods.lib.api.farm;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.oblevik.mcmods.lib.BlockXyz;

public record TendingContext(ItemStack applied, @Nullable BlockXyz hit, @Nullable LivingEntity tended, @Nullable Player user) {
    /** Applied to a block (or to nothing in particular). */
    public TendingContext(ItemStack applied, @Nullable BlockXyz hit) { this(applied, hit, null, null); }

    /** Fed to an animal by a player. */
    public static TendingContext forAnimal(LivingEntity animal, ItemStack fed, @Nullable Player player) {
        return new TendingContext(fed, null, animal, player);
    }
}
