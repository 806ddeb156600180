/*
 * Builds a single milk drink multi-item whose variants come from a shared flavor list, with
 * metadata equal to each ingredient's id. Plain and heavy milk take the reserved ids 0 and 1 in a
 * static initializer, and register adds powder or custom flavors after them. makeObjects turns the
 * list into VARIANT_ARRAY and creates INSTANCE. addDictionaryEntries, buildRecipes and the stack
 * accessors all depend on those, so they only work after it has run. When a drink is eaten,
 * attribute bits on its ingredient decide which cures and effects apply.
 */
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
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;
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
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpTransientVariant;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.common.VfpVariantSet;
import org.oblevik.mcmods.vfp.core.VfpBuilder;
import org.oblevik.mcmods.vfp.core.VfpRewards;

public final class MilkDrinks extends VfpLiquidMultiItem {

    private static final int WHITE_MILKDRINK_COLOR =MinecraftGlue.MapColor_SNOW.field_76291_p;
    private static final int CREAM_MILKDRINK_COLOR =0xFFF9D4;
    private static final int CHOCO_MILKDRINK_COLOR =MinecraftGlue.MapColor_BROWN.field_76291_p;
    private static final int BERRY_MILKDRINK_COLOR =MinecraftGlue.MapColor_PINK.field_76291_p; 
    /**
     * Metadata values; the recipe loop assumes plain and heavy sit at array indices 0 and 1, so
     * custom flavors start at index 2.
     */
    private static final int _PLAIN =0, _HEAVY =1, _FIRST_CUSTOM =2;
    /**
     * Set only when cocoa registers. Until then it is 0, the same as _PLAIN, so getColorFromMeta's
     * earlier plain check keeps meta 0 white.
     */
    private static int _CHOCO;
    /**
     * Bit flags stored in Ingredient.attributes and combined with OR; the muscle flavor gets 16|1
     * = 17, which carries both flags.
     */
    private static final int _EFF_REGENX =1, _EFF_MUSCLE=16;


    private static final List<Ingredient> VARIANT_FLAVORS =new ArrayList<Ingredient>();
    /**
     * Assigned by makeObjects; the variant set below asserts it is non-null before handing it out.
     */
    static VfpVariant[] VARIANT_ARRAY;

    public static final synchronized boolean register(Ingredient flavor) {
        Validate.notNull(flavor, "A non-null flavor is required for a milky drink");
        // Ingredients whose id would clash with the reserved plain or heavy metadata are refused.
        if ((flavor.id()==_PLAIN)||(flavor.id()==_HEAVY)) {
            return false;           
        }
        return register(flavor,VARIANT_FLAVORS,"milky drinks");
    }

    public static final synchronized boolean register(FoodPowders.Type flavor) {
        Validate.notNull(flavor, "A non-null food powder is required for a milky drink");
        String name =null;
        // These alt names are what like() later matches as KLINGON and SWEET.
        if (flavor==FoodPowders.Type.CACTUS) { // alt name
            name ="klingon";
        } else if (flavor==FoodPowders.Type.CREAM) {
            name ="sweet";
        } else {
            name =flavor.name_lowercased();
        }
        final Ingredient ingredient =FoodPowders.toIngredient(flavor,FoodPowders.Usage.DRINK_FLAVOR, name);
        final boolean done =register(ingredient,VARIANT_FLAVORS,"milky drinks");

        if (done) {
            // Attributes and the cocoa id are recorded only when registration succeeded.
            if (flavor==FoodPowders.Type.MUSCLE) {
                ingredient.attributes(_EFF_MUSCLE | _EFF_REGENX);
            } else if (flavor==FoodPowders.Type.COCOA) {
                _CHOCO =ingredient.id();
            }
        }
        return done;
    }

    static {
        // The static block runs at class initialization, which any register call triggers first,
        // so plain and heavy always occupy list positions 0 and 1.
        final Ingredient plain_milk =new Ingredient("plain",_PLAIN,MinecraftGlue.ItemStackDef.UNUSED);       
        plain_milk.attributes(_EFF_REGENX);  // plain milk gives regen
        VARIANT_FLAVORS.add(plain_milk);
        final Ingredient heavy_milk =new Ingredient("heavy",_HEAVY,MinecraftGlue.ItemStackDef.UNUSED);
        heavy_milk.attributes(_EFF_REGENX);  // heavy milk gives regen
        VARIANT_FLAVORS.add(heavy_milk);
    }

