/*
 * Defines the tonic potion item, whose effects, fortified flag and look all come from the potion
 * data on each stack. New stacks, whether from createInstance, crafting or the default instance,
 * get a placeholder potion stamped in through initDefaultEffect. Drinking first clears burning
 * effects and then applies the stack's effects, in the stubborn form when the stack is fortified.
 * A stack that passes Potions.isad also exposes a fluid handler. The static create methods and the
 * isa/isaf checks are used by recipes elsewhere.
 */
package org.oblevik.mcmods.vfp.tonics;

import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.Strings;
import org.oblevik.mcmods.lib.api.ICurative;
import org.oblevik.mcmods.lib.api.IEssential;
import org.oblevik.mcmods.lib.api.IMultiColored;
import org.oblevik.mcmods.lib.impl.fluid.SimpleItem2Fluid;
import org.oblevik.mcmods.lib.impl.fluid.TonicBucketItem;
import org.oblevik.mcmods.lib.impl.item.ItemSupport;
import org.oblevik.mcmods.vfp.common.VfpLiquidNonFood;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpProfile;

public class TonicDrink extends VfpLiquidNonFood implements IMultiColored, IEssential, ICurative {

    /**
     * Registration runs after the superclass constructor, so the item is registered with its
     * profile and liquid type already set.
     */
    protected TonicDrink(VfpProfile oid, LiquidType lqt) {
        super(oid, lqt);
        autoregister();
    }

    public TonicDrink() {
        this(VfpOid.TonicDrink, LiquidType.POTION);
    }

    @Override
    public ItemStack getNewEmptyContainer() {
        return new ItemStack(VfpObj.Our_Empty_Bottle_obj);
    }

    @Override
    public ItemStack createInstance(ItemLike item, int amount) {
        // A null item falls back to this tonic, so callers may omit the item and still get a tonic
        // stack with the default effect.
        if (item==null) item = this;
        return initDefaultEffect(new ItemStack(item, amount));
    }

    @Override
    protected int getRegularItemUseDuration() {
        return SharedGlue.SHORT_FOOD_CONSUME_DURATION();
    }

    /**
     * All effect reads in this class go through this helper, so the tooltip, the crafting
     * statistic and the UI-tip check all see the same effect list.
     */
    protected final Collection<MobEffectInstance> getEffects(ItemStack tonic) { return Potions.getEffects(tonic, false); }

    /**
     * A stack without the fortified NBT flag counts as not fortified.
     */
    protected boolean isFortified(ItemStack tonic) { return ItemStacks.hasFlag(tonic, SharedGlue.NBT_TONIC_FORTIFIED, false); }

    @Override
    public boolean onCureDirectly(Player player, ItemStack tonic) {
        // The drink is applied through the normal drink path with a split-off remainder, so curing
        // directly has the same effects as drinking. It always reports success.
        ItemStack remaining = ItemStacks.copysplit(tonic);
        onDrinkDrunk(tonic, remaining, player.m_183503_(), player);
        return true;
    }

    @Override
    protected void onDrinkDrunk(ItemStack original, ItemStack remaining, Level world, Player player) {
        // The burning cure profile runs before the superclass handles the drink, so burning is
        // cleared before any new effects land.
        Potions.CureProfiles.applyForBurning(player);
        super.onDrinkDrunk(original, remaining, world, player);
    }

    @Override
    public void onDrunk(ItemStack tonic, @Nonnull LivingEntity drinker) {
        // External burning effects are cleared for any drinker on either side, but potion effects
        // are added only when the drinker's world is a server world.
        Potions.cureExternalBurningEffects(drinker, true);
        if (SharedGlue.isaServerWorld(drinker.m_183503_()))
            Potions.addPotionEffects(drinker, tonic);
    }

    @Override
    protected void applyPotionEffectsOnDrunk(ItemStack original, ItemStack remaining, Level world, Player player) {
        super.applyPotionEffectsOnDrunk(original, remaining, world, player);
        // Fortified stacks get the stubborn variant of their effects, and all other stacks get the
        // regular ones. Both are read from the original stack, not from the remainder.
        if (isFortified(original))
             Potions.addStubbornPotionEffects(player, original);
        else Potions.addPotionEffects(player, original);
    }

    final static int getColorFromMoonshine(ItemStack moonshine, int tintIndex) {
        int rc = ItemSupport.getColorFromMoonshine(moonshine, tintIndex);
        // A fixed fallback color is used only for the base layer (tint index zero or below) when
        // the helper returns a negative value. Other layers pass the helper's value through
        // unchanged, even when it is negative.
        if (tintIndex<=0 && rc<0) rc = 0x385DC6;
        return rc;
    }

