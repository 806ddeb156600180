/*
 * An edible gelo of dried water that, when consumed, works like drinking a bucket of clean or
 * dirty water. It counts as dirty only when treated-water recipes are on and the "Potable" flag is
 * unset. The same rule picks its tint, and a related rule that also allows debug mode picks its
 * translation key. It returns no empty container and is hidden by default.
 */
package org.oblevik.mcmods.vfp.tonics;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.api.ICurative;
import org.oblevik.mcmods.lib.api.IDrinkableFluid;
import org.oblevik.mcmods.lib.api.IEssential;
import org.oblevik.mcmods.lib.api.IMultiColored;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpLiquidNonFood;
import org.oblevik.mcmods.vfp.common.VfpOid;

/**
 * <em>Gelo Agua</em> - Rehydratable <em>Dried Water</em>.
 * <p>
 * If treated-water recipes are in use and the "Potable" NBT flag is not set then
 * this will rehydrate into dirty-<em>ish</em> water.
 */
public final class DryWaterGelo extends VfpLiquidNonFood implements IMultiColored, IEssential, ICurative {

    public DryWaterGelo() {
        super(VfpOid.DryWater_Gelo, LiquidType.WATER);
        this.setHiddenByDefault(true);
        this.autoregister();
    }

    @Override
    public ItemStack getNewEmptyContainer() {
        return ItemStack.f_41583_;
    }

    @Override
    protected UseAnim getRegularItemUseAction() {
        return UseAnim.EAT;
    }

    public boolean onCureDirectly(Player player, ItemStack gelo) {
        ItemStack remaining = ItemStacks.copysplit(gelo);
        // Curing runs the same drink path as normal use and always reports true.
        this.onDrinkDrunk(gelo, remaining, player.m_183503_(), player);
        return true;
    }

    @Override
    protected void applyPotionEffectsOnDrunk(ItemStack original, ItemStack remaining, Level world, Player player) {
        // With treated-water recipes off, this always picks clean water, whatever the flag.
        IDrinkableFluid watah = DryWater.careIfPotable() && !DryWater.isPotable(original) 
            ? IDrinkableFluid.DIRTYWATER_BUCKET : IDrinkableFluid.CLEANWATER_BUCKET;
        // The bucket handler receives a one-item copy of the original, not the stack itself.
        watah.onDrunk(ItemStacks.copy1(original), player);
    }

    @Override
    protected ItemStack onItemConsumedFully(ItemStack original, ItemStack remaining, Level world, Player player) {
        return remaining;
    }

    @Override
    public int getColorFrom(ItemStack gelo, int tintIndex) {
        int color = 0xFFFFFF;
        // Only tint index 0 or below is coloured; other layers get white, 0xFFFFFF.
        if (tintIndex<=0) {
            // Uses the same potability rule as drinking, so the tint matches the water that would
            // be drunk.
            if (!DryWater.careIfPotable() || DryWater.isPotable(gelo)) {
                color = 0x3F76E4;
            } else {
                color = 0x8A826E;
            }
        }
        return color;
    }

    @OnlyIn(Dist.CLIENT)
    public boolean m_5812_(ItemStack stack) {
        // Always false, so the gelo never shows a glint.
        return false;
    }

    @Override
    public String m_5671_(ItemStack gelo) {
        String i18n = super.m_5671_(gelo);
        // A potable gelo gets its own key only when treated water matters or debug mode is on;
        // with both off it keeps the inherited name.
        if (DryWater.isPotable(gelo) && (DryWater.careIfPotable() || VfpConfig.getInstance().isDebugMode())) {
            i18n = "item.vfp.drywater_gelo_potable";
        }
        return i18n;
    }

}