    /**
     * The anonymous set exposes VARIANT_ARRAY, so it only gives variants once makeObjects has
     * filled that array.
     */
    private static final VfpVariantSet VARIANT_SET =new VfpLiquidMultiItem.VariantSet(VfpOid.MilkDrink,MilkDrinks.class) {
        @Override
        protected VfpVariant[] declaredVariants() {
            assert(MilkDrinks.VARIANT_ARRAY!=null);
            return MilkDrinks.VARIANT_ARRAY;
        }
    };
    private static MilkDrinks INSTANCE;
    private static ItemStack[] TYPED_INSTANCES;

    public MilkDrinks(VfpOid oid, CreativeTabs tab) {
        super(oid,VARIANT_SET,tab); 
        func_77848_i();
    }

    @Override
    protected ItemStack getNewEmptyContainer() {
        return new ItemStack(VfpObj.Our_Empty_Bottle_obj);
    }

    @Override
    protected VfpCapacity getItemMaxStackSize() {
        return VfpConfig.getInstance().maxDrinksStackCapacity(super.getItemMaxStackSize());
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        // Metadata 0, plain milk, uses the short consume duration; every other flavor keeps the
        // parent's duration.
        return stack.func_77960_j()==0 ? MinecraftGlue.SHORT_FOOD_CONSUME_DURATION() : super.func_77626_a(stack);
    }

    @Override
    protected Integer getVariantColorFromMeta(VfpVariant type, Ingredient ingredient, int renderPass) {
        Integer colorValue =super.getVariantColorFromMeta(type,ingredient,renderPass);
        // A fallback applies only when the parent gives no color and a variant exists: an
        // ingredient named "blueberry" contains "erry" and gets pink, and any other name gets the
        // cream color.
        if ((colorValue==null) && (type!=null)) {
            if (ingredient.name().contains("erry")) {
                colorValue =BERRY_MILKDRINK_COLOR;
            } else {
                colorValue =CREAM_MILKDRINK_COLOR;
            }
        }
        return colorValue;
    }

    @Override
    protected int getColorFromMeta(int meta, int renderPass) {
        // Plain is tested before cocoa, so an unset _CHOCO of 0 still resolves to white.
        if (meta==_PLAIN) return WHITE_MILKDRINK_COLOR;
        if (meta==_HEAVY) return CREAM_MILKDRINK_COLOR;
        if (meta==_CHOCO) return CHOCO_MILKDRINK_COLOR;
        return super.getColorFromMeta(meta,renderPass);
    }

    @Override
    protected void onFoodEaten(ItemStack eaten, ItemStack remaining, World world, EntityPlayer player) {
        boolean has_muscle_effect =false;
        boolean has_regenx_effect =false;
        if (MinecraftGlue.isaServerWorld(world)) {
            // The variant comes from the stack, falling back to _variant_default.
            final Ingredient ingredient =VfpVariant.byItemStack(eaten, _variant_default).datadata(Ingredient.class);
            has_regenx_effect =((ingredient.attributes() & _EFF_REGENX)==_EFF_REGENX);
            has_muscle_effect =((ingredient.attributes() & _EFF_MUSCLE)==_EFF_MUSCLE);
            // Cures run before the parent's eating logic, while effects are added after it. Both
            // flags stay false outside a server world, so effects are applied only on the server.
            MinecraftGlue.Potions.cureBadPotionEffectsWithMilk(player,has_regenx_effect,has_muscle_effect);
        }
        super.onFoodEaten(eaten,remaining,world,player);
        if (has_regenx_effect) {
            MinecraftGlue.Potions.addPotionEffect(player,MinecraftGlue.Potion_regeneration,15,1);
        }
        if (has_muscle_effect) {
            MinecraftGlue.Potions.addMuscleBoostPotionEffect(player,-1);
        }
    }

