package org.oblevik.mcmods.vfp.common;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.api.IMultiColored;
import org.oblevik.mcmods.lib.capability.IGradeable;
import org.oblevik.mcmods.lib.capability.QualityGrade;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * Helpers shared by the mod's items and builders.
 */
public final class VfpUtils {

    /**
     * The mod's registered items whose layers are tinted per stack.
     */
    public static Iterable<Item> getItemsWithColor() {
        return ForgeRegistries.ITEMS.getValues().stream()
                .filter(item -> item instanceof IMultiColored && ModInfo.MOD_ID.equals(item.getRegistryName().m_135827_()))
                .toList();
    }

    /**
     * Sets the creative tab that the mod's items go to.
     */
    public static void setVfpTabOverride(CreativeModeTab tab) {
        _tabOverride=tab;
    }

    /**
     * The creative tab for a profile's item: the mod's tab where it has one, else the given tab.
     */
    public static CreativeModeTab bestTab(VfpProfile profile, CreativeModeTab fallback) {
        return _tabOverride!=null ? _tabOverride : fallback;
    }

    /**
     * Item properties in the mod's tab where it has one, else in the given tab.
     */
    public static Item.Properties newproperties(@Nullable CreativeModeTab tab) {
        return new Item.Properties().m_41491_(_tabOverride!=null ? _tabOverride : tab);
    }

    /**
     * The given item properties in the mod's tab where it has one, else in the given tab; new
     * properties where none are given.
     */
    public static Item.Properties defaultproperties(@Nullable Item.Properties ip, @Nullable CreativeModeTab tab) {
        return ip==null ? newproperties(tab) : ip.m_41491_(_tabOverride!=null ? _tabOverride : tab);
    }

    /**
     * Registers an item under its profile's id in the mod's namespace.
     */
    public static void autoregisterItem(Item item, VfpProfile profile) {
        item.setRegistryName(ModInfo.r(profile.fmlid()));
        ForgeRegistries.ITEMS.register(item);
    }

    /**
     * Registers a block and its block item under its profile's id in the mod's namespace.
     */
    public static void autoregisterBlock(Block block, VfpProfile profile) {
        block.setRegistryName(ModInfo.r(profile.fmlid()));
        ForgeRegistries.BLOCKS.register(block);
        autoregisterItem(new BlockItem(block, newproperties(null)), profile);
    }

    /**
     * True for a cutter: a stack of the flint cutter, or of an item in the library's food cutters tag.
     */
    public static boolean isCutter(ItemStack stack) {
        return RID.matches(stack, "carrots:food_cutters", VfpObj.Flint_Cutter_obj);
    }

    /**
     * True for a gradeable food of gold grade.
     */
    public static boolean isGoldGrade(ItemStack stack) {
        return stack.m_41720_() instanceof IGradeable g && g.getQualityGrade(stack)==QualityGrade.GOLD;
    }

    /**
     * Takes the honey of a full beehive or bee nest, which is then empty; the host keeps no bees, so
     * none are released, whether asked or not. True where there was honey to take.
     */
    public static boolean harvestBeehive(Level world, BlockState hit, BlockPos pos, boolean releaseBees) {
        if (!(hit.m_60734_() instanceof BeehiveBlock)) return false;
        final int full=Collections.max(BeehiveBlock.f_49564_.m_6908_());
        if (hit.m_61143_(BeehiveBlock.f_49564_)<full) return false;
        world.m_46597_(pos, hit.m_61124_(BeehiveBlock.f_49564_, 0));
        return true;
    }

    /**
     * Counts the stacks of the list that hold one of the items (stacks, not items: a stack of five
     * counts once); with first set, stops at the first found, so the count is 0 or 1.
     */
    public static int countDrops(List<ItemStack> drops, boolean first, Item... items) {
        int n = 0;
        for (ItemStack drop : drops) {
            for (Item item : items) {
                if (!drop.m_41619_() && drop.m_41720_() == item) {
                    n++;
                    if (first) return n;
                    break;
                }
            }
        }
        return n;
    }

    private static CreativeModeTab _tabOverride;

    private VfpUtils() { }
}
