/*
 * Provides a pantry food whose stack size comes from the config's soup cap, and which returns a
 * fresh empty container once fully consumed. Hearty, compressible food is created as multiuse
 * stacks. In the constructor, stack size and the container item are set before completeInit and
 * autoregister run.
 */
package org.oblevik.mcmods.vfp.common;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import org.oblevik.mcmods.lib.SharedGlue;

public class VfpSimpleBowlFood extends VfpPantryItem {

    protected VfpSimpleBowlFood(@Nonnull VfpProfile profile, LikeFood food, boolean container, CreativeModeTab tab) {
        super(profile, food, tab, true);
        // The config's capacity for soup-like items is turned into a count and applied before
        // completeInit runs.
        setMaxStackSize(getItemMaxStackSize().count());
        // The container item is taken from the item of a newly made empty-container stack, and is
        // set only when the container argument is true.
        if (container) setContainerItem(getNewEmptyContainer().m_41720_());
        completeInit(profile);
        autoregister();
    }

    protected VfpSimpleBowlFood(@Nonnull VfpProfile profile, LikeFood food, boolean container) {
        this(profile, food, container, null);
    }

    /**
     * Answers the capacity to use for the stack size of soup-like items.
     */
    protected VfpCapacity getItemMaxStackSize() {
        // VfpCapacity.LIQUID_STACK is handed to the config lookup as its argument.
        return VfpConfig.getInstance().maxSoupsStackCapacity(VfpCapacity.LIQUID_STACK);
    }

    public ItemStack getContainerAfterUse(ItemStack food) {
        return getNewEmptyContainer();
    }

    @Override
    public ItemStack getNewEmptyContainer() {
        return new ItemStack(Items.f_42399_);
    }

    @Override
    @SuppressWarnings("deprecation")
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.EAT; }

    @Override
    protected ItemStack onItemConsumedFully(ItemStack original, ItemStack remaining, Level world, Player player) {
        // Hands back or drops a new empty container for the player via returnOrDropContainer, so
        // consuming the last use still leaves the container.
        return returnOrDropContainer(remaining, player, getNewEmptyContainer());
    }

    /**
     * Creates a new instance of this item or another item.
     */
    @Override
    public ItemStack createInstance(ItemLike of, int count) {
        // A null argument means this item.
        final Item what = of == null ? this : of.m_5456_();
        // Both conditions must hold. A compressible profile whose food points reach the hearty
        // threshold gets a multiuse stack built from _foodPoints and the mushroom stew heal
        // amount; any other case gets a plain stack of the given count.
        if (_profile.isCompressible() && _foodPoints >= SharedGlue.HEARTY_FOOD_POINTS_THRESHOLD()) {
            return createMultiuseInstance(what, count, _foodPoints, LikeFood.mushroom_stew.healAmount());
        }
        return new ItemStack(what, count);
    }

    public final ItemStack createInstance(int count) {
        return this.createInstance(this, count);
    }

    public static final VfpSimpleBowlFood newBowl(VfpProfile profile, LikeFood food) {
        // Always builds with a container item and a null creative tab.
        return new VfpSimpleBowlFood(profile, food, true);
    }

}
