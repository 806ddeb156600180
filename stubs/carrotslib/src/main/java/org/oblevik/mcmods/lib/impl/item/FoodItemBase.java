// Stand-in for the support library's FoodItemBase: the food behind a stack, unless a deny list keeps it out.
package org.oblevik.mcmods.lib.impl.item;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class FoodItemBase {
    /** The stack's item where it is eaten as food (for that player) and not in the deny list; else null. */
    @Nullable
    public static Item toFood(ItemStack stack, @Nullable Player player, TagKey<Item> denied) {
        if (stack.m_41619_() || stack.m_204117_(denied)) return null;
        final Item item = stack.m_41720_();
        return item.getFoodProperties(stack, player) != null ? item : null;
    }

    @Nullable
    public static Item toFood(ItemStack stack, TagKey<Item> denied) { return toFood(stack, null, denied); }

    private FoodItemBase() { }
}
