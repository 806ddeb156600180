/*
 * A drinkable gelo item that holds any set of mob effects copied from a potion-like source. The
 * static create builds a stack of the registered gelo item and writes the effects and the source's
 * colour into it. Drinking and curing both go through onDrinkDrunk, which calls
 * applyPotionEffectsOnDrunk to apply the stored effects and then onItemConsumedFully for the stack
 * handed back. When a stack is made without effects, TonicDrink.initDefaultEffect fills in a
 * default, and the tooltip lists the stored effects above the inherited lines.
 */
package org.oblevik.mcmods.vfp.tonics;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.ICurative;
import org.oblevik.mcmods.lib.api.IEssential;
import org.oblevik.mcmods.lib.api.IMultiColored;
import org.oblevik.mcmods.vfp.common.VfpLiquidNonFood;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;

/**
 * <em>Bootleg Gelo</em> - adhoc drinkable mob effects.
 * <p>
 * Can hold multiple effects copied from another potion-like item.
 */
@SuppressWarnings("deprecation")
public final class BootlegGelo extends VfpLiquidNonFood implements IMultiColored, IEssential, ICurative {

    public BootlegGelo() {
        super(VfpOid.Bootleg_Gelo, LiquidType.TRACE);
        this._instaDrinkingAllowed = true;
        this.autoregister();
    }

    @Override
    public ItemStack getNewEmptyContainer() {
        return ItemStack.f_41583_;
    }

    @Override
    public ItemStack createInstance(@Nullable ItemLike item, int bottleCount) {
        // A null item falls back to this gelo item, so callers can pass null to get a plain gelo
        // stack of bottleCount with the default effect.
        if (item==null) item=this;
        return TonicDrink.initDefaultEffect(new ItemStack(item, bottleCount));
    }

    @Override
    protected int getRegularItemUseDuration() {
        return SharedGlue.SHORT_FOOD_CONSUME_DURATION();
    }

    @Override
    protected UseAnim getRegularItemUseAction() {
        return UseAnim.EAT;
    }

    protected final Collection<MobEffectInstance> getEffects(ItemStack gelo) {
        return Potions.getEffects(gelo, false);
    }

    public boolean onCureDirectly(Player player, ItemStack gelo) {
        // Curing runs the same drink path as normal use, with a split copy as the remaining stack,
        // and reports true whatever happens inside onDrinkDrunk.
        ItemStack remaining = ItemStacks.copysplit(gelo);
        this.onDrinkDrunk(gelo, remaining, player.m_183503_(), player);
        return true;
    }

    @Override
    protected void applyPotionEffectsOnDrunk(ItemStack original, ItemStack remaining, Level world, Player player) {
        // Effects are read from original, the stack as it was held before drinking, not from
        // remaining.
        Potions.addPotionEffects(player, original);
    }

    @Override
    protected ItemStack onItemConsumedFully(ItemStack original, ItemStack remaining, Level world, Player player) {
        // The remaining stack is returned unchanged, so no empty container is produced for this
        // item.
        return remaining;
    }

    @Override
    public int getColorFrom(ItemStack gelo, int tintIndex) {
        return TonicDrink.getColorFromMoonshine(gelo, tintIndex);
    }

    public void onCookedOrCrafted(ItemStack gelo) {
        // Only a stack that Potions.isa does not recognise gets the default effect, so a gelo
        // already carrying copied effects keeps them.
        if (!Potions.isa(gelo, true)) {
            TonicDrink.initDefaultEffect(gelo);
        }
    }

    /**
     * Determine if this ItemStack has the effect of an item being enchanted.
     * <p>
     * @return boolean if true ench highlight is shown in GUIs
     */
    @OnlyIn(Dist.CLIENT)
    public boolean m_5812_(ItemStack gelo) {
        // Always false, so no glint is drawn whatever effects the gelo carries.
        return false;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public ItemStack m_7968_() {
        // The inherited default instance is given the default effect before it is returned.
        return TonicDrink.initDefaultEffect(super.m_7968_());
    }

    /**
     * UI tips are hidden as soon as the gelo carries any non-empty effect.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean isShowingUiTips(ItemStack gelo) {
        // Starts from the inherited answer and can only turn it off: the first effect whose
        // MobEffect Potions.isEmpty rejects ends the loop with false.
        boolean is = super.isShowingUiTips(gelo);
        if (is) {
            for (MobEffectInstance ei : this.getEffects(gelo)) {
                if (!Potions.isEmpty(ei.m_19544_())) {
                    is = false;
                    break;
                }
            }
        }
        return is;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack gelo, @Nullable Level world, List<Component> tooltip, TooltipFlag flags) {
        // Effect lines are added first, so they appear above any text the superclass appends.
        Potions.addPotionInformation(this.getEffects(gelo), tooltip, true);
        super.m_7373_(gelo, world, tooltip, flags);
    }

    //
    //APPLICATION SUPPORT:
    //

    static final boolean isa(ItemStack gelo) {
        // Checks the stack's item against the registered gelo object.
        return gelo.m_150930_(VfpObj.Bootleg_Gelo_obj);
    }

    @Nonnull
    public static final ItemStack create(@Nonnull ItemStack origin, @Nonnull Collection<MobEffectInstance> effects) {
        ItemStack gelo = new ItemStack(VfpObj.Bootleg_Gelo_obj);
        // The colour comes from origin through Potions.getColorOrNull, so the gelo can keep the
        // tint of the item its effects were copied from.
        Potions.copyDefinition(gelo, effects, Potions.getColorOrNull(origin, effects));
        return gelo;
    }

}
