/*
 * A full jar item that holds up to 1000 mB of one fluid in the stack's bucket-fluid data and
 * mirrors that amount into its uses-left count. Contents are written through setContents or the
 * capability handler, and onFluidChanged must run after each write so the uses count stays equal
 * to the millibuckets held. PortionedItemStackFluidHandler carries out fluid transfers, with the
 * empty jar object as its other container. The client-side overrides derive the tint, name,
 * tooltip, a milk model property and the creative samples from the same fluid data, and the static
 * factories build filled stacks from the registered jar object.
 */
package org.oblevik.mcmods.vfp.utensils;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;

import org.oblevik.mcmods.lib.Fluids;
import org.oblevik.mcmods.lib.Instructions;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.Strings;
import org.oblevik.mcmods.lib.api.IBucketful;
import org.oblevik.mcmods.lib.api.IMultiColored;
import org.oblevik.mcmods.lib.impl.fluid.PortionedItemStackFluidHandler;
import org.oblevik.mcmods.lib.impl.fluid.UniversalBucketItem;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpMultiUseJarIngredient;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;

/**
 * Container for oddball fluids that might not be in a bucket normally (as well as the vanilla bucketables).
 */
public final class BucketJar extends VfpMultiUseJarIngredient implements IMultiColored, IBucketful {

    //----------------------------------------
    //
    //   C T O R   &   S E R V I C I N G
    //
    //----------------------------------------

    public BucketJar() {
        // The 1000 here matches the 1000 mB capacity given to the fluid handler and the clamp in
        // initDefaultContents.
        super(VfpOid.Full_Bucket_Jar,1000,true);
    }

    @Override
    public ItemStack getNewEmptyContainer(@Nonnull ItemStack jar) {
        // Always a fresh empty jar; the passed jar is not consulted.
        return ItemStacks.create(VfpObj.Empty_Bucket_Jar_obj);
    }

    @Override
    public int getColorFrom(ItemStack jar,int tintIndex) {
        // custom instructions color wins; otherwise use the fluid's bucket color
        int rgb = 0xFFFFFF;
        // Only tint layer 0, or a negative index, is recolored; every other layer stays white
        // (0xFFFFFF).
        if (tintIndex<=0) {
            int rgb0 = Instructions.getColorRgb(jar, rgb);
            // The instructions color is read with white as its fallback, so a jar whose
            // instructions color is exactly white is treated like one without instructions and
            // takes the fluid's bucket color.
            if (rgb0!=rgb) {
                rgb = rgb0;
            }
            else rgb = UniversalBucketItem.getColorFrom(ModInfo.ID, Fluids.getBucketFluid(jar));
        }
        return rgb;
    }

    @Override
    public @Nullable ICapabilityProvider initCapabilities(ItemStack jar,CompoundTag nbt) {
        // Capacity is 1000 mB moved in portions of 1, with the empty jar object as the other
        // container; unlike EmptyBucketJar's handler, the first predicate here answers false for
        // every fluid.
        return new PortionedItemStackFluidHandler(jar, VfpObj.Empty_Bucket_Jar_obj, 1000, 1,
                (f)->false,
                PortionedItemStackFluidHandler.IS_JARABLE_FLUID);
    }

    public void onFluidChanged(ItemStack jar) {
        int amount = Fluids.getBucketFluidAmount(jar);
        // With _1USE_mB at 1, each millibucket is one use, so 250 mB gives 250 uses.
        setUsesLeft(jar, amount/_1USE_mB);
    }

    public int getDropfuls(ItemStack jar) {
        int amount = Fluids.getBucketFluidAmount(jar);
        // Truncating division: 500 mB gives 16, and anything under 31.25 mB gives 0.
        return (int)(amount/31.25f); // 1000/32=31.25mB per dropful
    }

    private void setContents(ItemStack jar,FluidStack to) {
        // Writes the fluid and then recomputes uses, so callers that go through this helper never
        // leave the uses count stale.
        Fluids.setBucketFluid(jar, to, true);
        onFluidChanged(jar);
    }

    @Override
    protected void initDefaultContents(ItemStack jar) {
        FluidStack bucketfluid = Fluids.getBucketFluid(jar);
        // Existing fluid is kept only when the jar has no instructions and holds some amount; a
        // jar with instructions or an empty jar falls through to the water default.
        if (!Instructions.present(jar) && bucketfluid.getAmount()>0) {
            // Clamps overfill, so 1500 mB becomes 1000 mB before the uses are recomputed.
            if (bucketfluid.getAmount()>1000) {
                bucketfluid = new FluidStack(bucketfluid,1000);
                Fluids.setBucketFluid(jar,bucketfluid,true);
            }
            onFluidChanged(jar);
        }
        else {
            // Base defaults run first, then the contents are replaced with one bucket of water,
            // which also resets the uses.
            super.initDefaultContents(jar);
            setContents(jar, Fluids.bucketOf(Fluids.water()));
        }
    }

