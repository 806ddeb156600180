package org.oblevik.mcmods.vfp.common;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.oblevik.mcmods.lib.api.ISoakable;

/**
 * A food item that is one variant of a family: its id and food values come from the variant.
 */
public class VfpPantryMultiItem extends VfpPantryItem {

    public VfpPantryMultiItem(final @Nonnull VfpProfile profile, boolean isWolfFood, final @Nonnull VfpVariant variant, @Nullable CreativeModeTab tab, boolean delayed) {
        super(profile.derivative(variant), variant.food().healAmount(), variant.food().saturationModifier(), isWolfFood,
              tab!=null ? tab : variant.tab(), true);
        _variant=variant;
        if (variant.maxstack()!=null) setMaxStackSize(variant.maxstack());
        if (!delayed) completeInit(_profile);
    }

    public VfpPantryMultiItem(final @Nonnull VfpProfile profile, boolean isWolfFood, final @Nonnull VfpVariant variant) {
        this(profile, isWolfFood, variant, null, false);
    }

    public VfpVariant getVariant() { return _variant; }

    /**
     * The stacks of every member of this item's family; this one alone by default.
     */
    public List<ItemStack> copyOfAllVariantMembers() { return List.of(createInstance(this)); }

    /**
     * True if the variant is listed in the creative tab.
     */
    protected boolean showSubItem(VfpVariant variant, CreativeModeTab forTab, CreativeModeTab pickedTab) {
        return !isHiddenByDefault();
    }

    /**
     * True for a stack of a food this item's profile calls edible.
     */
    public boolean isEdible(ItemStack stack) { return !stack.m_41619_() && _profile.isEdible(); }

    protected boolean isSoakedOrShouldBeSoaked(ItemStack stack) { return this instanceof ISoakable s && s.isSoaked(stack); }

    /**
     * True if the tooltip shows the usual tips for the stack.
     */
    public boolean isShowingUiTips(ItemStack stack) { return VfpConfig.getInstance().showDocumentationTooltips(); }

    /**
     * Lines this food adds to its tooltip.
     */
    protected void addCustomHoverText(ItemStack stack, List<Component> tips, TooltipFlag flags) { }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tips, TooltipFlag flags) {
        super.m_7373_(stack, world, tips, flags);
        if (isMultiuse(stack)) addFoodPointsInformation_(stack, world, tips, flags.m_7050_());
        addCustomHoverText(stack, tips, flags);
    }

    @Override
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) {
        if (m_41389_(tab) && (VfpConfig.getInstance().showAllItemsInUI() || showSubItem(_variant, tab, m_41471_())))
            items.add(createInstance(this, 1));
    }

    protected final VfpVariant _variant;
}
