/*
 * Defines a heavy flint axe item that adds its own rules for cobwebs, large fungus stems, squishy
 * blocks and a fixed list of materials to normal axe handling. The speed method m_8102_, m_8096_
 * and isCorrectToolForDrops all check the same material list, and isCorrectToolForDrops asks
 * m_8096_ first. Using the axe on one specific block strips that block on the server. Hits wear
 * the axe less when a real player strikes an animal.
 */
package org.oblevik.mcmods.vfp.utensils;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.oblevik.mcmods.lib.Effects;
import org.oblevik.mcmods.lib.Enchants;
import org.oblevik.mcmods.lib.Materials;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.Whatis;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpProfile;
import org.oblevik.mcmods.vfp.common.VfpToolItem;
import org.oblevik.mcmods.vfp.common.VfpUtils;

/** <i>Flint Butcher Axe</i> (heavy handaxe tool). */
public final class FlintButcherAxe extends VfpToolItem {

    private static final VfpProfile _PROFILE = VfpOid.Flint_Butcher_Axe;
    final static float _TOOL_DAMAGE = 7.00f;

    /**
     * Forge-namespace block tag, also passed to the superclass. In isCorrectToolForDrops, only
     * blocks in this tag or in the tier's tag fall back to the tier harvest check.
     */
    private static final TagKey<Block> MINEABLE_BLOCKS = RID.Tags.forBlocks("forge", "mineable/butcher_axe");

    //materials this axe cuts at full tier speed and always drops
    private final static Material[] TOOL_EFFECTIVE_ON_MATERIALS = new Material[] {
        Material.f_76311_, Material.f_76285_, Material.f_76277_, Material.f_76271_, Material.f_76270_,
        Material.f_76272_, Material.f_76287_, Material.f_76318_, Material.f_76319_, Material.f_76273_,
        Material.f_76274_,
        Materials.dried_leaves,
        Material.f_76300_,
        Material.f_76302_,
        Material.f_76303_,
        Material.f_76304_,
        Material.f_76301_,
    };

    /**
     * Builds the item from the profile, the worked flint tier and the tag, then calls
     * autoregister, so constructing it registers the item.
     */
    public FlintButcherAxe() {
        super(_PROFILE, _TOOL_DAMAGE, -3.0F,
              WorkedFlintTier.INSTANCE,
              SharedGlue.ITEM_AVAILABLE,
              MINEABLE_BLOCKS,
              VfpUtils.newproperties(VfpUtils.bestTab(_PROFILE, SharedGlue.CreativeTabs_tools)));
        autoregister();
    }

    /** Book-enchantable only with drop-rate affecting enchantments. */
    @Override
    public boolean isBookEnchantable(ItemStack axe, ItemStack book) {
        // Both checks must pass: the stack must be this item, and the book must pass the strict
        // check against the drop-rate-affecting tag.
        boolean enchantable = axe.m_150930_(this) && Enchants.iStrictBookEnchantable(book, Enchants.Tags.DROPRATE_AFFECTING);
        return enchantable;
    }

    /**
     * Checks run in this order: cobwebs get the maximum efficiency, listed materials get the
     * superclass field f_40980_, and anything else defers to the superclass.
     */
    @Override
    public float m_8102_(ItemStack axe, BlockState targeted) {
        if (Whatis.isCobweb(targeted))
            return SharedGlue.MAX_TOOL_EFFICIENCY();

        Material material = targeted.m_60767_();
        // Large fungus stems are handled as material f_76285_, so they match the list below even
        // if their own material is not listed.
        if (Whatis.isLargeFungusStemBlock(targeted))
            material = Material.f_76285_;

        for (Material aiemAxeGood : TOOL_EFFECTIVE_ON_MATERIALS) {
            if (aiemAxeGood.equals(material))
                return super.f_40980_;
        }
        return super.m_8102_(axe, targeted);
    }

    @Override
    public final boolean m_8096_(BlockState gw) {
        // Accepts cobwebs, large fungus stems, squishy materials and blocks in BlockTags.f_13089_;
        // any block accepted here always drops.
        return Whatis.isCobweb(gw) || Whatis.isLargeFungusStemBlock(gw) || Materials.isSquishyBlock(gw.m_60767_()) || gw.m_204336_(BlockTags.f_13089_);
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack tool, BlockState justMined) {
        if (m_8096_(justMined))
            return true;

        Material justmined = justMined.m_60767_();

        // Any block of a listed material drops, whatever its tier or tags.
        for (Material aiem : TOOL_EFFECTIVE_ON_MATERIALS)
            if (aiem.equals(justmined)) return true;

        //only tagged blocks fall back to the tier harvest check
        return (justMined.m_204336_(MINEABLE_BLOCKS)||justMined.m_204336_(WorkedFlintTier.INSTANCE.getTag()))? isHarvestableWith(m_43314_(), justMined) : false;
    }

    /* Flint butcher axe does the default axe actions plus shears disarm */

    @Override
    public boolean canPerformAction(ItemStack tool, ToolAction action) {
        // Shears disarm is added on top of the default axe actions, which decide every other
        // action.
        return action==ToolActions.SHEARS_DISARM ? true : ToolActions.DEFAULT_AXE_ACTIONS.contains(action);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext iuc) {
        Level world = iuc.m_43725_(); BlockPos where = iuc.m_8083_();
        BlockState onblock = world.m_8055_(where);
        // Only Blocks.f_50001_ is stripped; any other block, or a null stripped state, returns
        // PASS with no side effects.
        if (onblock.m_60713_(Blocks.f_50001_)) {
            // Passing false asks for the actual modified state rather than a simulated one.
            BlockState stripped = onblock.getToolModifiedState(iuc, ToolActions.AXE_STRIP, false);
            if (stripped!=null) {
                final Player user = iuc.m_43723_();
                Effects.playStrippedLogSuccessfully(user, world, where);
                if (SharedGlue.isaServerWorld(world)) {
                    world.m_7731_(where, stripped, 0xB);
                    CriteriaTriggers.f_10562_.m_45482_(SharedGlue.getServerPlayerOrNull(user), where, iuc.m_43722_());
                    // Durability is taken only when a player is present; on breaking, the hand
                    // from the context is passed to m_21190_.
                    if (user != null)
                        iuc.m_43722_().m_41622_(1, user, (final Player broken) -> {
                            broken.m_21190_(iuc.m_43724_());
                        });
                }
                // The result is built from whether the world is client-side, so each side reports
                // its own outcome.
                return InteractionResult.m_19078_(SharedGlue.isaClientWorld(world));
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_7579_(ItemStack axe, LivingEntity target, LivingEntity attacker) {
        // For example, a real player hitting an animal costs 1 point; any other hit costs 2.
        int dmg = (SharedGlue.isaAnimal(target) && SharedGlue.isaRealPlayer(attacker))? 1 : 2; //less wear when a player butchers animals
        axe.m_41622_(dmg, attacker, (final LivingEntity bout) -> {
            bout.m_21166_(EquipmentSlot.MAINHAND);
        });
        return true;
    }
}
