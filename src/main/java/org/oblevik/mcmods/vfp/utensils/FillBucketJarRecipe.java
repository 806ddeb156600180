/*
 * Shapeless recipe, layered on a wrapped ShapelessRecipe, that moves exactly 1000 mB from a
 * fluid-holding item into an empty bucket jar. matches needs both the wrapped ingredient match and
 * the one-jar, one-holder layout checked by matchesFillShape. assemble only simulates the drain
 * from the holder and fills a copy of the jar, so the preview never drains the grid's holder. The
 * real drain happens in getRemainingItems, which returns the holder's leftover container.
 */
package org.oblevik.mcmods.vfp.utensils;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.recipes.ShapelessRecipeWrapping;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpObj;

/**
 * Fills an empty bucket jar with a full bucket's worth drained from another fluid holder.
 *
 * @see ShapelessRecipeWrapping
 */
public class FillBucketJarRecipe extends ShapelessRecipeWrapping {
    //----------------------------------------
    //
    //      A P I
    //
    //----------------------------------------
    //
    public static final String NAME = ModInfo.rstring("fill_bigjar_shapeless");

    /**
     * Built from the wrapping serializer with this class's constructor, so each loaded
     * ShapelessRecipe is wrapped as a FillBucketJarRecipe.
     */
    public static final ShapelessRecipeWrapping.Serializer<FillBucketJarRecipe> SERIALIZER=new ShapelessRecipeWrapping.Serializer(FillBucketJarRecipe::new);

    @Override
    public RecipeSerializer<?> m_7707_() {
        return SERIALIZER;
    }

    //----------------------------------------
    //
    //       R E C I P E   I M P L
    //
    //----------------------------------------
    //

    FillBucketJarRecipe(ShapelessRecipe from) {
        super(from);
    }

    @Override
    public boolean m_5598_() {
        return true;
    }

    /** Does the grid hold exactly one empty jar and one fluid holder? */
    static boolean matchesFillShape(CraftingContainer grid) {
        int jars = 0;
        int holders = 0;
        for (int i = 0; i < grid.m_6643_();++i) {
            ItemStack s = grid.m_8020_(i);
            // Empty slots are skipped; duplicates fail at the final check, so two jars give
            // jars==2 and no match.
            if (s.m_41619_()) continue;
            if (s.m_41720_() == VfpObj.Empty_Bucket_Jar_obj) {
                ++jars;
            }
            else {
                IFluidHandlerItem holder = ItemStacks.getFluidHandler(ItemStacks.copy1(s));
                // Any non-jar stack without a fluid handler rejects the grid outright.
                if (holder==null)
                    return false;
                ++holders;
            }
        }
        return jars == 1 && holders == 1;
    }

    @Override
    public boolean m_5818_(CraftingContainer matrix, Level world) {
        boolean wrapped = super.m_5818_(matrix, world);
        // Short-circuit: the fill layout is checked only once the wrapped ingredients match.
        boolean viable = wrapped && matchesFillShape(matrix);
        return viable;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer grid) {
        ItemStack out = ItemStack.f_41583_;
        ItemStack sourceStack = null;
        ItemStack destStack = null;
        IFluidHandlerItem holder = null;
        for (int i=0;i<grid.m_6643_();++i) {
            ItemStack s = grid.m_8020_(i);
            if (s.m_41619_()) continue;
            if (s.m_41720_() == VfpObj.Empty_Bucket_Jar_obj) {
                // sourceStack receives the empty jar and destStack the fluid holder, and holder
                // keeps that stack's handler for the drain below.
                sourceStack = s;
            }
            else {
                IFluidHandlerItem ch = ItemStacks.getFluidHandler(ItemStacks.copy1(s));
                if (ch!=null) {
                    holder = ch;
                    destStack = s;
                }
            }
            // Stops scanning once both a jar and a holder have been seen.
            if (sourceStack!=null && destStack!=null)
                break;
        }

        if (sourceStack!=null && destStack!=null) {
            // SIMULATE reads the holder without draining it, so a holder with only 500 mB returns
            // 500 and no output is made.
            FluidStack oneUse = holder.drain(1000, IFluidHandler.FluidAction.SIMULATE);
            if (oneUse.getAmount()==1000) {
                IFluidHandlerItem destHolder = ItemStacks.getFluidHandler(ItemStacks.copy1(sourceStack));
                // Fills the handler of the jar copy for real; the result is used only when the
                // full 1000 mB went in.
                int filled = destHolder.fill(oneUse, IFluidHandler.FluidAction.EXECUTE);
                if (filled == oneUse.getAmount())
                    out = destHolder.getContainer();
            }
        }

        return out;
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer grid) {
        NonNullList<ItemStack> leftovers = NonNullList.m_122780_(grid.m_6643_(), ItemStack.f_41583_);
        for (int i=0;i<leftovers.size();++i) {
            ItemStack s = grid.m_8020_(i);
            if (s.m_41619_()) continue;
            if (s.m_41720_()==VfpObj.Empty_Bucket_Jar_obj) {
                // The jar slot's remainder comes from ForgeHooks.getContainerItem.
                leftovers.set(i, ForgeHooks.getContainerItem(s));
            }
            else {
                IFluidHandlerItem ch = ItemStacks.getFluidHandler(ItemStacks.copy1(s));
                if (ch!=null) {
                    // Drains 1000 mB from the holder copy for real and leaves whatever container
                    // remains in that slot; the drained amount is not checked here.
                    ch.drain(1000, IFluidHandler.FluidAction.EXECUTE);
                    leftovers.set(i,  ch.getContainer());
                }
            }
        }
        return leftovers;
    }

    @SuppressWarnings("deprecation")
    @Override
    public NonNullList m_7457_(Container container) {
        // Casts to CraftingContainer and forwards; other container types throw ClassCastException.
        return getRemainingItems((CraftingContainer)container);
    }
}
