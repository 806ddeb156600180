package org.oblevik.mcmods.vfp.meats;

import java.util.function.Supplier;
import java.util.random.RandomGenerator;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

import org.oblevik.mcmods.vfp.common.VfpObj;

/**
 * What a wolf's spirit leaves behind when it goes, as a brewing element: its spirit itself, or
 * (twice as likely) the swiftness it ran with, as sugar brews it. Each element has a weight of the
 * chance it is the one left.
 */
public enum WolfsSpiritElement {
    SPIRIT(1, () -> VfpObj.Wolf_Spirit_obj),
    SWIFTNESS(2, () -> Items.f_42501_);

    WolfsSpiritElement(final int weight, final Supplier<ItemLike> item) {
        _weight = weight;
        _item = item;
    }

    /**
     * A stack of so many of one element, picked at random by weight.
     */
    public static ItemStack random(final int count, final RandomGenerator rng) {
        int pick = rng.nextInt(_TOTAL_WEIGHT);
        for (WolfsSpiritElement element : values()) {
            pick -= element._weight;
            if (pick < 0) return new ItemStack(element._item.get(), count);
        }
        return ItemStack.f_41583_;
    }

    private final int _weight;
    private final Supplier<ItemLike> _item;
    private static final int _TOTAL_WEIGHT = 3;
}
