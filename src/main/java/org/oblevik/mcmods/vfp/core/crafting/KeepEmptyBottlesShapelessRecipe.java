/*
 * A shapeless recipe with the same container-keeping behaviour, and home of the helper that both
 * recipe classes call. After the default leftovers are computed, each slot whose leftover is empty
 * is checked against its input stack: milk and water drinks leave the mod's empty bottle, one
 * vanilla item leaves another vanilla item, and jars or bowls are kept only when their flag is
 * set. The nested Serializer handles the flags and the shapeless data the same way as the shaped
 * one.
 */
package org.oblevik.mcmods.vfp.core.crafting;

import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.ShapelessRecipe;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.recipes.JR;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.milk.MilkDrink;
import org.oblevik.mcmods.vfp.water.Water;

/**
 * Customized shapeless crafting recipe that keeps empty jars, bowls, and
 * glass bottles, if left after processing the crafting recipe.
 */
public final class KeepEmptyBottlesShapelessRecipe extends ShapelessRecipe
{
    public static final String NAME = ModInfo.rstring("keep_bottles_shapeless");
    
    /**
     * Copies id, group, result and ingredients from an already-parsed plain shapeless recipe and
     * adds the two keep flags.
     */
    KeepEmptyBottlesShapelessRecipe(final boolean keepJarsToo, final boolean keepBowlsToo, ShapelessRecipe m) {
        super(m.func_199560_c(),m.func_193358_e(),m.func_77571_b(),m.func_192400_c());
        this._keepJars = keepJarsToo;
        this._keepBowls = keepBowlsToo;
    }

    final boolean _keepJars;
    final boolean _keepBowls;

    @Nullable
    private static final ItemStack getEmptyContainer(ItemStack fromStack, boolean jarsOk, boolean bowlsOk) {
        ItemStack r = null;
        final Item it = fromStack.func_77973_b();
        if (MilkDrink.isa(fromStack) || Water.isa(fromStack)) {
            r = new ItemStack(VfpObj.Our_Empty_Bottle_obj);
        } else if (it == Items.field_151068_bn) {
            r = new ItemStack(Items.field_151069_bo);
        } else if (jarsOk && ((it == VfpObj.Empty_Jar_obj) || (it == VfpObj.Dark_Empty_Jar_obj) || RID.matches(fromStack,"carrots:empty_jars"))) {
            r = ItemStacks.copy1(fromStack);
        } else
        if (bowlsOk && ((it == Items.field_151054_z) || RID.matches(fromStack, "bowls"))) {
            r = ItemStacks.copy1(fromStack);
        }
        return r;
    }

    static final NonNullList<ItemStack> getRemainingIncludingEmptyGlassBottles(CraftingInventory crafter, final boolean keepJars, final boolean keepBowls) {
        // Starts from the default leftovers, so containers the game already returns stay as they
        // are, and only slots left empty there can get a substitute. For example, a milk drink in
        // slot 0 whose default leftover is empty ends up with the mod's empty bottle in slot 0.
        // The loop indexes r by slot number, so r must have an entry for every crafter slot.
        final NonNullList<ItemStack> r = JR.defaultRecipeGetRemainingItems(crafter);
        ItemStack bonus = null;
        // Because && short-circuits, the container lookup runs only for slots whose default
        // leftover is empty, and bonus is set only when a substitute was found.
        for (int i=0; i<crafter.func_70302_i_(); i++)
            if (r.get(i).func_190926_b() && ((bonus = getEmptyContainer(crafter.func_70301_a(i),keepJars,keepBowls)) != null))
                r.set(i,bonus);
        return r;
    }

    public NonNullList<ItemStack> getRemainingItems(CraftingInventory crafter) {
        return getRemainingIncludingEmptyGlassBottles(crafter,_keepJars,_keepBowls);
    }

    @Override
    public NonNullList func_179532_b(IInventory inv) {
        // The cast requires a crafting grid; any other inventory throws ClassCastException.
        return this.getRemainingItems((CraftingInventory)inv);
    }

    public static class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>> 
                                         implements IRecipeSerializer<KeepEmptyBottlesShapelessRecipe>
    {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public KeepEmptyBottlesShapelessRecipe func_199425_a_(ResourceLocation recipeName,JsonObject json) {
            // A missing keepjars or keepbowls key means false, so only bottles are returned unless
            // the recipe enables the other containers.
            final boolean keepjarsToo = JSONUtils.func_151209_a(json, "keepjars", false);
            final boolean keepBowlsToo = JSONUtils.func_151209_a(json, "keepbowls", false);
            final ShapelessRecipe roll = JR.readShapeless(recipeName,json);
            return new KeepEmptyBottlesShapelessRecipe(keepjarsToo, keepBowlsToo, roll);
        }

        @Override
        public KeepEmptyBottlesShapelessRecipe func_199426_a_(ResourceLocation recipeName, PacketBuffer pkt) {
            final boolean keepjarsToo = pkt.readBoolean();
            final boolean keepBowlsToo = pkt.readBoolean();
            final ShapelessRecipe roll = JR.readShapeless(recipeName,pkt);
            return new KeepEmptyBottlesShapelessRecipe(keepjarsToo,keepBowlsToo,roll);
        }

        @Override
        public void func_199427_a_(PacketBuffer buff, KeepEmptyBottlesShapelessRecipe recipe) {
            // The flags go first and must be read back in that order by the packet reader above,
            // or the shapeless data that follows is read misaligned.
            buff.writeBoolean(recipe._keepJars);
            buff.writeBoolean(recipe._keepBowls);
            JR.writeShapeless(buff,recipe);
        }
    }
}
