/*
 * Provides one multi-variant bread item whose cooked and uncooked kinds all come from the BreadDef
 * enum, with the metadata of each stack being the kind's id. makeObjects must run first: it fills
 * VARIANT_ARRAY, builds the INSTANCE singleton and the portion and pocket foods.
 * addDictionaryEntries and buildRecipes do nothing until then. buildRecipes sets TYPED_INSTANCES,
 * so it registers its recipes only once. The eating and use-duration hooks map a stack back to its
 * BreadDef through its variant.
 */
package org.oblevik.mcmods.vfp.wheat;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;
import net.minecraftforge.registries.IForgeRegistry;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.agents.FoodPowders;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.MinecraftGlue;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpTransientVariant;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.common.VfpVariantSet;
import org.oblevik.mcmods.vfp.core.VfpBuilder;
import org.oblevik.mcmods.vfp.core.VfpRewards;
import org.oblevik.mcmods.vfp.core.crafting.LegacyShapelessOreRecipe;
import org.oblevik.mcmods.vfp.integrations.IntegrationsImpl;

public final class Breads extends VfpPantryMultiItem {

    /**
     * Each cooked kind is followed by its uncooked kind. Ids chain from the first bread-flavour
     * id, each entry being the previous id plus one, so they are consecutive in declaration order.
     * Inserting or reordering an entry shifts the metadata of every later kind.
     */
    enum BreadDef {
        /**
         * Plain is named "enriched", so its names are "enriched_bread" and
         * "uncooked_enriched_bread".
         */
        Plain(true, "enriched", B_ENRICHED, FoodPowders.Usage.BREAD_FLAVOR.idFirst(), true, false),
        Uncooked_Plain("enriched", B_ENRICHED, Plain._id+1, false),
        Molasses(true, "molasses", B_SPECIALTY, Uncooked_Plain._id+1, false, true),
        Uncooked_Molasses(Molasses._name, Molasses._like, Molasses._id+1, true),
        Egg(true, "egg", B_SANDWICH, Uncooked_Molasses._id+1, true, true),
        Uncooked_Egg(Egg._name, Egg._like, Egg._id+1, true), 
        Apple(true, "apple", B_SPECIALTY, Uncooked_Egg._id+1, false, true),
        Uncooked_Apple(Apple._name, Apple._like, Apple._id+1, true), 
        Pumpkin(true, "pumpkin", B_SPECIALTY, Uncooked_Apple._id+1, false, true),
        Uncooked_Pumpkin(Pumpkin._name, Pumpkin._like, Pumpkin._id+1, true),
        French(true, "french", B_FRENCH, Uncooked_Pumpkin._id+1, true, false),
        Uncooked_French(French._name, French._like, French._id+1, false), 
        Potato(true, "potato", B_SANDWICH, Uncooked_French._id+1, true, true),
        Uncooked_Potato(Potato._name, Potato._like, Potato._id+1, true),
        Muscle(true, "muscle", B_MUSCLE, Uncooked_Potato._id+1, false, true),
        Uncooked_Muscle(Muscle._name, Muscle._like, Muscle._id+1, false),
        Klingon(true, "klingon", B_SPECIALTY, Uncooked_Muscle._id+1, false, true),
        Uncooked_Klingon(Klingon._name, Klingon._like, Klingon._id+1, true),
        Flat(true, "flat", B_PLAIN, Uncooked_Klingon._id+1, false, false),
        Uncooked_Flat(Flat._name, Flat._like, Flat._id+1, false), 
        ;
        private final int _id;
        private final String _name;
        private final LikeFood _like;
        private final boolean _multi;
        private final boolean _sandwich;
        private final boolean _cooked;
        private final boolean _achievement;
        private BreadDef(boolean cooked, String name, LikeFood like, int id, boolean sandwich, boolean achievement) {
            _id = id;
            _name = name;
            _cooked = cooked;
            _like = like;
            // Only cooked kinds liked as sandwich, specialty or muscle bread are multiuse. For
            // example, Egg (sandwich) is multiuse, while Plain (enriched), French and Flat are
            // not.
            _multi = cooked && (like == B_SANDWICH || like == B_SPECIALTY || like == B_MUSCLE);
            // The sandwich flag holds only for cooked kinds and the achievement flag only for
            // uncooked ones, so the two constructors can share one argument list.
            _sandwich = cooked && sandwich;
            _achievement = !cooked && achievement;
        }
        /**
         * This constructor is for uncooked kinds, which have no sandwich flag.
         */
        private BreadDef(String name, LikeFood like, int id, boolean achievement) {
            this(false, name, like, id, false, achievement);
        }
        String unlocalizedName() {
            // For example, Uncooked_Potato gives "uncooked_potato_bread" and Potato gives
            // "potato_bread". A null name would give "bread" or "uncooked_bread".
            final String p = _cooked? "" : "uncooked_";
            return _name==null? (p+"bread") : (p+_name+"_bread");
        }
        int id() { return _id; }
        boolean cooked() { return _cooked; }
        boolean sandwichOk() { return _sandwich; }
        boolean isMultiuse() { return _multi; }
        LikeFood likeFood() { return _like; }
        boolean getsAchievement() { return _achievement; }
    }
    
