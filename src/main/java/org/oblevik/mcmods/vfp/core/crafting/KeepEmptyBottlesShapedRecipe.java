/*
 * A shaped recipe that crafts like a plain one but, afterwards, puts empty containers back into
 * grid slots whose default leftover is empty. The nested Serializer reads two optional flags,
 * keepjars and keepbowls, along with the usual shaped data from JSON, and sends the flags ahead of
 * the shaped data over the network. The container choice itself is made by the static helper in
 * the shapeless variant, so both recipe kinds behave the same.
 */
package org.oblevik.mcmods.vfp.core.crafting;

import com.google.gson.JsonObject;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.oblevik.mcmods.lib.recipes.JR;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * A shaped crafting recipe which when executed will return "empty" containers
 * instead of destroying them.
 */
public final class KeepEmptyBottlesShapedRecipe extends ShapedRecipe
{
    public static final String NAME = ModInfo.rstring("keep_bottles_shaped");

    /**
     * Copies every constructor argument from an already-parsed plain shaped recipe, so the JSON
     * and packet readers can reuse the library's shaped readers and only add the two flags.
     */
    KeepEmptyBottlesShapedRecipe(final boolean keepjarsToo, final boolean keepBowlsToo, ShapedRecipe m) {
        super(m.func_199560_c(),m.func_193358_e(),m.getRecipeWidth(),m.getRecipeHeight(),m.func_192400_c(),m.func_77571_b());
        this._keepJars = keepjarsToo;
        this._keepBowls = keepBowlsToo;
    }

    final boolean _keepJars;
    final boolean _keepBowls;

    public NonNullList<ItemStack> getRemainingItems(CraftingInventory crafter) {
        return KeepEmptyBottlesShapelessRecipe.getRemainingIncludingEmptyGlassBottles(crafter, _keepJars, _keepBowls);
    }

    @Override
    public NonNullList func_179532_b(IInventory inv) {
        // The cast requires the inventory to be a crafting grid; any other IInventory throws
        // ClassCastException here.
        return this.getRemainingItems((CraftingInventory)inv);
    }

    public static class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>> 
                                         implements IRecipeSerializer<KeepEmptyBottlesShapedRecipe>
    {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public KeepEmptyBottlesShapedRecipe func_199425_a_(ResourceLocation recipeName, JsonObject json) {
            // Both flags default to false when their key is absent, so such a recipe still returns
            // bottles for milk and water drinks but keeps no jars or bowls.
            final boolean keepjarsToo = JSONUtils.func_151209_a(json, "keepjars", false);
            final boolean keepBowlsToo = JSONUtils.func_151209_a(json, "keepbowls", false);
            final ShapedRecipe roll = JR.readShaped(recipeName, json);
            return new KeepEmptyBottlesShapedRecipe(keepjarsToo, keepBowlsToo, roll);
        }

        @Override
        public KeepEmptyBottlesShapedRecipe func_199426_a_(ResourceLocation recipeName, PacketBuffer pkt) {
            final boolean keepjarsToo = pkt.readBoolean();
            final boolean keepBowlsToo = pkt.readBoolean();
            return new KeepEmptyBottlesShapedRecipe(keepjarsToo, keepBowlsToo, JR.readShaped(recipeName,pkt));
        }

        @Override
        public void func_199427_a_(PacketBuffer buff, KeepEmptyBottlesShapedRecipe recipe) {
            // The two flags are written before the shaped data and must be read back in that same
            // order by the packet reader above; changing the order on only one side misaligns
            // every later read.
            buff.writeBoolean(recipe._keepJars);
            buff.writeBoolean(recipe._keepBowls);
            JR.writeShaped(buff,recipe);
        }
    }
}
