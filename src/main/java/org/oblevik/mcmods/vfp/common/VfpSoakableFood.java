/*
 * Provides a multi-variant pantry food that can carry potion effects on the stack, with soaked
 * state read through Potions.isa(stack, true). A soaked stack is eaten over the short consume
 * duration and may be eaten even when the superclass would refuse. It can be consumed instantly
 * when the config allows insta potions, and it applies its potion effects before the superclass's
 * consumption effects. Looted stacks of this item go through
 * VfpSoakableSimpleFood.checkForSoakedLootItem. On the client, the display name, tooltip and
 * property overrides reflect the soaked state.
 */
package org.oblevik.mcmods.vfp.common;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.Tooltips;
import org.oblevik.mcmods.lib.api.IItemPropertyExtender;
import org.oblevik.mcmods.lib.api.ILootedListener;
import org.oblevik.mcmods.lib.api.ISoakable;

public class VfpSoakableFood extends VfpPantryMultiItem implements ISoakable, ILootedListener, IItemPropertyExtender {

    protected VfpSoakableFood(@Nonnull VfpProfile baseprofile, boolean wolfFood, @Nonnull VfpVariant variant, CreativeModeTab tab, boolean delayed) {
        super(baseprofile, wolfFood, variant, tab, delayed);
    }

    protected VfpSoakableFood(@Nonnull VfpProfile baseprofile, boolean wolfFood, @Nonnull VfpVariant variant) {
        super(baseprofile, wolfFood, variant);
    }

    @Override
    public float getCompostChance(ItemLike item) { return 0.15F; }

    /**
     * Only edible stacks may be soaked.
     */
    public boolean canSoak(ItemStack stack) { return isEdible(stack); }

    @Override
    public boolean isSoaked(ItemStack stack) {
        return Potions.isa(stack, true);
    }

    @Override
    public List<MobEffectInstance> getSoakingEffects(ItemStack stack) {
        return Potions.getEffects(stack, true);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Soaked stacks take the short duration, while unsoaked stacks keep the superclass
        // duration.
        return isSoaked(stack) ? SharedGlue.SHORT_FOOD_CONSUME_DURATION() : super.m_8105_(stack);
    }

    @Override
    protected boolean canConsume(ItemStack held, Level world, Player player) {
        // A soaked stack can be consumed even when the superclass would refuse, and the superclass
        // check is skipped in that case.
        return isSoaked(held) || super.canConsume(held, world, player);
    }

    @Override
    protected boolean isInstaConsume(ItemStack held) {
        // A yes from the superclass wins first. Otherwise all three conditions are needed: the
        // stack is edible, the config allows insta potions, and the stack is soaked.
        if (super.isInstaConsume(held)) return true;
        return isEdible(held) && VfpConfig.getInstance().allowInstaPotions() && isSoaked(held);
    }

    @Override
    protected void applyPotionEffectsOnConsumed(ItemStack original, ItemStack remaining, Level world, Player player) {
        if (isSoaked(original)) {
            // The effects are read from the original stack, the one before consumption, and are
            // applied before the superclass call, so the soaked effects land first.
            Potions.addPotionEffects(player, original, true);
        }
        super.applyPotionEffectsOnConsumed(original, remaining, world, player);
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //
    // ILootedListener support for soaked/potioned loot items

    public void notifyLooted(@Nonnull ItemStack looted, Level world, Player player, float luck, String context) {
        // Only stacks of this exact item are handled, and looted stacks of any other item are
        // ignored.
        if (looted.m_41720_() == this) {
            VfpSoakableSimpleFood.checkForSoakedLootItem(looted, this, -1, MobEffects.f_19621_);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //
    // Display and property overrides

    @Override
    public Component m_7626_(ItemStack stack) {
        Component name = super.m_7626_(stack);
        // The name is marked using isSoakedOrShouldBeSoaked, a check separate from isSoaked.
        if (isSoakedOrShouldBeSoaked(stack)) {
            name = Tooltips.addMarkedSuffixTo(name);
        }
        return name;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean isShowingUiTips(final ItemStack stack) {
        // Soaked stacks hide the UI tips entirely, and the superclass is consulted only for
        // unsoaked stacks.
        if (isSoaked(stack)) {
            return false;
        }
        return super.isShowingUiTips(stack);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void registerPropertyOverrides() {
        SoakedPropertyGetter.addTo(this);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    protected void addCustomHoverText(ItemStack stack, List<Component> tips, TooltipFlag flags) {
        if (isSoaked(stack)) {
            // A separator line is added only for multiuse stacks, before the potion lines. The
            // effects here are read with false, whereas the other calls in this class pass true.
            if (isMultiuse(stack)) tips.add(Tooltips.NL());
            Potions.addPotionInformation(Potions.getEffects(stack, false), tips, flags.m_7050_());
        }
    }

}