    static final LikeFood B_PLAIN = LikeFood.flouronly_bread;
    static final LikeFood B_FRENCH = LikeFood.french_bread;
    static final LikeFood B_ENRICHED = LikeFood.enriched_bread;
    static final LikeFood B_SANDWICH = LikeFood.sandwich_bread;
    static final LikeFood B_SPECIALTY = LikeFood.specialty_bread;
    /**
     * Muscle bread's food profile is built here from the specialty bread profile and the muscle
     * boost, rather than taken from a shared LikeFood constant.
     */
    static final LikeFood B_MUSCLE = new LikeFood("musclebread", 0,
            B_SPECIALTY, LikeFood.muscle_boost, LikeFood.muscle_boost);
    /**
     * Null until makeObjects runs; the item constructor and the variant set both read it, so
     * neither works before then.
     */
    static VfpVariant[] VARIANT_ARRAY=null;

    private static final VfpVariantSet VARIANT_SET = new VfpVariantSet.ByMapInstance(VfpOid.Breads, Breads.class, "type") {
        // The variant set asks for its variants lazily, so this holds only once makeObjects has
        // filled the array.
        protected VfpVariant[] declaredVariants() { assert VARIANT_ARRAY!=null; return VARIANT_ARRAY; }
    };
    private static Breads INSTANCE = null;
    /**
     * Set once at the end of buildRecipes; a non-null value also stops buildRecipes from
     * registering the recipes twice.
     */
    private static ItemStack[] TYPED_INSTANCES = null;
    
    public static final void validState() {
        // Validate.validState throws IllegalStateException with these messages when either piece
        // of state is missing.
        Validate.validState(VARIANT_ARRAY!=null, "Breads variant array not allocated?");
        Validate.validState(INSTANCE!=null, "Breads item singleton not allocated?");
    }
    
    public Breads(VfpOid oid, CreativeTabs tab) {
        // Passes the current VARIANT_ARRAY to the superclass, so it must be constructed only after
        // makeObjects has filled the array.
        super(oid, false, VARIANT_ARRAY, tab);
    }

    // -------------------------------------- implementation ----------------------------
    @Override
    protected int getDefaultPortionFoodPoints() {
        // A portion's default worth is the vanilla bread heal amount.
        return LikeFood.bread.healAmount();
    }

    @Override
    protected void onFoodEaten(ItemStack eaten, ItemStack remaining, World world, EntityPlayer player) {
        // Runs the muscle effect only when the world's client flag is false, so it is applied once
        // and not again on the client.
        if (!world.field_72995_K) {
            // Stacks whose metadata matches no variant fall back to the default variant.
            final BreadDef breadDef = VfpVariant.byItemStack(eaten, _variant_default).datadata(BreadDef.class);
            if (breadDef.id()==BreadDef.Muscle.id()) {
                MinecraftGlue.Potions.onMuscleFoodEaten(player, -1);
            }
        }
        // The superclass handling runs for every bread, whichever side and whatever the kind.
        super.onFoodEaten(eaten, remaining, world, player);
    }

    @Override
    public int func_77626_a(ItemStack bread) {
        int default_duration = super.func_77626_a(bread);
        final BreadDef breadDef = VfpVariant.byItemStack(bread, _variant_default).datadata(BreadDef.class);
        if (breadDef.id()==BreadDef.Muscle.id()) {
            default_duration = MinecraftGlue.HEARTY_FOOD_CONSUME_DURATION();
        }
        return default_duration;
    }

