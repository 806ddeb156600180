/*
 * Empty jar that is filled by scooping water in the world or by fluid transfer through its
 * capability handler. Scooping chooses plain or dirty water from the configuration and the target
 * block, then plays the scoop sound and records the stack as crafted.
 */
package org.oblevik.mcmods.vfp.utensils;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.oblevik.mcmods.lib.Effects;
import org.oblevik.mcmods.lib.Fluids;
import org.oblevik.mcmods.lib.impl.fluid.PortionedItemStackFluidHandler;
import org.oblevik.mcmods.lib.impl.item.ItemSupport;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.water.EmptyFluidContainerItem;

/**
 * An empty container used to collect water when necessary...
 *
 * @see BucketJar
 */
public final class EmptyBucketJar extends EmptyFluidContainerItem {

    public EmptyBucketJar() {
        super(VfpOid.Empty_Bucket_Jar);
    }

    @Override
    protected @Nullable ItemStack getWaterFilledContainerItem(Level world, BlockPos hitpos, Player player) {
        ItemStack filled = null;
        final boolean treated_water = VfpConfig.getInstance().useTreatedWaterRecipes();
        final boolean potable = Fluids.IsWaterLike.potable_strict(world.m_8055_(hitpos));
        // Dirty water is chosen only when treated-water recipes are on and the block is not
        // strictly potable; otherwise the jar gets plain water, which includes every case with the
        // option off.
        if (treated_water && !potable)
            filled = BucketJar.dirty_water();
        else
            filled = BucketJar.water();
        // Both branches assign a new stack built by BucketJar.filled, so the sound and the crafted
        // note run on every scoop.
        if (filled!=null) {
            Effects.playBucketOfLiquidScoopedUp(world, player, Material.f_76305_);
            ItemSupport.noteItemCraftedNontraditionalMeans(player, world, filled);
        }
        return filled;
    }

    @Override
    public @Nullable ICapabilityProvider initCapabilities(ItemStack jar,CompoundTag nbt) {
        // Same capacity and portion as the full jar's handler, but it names the full jar object as
        // its other container, and its first predicate answers true for every fluid.
        return new PortionedItemStackFluidHandler(jar, VfpObj.Full_Bucket_Jar_obj, 1000, 1,
                (f)->true, PortionedItemStackFluidHandler.IS_JARABLE_FLUID);
    }
}
