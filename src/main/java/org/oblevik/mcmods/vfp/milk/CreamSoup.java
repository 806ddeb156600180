package org.oblevik.mcmods.vfp.milk;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.IForgeRegistry;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.agents.FoodPowders;
import org.oblevik.mcmods.vfp.common.Ingredient;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.MinecraftGlue;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpLiquidMultiItem;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpTransientVariant;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.common.VfpVariantSet;
import org.oblevik.mcmods.vfp.core.VfpBuilder;
import org.oblevik.mcmods.vfp.core.VfpRewards;
import org.oblevik.mcmods.vfp.core.crafting.EmptyBottlesLeftoverShapedOreRecipe;

/**
 * Cream soup variants, one per registered flavor ingredient. Each is served in a bowl, cures
 * milk-curable effects and adds the milk-based regen effect.
 */
public final class CreamSoups extends VfpLiquidMultiItem {

    private static final int CREAM_SOUP_COLOR =0xFFF9D4;

    /**
     * Registration order sets the variant order. Only flavors registered before makeObjects become
     * variants.
     */
    private static final List<Ingredient> VARIANT_FLAVORS =new ArrayList<Ingredient>();
    static VfpVariant[] VARIANT_ARRAY;

    /**
     * Synchronized so concurrent registrations cannot interleave on the shared flavor list.
     */
    public static final synchronized boolean register(Ingredient flavor) {
        return register(flavor,VARIANT_FLAVORS,"cream soups");
    }
    
    public static final synchronized boolean register(FoodPowders.Type flavor) {
        Validate.notNull(flavor, "A non-null food powder is required for cream soups");
        final String name =flavor.name_lowercased();
        return register(FoodPowders.toIngredient(flavor,FoodPowders.Usage.SOUP_FLAVOR, name),VARIANT_FLAVORS,"cream soups");
    }

    /**
     * Only set after makeObjects has filled VARIANT_ARRAY. Any earlier call finds it null.
     */
    private static final VfpVariantSet VARIANT_SET =new VfpLiquidMultiItem.VariantSet(VfpOid.CreamSoup,CreamSoups.class) {
        @Override
        protected VfpVariant[] declaredVariants() {
            assert(CreamSoups.VARIANT_ARRAY!=null);
            return CreamSoups.VARIANT_ARRAY;
        }
    };
    private static CreamSoups INSTANCE;
    private static ItemStack[] TYPED_INSTANCES;

    public CreamSoups(VfpOid oid, CreativeTabs tab) {
        super(oid,VARIANT_SET,tab);
        MinecraftGlue.Potions.addMilkBasedRegenEffect(this);
        func_77848_i();
    }

    @Override
    protected ItemStack getNewEmptyContainer() {
        return new ItemStack(MinecraftGlue.Items_bowl);
    }

    @Override
    protected VfpCapacity getItemMaxStackSize() {
        return VfpConfig.getInstance().maxSoupsStackCapacity(super.getItemMaxStackSize());
    }

    @Override
    protected Integer getVariantColorFromMeta(VfpVariant type, Ingredient ingredient, int renderPass) {
        Integer colorValue =super.getVariantColorFromMeta(type,ingredient,renderPass);
        // Flavors with no color of their own fall back to the plain cream soup color.
        if (colorValue==null) colorValue =CREAM_SOUP_COLOR;
        return colorValue;
    }

    @Override
    protected void onFoodEaten(ItemStack eaten, ItemStack remaining, World world, EntityPlayer player) {
        // The cure runs only on the server. The base handling still runs on both sides.
        if (MinecraftGlue.isaServerWorld(world)) {
            MinecraftGlue.Potions.cureBadPotionEffectsWithMilk(player,false,false);
        }
        super.onFoodEaten(eaten,remaining,world,player);
    }

    /**
     * Runs once. Later calls return the same instance and ignore flavors registered since.
     * VARIANT_ARRAY is filled before the item is built, so the variant set has its array by the
     * time an instance exists.
     */
    static final CreamSoups makeObjects() {
        if (INSTANCE==null) {
            final List<VfpVariant> variants =new ArrayList<VfpVariant>(16);
            final String typeName =VARIANT_SET.typeName();
            for (final Ingredient ingredient:VARIANT_FLAVORS) {
                variants.add(new VfpTransientVariant(ingredient.id(),typeName,LikeFood.cream_soup,ingredient,null,VARIANT_SET));
            }
            VARIANT_ARRAY =variants.toArray(VfpVariant.EMPTY_ARRAY);        
            INSTANCE =VfpBuilder.newMultiItem(VfpOid.CreamSoup,CreamSoups.class);
        }
        return INSTANCE;
    }

    /**
     * Does nothing before makeObjects. Disabled flavors get no dictionary entries.
     */
    static final void addDictionaryEntries() {
        if (INSTANCE!=null) {
            for (final Ingredient ingredient:VARIANT_FLAVORS) {
                if (ingredient.isEnabled()) {
                    final ItemStack soup =new ItemStack(INSTANCE,1,ingredient.id());
                    OreDictionary.registerOre("foodSoup",soup);
                    OreDictionary.registerOre("foodCurative",soup);
                }
            }
        }
    }

    /**
     * Runs at most once. A non-null TYPED_INSTANCES marks it done. Every variant gets a typed
     * stack, but only enabled flavors get a recipe.
     */
    static final void buildRecipes(@Nonnull IForgeRegistry<IRecipe> recipes) {
        if ((INSTANCE!=null)&&(TYPED_INSTANCES==null)) {
            final List<ItemStack> instances =new ArrayList<ItemStack>(23);
            for (int i=0;i<VARIANT_ARRAY.length;++i) {
                final Ingredient ingredient =VARIANT_ARRAY[i].datadata(Ingredient.class);
                instances.add(new ItemStack(INSTANCE,1,ingredient.id()));
                if (ingredient.isEnabled()) {
                    final ItemStack creamSoup =new ItemStack(INSTANCE,1,ingredient.id());
                    // Classifier ingredients go into the recipe by dictionary name, others by
                    // their item.
                    final Object recipeitem =ingredient.isClassifier()?ingredient.recipeitemName() : ingredient.recipeitem();
                    // cream, 2x flavor ingredient, wooden bowl
                    recipes.register(VfpRewards.addRewardingCraftItem(new EmptyBottlesLeftoverShapedOreRecipe(
                        false,
                        creamSoup,"cx","xb",'c',"ingredientCream",'x',recipeitem,'b',"bowlWood")
                        .setRegistryName(ModInfo.r(VfpOid.CreamSoup.fmlid()+'_'+ingredient.name())),
                    LikeFood.cream_soup.craftExperience()
                    ));
                }
            }
            TYPED_INSTANCES =instances.toArray(new ItemStack[0]);
        }
    }

    public static final VfpVariantSet variants() { return VARIANT_SET; }

}