    @Override
    public ItemStack createInstance(Item item, int amount, int meta) {
        // Requests for any other item get the null stack.
        if (item!=INSTANCE)
            return MinecraftGlue.ItemStacks_NULLSTACK();
        else {
            VfpVariant variant = VfpVariant.byMetadata(meta, _variant_default);
            // Uncooked metadata also passes through newCookedBread. Those kinds are never
            // multiuse, so they get a plain stack with their id as metadata.
            return newCookedBread(amount, variant.datadata(BreadDef.class));
        }
    }

    // -------------------------------- instance building -------------------------------
    private static ItemStack newCookedBread(int amount, BreadDef breadDef) {
        ItemStack cookedBread;
        if (breadDef.isMultiuse()) {
            cookedBread = createMultiuseInstance(INSTANCE, amount, breadDef.id(), 
                    breadDef.likeFood().healAmount(), LikeFood.bread.healAmount());
        }
        else
            cookedBread = new ItemStack(INSTANCE, amount, breadDef.id());
        return cookedBread;
    }

    // ----------------------------------- factories -------------------------------------
    static final Breads makeObjects() {
        // Safe to call repeatedly; after the first call it just returns the singleton.
        if (INSTANCE==null) {
            List<VfpVariant> variants = new ArrayList<VfpVariant>(32);
            for (BreadDef breadDef : BreadDef.values()) {
                final String fmlid = breadDef.unlocalizedName();
                // Uncooked kinds get no food profile and go to the materials tab; cooked kinds get
                // their LikeFood and a null tab.
                final LikeFood like = breadDef.cooked()? breadDef.likeFood() : null;
                final CreativeTabs tab = breadDef.cooked()? null : MinecraftGlue.CreativeTabs_materials;
                variants.add(new VfpTransientVariant(breadDef.id(), fmlid, like, breadDef, tab, VARIANT_SET));
            }
            // This must come before newMultiItem, because the Breads constructor reads
            // VARIANT_ARRAY.
            VARIANT_ARRAY = variants.toArray(VfpVariant.EMPTY_ARRAY);
            INSTANCE = VfpBuilder.newMultiItem(VfpOid.Breads, Breads.class);
            validState();
            // The portion and pocket foods are made here so that addDictionaryEntries and
            // buildRecipes can reference them later.
            VfpObj.Portion_Bread_obj = VfpBuilder.newFood(VfpOid.Portion_Bread, LikeFood.sandwich);
            VfpObj.Flat_Bread_Pocket_obj = VfpBuilder.newFood(VfpOid.Flat_Bread_Pocket, LikeFood.bread_pocket);
        }
        return INSTANCE;
    }
    
    static final void addDictionaryEntries() {
        if (INSTANCE!=null) {
            for (BreadDef breadDef : BreadDef.values()) {
                // Only cooked kinds are registered as bread, with their sandwich flag passed
                // along.
                if (breadDef.cooked()) {
                    ItemStack cookedBread = newCookedBread(1, breadDef);
                    IntegrationsImpl.registerAsBread(cookedBread, breadDef.sandwichOk());
                }
            }
            OreDictionary.registerOre("portionBread", VfpObj.Portion_Bread_obj);
            OreDictionary.registerOre("portionBread", VfpObj.Flat_Bread_Pocket_obj);
        }
    }
    
    // a null breadDef means the vanilla bread, which always gets a slicing recipe
    private static final void autorecipeBreadSlices(IForgeRegistry<IRecipe> recipes, @Nullable BreadDef breadDef, ItemStack cooked_bread) {
        // The count is the loaf's heal amount divided by a sandwich portion's, rounded up by
        // MathHelper, but never below three. For example, a loaf healing 10 with portions of 2
        // gives 5 slices; a loaf healing 5 gives ceil(2.5)=3.
        int n = 3; // at least three slices per loaf
        if (breadDef!=null) {
            // Kinds not marked sandwich-ok get no slicing recipe.
            if (!breadDef.sandwichOk())
                return;
            n = Math.max(n, MathHelper.func_76123_f(breadDef.likeFood().healAmount() 
                                            / (float)LikeFood.sandwich.healAmount())
            );
        }
        // The suffix keeps each registry name unique, for example the portion id plus
        // "_french_bread". Vanilla bread uses the bare portion id.
        final String rid = VfpOid.Portion_Bread.fmlid()+(breadDef==null? "" : "_"+breadDef.unlocalizedName());
        // One loaf plus anything under the "itemFoodCutter" dictionary entry yields n bread
        // portions.
        recipes.register(new LegacyShapelessOreRecipe(null, 
                new ItemStack(VfpObj.Portion_Bread_obj, n),
                    cooked_bread,
                    "itemFoodCutter"
                 ).setRegistryName(ModInfo.r(rid)) );
    }

