package org.oblevik.mcmods.vfp.tonics;

import javax.annotation.Nonnull;

import net.minecraft.world.item.ItemStack;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.vfp.agents.FoodPowder;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;

/**
 * (library) Support for {@link FoodPowder.Type#WATER} subvariant
 * of the <em>Dried Water</em> item.
 * <p>
 * The powder and gelo are 'potable' or non-potable, based on whether
 * the "Potable" flag is set or unset respectively.
 */
public final class DryWater {

    static final boolean careIfPotable() {
        return VfpConfig.getInstance().useTreatedWaterRecipes();
    }

    static final boolean isPotable(ItemStack stack) {
        return ItemStacks.hasFlag(stack, "Potable", false);
    }

    /**
     * Creates a gelo-variant with correct flag setting.
     * <p>
     * @param out an empty or existing stack
     * @param potable if the gelo is 'potable'
     * @return non-empty gelo stack with the "Potable" flag set if <code>potable</code>
     */
    @Nonnull
    public static final ItemStack createGelo(ItemStack out, boolean potable) {
        if (ItemStacks.isEmpty(out)) {
            out = new ItemStack(VfpObj.DryWater_Gelo_obj);
        }
        if (potable) {
            ItemStacks.setFlag(out, "Potable", true);
        }
        return out;
    }

    @Nonnull
    public static final ItemStack createGelo(ItemStack out, ItemStack powder) {
        return createGelo(out, isPotable(powder));
    }

    /**
     * Creates a powder-variant that is possibly 'potable' based on given flag.
     * <p>
     * @param out an empty or existing stack
     * @param potable whether the powder is 'potable' or not
     * @return non-empty powder stack with the "Potable" flag set if <code>potable</code>
     */
    @Nonnull
    public static final ItemStack createPowder(ItemStack out, boolean potable) {
        if (ItemStacks.isEmpty(out)) {
            out = FoodPowder.get(FoodPowder.Type.WATER, 1);
        }
        if (potable) {
            ItemStacks.setFlag(out, "Potable", true);
        }
        return out;
    }

}
