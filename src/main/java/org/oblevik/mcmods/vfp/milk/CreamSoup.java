/*
 * Builds one cream soup item per flavor ingredient registered before makeObjects runs. The
 * register methods append to the shared VARIANT_FLAVORS list, makeObjects turns each list entry
 * into an item in list order, and setRecipeRewards then walks the same indices to reward crafting.
 * Calls must therefore go register, then makeObjects, then setRecipeRewards. Each item gets the
 * milk-based regen effect when it is built, and eating one cures milk-curable effects on the
 * server.
 */
package org.oblevik.mcmods.vfp.milk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.vfp.agents.FoodPowder;
import org.oblevik.mcmods.vfp.common.Ingredient;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpLiquidMultiItem;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpTransientVariant;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

/**
 * Cream soups, one item per registered flavor ingredient. Each is served in a bowl, cures
 * milk-curable effects and adds the milk-based regen effect. Each soup's recipe (cream, two of its
 * flavor powder and a bowl) is a data file.
 */
public final class CreamSoup extends VfpLiquidMultiItem {

    /**
     * Fallback tint, used only when the parent class finds no color for the ingredient.
     */
    private static final int CREAM_SOUP_COLOR =0xFFF9D4;

    /**
     * Filled only through the synchronized register methods; a flavor's position in this list
     * becomes its soup's variant index.
     */
    private static final List<Ingredient> VARIANT_FLAVORS =new ArrayList<Ingredient>();

    public static final synchronized boolean register(Ingredient flavor) {
        return register(flavor,VARIANT_FLAVORS,"cream soups");
    }
    
    /**
     * A powder flavor is turned into a soup-flavor ingredient named after the powder's lowercased
     * name, then goes through the same list registration as a plain ingredient.
     */
    public static final synchronized boolean register(FoodPowder.Type flavor) {
        Validate.notNull(flavor, "A non-null food powder is required for cream soups");
        final String name =flavor.name_lowercased();
        return register(FoodPowder.toIngredient(flavor,FoodPowder.Usage.SOUP_FLAVOR, name),VARIANT_FLAVORS,"cream soups");
    }

    /**
     * Null until makeObjects runs; INSTANCES[i] is made from VARIANT_FLAVORS.get(i).
     */
    private static CreamSoup[] INSTANCES;

    CreamSoup(VfpVariant variant) {
        super(VfpOid.CreamSoup,variant,LiquidType.SOUP);
        // The effect is attached once per item at construction with amplifier 0, so every later
        // serving shares it.
        Potions.addMilkBasedRegenEffect(this,getPotionEffectDurationSecs(true),0);
        autoregister();
    }

    @Override
    public ItemStack getNewEmptyContainer() {
        return new ItemStack(Items.f_42399_);
    }

    @Override
    protected VfpCapacity getItemMaxStackSize() {
        return VfpConfig.getInstance().maxSoupsStackCapacity(super.getItemMaxStackSize());
    }

    @Override
    protected Integer getColorFromIngredient(Ingredient ingredient, int renderPass) {
        Integer colorValue =super.getColorFromIngredient(ingredient,renderPass);
        // A null from the parent means the ingredient defines no color, so the shared cream tint
        // is used instead.
        if (colorValue==null) colorValue =CREAM_SOUP_COLOR;
        return colorValue;
    }

    @Override
    protected void onFoodEaten(ItemStack eaten, ItemStack remaining, Level world, Player player) {
        // Cures run only in a server world, and with an empty map, before the parent's eating
        // logic runs.
        if (SharedGlue.isaServerWorld(world)) {
            Potions.CureProfiles.applyForMilk(player,Map.of());
        }
        super.onFoodEaten(eaten,remaining,world,player);
    }

    /**
     * Runs once. Later calls do nothing and ignore flavors registered since.
     */
    static final void makeObjects() {
        // The null check is the run-once guard; the array is sized from the list as it stands at
        // this moment.
        if (INSTANCES==null) {
            INSTANCES =new CreamSoup[VARIANT_FLAVORS.size()];
            final String typeName =VfpOid.CreamSoup.fmlid();
            for (int i=0;i<INSTANCES.length;++i) {
                final Ingredient ingredient =VARIANT_FLAVORS.get(i);
                // The variant id is the list index i, not ingredient.id(), and the name joins the
                // type id and the ingredient name with an underscore.
                INSTANCES[i] =new CreamSoup(new VfpTransientVariant(i,ingredient.id(),typeName+'_'+ingredient.name(),LikeFood.cream_soup,ingredient,null));
            }
        }
    }

    /**
     * Does nothing before makeObjects. Only enabled flavors reward their crafting.
     */
    static final void setRecipeRewards() {
        if (INSTANCES!=null) {
            for (int i=0;i<INSTANCES.length;++i) {
                // Disabled flavors still have an item but add no crafting reward.
                if (VARIANT_FLAVORS.get(i).isEnabled())
                    VfpRewards.addRewardingCraftItem(new ItemStack(INSTANCES[i]),LikeFood.cream_soup.craftExperience());
            }
        }
    }

}