    static final void buildRecipes(@Nonnull IForgeRegistry<IRecipe> recipes) {
        // Needs makeObjects to have run; the TYPED_INSTANCES check makes a second call do nothing.
        if (INSTANCE!=null && TYPED_INSTANCES==null) {
            final List<ItemStack> instances = new ArrayList<ItemStack>(16);
            final ItemStack milk_powder = FoodPowders.get(FoodPowders.Type.MILK, 1);
            
            ItemStack cooked_bread = new ItemStack(MinecraftGlue.Items_bread);
            // Vanilla bread always gets a slicing recipe, using the minimum of three slices.
            autorecipeBreadSlices(recipes, null, cooked_bread);
            // plain french bread
            ItemStack bread = new ItemStack(INSTANCE, 1, BreadDef.Uncooked_French.id());
            // Copies are stored because the same stack object is then handed to the recipe and
            // smelting registrations.
            instances.add(bread.func_77946_l());
            // Each string is a grid row, and the letters map to the items or dictionary names
            // given after them.
            recipes.register(new ShapedOreRecipe(null, bread, 
                                             "dd",
                                             "ew",
                                             'd', "foodDough", 'e', VfpObj.Egg_White_obj, 
                                             'w',"portionWaterSmall").setRegistryName(ModInfo.r(BreadDef.Uncooked_French.unlocalizedName())) );
            cooked_bread = newCookedBread(1, BreadDef.French);
            // Smelting the uncooked stack gives the cooked one, with experience taken from the
            // matching bread profile.
            GameRegistry.addSmelting(bread, cooked_bread, LikeFood.flouronly_bread.smeltExperience());
            autorecipeBreadSlices(recipes, BreadDef.French, cooked_bread);
            instances.add(cooked_bread.func_77946_l());
            // plain old skool
            bread = new ItemStack(INSTANCE, 1, BreadDef.Uncooked_Plain.id());
            instances.add(bread.func_77946_l());
            recipes.register(new ShapedOreRecipe(null, bread, 
                                             "dd",
                                             "em",
                                             'd',"foodDough", 'e',"foodSimpleEgg", 
                                             'm',milk_powder).setRegistryName(ModInfo.r(BreadDef.Uncooked_Plain.unlocalizedName())) );
            cooked_bread = newCookedBread(1, BreadDef.Plain);
            GameRegistry.addSmelting(bread, cooked_bread, LikeFood.enriched_bread.smeltExperience());
            autorecipeBreadSlices(recipes, BreadDef.Plain, cooked_bread);
            instances.add(cooked_bread.func_77946_l());
            // egg bread
            bread = new ItemStack(INSTANCE, 1, BreadDef.Uncooked_Egg.id());
            instances.add(bread.func_77946_l());
            recipes.register(new ShapedOreRecipe(null, bread, 
                                             "dd",
                                             "em",
                                             "EE",
                                             'd',"foodDough", 'e',"foodSimpleEgg", 
                                             'm',milk_powder,
                                             'E',FoodPowders.get(FoodPowders.Type.EGG, 1)).setRegistryName(ModInfo.r(BreadDef.Uncooked_Egg.unlocalizedName())) );
            cooked_bread = newCookedBread(1, BreadDef.Egg);
            GameRegistry.addSmelting(bread, cooked_bread, LikeFood.sandwich_bread.smeltExperience());
            autorecipeBreadSlices(recipes, BreadDef.Egg, cooked_bread);
            instances.add(cooked_bread.func_77946_l());
            // potato bread
            bread = new ItemStack(INSTANCE, 1, BreadDef.Uncooked_Potato.id());
            instances.add(bread.func_77946_l());
            recipes.register(new ShapedOreRecipe(null, bread, 
                                             "dd",
                                             "em",
                                             "pp",
                                             'd',"foodDough", 'e',"foodSimpleEgg", 
                                             'm',milk_powder,
                                             'p',FoodPowders.get(FoodPowders.Type.POTATO, 1)).setRegistryName(ModInfo.r(BreadDef.Uncooked_Potato.unlocalizedName())) );
            cooked_bread = newCookedBread(1, BreadDef.Potato);
            GameRegistry.addSmelting(bread, cooked_bread, LikeFood.sandwich_bread.smeltExperience());
            autorecipeBreadSlices(recipes, BreadDef.Potato, cooked_bread);
            instances.add(cooked_bread.func_77946_l());
            // pumpkin bread
            bread = new ItemStack(INSTANCE, 1, BreadDef.Uncooked_Pumpkin.id());
            instances.add(bread.func_77946_l());
            recipes.register(new ShapedOreRecipe(null, bread, 
                                             "dd",
                                             "es",
                                             "pp",
                                             'd',"foodDough", 'e',"foodSimpleEgg", 
                                             's',"ingredientSweetener",
                                             'p',FoodPowders.get(FoodPowders.Type.PUMPKIN, 1)).setRegistryName(ModInfo.r(BreadDef.Uncooked_Pumpkin.unlocalizedName())) );
            // Pumpkin, apple, molasses, klingon and muscle breads get no slicing call, since none
            // of them is marked sandwich-ok.
            cooked_bread = newCookedBread(1, BreadDef.Pumpkin);
            GameRegistry.addSmelting(bread, cooked_bread, LikeFood.specialty_bread.smeltExperience());
            instances.add(cooked_bread.func_77946_l());
            // apple bread
            bread = new ItemStack(INSTANCE, 1, BreadDef.Uncooked_Apple.id());
            instances.add(bread.func_77946_l());
            recipes.register(new ShapedOreRecipe(null, bread, 
                                             "dd",
                                             "es",
                                             "aa",
                                             'd',"foodDough", 'e',"foodSimpleEgg", 
                                             's',"ingredientSweetener",
                                             'a',FoodPowders.get(FoodPowders.Type.APPLE, 1)).setRegistryName(ModInfo.r(BreadDef.Uncooked_Apple.unlocalizedName())) );
            cooked_bread = newCookedBread(1, BreadDef.Apple);
            GameRegistry.addSmelting(bread, cooked_bread, LikeFood.specialty_bread.smeltExperience());
            instances.add(cooked_bread.func_77946_l());
            // molasses bread
            bread = new ItemStack(INSTANCE, 1, BreadDef.Uncooked_Molasses.id());
            instances.add(bread.func_77946_l());
            recipes.register(new ShapedOreRecipe(null, bread, 
                                             "dd",
                                             "es",
                                             "mc",
                                             'd',"foodDough", 'e',"foodSimpleEgg", 
                                             's',"ingredientSweetener",
                                             'm',VfpObj.Molasses_Ball_obj,
                                             'c',FoodPowders.get(FoodPowders.Type.COCOA, 1)).setRegistryName(ModInfo.r(BreadDef.Uncooked_Molasses.unlocalizedName())) );
            cooked_bread = newCookedBread(1, BreadDef.Molasses);
            GameRegistry.addSmelting(bread, cooked_bread, LikeFood.specialty_bread.smeltExperience());
            instances.add(cooked_bread.func_77946_l());
            // klingon bread
            bread = new ItemStack(INSTANCE, 1, BreadDef.Uncooked_Klingon.id());
            instances.add(bread.func_77946_l());
            recipes.register(new ShapedOreRecipe(null, bread, 
                                             "dd",
                                             "es",
                                             "xx",
                                             'd',"foodDough", 'e',"foodSimpleEgg", 
                                             's',"ingredientSweetener",
                                             'x',FoodPowders.get(FoodPowders.Type.CACTUS, 1)).setRegistryName(ModInfo.r(BreadDef.Uncooked_Klingon.unlocalizedName())) );
            cooked_bread = newCookedBread(1, BreadDef.Klingon);
            GameRegistry.addSmelting(bread, cooked_bread, LikeFood.specialty_bread.smeltExperience());
            instances.add(cooked_bread.func_77946_l());
            // pure muscle bread
            bread = new ItemStack(INSTANCE, 1, BreadDef.Uncooked_Muscle.id());
            instances.add(bread.func_77946_l());
            // Muscle bread uses the same grid as klingon bread; only the powder differs, so the
            // two recipes differ just by that ingredient.
            recipes.register(new ShapedOreRecipe(null, bread, 
                                             "dd",
                                             "es",
                                             "xx",
                                             'd',"foodDough", 'e',"foodSimpleEgg", 
                                             's',"ingredientSweetener",
                                             'x',FoodPowders.get(FoodPowders.Type.MUSCLE, 1)).setRegistryName(ModInfo.r(BreadDef.Uncooked_Muscle.unlocalizedName())) );
            cooked_bread = newCookedBread(1, BreadDef.Muscle);
            GameRegistry.addSmelting(bread, cooked_bread, LikeFood.specialty_bread.smeltExperience());
            instances.add(cooked_bread.func_77946_l());
            // flat bread from dough + a sand jar; a flat bread makes two bread pockets
            bread = new ItemStack(INSTANCE, 1, BreadDef.Uncooked_Flat.id());
            instances.add(bread.func_77946_l());
            // Flat bread is shapeless: dough plus a sand jar, in any arrangement.
            recipes.register(new ShapelessOreRecipe(null, bread, 
                                             "foodDough",VfpObj.Sand_Jar_obj
                                             ).setRegistryName(ModInfo.r(BreadDef.Uncooked_Flat.unlocalizedName())) );
            cooked_bread = newCookedBread(1, BreadDef.Flat);
            GameRegistry.addSmelting(bread, cooked_bread, LikeFood.flouronly_bread.smeltExperience());
            instances.add(cooked_bread.func_77946_l());
            // One cooked flat bread crafts into two bread pockets.
            recipes.register(new ShapelessOreRecipe(null, 
                    new ItemStack(VfpObj.Flat_Bread_Pocket_obj, 2), 
                                cooked_bread
                                ).setRegistryName(ModInfo.r(VfpOid.Flat_Bread_Pocket.fmlid())) );
            // The array holds the uncooked then the cooked stack of each bread, in the order the
            // recipes are built above.
            TYPED_INSTANCES = instances.toArray(new ItemStack[0]);
            for (VfpVariant variant : VARIANT_ARRAY) {
                BreadDef breadDef = variant.datadata(BreadDef.class);
                // Crafting any uncooked kind gives a reward, using the experience of the kind's
                // food profile.
                if (!breadDef.cooked())
                    VfpRewards.addRewardingCraftItem(new ItemStack(INSTANCE, 1, breadDef.id()), 
                            breadDef.likeFood().craftExperience());
            }
        }
    }