    @Override
    public final ItemStack getContainerItem(ItemStack stored) {
        // The crafting remainder is a new empty jar, whatever fluid the stored jar held.
        return getNewEmptyContainer(stored);
    }

    @Override
    public Component m_7626_(ItemStack jar) {
        // Builds the name from the fluid's display name and amount, or uses the empty-jar name
        // when sameOrNull yields null.
        FluidStack bucketfluid = Fluids.sameOrNull(Fluids.getBucketFluid(jar));
        return bucketfluid!=null ?
                Strings.translatable("item.vfp.full_bucket_jar_with",bucketfluid.getDisplayName(),bucketfluid.getAmount())
                : Strings.translatable("item.vfp.empty_bucket_jar");
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public ItemStack m_7968_() {
        ItemStack defval = createInstance(this);
        // The default instance carries a fixed color set through ItemStacks.setColorRgb.
        ItemStacks.setColorRgb(defval, 0xF800F8);
        return defval;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void registerPropertyOverrides() {
        super.registerPropertyOverrides();
        // Registers a "milk" model property that reads 1.0 for milk contents and 0.0 otherwise, so
        // models can switch on it.
        ItemProperties.register(this,new ResourceLocation("milk"),(stack,level,ent,id)->
                Fluids.isMilk(Fluids.getBucketFluid(stack)) ? 1.0f : 0.0f);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack jar, @Nullable Level world, List<Component> info, TooltipFlag mode) {
        FluidStack fluid = Fluids.sameOrNull(Fluids.getBucketFluid(jar));
        // The uses line is added only when a fluid is present, and it comes before the base
        // tooltip lines.
        if (fluid!=null)
            info.add(Strings.translatable("item.vfp.full_bucket_jar_amount_detail", getUsesLeft(jar),getMaxUses()));
        super.m_7373_(jar, world, info, mode);
    }

    @Override
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) {
        // The size is taken before super fills the list, so the samples are added only when super
        // added entries for this tab.
        final int count = items.size();
        super.m_6787_(tab, items);
        if (items.size()>count) {
            ItemStack sample = createInstance(this);
            // A part-filled sample: 100 mB of water, which gives 100 uses.
            setContents(sample, new FluidStack(Fluids.water(),100));
            items.add(sample);
            sample = createInstance(this);
            setContents(sample, Fluids.bucketOf(Fluids.potable_water()));
            items.add(sample);
            sample = createInstance(this);
            setContents(sample, Fluids.bucketOf(Fluids.milk()));
            items.add(sample);
            sample = createInstance(this);
            setContents(sample, Fluids.bottleOf(Fluids.seedoil(),3));
            items.add(sample);
            sample = createInstance(this);
            setContents(sample, Fluids.bucketOf(Fluids.honey()));
            items.add(sample);
            sample = createInstance(this);
            setContents(sample, Fluids.bottleOf(Fluids.oatmilk(),2));
            items.add(sample);
            sample = createInstance(this);
            setContents(sample, Fluids.bottleOf(Fluids.experience()));
            items.add(sample);
        }
    }

    //----------------------------------------
    //
    //      V A R S   &   C A C H E
    //
    //----------------------------------------

    public static final ItemStack filled(int count, Fluid f) {
        // Casts the registered full-jar object, so every stack made here belongs to that one jar
        // instance, whose setContents then writes one bucket of the fluid and the matching uses.
        BucketJar containerItem = (BucketJar)VfpObj.Full_Bucket_Jar_obj;
        ItemStack jar = new ItemStack(containerItem,count);
        containerItem.setContents(jar, Fluids.bucketOf(f));
        return jar;
    }

    public static final ItemStack water() {
        return filled(1,Fluids.water());
    }

    public static final ItemStack potable_water() {
        return filled(1,Fluids.potable_water());
    }

    public static final ItemStack dirty_water() {
        return filled(1,Fluids.dirty_water());
    }

    //----------------------------------------
    //
    //   I N T E R N A L   &   H E L P E R S
    //
    //----------------------------------------

    static final int _1USE_mB = 1;
}
