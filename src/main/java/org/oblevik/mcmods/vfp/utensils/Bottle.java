/*
 * Provides a bottle item that holds any fluid, linked to a VFP profile that supplies its item id
 * prefix and decides whether it registers itself. The bottle's tint, name and empty state all come
 * from the fluid it holds. The default instance supplies creative-tab samples, and the client
 * registers an empty/full property for model selection.
 */
package org.oblevik.mcmods.vfp.utensils;

import java.util.function.BooleanSupplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fluids.FluidStack;

import org.oblevik.mcmods.lib.Fluids;
import org.oblevik.mcmods.lib.Instructions;
import org.oblevik.mcmods.lib.Strings;
import org.oblevik.mcmods.lib.Tooltips;
import org.oblevik.mcmods.lib.api.IItemPropertyExtender;
import org.oblevik.mcmods.lib.impl.fluid.BucketProperties;
import org.oblevik.mcmods.lib.impl.fluid.UniversalBottleItem;
import org.oblevik.mcmods.lib.impl.fluid.UniversalBucketItem;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpAware;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpProfile;
import org.oblevik.mcmods.vfp.common.VfpUtils;

/**
 * VFP variant of the universal bottle.
 * 
 * @see UniversalBottleItem
 */
public class Bottle extends UniversalBottleItem implements VfpAware,
                                                          IItemPropertyExtender {
    protected final VfpProfile _profile;

    /**
     * Only VFP profiles register the item automatically. Other profiles leave registration to the
     * caller.
     */
    public Bottle(@Nonnull VfpProfile oid, @Nullable BooleanSupplier hide, @Nonnull BucketProperties bp) {
        super(oid.fmlid(), hide, bp.renderByColor());
        _profile = oid;

        if (oid.isVFP()) VfpUtils.autoregisterItem(this, _profile);
    }


    public Bottle() {
        // The default bottle is hidden by default whenever the extended food pantry is absent, and
        // its empty form is the registered bottle object.
        this(VfpOid.Full_Bottle,
             () -> !VfpConfig.isExtendedFoodPantryPresent(),
             new BucketProperties().zeroed().tab(VfpObj.group).emptyBucket(()->new ItemStack(VfpObj.Bottle_obj)));
    }


    public final String itemid_prefix() { return _profile.itemid_prefix(); }

    @Override
    public final VfpProfile vfplink() { return _profile; }


    @Override
    public int getColorFrom(ItemStack bottle, int tintIndex) {
        // Layers above zero always stay white. On the base layer, a custom color from the stack's
        // instructions wins, and otherwise the fluid's color is used. White is also the "no custom
        // color" marker, so a custom color of exactly white falls back to the fluid color.
        int color_num = 0xffffff;
        if (tintIndex<=0) {
            int custom = Instructions.getColorRgb(bottle, color_num);
            if (custom!=color_num) color_num = custom;
            else color_num = UniversalBucketItem.getColorFrom( ModInfo.ID, getFluid(bottle) );
        }
        return color_num;
    }

    @Override
    public Component m_7626_(ItemStack bottle) {
        // A bottle holding fluid is named after that fluid and its amount. Otherwise it gets the
        // empty-bottle name with a marked suffix.
        FluidStack f = Fluids.sameOrNull( getFluid(bottle) );
        return (f!=null)? Strings.translatable("item.vfp.full_bottle_of", f.getDisplayName(), f.getAmount())
                        : Tooltips.addMarkedSuffixTo( Strings.translatable("item.vfp.empty_bottle") );
    }


    @Override
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) {
        // Samples are added only for one specific creative tab and only by the registered bottle
        // instance, so other Bottle instances add nothing. The water sample is always listed,
        // while the other samples appear only when the bottle is not hidden by default.
        if (tab == CreativeModeTab.f_40754_ && this == VfpObj.Bottle_obj) {
            ItemStack sampling = new ItemStack(this);
            initSamplingContents(sampling, Fluids.potable_water());
            items.add(sampling);
            if (!isHiddenByDefault()) {
                sampling = new ItemStack(this);
                initSamplingContents(sampling, Fluids.honey());
                items.add(sampling);
                sampling = new ItemStack(this);
                initSamplingContents(sampling, Fluids.oatmilk());
                items.add(sampling);
                sampling = new ItemStack(this);
                initSamplingContents(sampling, Fluids.seedoil());
                items.add(sampling);
                sampling = new ItemStack(this);
                initSamplingContents(sampling, Fluids.experience());
                items.add(sampling);
                sampling = new ItemStack(this);
                CompoundTag data = new CompoundTag();
                // The tonic sample stores a vanilla potion id under the Potion key, passed in as
                // extra data alongside the tonic fluid.
                data.m_128359_("Potion","minecraft:long_fire_resistance");
                initSamplingContents(sampling, Fluids.tonic(), data);
                items.add(sampling);
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void registerPropertyOverrides() {
        // The property reads 1 for an empty bottle and 0 otherwise. The cast assumes the stack's
        // item is a Bottle, which holds because the property is registered on this item.
        ItemProperties.register(this, new ResourceLocation("carrots:empty"), (bottle, world, entity, seed) ->
            ((Bottle)bottle.m_41720_()).isEmpty(bottle) ? 1f : 0f);
    }

}