    @Override
    public int getColorFrom(ItemStack stack, int tintIndex) {
        return getColorFromMoonshine(stack, tintIndex);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // The registered potion type's display name takes priority, and the superclass name is
        // used only when there is none.
        Component registered = Potions.getTypeDisplayNameOrNull(stack);
        return registered!=null? registered : super.m_7626_(stack);
    }

    final static ItemStack initDefaultEffect(ItemStack moonshine) {
        return Potions.setSoakedPotionPlaceholderItem(moonshine);
    }

    public void onCookedOrCrafted(ItemStack tonic) {
        // The placeholder effect is stamped only when the stack does not already carry a potion,
        // so crafted tonics keep the effects they were given.
        if (!Potions.isa(tonic,true)) initDefaultEffect(tonic);
    }

    @Override
    public void m_7836_(ItemStack tonic, Level world, Player player) {
        super.m_7836_(tonic, world, player);
        if (SharedGlue.isaRealPlayer(player)) {
            // Real players get one of two statistics, counted by the number of effects: with 0, 1
            // or 2 effects the simple-tonic stat is awarded, and with 3 or more the multi-tonic
            // stat is awarded.
            int n = getEffects(tonic).size();
            if (n<3)
                player.m_36220_(VfpObj.Simple_Tonic_stat);
            else if (n>2)
                player.m_36220_(VfpObj.Multi_Tonic_stat);
        }
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack tonic, CompoundTag cap_nbt) {
        // Qualifying stacks expose 250 units of drinkable fluid copied from the tonic, with the
        // empty bottle as the container left after draining. Any other stack falls back to the
        // superclass capabilities.
        if (Potions.isad(tonic)) {
            FluidStack fluid = TonicBucketItem.copyToDrinkableFluid(tonic, 250);
            SimpleItem2Fluid i2f = new SimpleItem2Fluid(tonic, fluid, getNewEmptyContainer());
            return new SimpleItem2Fluid.FHWrap(i2f);
        }
        return super.initCapabilities(tonic, cap_nbt);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean m_5812_(ItemStack stack) { return false; }

    @OnlyIn(Dist.CLIENT)
    @Override
    public ItemStack m_7968_() {
        // The default instance gets the same placeholder effect as newly created stacks.
        return initDefaultEffect(super.m_7968_());
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean isShowingUiTips(ItemStack tonic) {
        boolean is = super.isShowingUiTips(tonic);
        // The superclass tips are kept only when every effect's type counts as empty under
        // Potions.isEmpty. The first effect that does not count as empty turns the tips off.
        if (is) for (MobEffectInstance ei : getEffects(tonic))
            if (!Potions.isEmpty(ei.m_19544_())) { is = false; break; }
        return is;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack tonic, @Nullable Level world, List<Component> tooltip, TooltipFlag flags) {
        // Effect lines are added first, then the fortified marker in bold dark purple, and the
        // superclass lines come last.
        Potions.addPotionInformation(getEffects(tonic), tooltip, true);
        if (isFortified(tonic)) {
            tooltip.add(Strings.ttranslatable("itemsuffix.fortified")
                .m_130944_(ChatFormatting.BOLD, ChatFormatting.DARK_PURPLE));
        }
        super.m_7373_(tonic, world, tooltip, flags);
    }

    final static boolean isa(ItemStack stack) { return stack.m_150930_(VfpObj.Tonic_Drink_obj); }

    /**
     * Fortified means the stack is this tonic item and also carries the fortified NBT flag. It
     * defaults to false when the flag is missing.
     */
    final static boolean isaf(ItemStack stack) { return isa(stack) && ItemStacks.hasFlag(stack, SharedGlue.NBT_TONIC_FORTIFIED, false); }

    @Nonnull
    public static final ItemStack create(@Nonnull ItemStack from_potion, int spread) {
        //NOTE: one potion is one item (spread is ignored)
        ItemStack tonic = new ItemStack(VfpObj.Tonic_Drink_obj);
        Potions.copyDefinition(from_potion, tonic);
        return tonic;
    }

    @Nonnull
    public static final ItemStack create(@Nonnull Collection<MobEffectInstance> effects, boolean fortified,
                                         @Nullable Integer customColor, @Nullable Object displayName) {
        // The supplier builds a fresh tonic carrying the given effects and optional color each
        // time it is called. The bucket helper then applies the fortified flag and display name to
        // the container it makes.
        final Supplier<ItemStack> sfactory = () -> {
            ItemStack tonic = new ItemStack(VfpObj.Tonic_Drink_obj);
            Potions.copyDefinition(tonic, effects, customColor);
            return tonic;
        };
        return TonicBucketItem.createContainer(sfactory, fortified, displayName);
    }

}
