/*
 * Defines a flint tool that acts as both axe and shears, with a fixed number of uses and repair
 * limited to flint. On the server, breaking a block that is not instantly breakable and stripping
 * one specific block each cost 2 durability. Stripping also drops 6 to 10 birch bark items at the
 * centre of the block. Static helpers build new or partly used stacks from the registered
 * Flint_Cutter_obj and assume it is an instance of this class.
 */
package org.oblevik.mcmods.vfp.utensils;

import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.oblevik.mcmods.lib.Effects;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.Tooltips;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpProfile;
import org.oblevik.mcmods.vfp.common.VfpToolItem;
import org.oblevik.mcmods.vfp.common.VfpUtils;

/** <i>Flint Cutter</i> primitive axe/shears. */
public class FlintCutterItem extends VfpToolItem {

    /**
     * Serves both as the default number of uses in the public constructor and as the cap applied
     * by repaired().
     */
    public static final int MAX_USES = 32;
    /**
     * Wear for mining a block; stripping applies the same amount through a literal 2.
     */
    private static final int _DAMAGE_PER_AXE_ACTION = 2;

    public static final FlintCutterItem tool() {
        return new FlintCutterItem(VfpOid.Flint_Cutter, MAX_USES, WorkedFlintTier.INSTANCE);
    }

    /**
     * Every constructor path ends here, so each instance registers itself.
     */
    protected FlintCutterItem(VfpProfile profile, Tier tier, TagKey<Block> mineable, Item.Properties ip) {
        super(profile, tier, mineable, ip);
        autoregister();
    }

    /**
     * Materials constructor variant.
     * @param profile - profile
     * @param totalUses - total uses (zero or less means {@link #MAX_USES})
     * @param materials - tool tier
     */
    public FlintCutterItem(VfpProfile profile, int totalUses, Tier materials) {
        // A non-positive totalUses becomes MAX_USES: 0 gives 32, while 50 stays 50, since only
        // repaired() caps the value.
        this(profile,
             materials,
             BlockTags.f_144280_,
             VfpUtils.newproperties(VfpUtils.bestTab(profile, SharedGlue.CreativeTabs_tools))
             .m_41503_((totalUses<=0)? MAX_USES : totalUses).setNoRepair());
    }

    /**
     * True only for a non-empty stack holding the registered Flint_Cutter_obj; any other instance
     * of this class or a subclass fails this check.
     */
    protected final boolean isa(ItemStack cutter) {
        return !cutter.m_41619_() && (cutter.m_41720_()==VfpObj.Flint_Cutter_obj);
    }

    @Override
    public boolean m_6832_(ItemStack cutter, ItemStack possibleRepairItem) {
        // Repair needs the stack to pass isa, then accepts flint matched by RID.matches or
        // anything the superclass accepts.
        return isa(cutter)&&
               (RID.matches(possibleRepairItem, "flint",Items.f_42484_)
               ||super.m_6832_(cutter, possibleRepairItem));
    }

    /* Flint cutter acts as both axe and shears */

    @Override
    public boolean canPerformAction(ItemStack cutter, ToolAction action) {
        return ToolActions.DEFAULT_AXE_ACTIONS.contains(action)||ToolActions.DEFAULT_SHEARS_ACTIONS.contains(action);
    }

    /** Wears the cutter when it breaks a block that isn't instantly breakable. */
    @Override
    public boolean m_6813_(ItemStack cutter, Level world, BlockState mined, BlockPos where, LivingEntity miner) {
        // Wear applies only on the server and only when m_60800_ for the mined position is
        // non-zero; the method returns true either way.
        if (SharedGlue.isaServerWorld(world) && mined.m_60800_(world, where) != 0f) {
            cutter.m_41622_(_DAMAGE_PER_AXE_ACTION, miner, haldme -> haldme.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext iuc) {
        // Same strip flow as the butcher axe, except it costs 2 durability and also spawns bark.
        Level world = iuc.m_43725_(); BlockPos where = iuc.m_8083_();
        BlockState onblock = world.m_8055_(where);
        if (onblock.m_60713_(Blocks.f_50001_)) {
            BlockState stripped = onblock.getToolModifiedState(iuc, ToolActions.AXE_STRIP, false);
            if (stripped!=null) {
                final Player user = iuc.m_43723_(); //null if fake or auto-user
                Effects.playStrippedLogSuccessfully(user, world, where);
                if (SharedGlue.isaServerWorld(world)) {
                    world.m_7731_(where, stripped, 0xB);
                    CriteriaTriggers.f_10562_.m_45482_(SharedGlue.getServerPlayerOrNull(user), where, iuc.m_43722_());
                    if (user != null)
                        iuc.m_43722_().m_41622_(2, user, (final Player broken) -> {
                            broken.m_21190_(iuc.m_43724_());
                        });
                    {   ItemStack sap = ItemStacks.create(VfpObj.Birch_Bark_obj, 6+ (user!=null? user.m_21187_().nextInt(5) : world.m_5822_().nextInt(5)));
                        // Adding 0.5 to each coordinate spawns the bark at the centre of the
                        // stripped block.
                        ItemEntity newsap = new ItemEntity(world, where.m_123341_()+0.5d, where.m_123342_()+0.5d, where.m_123343_()+0.5d, sap);
                        newsap.m_32060_();
                        SharedGlue.spawnEntityInto(world, newsap);
                    }
                }
                return InteractionResult.m_19078_(SharedGlue.isaClientWorld(world));
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack cutter, Level world, List<Component> tips, TooltipFlag advanced) {
        super.m_7373_(cutter, world, tips, advanced);
        // The uses-left line is added only for the registered cutter.
        if (isa(cutter)) {
            Tooltips.addUsesLeftTipLine(ItemStacks.getUsesLeft(cutter), tips);
        }
    }

    // Simple sub-class utilities...

    static final FlintCutterItem cutterInstance() {
        // The cast assumes the registered object is a FlintCutterItem and throws
        // ClassCastException otherwise.
        return (FlintCutterItem) VfpObj.Flint_Cutter_obj;
    }

    public static final ItemStack gold() {
        return new ItemStack(cutterInstance());
    }

    public static final ItemStack repaired(int usesLeft) {
        // usesLeft is capped at MAX_USES, then the used count is set to m_41776_ minus usesLeft.
        // If m_41776_ is 32, usesLeft 40 becomes 32 and sets 0 used, while usesLeft 10 sets 22.
        usesLeft = Math.min(usesLeft, MAX_USES);
        ItemStack cutter = gold();
        cutterInstance().setUsed(cutter, cutter.m_41776_()-usesLeft);
        return cutter;
    }
}
