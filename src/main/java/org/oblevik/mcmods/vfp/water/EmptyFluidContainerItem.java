/*
 * A base for empty containers that fill with water when used on a water source block. The use
 * handler returns early unless the hand's stack is non-empty, a source-only fluid trace hits a
 * block, that block may be modified, water is present there and _allowPickup agrees. After those
 * checks it asks the subclass for the filled stack. A non-empty result records the use stat,
 * reduces the hand's stack by one and hands the filled stack over.
 */
package org.oblevik.mcmods.vfp.water;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.BiomeDictionary;

import org.oblevik.mcmods.lib.BlockXyz;
import org.oblevik.mcmods.lib.Fluids;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.Locations;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.impl.fluid.PickupPredicate;
import org.oblevik.mcmods.lib.impl.item.BucketItemBase;
import org.oblevik.mcmods.vfp.common.VfpPlainItem;
import org.oblevik.mcmods.vfp.common.VfpProfile;

/**
 * Empty fluid container that supports simple acquisition of water from world.
 **/
public abstract class EmptyFluidContainerItem extends VfpPlainItem {

    protected EmptyFluidContainerItem(VfpProfile oid, Item.Properties ip) {
        super(oid, ip);
        // Only VFP profiles register themselves here, and other profiles are not registered by
        // this constructor.
        if (oid.isVFP()) {
            autoregister();
        }
    }

    protected EmptyFluidContainerItem(VfpProfile oid) {
        // Non-VFP profiles also receive a null creative tab in place of the misc tab.
        super(oid, (oid.isVFP()? SharedGlue.CreativeTabs_misc : null));
        if (oid.isVFP()) {
            autoregister();
        }
    }

    protected final static boolean isSwampishBiomeAtPos(Level world, BlockPos blockpos) {
        ResourceKey<Biome> biome = Locations.biomeKeyFor(world, blockpos);
        // True for a regular swamp, or for a biome like Biomes.f_48207_ that carries the DENSE
        // dictionary type.
        return Locations.isaRegularSwamp(biome) || (Locations.isBiomeLike(biome, Biomes.f_48207_, BiomeDictionary.Type.DENSE));
    }
    
    @Nullable
    protected abstract ItemStack getWaterFilledContainerItem(Level world, BlockPos hit, Player who); 

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player who, InteractionHand hand) {
        final ItemStack hand_empty = who.m_21120_(hand);   //still empty!
        if (ItemStacks.isEmpty(hand_empty)) {
            return new InteractionResultHolder(InteractionResult.PASS, hand_empty);
        }
        final BlockHitResult hit = Item.m_41435_(world, who, ClipContext.Fluid.SOURCE_ONLY);
        final InteractionResultHolder<ItemStack> pass = new InteractionResultHolder(InteractionResult.PASS, hand_empty);
        // Any result other than a block hit, including null, returns PASS with the hand's stack.
        if (hit == null || hit.m_6662_() != HitResult.Type.BLOCK) {
            return pass;
        }
        boolean canmodify = BucketItemBase.isModifiable(world, who, hand_empty, hit);
        if (!canmodify) {
            return pass;
        }
        BlockPos hitpos = hit.m_82425_();
        boolean ispresent = Fluids.IsWater.present(BlockXyz.of(world, hitpos));
        if (!(ispresent && _allowPickup.test(world, hitpos))) {
            return pass;
        }
        // customized fluid pickup
        ItemStack filledItem = getWaterFilledContainerItem(world, hitpos, who);
        // An empty result from the subclass gives FAIL with the hand's stack.
        if (ItemStacks.isEmpty(filledItem)) {
            return new InteractionResultHolder(InteractionResult.FAIL, hand_empty);
        }
        addUsedStat(who);
        // When ItemStacks.decrBy returns true, the filled stack is returned with CONSUME.
        // Otherwise the filled stack is passed to who.m_150109_().m_36054_, and when that returns
        // false, to who.m_36176_, before PASS is returned.
        if (ItemStacks.decrBy(hand_empty, 1)) {
            return new InteractionResultHolder(InteractionResult.CONSUME, filledItem);
        } else if (!who.m_150109_().m_36054_(filledItem)) {
            who.m_36176_(filledItem, false);
        }
        return pass;
    }

    /**
     * Defaults to ALWAYS. Because it is protected and not final, a subclass can replace it to
     * limit where water may be taken.
     */
    protected PickupPredicate _allowPickup = PickupPredicate.ALWAYS;
}
