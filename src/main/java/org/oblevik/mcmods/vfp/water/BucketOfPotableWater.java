/*
 * A single bucket of potable water that is drunk as food, can be heated, and gives a burning cure
 * plus a cooldown when consumed. Its bonus-temperature state is checked when the bucket is cooked
 * or crafted and updated through m_6883_. That state is read again when effects apply: a heated
 * bucket warms a cold player, and an unheated one cools a hot player. The bucket is hidden from
 * creative tabs and registers a heatable item property on the client.
 */
package org.oblevik.mcmods.vfp.water;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.IItemPropertyExtender;
import org.oblevik.mcmods.lib.capability.ITemperatureChangeable;
import org.oblevik.mcmods.lib.impl.client.TemperatureItemProperty;
import org.oblevik.mcmods.lib.integration.WellnessHelper;
import org.oblevik.mcmods.vfp.common.IReheatable;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpLiquidFood;
import org.oblevik.mcmods.vfp.common.VfpOid;

public final class BucketOfPotableWater extends VfpLiquidFood implements IReheatable, IItemPropertyExtender {

    // durations in seconds
    private static final int _1MIN = 60;
    private static final int _4MINS = 240;
    /**
     * Both cooldowns are seconds scaled by the shared seconds-to-ticks multiplier. The extended
     * cooldown is therefore always five times the vanilla one, five minutes against one.
     */
    private static final int _COOLDOWN_TICKS_VAN = _1MIN * SharedGlue.SECS_TO_TICKS_DURATION_MULTIPLIER();
    private static final int _COOLDOWN_TICKS_EXT = _1MIN * 5 * SharedGlue.SECS_TO_TICKS_DURATION_MULTIPLIER();

    public BucketOfPotableWater() {
        super(VfpOid.Bucket_Potable_Water, LikeFood.water, LiquidType.POTABLE_WATER);
        setHiddenByDefault(true);
        // Items.f_42446_ is both the container item set here and the stack that
        // getNewEmptyContainer returns, so both paths give back the same kind of empty bucket.
        super.setContainerItem(Items.f_42446_);
        setAlwaysEdible();  //no 'fill me up'
        autoregister();
    }

    @Override
    public ItemStack getNewEmptyContainer() {
        return new ItemStack(Items.f_42446_);
    }

    @Override
    protected VfpCapacity getItemMaxStackSize() {
        return VfpCapacity.NONE;
    }
    
    @Override
    public final int getItemStackLimit(ItemStack bucket) {
        // The capacity is NONE while this limit is 1, so each stack holds exactly one bucket.
        return 1;
    }

    @Override
    public final int getCoolDuration(ItemStack bucket) {
        return 480;
    }

    @Override
    public boolean canPlayerHeat(ItemStack bucket) {
        return true;
    }

    @Override
    public void onCookedOrCrafted(ItemStack made) {
        // The bonus-temperature check runs before the inherited crafting handling, and its result
        // is kept so the stack can be marked afterwards. Any result other than HEATED leaves the
        // made stack unmarked.
        ITemperatureChangeable.UsedEffect eff = onCreateCheckBonusTemperature(made);
        super.onCookedOrCrafted(made);
        if (ITemperatureChangeable.UsedEffect.HEATED.equals(eff)) {
            setHeated(made);
        }
    }

    @Override
    protected void onFoodEaten(ItemStack drink, ItemStack container, Level world, Player player) {
        // The burning cure is applied before the inherited eaten handling runs.
        Potions.CureProfiles.applyForBurning(player);
        super.onFoodEaten(drink, container, world, player);
    }

    @Override
    protected void applyPotionEffectsOnConsumed(ItemStack original, ItemStack remaining, Level world, Player player) {
        super.applyPotionEffectsOnConsumed(original, remaining, world, player);
        // The vanilla length is kept only when the config manages neither thirst nor temperature.
        // Either setting switches to the extended length.
        int cooldown = _COOLDOWN_TICKS_VAN;
        if (VfpConfig.manageThirst()) {
            cooldown = _COOLDOWN_TICKS_EXT;
        }
        // provide cooling/warming effects only if temperature is managed
        if (VfpConfig.manageTemperature()) {
            // The remaining bonus-temperature time, computed against a base of 4 minutes, is
            // passed as both duration arguments together with the value 2.
            int baseDuration = getBonusTemperatureTimeLeftForApply(original, _4MINS);
            if (isHeated(original)) {
                WellnessHelper.warmIfCold(player, 2, baseDuration, baseDuration);
            } else {
                WellnessHelper.coolIfHot(player, 2, baseDuration, baseDuration);
            }
            cooldown = _COOLDOWN_TICKS_EXT;
        }
        // The chosen cooldown is passed, together with this item, to player.m_36335_().m_41524_.
        player.m_36335_().m_41524_(this, cooldown);
    }

    @Override
    public void m_6883_(ItemStack bucket, Level world, Entity holder, int slotindex, boolean selected) {
        // Only the bonus-temperature update runs here, and the inherited m_6883_ is not called.
        onUpdateTickBonusTemperature(bucket, world, holder, slotindex, selected);
    }
    
    /**
     * The empty body leaves the supplied list unchanged, so nothing is added for any tab.
     */
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> stacks) {
        // hidden from creative tabs
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void registerPropertyOverrides() {
        TemperatureItemProperty.addHeatable(this);
    }
}
