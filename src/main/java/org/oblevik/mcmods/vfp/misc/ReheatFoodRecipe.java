/*
 * Shapeless crafting recipe that turns one heatable food item plus enough heat portions into a
 * heated copy of that item. matches accepts exactly one item that implements
 * ITemperatureChangeable, can be player-heated and is not cooled, alongside at least
 * _required_heatUps heat portions. assemble then finds that item again, copies it and marks the
 * copy heated. The Serializer builds instances from JSON or a packet, carrying only the heat
 * count, and the Container-typed overrides cast and forward to the crafting-grid versions.
 */
package org.oblevik.mcmods.vfp.misc;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.capability.ITemperatureChangeable;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpRecipe;

public final class ReheatFoodRecipe
      extends VfpRecipe
{
    public static final String NAME=ModInfo.rstring("reheat_shapeless");

    /**
     * Counts below 1 are raised to 1, so any recipe needs at least one heat portion; for example,
     * the JSON default of -1 becomes 1.
     */
    ReheatFoodRecipe(final int min_heatUps) {
        super(new ResourceLocation(NAME));
        _required_heatUps=Math.max(1,min_heatUps);
    }

    /**
     * Only this constructor sets a display output; recipes built by the Serializer keep the empty
     * stack.
     */
    public ReheatFoodRecipe(final ItemStack out) {
        this(1);
        _output=out;
    }


    // ------------------------------------------------------------------------
    // JSON Serializer/Deseralizer
    // ------------------------------------------------------------------------

    @Override
    public RecipeSerializer<?> m_7707_() { return Serializer.INSTANCE; }


    // ------------------------------------------------------------------------
    // Recipe logic API
    // ------------------------------------------------------------------------

    private boolean canHeat(final Item item,final ItemStack stack) {
        // Needs both checks: the item must offer the temperature API, and this stack must be
        // heatable and not currently cooled.
        boolean yes=false;
        if (item instanceof ITemperatureChangeable api) {
            yes=api.canPlayerHeat(stack)
                    &&!api.isCooled(stack);
        }
        return yes;
    }

    /**
     * Every non-empty slot must be either a heat portion or a heatable item. Any other item fails
     * the match at once. Example: one heatable item and two heat portions against a requirement of
     * 2 matches; a second heatable item or a stray stick does not.
     */
    @Override
    public boolean matches(final CraftingContainer inv,final Level unused) {
        // config double check
        if (!VfpConfig.getInstance().allowReheatingAndChillingRecipes())
            return false;

        int n_items=0,n_heatups=0;
        for(int i=0;i<inv.m_6643_();i++) {
            ItemStack next=inv.m_8020_(i);
            if (ItemStacks.isEmpty(next)) continue;
            final Item item=next.m_41720_();
            if (item==VfpObj.Heat_Portion_obj) {
                ++n_heatups;
            }
            else if (canHeat(item,next)) {
                ++n_items;
            }
            else {
                return false;
            }
            // Checked inside the loop so a second heatable item fails early instead of after the
            // whole grid is scanned.
            if (n_items>1) return false; //only one item to heat
        }
        return n_items==1&&n_heatups>=_required_heatUps;
    }

    /**
     * Returns the stored display stack only; the real result comes from assemble.
     */
    @Override
    public ItemStack m_8043_() { return _output; }

    /**
     * Needs more than one slot, since the item and at least one heat portion must both fit.
     */
    @Override
    public boolean m_8004_(final int w,final int h) { return w*h>1; }

    @Override
    public ItemStack assemble(final CraftingContainer inv) {
        // only called after a successful match so just assume success here!
        ItemStack out=ItemStacks.NULLSTACK();
        // The result depends on the grid contents, not on _output: the first slot that is neither
        // empty nor a heat portion is taken as the item to heat.
        for (int i=0;i<inv.m_6643_();i++) {
            ItemStack next=inv.m_8020_(i);
            if (ItemStacks.isEmpty(next)) continue;
            final Item item=next.m_41720_();
            if (item==VfpObj.Heat_Portion_obj) continue;
            else {
                // The unchecked cast relies on matches having already accepted this item through
                // canHeat.
                ITemperatureChangeable api=(ITemperatureChangeable)item;
                // The copy is heated, not the grid stack itself.
                ItemStack heated=ItemStacks.copy1(next);
                api.setHeated(heated);
                // If the item refuses to become heated, out stays the empty stack, so the craft
                // yields nothing.
                if (api.isHeated(heated)) {
                    out=heated;
                }
                break; //expected one item to heat...
            }
        }
        return out;
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(final CraftingContainer inv) {
        // don't use empty buckets etc. just use simple...
        return SharedGlue.emptyNonNullItemStackList(inv.m_6643_());
    }

    @Override @SuppressWarnings("unchecked")
    public NonNullList<ItemStack> m_7457_(final Container inv) {
        // This cast, like the ones below, throws if the container is not a crafting grid.
        return getRemainingItems((CraftingContainer)inv);
    }

    @Override
    public ItemStack m_5874_(final Container inv) {
        return assemble((CraftingContainer)inv);
    }
    
    @Override
    public boolean m_5818_(final Container inv,final Level world) {
        return matches((CraftingContainer)inv,world);
    }


    // ------------------------------------------------------------------------
    // JSON Serializer/Deseralizer
    // ------------------------------------------------------------------------
    //

    // Serializer for this recipe type
    public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<ReheatFoodRecipe>
    {
        // Main instance
        public static final Serializer INSTANCE = new Serializer();
        
        @Override
        public ReheatFoodRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // A missing "required_heat" field defaults to -1, which the constructor raises to 1.
            final int min=GsonHelper.m_13824_(json,"required_heat",-1);
            return new ReheatFoodRecipe(min);
        }

        @Override
        public ReheatFoodRecipe m_8005_(ResourceLocation id, FriendlyByteBuf packet) {
            // Must read the same single int that m_6178_ writes; the output stack is not sent.
            final int min=packet.m_130242_();
            return new ReheatFoodRecipe(min);
        }

        @Override
        public void m_6178_(FriendlyByteBuf packet, ReheatFoodRecipe recipe) {
            packet.m_130130_(recipe._required_heatUps);
        }
    }

    /**
     * Minimum number of heat portions for a match, always at least 1; package-visible so the
     * Serializer can write it.
     */
    final int _required_heatUps;
    /**
     * Stays the empty stack unless set by the ItemStack constructor.
     */
    private ItemStack _output= ItemStack.f_41583_;
}
