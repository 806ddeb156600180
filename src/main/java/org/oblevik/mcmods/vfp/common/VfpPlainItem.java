package org.oblevik.mcmods.vfp.common;

import java.util.function.BooleanSupplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.stats.Stats;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/**
 * Base of the mod's items: an item linked to its VFP profile, registered under the profile's id,
 * and hidden from the creative tab where its profile says so.
 */
public class VfpPlainItem extends Item implements VfpAware {

    public VfpPlainItem(final @Nonnull VfpProfile profile, @Nullable final BooleanSupplier hide, @Nullable final Item.Properties ip) {
        super(ip!=null ? ip : VfpUtils.newproperties(null));
        _profile=profile;
        if (hide!=null) _hidden=hide;
    }

    public VfpPlainItem(final @Nonnull VfpProfile profile, @Nullable final Item.Properties ip) {
        this(profile, null, ip);
    }

    public VfpPlainItem(final @Nonnull VfpProfile profile, @Nullable CreativeModeTab tab) {
        this(profile, null, VfpUtils.newproperties(tab));
    }

    public VfpPlainItem(final @Nonnull VfpProfile profile) {
        this(profile, (CreativeModeTab)null);
    }

    @Override
    public VfpProfile vfplink() { return _profile; }

    @Override
    public String oid() { return _profile.fmlid(); }

    /**
     * Registers this item under its profile's id.
     */
    @SuppressWarnings("unchecked")
    public <T extends Item> T autoregister() {
        VfpUtils.autoregisterItem(this, _profile);
        return (T)this;
    }

    /**
     * Puts the item in a named group of like items.
     */
    @SuppressWarnings("unchecked")
    public <T> T grouped(String gid) {
        _gid=gid;
        return (T)this;
    }

    @SuppressWarnings("unchecked")
    public <T extends VfpPlainItem> T setContainerItem(@Nullable Item container) {
        this.craftingRemainingItem=container;
        return (T)this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Item> T setMaxStackSize(int size) {
        this.maxStackSize=size;
        return (T)this;
    }

    public void setMaxDamage(int damage) {
        this.maxDamage=damage;
        this.maxStackSize=1;
    }

    @SuppressWarnings("unchecked")
    public <T extends Item> T rarity(Rarity rarity) {
        this.rarity=rarity;
        return (T)this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Item> T setUncommon(boolean uncommon) {
        this.rarity=uncommon ? Rarity.UNCOMMON : Rarity.COMMON;
        return (T)this;
    }

    public void setHiddenByDefault(boolean hidden) { _hidden=() -> hidden; }

    /**
     * True if the item is left out of the creative tab unless all items are shown.
     */
    public boolean isHiddenByDefault() { return _hidden.getAsBoolean(); }

    /**
     * A new stack of this or another item.
     */
    public ItemStack createInstance(@Nullable ItemLike item, int count) {
        return new ItemStack(item==null ? this : item, count);
    }

    public ItemStack createInstance(@Nullable ItemLike item) {
        return createInstance(item, 1);
    }

    /**
     * Counts this item as used by the player.
     */
    public void addUsedStat(Player player) {
        player.m_36246_(Stats.f_12982_.m_12902_(this));
    }

    /**
     * Container left by this item once used up, or an empty stack.
     */
    public ItemStack getNewEmptyContainer() {
        return m_41469_()!=null ? new ItemStack(m_41469_()) : ItemStack.f_41583_;
    }

    /**
     * A stack of this item was just made, by a crafting grid or a furnace.
     */
    public void onCookedOrCrafted(ItemStack made) { }

    @Override
    public void m_7836_(ItemStack made, @Nullable Level world, @Nullable Player player) {
        onCookedOrCrafted(made);
    }

    @Override
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) {
        if (m_41389_(tab) && (VfpConfig.getInstance().showAllItemsInUI() || !isHiddenByDefault()))
            items.add(createInstance(this, 1));
    }

    protected final VfpProfile _profile;
    protected BooleanSupplier _hidden=() -> false;
    protected String _gid;
}
