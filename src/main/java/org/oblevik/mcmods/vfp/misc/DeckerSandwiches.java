/*
 * Defines the decker sandwich item with eight variants, builds a sample stack for each variant and
 * registers its crafting recipes. create walks an item handler's slots and totals the food points
 * of up to one crafting grid of food ingredients. It then adds an effort bonus, clamps the total
 * and makes a multi-use stack whose instruction tag stores a computed saturation and a
 * newline-joined ingredient list. The item's saturation and tooltip overrides read those two tag
 * values back. buildRecipes fills SAMPLES_ARRAY, and create and empty build stacks from INSTANCE,
 * so makeObjects must have run before either is used.
 */
package org.oblevik.mcmods.vfp.misc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.registries.IForgeRegistry;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.FoodPortion;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.MinecraftGlue;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryItem;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.common.VfpVariantSet;
import org.oblevik.mcmods.vfp.core.VfpBuilder;
import org.oblevik.mcmods.vfp.core.VfpRewards;
import org.oblevik.mcmods.vfp.wheat.DoughBallType;

public final class DeckerSandwiches extends VfpPantryMultiItem {
    
    
    /**
     * NBT key that marksample writes as byte 1 and func_77653_i reads as a boolean, marking
     * display-only sample stacks.
     */
    private static final String _SAMPLE_TAG = "SAMPLE";
    
    private static final VfpVariantSet VARIANT_SET = new VfpVariantSet.ByMapInstanceVType(VfpOid.Decker, DeckerSandwiches.class, "type");
    
    /**
     * Metadata values; each equals its variant's index in VARIANT_ARRAY and in SAMPLES_ARRAY, so
     * the order of both must keep matching these numbers.
     */
    private static final int _GENERIC = 0;
    private static final int _CHIKIN = 1;
    private static final int _OSTEAK = 2;
    private static final int _MUTTON = 3;
    private static final int _LUMBERJACK = 4;
    private static final int _KINGED = 5;
    private static final int _CUBAN = 6;
    private static final int _CSTEAK = 7;
    
    /*package*/ static VfpVariant[] VARIANT_ARRAY = {
        new VfpVariant(_GENERIC, VfpOid.Decker.fmlid(), LikeFood.decker, VARIANT_SET, true), 
        new VfpVariant(_CHIKIN, VfpOid.Decker_Chicken.fmlid(), LikeFood.decker, VARIANT_SET, false),
        new VfpVariant(_OSTEAK, VfpOid.Decker_Steak.fmlid(), LikeFood.decker, VARIANT_SET, false), 
        new VfpVariant(_MUTTON, VfpOid.Decker_Mutton.fmlid(), LikeFood.decker, VARIANT_SET, false), 
        new VfpVariant(_LUMBERJACK, VfpOid.Decker_Lumberjack.fmlid(), LikeFood.decker, VARIANT_SET, false),
        new VfpVariant(_KINGED, VfpOid.Decker_Kinged.fmlid(), LikeFood.decker, VARIANT_SET, false),
        new VfpVariant(_CUBAN, VfpOid.Decker_Cuban.fmlid(), LikeFood.decker, VARIANT_SET, false),
        new VfpVariant(_CSTEAK, VfpOid.Decker_Cheesesteak.fmlid(), LikeFood.decker, VARIANT_SET, false),
    };
    
    /*package*/ static NonNullList<ItemStack> SAMPLES_ARRAY = NonNullList.<ItemStack>func_191197_a(VARIANT_ARRAY.length, MinecraftGlue.ItemStacks_NULLSTACK());
    
    /**
     * Set once by makeObjects; create, kingme and empty build stacks from it.
     */
    private static DeckerSandwiches INSTANCE = null;
    
    
    public DeckerSandwiches(VfpOid oid, CreativeTabs tab) {
        super(oid, false, VARIANT_ARRAY, tab);
    }
    