    /**
     * Plain and heavy map to milk and cream. Other flavors match by uppercased name against powder
     * type names or their registered alt names, and unmatched ones get the sweet milk baseline.
     */
    private static final LikeFood like(Ingredient ingredient) {
        if (ingredient.id()==_PLAIN) return LikeFood.milk;
        if (ingredient.id()==_HEAVY) return LikeFood.cream;
        // Uppercasing lets lowercased registered names such as "sweet" match the enum names and
        // the alt names.
        final String name =ingredient.name().toUpperCase();
        final LikeFood baseline =LikeFood.sweet_milk;
        if (FoodPowders.Type.CREAM.name().equals(name) || "SWEET".equals(name)) return new LikeFood(-1,baseline,LikeFood.cream);
        if (FoodPowders.Type.MUSCLE.name().equals(name)) return new LikeFood(-1,baseline,LikeFood.muscle_boost);
        if (FoodPowders.Type.APPLE.name().equals(name)) return new LikeFood(-1,baseline,LikeFood.apple);
        if (FoodPowders.Type.PUMPKIN.name().equals(name)) return new LikeFood(-1,baseline,LikeFood.melon_slice);
        if (FoodPowders.Type.CACTUS.name().equals(name) || "KLINGON".equals(name)) return new LikeFood(-1,baseline,LikeFood.veg_portion);
        // Flavors with no match keep the sweet milk baseline without a secondary food.
        return baseline;
    }

    static final MilkDrinks makeObjects() {
        if (INSTANCE==null) {
        
            // 19 is only an initial capacity; the list grows with the number of registered
            // flavors.
            final List<VfpVariant> variants =new ArrayList<VfpVariant>(19);
            final String typeName =VARIANT_SET.typeName();
            for (final Ingredient ingredient:VARIANT_FLAVORS) {
                final LikeFood food =like(ingredient);
                // Unlike cream soups, the variant id here is the ingredient's own id, which is
                // also the stack metadata.
                variants.add(new VfpTransientVariant(ingredient.id(),typeName,food,ingredient,null,VARIANT_SET));
            }
            // Array order follows VARIANT_FLAVORS, so plain and heavy come first.
            VARIANT_ARRAY =variants.toArray(VfpVariant.EMPTY_ARRAY);        
            INSTANCE =VfpBuilder.newMultiItem(VfpOid.MilkDrink,MilkDrinks.class);
        }
        return INSTANCE;
    }

    static final void addDictionaryEntries() {
        // Does nothing before makeObjects; disabled flavors get no dictionary entries.
        if (INSTANCE!=null) {
            for (final Ingredient ingredient:VARIANT_FLAVORS) {
                if (ingredient.isEnabled()) {
                    final int meta =ingredient.id();
                    final ItemStack milkDrink =new ItemStack(INSTANCE,1,meta);
                    OreDictionary.registerOre("foodDrink",milkDrink);
                    // only plain and heavy milk count as curative
                    if ((meta==_PLAIN) || (meta==_HEAVY)) {
                        OreDictionary.registerOre("foodCurative",milkDrink);
                    }
                }
            }
        }
    }