    // ----------------------------- navigational --------------------------------------------
    public static final VfpVariantSet variants() { return VARIANT_SET; }

    // --------------------- convenience accessors ------------------------
    public static final ItemStack french(int amount) { return newCookedBread(amount, BreadDef.French); }
    /**
     * Uncooked accessors build plain stacks directly, while cooked ones go through newCookedBread
     * so that multiuse kinds get their portion data. All of them need makeObjects to have run.
     */
    public static final ItemStack uncooked_french(int amount) { return new ItemStack(INSTANCE, amount, BreadDef.Uncooked_French.id()); }
    public static final ItemStack enriched(int amount) { return newCookedBread(amount, BreadDef.Plain); }
    public static final ItemStack potato(int amount) { return newCookedBread(amount, BreadDef.Potato); }
    public static final ItemStack pumpkin(int amount) { return newCookedBread(amount, BreadDef.Pumpkin); }
    public static final ItemStack uncooked_pumpkin(int amount) { return new ItemStack(INSTANCE, amount, BreadDef.Uncooked_Pumpkin.id()); }
    public static final ItemStack flat(int amount) { return newCookedBread(amount, BreadDef.Flat); }
    public static final ItemStack uncooked_muscle(int amount) { return new ItemStack(INSTANCE, amount, BreadDef.Uncooked_Muscle.id()); }
    
    // --------------------- achievement accessors --------------------------------------
    public static final List<ItemStack> achievementCandidates() {
        final ArrayList<ItemStack> list = new ArrayList<ItemStack>();
        // Only uncooked kinds flagged for achievement are listed: molasses, egg, apple, pumpkin,
        // potato and klingon, six in all. VARIANT_ARRAY must already be filled.
        for (VfpVariant variant : VARIANT_ARRAY) {
            BreadDef breadDef = variant.datadata(BreadDef.class);
            if (breadDef.getsAchievement()) 
                list.add(new ItemStack(INSTANCE, 1, breadDef.id()));
        }
        return list;
    }

    // ------------------------- register sandwich breads -----------------------------------
    public static final void registerAllSandwichUnderDictEntry(String forgeid) {
        if (INSTANCE!=null) {
            // Every stack registered under "foodBreadSandwich" when this is called, from any
            // source, is also registered under the given name.
            final List<ItemStack> sandwichBreads = OreDictionary.getOres("foodBreadSandwich", false);
            for (ItemStack bread : sandwichBreads) {
                OreDictionary.registerOre(forgeid, bread);
            }
        }
    }
}
