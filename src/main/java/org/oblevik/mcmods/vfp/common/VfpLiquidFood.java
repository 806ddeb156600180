package org.oblevik.mcmods.vfp.common;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.integration.WellnessHelper;

/**
 * Base of the mod's drinkable foods: a food that is drunk, quenching thirst as its liquid type
 * does where thirst is managed.
 */
public class VfpLiquidFood extends VfpPantryItem {

    /**
     * Stack size of drinks unless the config says otherwise.
     */
    public static final VfpCapacity DEFAULT_STACK_SIZE = VfpCapacity.LIQUID_STACK;

    public VfpLiquidFood(final @Nonnull VfpProfile profile, final LikeFood food, final @Nonnull LiquidType type) {
        super(profile, food, SharedGlue.CreativeTabs_food);
        _liquidType=type;
        setMaxStackSize(getItemMaxStackSize().count());
    }

    /**
     * Stack size of the item.
     */
    protected VfpCapacity getItemMaxStackSize() { return DEFAULT_STACK_SIZE; }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }

    @Override
    protected void applyPotionEffectsOnConsumed(ItemStack original, ItemStack remaining, Level world, Player player) {
        super.applyPotionEffectsOnConsumed(original, remaining, world, player);
        if (VfpConfig.manageThirst()) WellnessHelper.quenchThirst(player, _liquidType, original);
    }

    private final LiquidType _liquidType;
}