    static final void buildRecipes(@Nonnull IForgeRegistry<IRecipe> recipes) {
        // Runs once: TYPED_INSTANCES is assigned at the end and then blocks later calls.
        if ((INSTANCE!=null)&&(TYPED_INSTANCES==null)) {
            final List<ItemStack> instances =new ArrayList<ItemStack>(19);
            final ItemStack plain_milk =new ItemStack(INSTANCE,1,_PLAIN);
            final ItemStack milk_powder =FoodPowders.get(FoodPowders.Type.MILK,1);
            ItemStack milkDrink =plain_milk.func_77946_l();
            instances.add(milkDrink.func_77946_l());
            // bottle -> milk drink options (milk powder, milk-bits)
            recipes.register(new ShapelessOreRecipe(null,milkDrink.func_77946_l(),
                milk_powder,"itemWaterBottle"
                ).setRegistryName(ModInfo.r("bottled_milk_from_powder"))
            );
            recipes.register(new ShapedOreRecipe(null,milkDrink.func_77946_l(),
                "xxx","xbx","xxx",'x',"portionMilkSmall",'b',"itemEmptyBottle"
                ).setRegistryName(ModInfo.r("bottled_milk_from_bits_milk"))
            );
            // bucket milk to milk-drink
            MinecraftGlue.ItemStacks_setSize(milkDrink,VfpCapacity.BUCKET.count()/VfpCapacity.BOTTLE.count());
            recipes.register(new ShapedOreRecipe(null,milkDrink,
                "X  ","bb ","bb ",'X',"portionMilkLarge",'b',"itemEmptyBottle"
                ).setRegistryName(ModInfo.r("bottled_milk"))
            );
            // cream from cream powder
            milkDrink =new ItemStack(INSTANCE,1,_HEAVY);
            instances.add(milkDrink.func_77946_l());
            recipes.register(new ShapelessOreRecipe(null,milkDrink.func_77946_l(),
                FoodPowders.get(FoodPowders.Type.CREAM,1), "itemWaterBottle"
                ).setRegistryName(ModInfo.r("bottled_cream_from_powder"))
            );
            // bucket milk to cream
            MinecraftGlue.ItemStacks_setSize(milkDrink,2);
            recipes.register(new ShapedOreRecipe(null,milkDrink.func_77946_l(),
                "X ","bb",'X',"portionMilkLarge",'b',"itemEmptyBottle"
                ).setRegistryName(ModInfo.r("bottled_cream"))
            );
            // cream from milk bits around bottled milk
            MinecraftGlue.ItemStacks_setSize(milkDrink,1);
            recipes.register(new ShapedOreRecipe(null,milkDrink.func_77946_l(),
                "xxx","xbx","xxx",'x',"portionMilkSmall",'b',plain_milk
                ).setRegistryName(ModInfo.r("bottled_cream_from_bits"))
            );
            // custom milk drinks recipes
            for (int i=_FIRST_CUSTOM;i<VARIANT_ARRAY.length;++i) {
                Ingredient ingredient =VARIANT_ARRAY[i].datadata(Ingredient.class);
                instances.add(new ItemStack(INSTANCE,1,ingredient.id()));
                if (ingredient.isEnabled()) {
                    milkDrink =new ItemStack(INSTANCE,1,ingredient.id());
                    // Classifier ingredients put their recipe item name, a string key, into the
                    // shaped recipe; the others put their recipe item object.
                    Object recipeitem =ingredient.isClassifier()?ingredient.recipeitemName() : ingredient.recipeitem();
                    // The recipe id joins the milk drink type id and the ingredient name with an
                    // underscore.
                    String rid =VfpOid.MilkDrink.fmlid()+'_'+ingredient.name();
                    // Crafting each custom drink is rewarded with the sweet milk craft experience.
                    recipes.register(VfpRewards.addRewardingCraftItem(new ShapedOreRecipe(null,milkDrink,
                            "ss","ib",'s',"ingredientSweetener", 'i',recipeitem, 'b',plain_milk
                            ).setRegistryName(ModInfo.r(rid)), LikeFood.sweet_milk.craftExperience()
                    ));
                }
            }
            TYPED_INSTANCES =instances.toArray(new ItemStack[0]);
        }
    }

    public static final VfpVariantSet variants() { return VARIANT_SET; }

    /**
     * Metadata _PLAIN; INSTANCE is only set once makeObjects has run.
     */
    public static final ItemStack plain(int amount) { return new ItemStack(INSTANCE,amount,_PLAIN); }

    public static final ItemStack heavy(int amount) { return new ItemStack(INSTANCE,amount,_HEAVY); }

    /**
     * A linear search over VARIANT_ARRAY that requires makeObjects to have run. An id with no
     * variant yields the null stack rather than a stack with invalid metadata.
     */
    public static final ItemStack other(int id, int amount) {
        for (int i=0; i<VARIANT_ARRAY.length; ++i) {
            final Ingredient ingredient =VARIANT_ARRAY[i].datadata(Ingredient.class);
            if (ingredient.id()==id) {
                return new ItemStack(INSTANCE,amount,ingredient.id());
            }
        }
        return MinecraftGlue.ItemStacks_NULLSTACK();
    }

    public static final ItemStack other(FoodPowders.Type flavor, int amount) {
        // The powder is looked up with a null name; if no ingredient comes back, the null stack is
        // returned.
        final Ingredient powder =FoodPowders.toIngredient(flavor,FoodPowders.Usage.DRINK_FLAVOR,null);
        return (powder==null) ? MinecraftGlue.ItemStacks_NULLSTACK() : other(powder.id(),amount);
    }

    /**
     * Resolves through the MUSCLE powder's drink-flavor ingredient, so it depends on that powder
     * having been registered here.
     */
    public static final ItemStack muscle(int amount) { return other(FoodPowders.Type.MUSCLE,amount); }

}
