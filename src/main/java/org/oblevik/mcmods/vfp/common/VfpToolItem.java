package org.oblevik.mcmods.vfp.common;

import java.util.function.BooleanSupplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.TierSortingRegistry;

/**
 * Base of the mod's tools: a digging tool of a tier, linked to its VFP profile and registered
 * under the profile's id. Used in crafting, the tool stays in the grid, worn by one use.
 */
public class VfpToolItem extends DiggerItem implements VfpAware {

    protected VfpToolItem(final @Nonnull VfpProfile profile, final float attackDamage, final float attackSpeed, final Tier tier,
                          @Nullable final BooleanSupplier hide, final TagKey<Block> mineable, final Item.Properties ip) {
        super(attackDamage, attackSpeed, tier, mineable, ip);
        _profile=profile;
        if (hide!=null) _hidden=hide;
    }

    /**
     * A utensil rather than a weapon: it adds nothing to an attack.
     */
    protected VfpToolItem(final @Nonnull VfpProfile profile, final Tier tier, final TagKey<Block> mineable, final Item.Properties ip) {
        this(profile, 0f, 0f, tier, null, mineable, ip);
    }

    @Override
    public VfpProfile vfplink() { return _profile; }

    @Override
    public String oid() { return _profile.fmlid(); }

    /**
     * Registers this tool under its profile's id.
     */
    @SuppressWarnings("unchecked")
    public <T extends Item> T autoregister() {
        VfpUtils.autoregisterItem(this, _profile);
        return (T)this;
    }

    /**
     * True where a tool of the tier may harvest the block: no higher tier's tag holds it.
     */
    protected boolean isHarvestableWith(final Tier tier, final BlockState block) {
        return TierSortingRegistry.isCorrectTierForDrops(tier, block);
    }

    /**
     * Marks so many of the tool's uses as used.
     */
    public void setUsed(final ItemStack tool, final int usedCount) {
        tool.m_41721_(usedCount);
    }

    @Override
    public boolean hasContainerItem(final ItemStack tool) { return true; }

    /**
     * The tool worn by one use; nothing where that was its last.
     */
    @Override
    public ItemStack getContainerItem(final ItemStack tool) {
        ItemStack worn = ItemStack.f_41583_;
        if (tool.m_41773_()+1 < tool.m_41776_()) {
            worn = tool.m_41777_();
            worn.m_41764_(1);
            setUsed(worn, tool.m_41773_()+1);
        }
        return worn;
    }

    @Override
    public void m_6787_(final CreativeModeTab tab, final NonNullList<ItemStack> items) {
        if (m_41389_(tab) && (VfpConfig.getInstance().showAllItemsInUI() || !_hidden.getAsBoolean()))
            items.add(new ItemStack(this));
    }

    protected final VfpProfile _profile;
    protected BooleanSupplier _hidden=() -> false;
}
