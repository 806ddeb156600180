/*
 * Defines a spore-blossom fertilizer item whose compost amendment is always JUJU. Its strengths
 * come from getDefinition lookups, with a JUJU default of 3 when the item counts toward compost
 * and 1 otherwise. Compost and mixture recipes receive JUJU plus alkalinity. The item is usable
 * only on one specific block, and applying it first consults Forge's bonemeal event before falling
 * back to the shared bonemeal implementation.
 */
package org.oblevik.mcmods.vfp.misc;

import java.util.function.BiConsumer;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.ForgeEventFactory;

import org.oblevik.mcmods.lib.BrewEffect;
import org.oblevik.mcmods.lib.api.farm.AmendmentType;
import org.oblevik.mcmods.lib.api.farm.MixType;
import org.oblevik.mcmods.lib.api.farm.TendingContext;
import org.oblevik.mcmods.vfp.common.VfpFertilizerItem;
import org.oblevik.mcmods.vfp.common.VfpOid;

/** Our general spore blossom-based fertilizer. */
public final class Blossomeal extends VfpFertilizerItem {
    private static final int _JUJU_STRENGTH = 3;
    private static final int _ALKALINITY_STRENGTH = 2;

    public Blossomeal(boolean brewingEnabled) {
        super(VfpOid.Blossom_Bloomeal);
        // The brewing effect is registered only when brewing is enabled at construction.
        if (brewingEnabled) BrewEffect.dragonbreathEffectII.register(this);
        autoregister();
    }

    public boolean isEnriched(ItemStack fertilizer) {
        return true;
    }

    public boolean isSpecialized() {
        return true;
    }

    @Override
    protected AmendmentType simpleCompostType() {
        return AmendmentType.JUJU;
    }

    @Override
    @Nonnull
    protected AmendmentType getDefaultCompostType(ItemStack fertilizer) {
        return AmendmentType.JUJU;
    }

    @Override
    public String getFertilizerGeneralUseName(ItemStack fertilizer) {
        return AmendmentType.JUJU.id();
    }

    @Override
    public int defaultStrength(@Nonnull TendingContext use) {
        // Example: when compost includes this item, the default is 3, otherwise 1. getDefinition
        // can override either value under the JUJU name.
        int n = (this.includeIn(MixType.COMPOST, use) ? _JUJU_STRENGTH : 1);
        return getDefinition(use.applied(), getFertilizerGeneralUseName(use.applied()), n, (Boolean)null);
    }

    @Override
    public int defaultStrength(String ingredient, @Nonnull TendingContext use) {
        final int n;
        // An explicit JUJU request always defaults to 3, whether or not the item is part of a
        // compost mix; any other ingredient name is handled by the parent class.
        if (AmendmentType.JUJU.id().equals(ingredient))
            n = getDefinition(use.applied(), ingredient, _JUJU_STRENGTH, (Boolean)null);
        else
            n = super.defaultStrength(ingredient, use);
        return n;
    }

    @Override
    public void defaultCompostIngredients(@Nonnull TendingContext use, BiConsumer<AmendmentType, Number> mixer) {
        if (includeIn(MixType.COMPOST, use)) {
            float strength = defaultStrength(use);
            mixer.accept(AmendmentType.JUJU, strength);
            // Alkalinity uses its own definition lookup with a default of 2.0, separate from the
            // JUJU strength.
            strength = getDefinition(use.applied(), AmendmentType.ALKALINITY.id(), 2.0F);
            mixer.accept(AmendmentType.ALKALINITY, strength);
        }
    }

    @Override
    public void defaultMixtureIngredients(MixType what_mix, @Nonnull TendingContext use, @Nonnull BiConsumer<String, Number> mixer) {
        if (this.includeIn(what_mix, use)) {
            float strength = defaultStrength(use);
            mixer.accept(AmendmentType.JUJU.id(), strength);
            mixer.accept("carrots:sporeblossom", 1);
        }
        // Alkalinity is added based only on the mix type, so a concocting mix can receive it even
        // when the includeIn check above failed.
        if (what_mix.forConcocting() && what_mix.canInclude(AmendmentType.ALKALINITY))
            mixer.accept(AmendmentType.ALKALINITY.id(), _ALKALINITY_STRENGTH);
    }

    @Override
    protected boolean isUsable(ItemStack fertilizer, UseOnContext uoc) {
        // The stack must be this very item, and the targeted block state must match
        // Blocks.f_152540_.
        return fertilizer.m_150930_(this)
            && uoc.m_43725_().m_8055_(uoc.m_8083_()).m_60713_(Blocks.f_152540_);
    }

    @Override
    protected boolean applyFertilizer(ItemStack fertilizer, Level world, BlockPos hit_pos, BlockPos growth_pos, UseOnContext uoc) {
        BlockState hit = world.m_8055_(hit_pos);
        int hook = ForgeEventFactory.onApplyBonemeal(uoc.m_43723_(), world, hit_pos, hit, fertilizer);
        // A non-zero hook result settles the outcome (positive means applied, negative means
        // refused); only a zero result falls through to the normal bonemeal logic.
        if (hook!=0)
            return (hook>0);
        return applyBonemealImpl(fertilizer, world, hit_pos, uoc.m_43723_(), uoc.m_43724_());
    }
}