    @Override
    protected int getDefaultPortionFoodPoints() {
        // Matches the portion size that create passes to createMultiuseInstance, so each bite
        // defaults to one typical food portion.
        return LikeFood.TYPICAL_FOOD_PORTION.healAmount();
    }
    
    @Override
    public float func_150906_h(ItemStack stack) {
        // Starts from the inherited saturation and replaces it with the FoodSaturation value that
        // addIngredients stored. This happens only when the instruction tag exists and holds that
        // key as a float (NBT type 5).
        float saturation = super.func_150906_h(stack);
        NBTTagCompound instr;
        if (((instr =MinecraftGlue.Instructions.get(stack)) != null) && instr.func_150297_b("FoodSaturation", 5)) 
            saturation =instr.func_74760_g("FoodSaturation");
        return saturation;
    }
    
    @Override
    protected void addFoodPointsInformation_(ItemStack stack, World world, List tooltip, boolean advanced) {
        // The inherited points line is always rendered in its advanced form; the advanced flag
        // here only gates the ingredient list below.
        super.addFoodPointsInformation_(stack, world, tooltip, true);
        NBTTagCompound instr =null;
        // Ingredients show when advanced tooltips are on or the config asks for them. getString
        // yields an empty string for a missing UiTip, hence the emptiness check.
        if ((advanced || VfpConfig.getInstance().showDeckerIngredients())
                && ((instr =MinecraftGlue.Instructions.get(stack)) != null)) { 
            String uitip =instr.func_74779_i("UiTip");
            if (!uitip.isEmpty()) {
                // Splits on newlines into at most 9 entries; with more lines the ninth entry keeps
                // all remaining text, newlines included. Each entry becomes a dark gray line
                // prefixed with a plus sign.
                String[] lines =StringUtils.split(uitip, "\n", 9);                
                for(int i =0; i<lines.length; i++) {
                    tooltip.add(" + "+TextFormatting.DARK_GRAY+lines[i]+TextFormatting.RESET);
                }
            }
        }
    }
    
    /**
     * Appends the sample marker if this is an item intended for the sample items.
     */
    @Override
    public String func_77653_i(ItemStack stack) {
        String displayName = super.func_77653_i(stack);
        // The marker is added only for stacks of this item whose tag carries a true SAMPLE flag,
        // so crafted sandwiches keep their plain name.
        if ((stack.func_77973_b() == this) && (stack.func_77942_o()) && (stack.func_77978_p().func_74767_n(_SAMPLE_TAG))) displayName +=" "+MinecraftGlue.Strings.translate("item.vfp_sample.marker");
        return displayName;
    }
    
    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> subItems) {
        // Outside this item's tabs nothing is added. Otherwise copies of every non-empty sample
        // are listed, so the list is empty until buildSamples has run.
        if (! func_194125_a(tab)) return;
        subItems.addAll(DeckerSandwiches.deckerSamples());
    }
    
    public static final DeckerSandwiches makeObjects() {
        // Lazily builds the single instance through VfpBuilder; later calls return the same
        // object.
        if (INSTANCE == null) INSTANCE = VfpBuilder.newMultiItem(VfpOid.Decker, DeckerSandwiches.class);
        return INSTANCE;
    }

    //TODO review/rework these
    private static void buildSamples() {
        // Each sample is made by running create on a fixed handler, so its points and saturation
        // follow the same rules as a crafted sandwich, and is then flagged as a sample. These two
        // stacks are only templates, and every use below takes a copy so that no two handlers
        // share a stack.
        final ItemStack french_bread = LikeFood.french_bread.sample(1);
        final ItemStack steak = LikeFood.beef.sample(1);
        
        // The generic sample gets no recipe bonus, the default food cap and a computed saturation.
        SAMPLES_ARRAY.set(_GENERIC, marksample(create(new FixedIItemHandler(LikeFood.sandwich_bread.sample(), LikeFood.roast_veg_medley.sample(), LikeFood.cheese_portion.sample(), 
                new ItemStack(VfpObj.Caramelized_Alliums_obj), RoastedSeeds.sunflower(1)), _GENERIC, 0, -1, 0.0f)));
        
        // The bonus and saturation arguments for each defined variant match those given to its
        // DefinedDeckerSandwichRecipe in buildRecipes.
        SAMPLES_ARRAY.set(_CHIKIN, marksample(create(new FixedIItemHandler(french_bread.func_77946_l(), LikeFood.chicken.sample(1), new ItemStack(VfpObj.Portion_Roasted_Veg_obj)), _CHIKIN, LikeFood.chicken.healAmount(), -1, 0.0f)));
        
        SAMPLES_ARRAY.set(_OSTEAK, marksample(create(new FixedIItemHandler(french_bread.func_77946_l(), steak.func_77946_l(), new ItemStack(VfpObj.Caramelized_Alliums_obj)), _OSTEAK, LikeFood.fried_egg.healAmount(), -1, 0.0f)));
        
        SAMPLES_ARRAY.set(_MUTTON, marksample(create(new FixedIItemHandler(french_bread.func_77946_l(), LikeFood.mutton.sample(1)), _MUTTON, LikeFood.fried_egg.healAmount(), -1, 0.0f)));
        
        // A bonus of -1 is clamped to 0 inside create, and the golden carrot modifier replaces the
        // computed saturation. If all six items count as food, stats.size() is 6 and the effort
        // bonus is 6 - 3 = 3.
        SAMPLES_ARRAY.set(_LUMBERJACK, marksample(create(new FixedIItemHandler(french_bread.func_77946_l(), steak.func_77946_l(), LikeFood.mashed_potato.sample(), LikeFood.fried_egg.sample(), LikeFood.fried_egg.sample(), EdibleCactus.roasted_slice(1)), _LUMBERJACK, -1, -1, LikeFood.golden_carrot.saturationModifier())));
        
        // kingme caps the total at the towering megawich's heal amount instead of the default
        // limit.
        SAMPLES_ARRAY.set(_KINGED, marksample(kingme(new FixedIItemHandler(DoughBallType.cookedEgg(1), new ItemStack(VfpObj.Bat_CheeseBurger_obj), Sandwiches.spamAndEgg(1)))));
        
        SAMPLES_ARRAY.set(_CUBAN, marksample(create(new FixedIItemHandler(french_bread.func_77946_l(), LikeFood.pork.sample(1), LikeFood.salt_pork.sample(1), LikeFood.cheese_portion.sample(1), new ItemStack(VfpObj.Caramelized_Alliums_obj)), _CUBAN, -1, -1, LikeFood.meat_pie.saturationModifier())));
        
        SAMPLES_ARRAY.set(_CSTEAK, marksample(create(new FixedIItemHandler(french_bread.func_77946_l(), steak.func_77946_l(), LikeFood.cheese_portion.sample(1), new ItemStack(VfpObj.Sauteed_Alliums_Mushrooms_obj)), _CSTEAK, LikeFood.fried_egg.healAmount(), -1, 0.0f)));
    }
    
    static final void buildRecipes(@SuppressWarnings("null") @Nonnull IForgeRegistry<IRecipe> recipes) {
        // Samples must exist first, because the ShapedOreRecipe outputs below are read from
        // SAMPLES_ARRAY.
        buildSamples();
        recipes.register(new GenericDeckerSandwichRecipe().setRegistryName(ModInfo.r("generic_decker")));
        recipes.register(new KingDeckerSandwichRecipe().setRegistryName(ModInfo.r("kingme_decker")));
        // Each defined recipe matches with its shaped ore pattern but builds its result through
        // create. The LikeFood argument only supplies bonus points, and the two recipes that pass
        // null give a fixed saturation instead.
        recipes.register(new DefinedDeckerSandwichRecipe(_CHIKIN, LikeFood.chicken, new ShapedOreRecipe(null, SAMPLES_ARRAY.get(_CHIKIN), "Bm", "Cv", 'B',"foodBreadSandwich", 'C',"foodChickenCooked", 'm',"portionMayo", 'v',"ingredientSalad")).setRegistryName(ModInfo.r("decker_chicken"))); 
        recipes.register(new DefinedDeckerSandwichRecipe(_OSTEAK, LikeFood.fried_egg, new ShapedOreRecipe(null, SAMPLES_ARRAY.get(_OSTEAK), "Bm", "Ko", 'B',"foodBreadSandwich", 'K',"foodBeefsteakCooked", 'm',"portionMayo", 'o',VfpObj.Caramelized_Alliums_obj)).setRegistryName(ModInfo.r("decker_allium_steak")));
        // Cheesesteak, Cuban and Lumberjack are wrapped by VfpRewards with their variant's
        // crafting XP.
        recipes.register(VfpRewards.addRewardingCraftItem(new DefinedDeckerSandwichRecipe(_CSTEAK, LikeFood.fried_egg, new ShapedOreRecipe(null, SAMPLES_ARRAY.get(_CSTEAK), "Bc", "Ko", 'B', "foodBreadSandwich", 'c', "foodCheese", 'K', "foodBeefsteakCooked", 'o', VfpObj.Sauteed_Alliums_Mushrooms_obj)).setRegistryName(ModInfo.r("decker_cheese_steak")), VfpOid.Decker_Cheesesteak.craftingXp())); 
        recipes.register(new DefinedDeckerSandwichRecipe(_MUTTON, LikeFood.fried_egg, new ShapedOreRecipe(null, SAMPLES_ARRAY.get(_MUTTON), "Bm", "K ", 'B',"foodBreadSandwich", 'K', MinecraftGlue.Items_cooked_mutton, 'm',"portionMayo")).setRegistryName(ModInfo.r("decker_mutton_steak")));
        recipes.register(VfpRewards.addRewardingCraftItem(new DefinedDeckerSandwichRecipe(_CUBAN, null, LikeFood.meat_pie.saturationModifier(), new ShapedOreRecipe(null, SAMPLES_ARRAY.get(_CUBAN), "Bc ", "PH ", "ohp", 'B',"foodBreadSandwich", 'c',"foodCheese", 'P',MinecraftGlue.Items_cooked_porkchop, 'H',VfpObj.Cooked_Salt_Pork_obj, 'o',VfpObj.Caramelized_Alliums_obj, 'h',"portionHeatSmall", 'p',VfpObj.Sandwich_Press_Plate_obj)).setRegistryName(ModInfo.r("decker_cuban")), VfpOid.Decker_Cuban.craftingXp()));
        recipes.register(VfpRewards.addRewardingCraftItem(new DefinedDeckerSandwichRecipe(_LUMBERJACK, null, LikeFood.golden_carrot.saturationModifier(), new ShapedOreRecipe(null, SAMPLES_ARRAY.get(_LUMBERJACK), "Bm ", "Kee", "vsp", 'B',"foodBreadSandwich", 'K',"foodRedMeatCooked", 'm',"foodMashedpotatoes", 'e',"foodEggFried", 'v',EdibleCactus.roasted_slice(1), 's',"portionSaltSmall",  'p',VfpObj.Sandwich_Press_Plate_obj)).setRegistryName(ModInfo.r("decker_lumberjack")), VfpOid.Decker_Lumberjack.craftingXp()));
    }
    
    public static final VfpVariantSet variants() {
        return VARIANT_SET;
    }
    
    /**
     * Returns a generic-variant stack of INSTANCE with no instruction data; makeObjects must have
     * run first.
     */
    public static final ItemStack empty() {
        return new ItemStack(INSTANCE, 1, _GENERIC);
    }
    
    /**
     * Caps how many food ingredients create counts, at the size of the crafting table grid.
     */
    private static final int _MAX_INGREDIENTS = MinecraftGlue.TABLE_CRAFT_GRID_SIZE();
    /**
     * With n ingredients where n > 4, the bonus is n - 3; for example, 9 ingredients give +6.
     */
    private static final int _BONUS_EFFORT_THRESHOLD = 4; //starts after this number of ingredients is exceeded (for 5 ingredients get +2)
    
    /**
     * Pantry items are asked through getAvailableFoodPoints for that specific stack; any other
     * food gives its heal amount.
     */
    static final int getIngredientFoodTotal(ItemFood food, ItemStack ingredient) {
        final int ingredientTotal;
        if (food instanceof VfpPantryItem) ingredientTotal =((VfpPantryItem)food).getAvailableFoodPoints(ingredient); 
        else ingredientTotal =food.func_150905_g(ingredient);
        return ingredientTotal;
    }
    
    /**
     * Name, points and saturation of one ingredient, used for the tooltip list and the weighted
     * saturation. Entries are ordered by display name only.
     */
    private static final class IngredientStats implements Comparable<IngredientStats> {
        public String _foodDisplayName;
        public int _foodPoints;
        public float _foodSaturation;
        
        /**
         * Synthetic entry for the effort bonus. Its saturation is 10 / foodpoints, so its weighted
         * share in addIngredients is always 10 / foodTotal; for example, a +2 bonus in a 20-point
         * sandwich adds 0.5. addIngredients only builds it for a positive bonus, so there is no
         * division by zero.
         */
        IngredientStats(int foodpoints) {
            this._foodDisplayName = MinecraftGlue.Strings.translate("item.decker.bonus.name");
            this._foodPoints = foodpoints;
            this._foodSaturation = 10.0f / foodpoints; //VERY low saturation
        }
        
        /**
         * Leaves _foodPoints at zero; create sets it right after construction.
         */
        IngredientStats(ItemStack stack, ItemFood food) {
            this._foodDisplayName = stack.func_82833_r();
            this._foodSaturation = food.func_150906_h(stack);
        }

        @Override
        public int compareTo(IngredientStats o) {
            // Entries with equal names compare as equal whatever their points.
            if (o == null) throw new NullPointerException();
            return this._foodDisplayName.compareTo(o._foodDisplayName);
        }
        
    }
    
    /**
     * Sorts the real ingredients by name, then appends the bonus entry so it is always listed
     * last. Saturation is the sum of each entry's saturation weighted by its share of foodTotal.
     * For example, 6 points at 0.6 and 4 points at 0.1 over a foodTotal of 10 give 0.36 + 0.04 =
     * 0.4. Because foodTotal was clamped, the weights need not sum to one.
     */
    private static final void addIngredients(ItemStack deckerSandwich, List<IngredientStats> ingredients, int foodTotal, int fpBonus, float saValue, int muscleBoost) {
        Collections.sort(ingredients); //TODO maybe log sort?
        if (fpBonus > 0) {
            IngredientStats stat = new IngredientStats(fpBonus);
            ingredients.add(stat);
        }
        float saturation = 0.0f;
        StringBuilder sb = new StringBuilder(150); // no magicnum but should be enough until translation
        for (IngredientStats ingredient : ingredients) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(ingredient._foodDisplayName);
            saturation += ((float)ingredient._foodPoints / (float) foodTotal) * ingredient._foodSaturation;
        }
        // A positive fixed saturation replaces the computed value and also skips the decker floor
        // and the muscle boost. Otherwise the value is raised to at least the decker's own
        // modifier, and each muscle dollop adds one muscle_boost modifier.
        if (saValue > 0.0f) saturation =saValue;
        else {
            if (saturation < LikeFood.decker.saturationModifier()) saturation =LikeFood.decker.saturationModifier();
            if (muscleBoost > 0) saturation +=(LikeFood.muscle_boost.saturationModifier() * muscleBoost);
        }
        // Both values go into the instruction tag, where func_150906_h and the tooltip code read
        // them back.
        MinecraftGlue.Instructions.get(deckerSandwich).func_74776_a("FoodSaturation", saturation);
        MinecraftGlue.Instructions.get(deckerSandwich).func_74778_a("UiTip", sb.toString());
    }
    
    public static final ItemStack create(IItemHandler grid, int meta, int recipeBonus, int maxValue, float saturationValue) {
        Validate.notNull(grid, "A valid non-null IItemHandler is required");
        // The recipe bonus is held between 0 and beef's heal amount, so the -1 that some samples
        // pass counts as 0.
        recipeBonus = MathHelper.func_76125_a(recipeBonus, 0, LikeFood.beef.healAmount()); //may have bonus from recipe  //TODO retickle limit
        
        ItemStack deckerSandwich = MinecraftGlue.ItemStacks_NULLSTACK();
        int foodTotal = 0;
        // Leaves room beyond the cap; at most _MAX_INGREDIENTS real entries plus one bonus entry
        // are ever added.
        List<IngredientStats> stats = new ArrayList<IngredientStats>(_MAX_INGREDIENTS + 2);
        int effortBonus = 0;
        int muscleBoost = 0;
        String customName = null;
        
        for(int i = 0, n = grid.getSlots(); i < n; i++) {
            ItemStack ingredient = grid.getStackInSlot(i);
            ItemFood food = FoodPortion.toFood(ingredient);
            // Non-food slots are ignored except a renamed sandwich press plate, whose name is
            // later given to the sandwich; if there are several, the last one scanned wins.
            if (food == null) {
                if ((ingredient.func_77973_b() == VfpObj.Sandwich_Press_Plate_obj) && ingredient.func_82837_s()) customName = ingredient.func_82833_r();
            } else {
                // A muscle dollop counts toward the boost even when it yields no food points.
                if (ingredient.func_77973_b() == VfpObj.Dollop_Muscle_obj) muscleBoost++;
                
                int ingredientTotal = getIngredientFoodTotal(food, ingredient);
                // Foods worth zero points are neither counted nor listed.
                if (ingredientTotal > 0) {
                    foodTotal += ingredientTotal;
                    
                    IngredientStats stat = new IngredientStats(ingredient, food);
                    stat._foodPoints = ingredientTotal;
                    stats.add(stat);
                    
                    // Scanning stops once the cap is reached, so later slots, including any press
                    // plate, are never examined.
                    if (stats.size() == _MAX_INGREDIENTS) break;
                }
            }
        }
        // Allows partial sandwich so somewhat DFB but more exciting
        if (foodTotal > 0) {
            // An empty or all-zero grid skips this block and returns the null stack. An
            // out-of-range meta falls back to the generic variant.
            if ((meta <0) || (meta >=DeckerSandwiches.VARIANT_ARRAY.length)) meta =0;
            if (stats.size() > _BONUS_EFFORT_THRESHOLD) {
                // Example: 7 ingredients give 7 - (4 - 1) = 4 extra points.
                effortBonus = stats.size() - (_BONUS_EFFORT_THRESHOLD -1);
                foodTotal += effortBonus;
            }
            // A maxValue below 1 means the inherited MAX_TOTAL_FOOD_VALUE_ALLOWED. The total is
            // then held between the decker's heal amount and that cap, so a very small sandwich is
            // raised to the minimum.
            if (maxValue < 1) maxValue =MAX_TOTAL_FOOD_VALUE_ALLOWED;
            foodTotal = MathHelper.func_76125_a(foodTotal, LikeFood.decker.healAmount(), maxValue);
            // The recipe bonus is added after clamping, so the stored points can exceed maxValue.
            // The bonus is also left out of the foodTotal used for the saturation weights.
            deckerSandwich = createMultiuseInstance(INSTANCE, 1, meta, foodTotal+recipeBonus, LikeFood.TYPICAL_FOOD_PORTION.healAmount());
            addIngredients(deckerSandwich, stats, foodTotal, effortBonus, saturationValue, muscleBoost);
            if (customName != null) deckerSandwich.func_151001_c(customName);
        }
        return deckerSandwich;
    }
    
    /**
     * Generic variant, no bonus, default cap and computed saturation.
     */
    public static final ItemStack create(IItemHandler grid) {
        return create(grid,0,0,-1,0f);
    }
    
    /**
     * Tags the stack in place and returns the same instance.
     */
    static final ItemStack marksample(ItemStack stack) {
        stack.func_77983_a(_SAMPLE_TAG, new NBTTagByte((byte)1));
        return stack;
    }
    
    /**
     * Builds the kinged variant with its total capped at the towering megawich's heal amount,
     * using a computed saturation.
     */
    public static final ItemStack kingme(IItemHandler grid) {
        return create(grid, _KINGED, 0, LikeFood.TOWERING_MEGAWICH.healAmount(), 0);
    }
    
    public static final ItemStack genericDeckerSample() {
        // Returns a copy so that callers cannot alter the shared sample.
        return MinecraftGlue.ItemStacks_copyItemStack(SAMPLES_ARRAY.get(_GENERIC));
    }
    
    public static final NonNullList<ItemStack> definedDeckerSamples() {
        // Copies of the six recipe-defined variants in the order their recipes are registered,
        // leaving out the generic and kinged ones.
        NonNullList<ItemStack> samples = NonNullList.func_191196_a();
        samples.add(MinecraftGlue.ItemStacks_copyItemStack(SAMPLES_ARRAY.get(_CHIKIN)));
        samples.add(MinecraftGlue.ItemStacks_copyItemStack(SAMPLES_ARRAY.get(_OSTEAK)));
        samples.add(MinecraftGlue.ItemStacks_copyItemStack(SAMPLES_ARRAY.get(_CSTEAK)));
        samples.add(MinecraftGlue.ItemStacks_copyItemStack(SAMPLES_ARRAY.get(_MUTTON)));
        samples.add(MinecraftGlue.ItemStacks_copyItemStack(SAMPLES_ARRAY.get(_CUBAN)));
        samples.add(MinecraftGlue.ItemStacks_copyItemStack(SAMPLES_ARRAY.get(_LUMBERJACK)));
        return samples;
    }
    
    public static final ItemStack kingmeDeckerSample() {
        return MinecraftGlue.ItemStacks_copyItemStack(SAMPLES_ARRAY.get(_KINGED));
    }
    
    static final NonNullList<ItemStack> deckerSamples() {
        // Skips entries that still hold the initial null stack, which is every entry until
        // buildSamples runs.
        NonNullList<ItemStack> samples = NonNullList.func_191196_a();
        for(ItemStack sample : SAMPLES_ARRAY) {
            if (! MinecraftGlue.ItemStacks_isEmpty(sample)) {
                samples.add(MinecraftGlue.ItemStacks_copyItemStack(sample));
            }
        }
        return samples;
    }
    
    
    /**
     * Read-only handler over a fixed array, used to feed sample ingredients to create outside any
     * crafting grid. The array is stored as given, not copied.
     */
    static final class FixedIItemHandler implements IItemHandler {
        
        private final ItemStack[] _items;
        
        FixedIItemHandler(ItemStack... items) {
            this._items = items;
        }

        @Override
        public int getSlots() {
            return this._items.length; 
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            // Out-of-range slots read as the empty stack instead of throwing.
            return (slot < 0) || (slot >= this._items.length) ? ItemStack.field_190927_a : this._items[slot];
        }

        @Override
        public int getSlotLimit(int slot) {
            return MinecraftGlue.MAX_STACK_SIZE();
        }

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            // Neither insert nor extract changes the array.
            return ItemStack.field_190927_a;
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            return ItemStack.field_190927_a;
        }
        
    }
}
