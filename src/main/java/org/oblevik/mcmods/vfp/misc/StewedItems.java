/*
 * Defines one multi-variant bowl item that covers thirteen stew and soup dishes, and registers
 * their crafting recipes. The DishDef enum is the table behind it. makeObjects walks every entry
 * once to create the base and combo variants, then builds the single item instance. newStewDish
 * and createInstance use that instance to make stacks by metadata. buildRecipes must run after
 * makeObjects: it registers batch, single and combo recipes and records whether grilled eggplant
 * and wild potato ingredients exist, and those two flags decide whether the matching dishes appear
 * in creative tabs.
 */
package org.oblevik.mcmods.vfp.misc;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;
import net.minecraftforge.registries.IForgeRegistry;

import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.agents.FoodPowders;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.MinecraftGlue;
import org.oblevik.mcmods.vfp.common.Named;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpLiquidMultiItem;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpTransientVariant;
import org.oblevik.mcmods.vfp.common.VfpUtils;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.common.VfpVariantSet;
import org.oblevik.mcmods.vfp.core.VfpBuilder;
import org.oblevik.mcmods.vfp.core.VfpRewards;
import org.oblevik.mcmods.vfp.core.crafting.EmptyBottlesLeftoverShapedOreRecipe;
import org.oblevik.mcmods.vfp.meats.PigMeats;
import org.oblevik.mcmods.vfp.wheat.Breads;
import org.oblevik.mcmods.vfp.wheat.Fries;

/**
 * Bowled stew and soup dishes as variants of a single multi-item, each
 * optionally with a "combo" meal variant that adds a bread or side.
 */
public final class StewedItems extends VfpLiquidMultiItem {

    /**
     * Output count of the batch recipes, which take a full bottom row of three wooden bowls and so
     * yield three servings.
     */
    private static final int RECIPE_BATCH = 3;
    /**
     * Set by buildRecipes from whether the "foodGrilledeggplant" ore name is defined, and read by
     * showSubItem; it stays false, hiding the eggplant dish, until buildRecipes runs.
     */
    private static boolean _GOT_ROASTED_EGGPLANT = false;
    /**
     * Set by buildRecipes from whether "foodWildPotato" is defined, and read by showSubItem to
     * hide or show the earthy stew.
     */
    private static boolean _GOT_EARTHINESS = false;


    /**
     * Side added to a dish to make its combo meal. In addCombo only FLATBREAD and FRIES map to
     * specific items, and every other value falls back to the "portionBread" ore name.
     */
    enum Completer { RICE,FLATBREAD,BREADSLICE,PASTA,FRIES }

    /**
     * One entry per dish, giving its base metadata, registry id, vegetable flag, multi-use flag,
     * optional food profile, optional combo side and whether it extends a vanilla stew. A combo
     * takes metadata meta+1, so base values must leave that slot free: mushroom at 35 gives a
     * combo at 36 and beetroot at 37 gives 38, both clear of acorn at 40.
     */
    enum DishDef implements Named {
        pumpkin(0,"stewed_pumpkin",true,false,Completer.FLATBREAD),
        eggplant(5,"stewed_eggplant",true,false,Completer.FLATBREAD),
        veggie(10,"stewed_veggie",true,false,Completer.FLATBREAD),
        polarbear(15,"stewed_polar_bear",false,true,null),
        gruel(20,"basic_gruel",true,false,LikeFood.gruel,Completer.BREADSLICE,false),
        sop(25,"basic_sop",false,false,LikeFood.sop,Completer.BREADSLICE,false),
        egg_sop(30,"friedegg_sop",false,false,new LikeFood("egg_sop",-1,LikeFood.sop,LikeFood.fried_egg),
                Completer.BREADSLICE,false),
        mushroom(35,"mstew",true,false,LikeFood.mushroom_stew,Completer.BREADSLICE,true),
        beetroot(37,"bsoup",true,false,LikeFood.beetsoup,Completer.BREADSLICE,true),
        acorn(40,"acorn_meat_stew",false,false,LikeFood.acorn_stew,null,false),
        cave(45,"cave_stew",false,false,LikeFood.rabbit_stew,null,false),
        earthy(50,"earthy_stew",true,true,LikeFood.earthy_stew,null,false),
        fish_sop(55,"fish_sop",false,false,new LikeFood("fish_sop",-1,LikeFood.sop,LikeFood.fish_sausage),null,false);

        private final int    _meta;
        private final String _id;
        private LikeFood     _like;
        private final boolean _veggie, _multi, _mc_extension;
        private final Completer _meal_completer;

        /**
         * Full constructor; a null addon means the dish gets no combo variant or combo recipe, and
         * a true extension means no base variant is created.
         */
        DishDef(int meta, String id, boolean veg, boolean multi, @Nullable LikeFood like, @Nullable Completer addon, boolean extension)
        {
            _meta = meta;
            _id = id;
            _veggie = veg;
            _multi = multi;
            _like = like;
            _mc_extension = extension;
            _meal_completer = addon;
        }

        /**
         * Shorthand for dishes with no explicit food profile that are not vanilla extensions;
         * install then derives their profile from the vegetable flag.
         */
        DishDef(int meta, String id, boolean veg, boolean multi, @Nullable Completer addon) {
            this(meta,id,veg,multi,null,addon,false);
        }

        final int meta() { return _meta; }

        /**
         * Metadata of the combo variant, always the next value after the base; for example pumpkin
         * 0 gives combo 1 and gruel 20 gives 21.
         */
        final int meal_meta() { return _meta+1; }

        String fmlid() { return _id; }

        /**
         * A non-null completer is the only thing that turns a combo on, which also lets addCombo
         * switch on mealCompleter without a null check.
         */
        final boolean addCombo() { return _meal_completer != null; }

        Completer mealCompleter() { return _meal_completer; }

        /**
         * Multi-use dishes (polar bear and earthy here) are built by newStewDish as portioned
         * stacks rather than plain stacks.
         */
        boolean isMulti() { return _multi; }

        /**
         * Appends this dish's variants to the list, creating each one against the shared variant
         * set, and uses the same food-profile rules for both the base and the combo.
         */
        final void install(List<VfpVariant> variants, VfpVariantSet variantset) {
            String fmlid = fmlid();
            // An explicit profile wins; otherwise the vegetable flag picks the stew kind, so polar
            // bear (no profile, not vegetable) gets meat_stew and pumpkin gets vegetable_stew.
            LikeFood like = (_like!=null ? _like : _veggie ? LikeFood.vegetable_stew : LikeFood.meat_stew);
            // vanilla dishes only get the combo variant
            if (!_mc_extension) variants.add(new VfpTransientVariant(meta(),fmlid,like,this,null,variantset));
            // The combo id is the base id plus "_combo", e.g. "stewed_pumpkin_combo", and the same
            // string later names the combo recipe in addCombo.
            if (addCombo()) {
                fmlid += "_combo";
                like = (_veggie ? LikeFood.vegetable_stew_meal : LikeFood.meat_stew_meal);
                // Dishes with their own profile get a combined profile of that profile plus a
                // sandwich, so "mstew_combo" joins mushroom_stew with sandwich; the others use the
                // generic stew-meal profile chosen on the line above.
                if (_like != null) like = new LikeFood(fmlid,-1,_like,LikeFood.sandwich);
                variants.add(new VfpTransientVariant(meal_meta(),fmlid,like,this,null,variantset));
            }
        }
    }


    /**
     * The single variant set shared by the item constructor, every DishDef.install call and the
     * variants() accessor.
     */
    private static final VfpVariantSet VARIANT_SET = new VfpVariantSet.ByMapInstanceVType(VfpOid.Stewed,StewedItems.class,"dish");

    /**
     * Set once by makeObjects; newStewDish dereferences it, so no stack can be made before
     * makeObjects has run.
     */
    private static StewedItems INSTANCE;
    /**
     * Stays null until buildRecipes finishes; its being non-null is what makes later buildRecipes
     * calls do nothing.
     */
    private static ItemStack[] TYPED_INSTANCES;

    public StewedItems(VfpOid oid, CreativeTabs tab) {
        super(oid,VARIANT_SET,tab);
        func_77642_a(null);
    }


    @Override
    protected int getDefaultPortionFoodPoints() { return LikeFood.mushroom_stew.healAmount(); }

    @Override
    protected ItemStack getNewEmptyContainer() { return new ItemStack(MinecraftGlue.Items_bowl); }

    /**
     * The stack limit starts from the parent's value and is then passed through the configured
     * soup-stack setting, which can replace it.
     */
    @Override
    protected VfpCapacity getItemMaxStackSize() {
        return VfpConfig.getInstance().maxSoupsStackCapacity(super.getItemMaxStackSize());
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        VfpVariant variant = VfpVariant.byItemStack(stack,_variant_default);
        return (variant!=null ? MinecraftGlue.I18N_ITEM_KEY_PREFIX()+variant.fmlid() : UNKNOWN_NAME);
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.EAT;
    }

    @Override
    protected boolean showSubItem(VfpVariant variant, CreativeTabs forTab, CreativeTabs pickedTab) {
        boolean show = true;
        DishDef dish = variant.datadata(DishDef.class);
        if (dish == DishDef.eggplant) show = _GOT_ROASTED_EGGPLANT;
        else if (dish == DishDef.earthy) show = _GOT_EARTHINESS;
        return show;
    }

    /**
     * Requires INSTANCE to be set and meta to resolve to a variant carrying a DishDef; an unknown
     * meta falls back to the default variant.
     */
    private static final ItemStack newStewDish(
            int amount,
            int meta
    ) {
        VfpVariant         variant = VfpVariant.byMetadata(meta,INSTANCE._variant_default);
        DishDef dish = variant.datadata(DishDef.class);
        ItemStack stew;

        // Multi-use dishes get a portioned stack whose total is the variant's heal amount, split
        // into portions the size of a mushroom stew's heal amount.
        if (dish.isMulti()) {
            stew = createMultiuseInstance(
                    INSTANCE,
                    amount,
                    meta,
                    variant.food().healAmount(),
                    LikeFood.mushroom_stew.healAmount());
        } else stew = new ItemStack(INSTANCE,amount,meta);

        return stew;
    }

    @Override
    public ItemStack createInstance(Item item, int amount, int meta) {
        return (item == INSTANCE ? newStewDish(amount,meta) : MinecraftGlue.ItemStacks_NULLSTACK());
    }

    /**
     * Idempotent: the first call creates every variant and then the item, and later calls return
     * the same instance.
     */
    static final StewedItems makeObjects() {
        if (INSTANCE == null) {
            List<VfpVariant> variants = new ArrayList<>(31);

            // Variants must exist in VARIANT_SET before VfpBuilder creates the item, because the
            // item constructor receives that set.
            for(DishDef dishDef : DishDef.values())
                dishDef.install(variants,VARIANT_SET);

            INSTANCE = VfpBuilder.newMultiItem(VfpOid.Stewed,StewedItems.class);
        }

        return INSTANCE;
    }

    /**
     * Registers the shapeless "stew plus side" recipe for a dish with a combo and records the meal
     * stack; dishes without a completer are skipped.
     */
    private static void addCombo(IForgeRegistry<IRecipe> recipes, DishDef dishDef, ItemStack stewed_item, List<ItemStack> instances) {
        if (dishDef.addCombo()) {
            // Default side is any "portionBread" ore entry, kept for BREADSLICE and every
            // completer not handled in the switch.
            Object completer="portionBread";
            switch(dishDef.mealCompleter()) {
                case FLATBREAD: completer = Breads.flat(1); break;
                case FRIES: completer = Fries.plain(1); break;
            }
            // One bowl of stew plus the side yields one combo meal, registered under the dish id
            // plus "_combo".
            ItemStack meal_item = newStewDish(1,dishDef.meal_meta());
            recipes.register(new ShapelessOreRecipe(null,meal_item,stewed_item, completer)
                                    .setRegistryName(ModInfo.r(dishDef.fmlid()+"_combo"))
            );
            instances.add(meal_item);
        }
    }

    /**
     * Runs once, and only after makeObjects: it needs INSTANCE for every stack and sets
     * TYPED_INSTANCES at the end so that later calls fall through.
     */
    static final void buildRecipes(VfpConfig config, @Nonnull IForgeRegistry<IRecipe> recipes) {
        if (INSTANCE != null && TYPED_INSTANCES == null)
        {
            List<ItemStack> instances = new ArrayList<>(16);

            // When the "stew_mix" herb powder type exists, batch recipes use it; when it does not,
            // each recipe switches to a fallback ingredient set.
            FoodPowders.Type herbmix = FoodPowders.findType("stew_mix");
            // Null here selects the fallback recipes below.
            ItemStack herbmix_powder = (herbmix!=null ? FoodPowders.get(herbmix,1) : null);

            ItemStack stewed_item;

            // Pumpkin batch: with herb powder the vegetable slot takes the configured onion entry,
            // without it carrots and potato replace the onion and the powder.
            stewed_item = newStewDish(RECIPE_BATCH,DishDef.pumpkin.meta());
            if (herbmix_powder != null)
                recipes.register(
                        VfpRewards.addRewardingCraftItem(new ShapedOreRecipe(null, stewed_item,
                                                                             "xxf",
                                                                             "vhW",
                                                                             "bbb",
                                                                             'x', VfpObj.Roasted_Pumpkin_Portion_obj,
                                                                             'f', PigMeats.salted_pigtail(1),
                                                                             'v', config.getPresentAs("onion"),
                                                                             'h', herbmix_powder,
                                                                             'W', "portionBroth",
                                                                             'b', "bowlWood")
                                                         .setRegistryName(ModInfo.r(DishDef.pumpkin.fmlid()+"_batch")),
                                         VfpOid.Stewed.craftingXp())
                );
            else
                recipes.register(
                        VfpRewards.addRewardingCraftItem(new ShapedOreRecipe(null, stewed_item,
                                                                             "xxf",
                                                                             "vhW",
                                                                             "bbb",
                                                                             'x', VfpObj.Roasted_Pumpkin_Portion_obj,
                                                                             'f', PigMeats.salted_pigtail(1),
                                                                             'v', MinecraftGlue.Items_carrot,
                                                                             'h', "foodPotato",
                                                                             'W', "portionBroth",
                                                                             'b', "bowlWood")
                                                         .setRegistryName(ModInfo.r(DishDef.pumpkin.fmlid()+"_batch")),
                                         VfpOid.Stewed.craftingXp())
                );
            // Cut back to one serving so the same stack serves as a single-bowl ingredient of the
            // combo and as the listed instance.
            MinecraftGlue.ItemStacks_setSize(stewed_item,1);
            instances.add(stewed_item);
            addCombo(recipes, DishDef.pumpkin, stewed_item, instances);

            // The eggplant stack is always created and listed, but its recipes and combo are
            // registered only if grilled eggplant is defined.
            stewed_item = newStewDish(RECIPE_BATCH,DishDef.eggplant.meta());
            _GOT_ROASTED_EGGPLANT = VfpUtils.ingredientDefined("foodGrilledeggplant");
            if (_GOT_ROASTED_EGGPLANT) {
                if (herbmix_powder != null) {
                    Object secondary = "foodPotato";
                    // The tomato is used only if the config reports it present; otherwise the
                    // second vegetable is potato.
                    if (config.isPresent("tomato")) secondary = config.getPresentAs("tomato");
                    recipes.register(
                            VfpRewards.addRewardingCraftItem(new ShapedOreRecipe(null, stewed_item,
                                                                                 "xxf",
                                                                                 "vhW",
                                                                                 "bbb",
                                                                                 'x', "foodGrilledeggplant",
                                                                                 'f', VfpObj.Salt_Fish_obj,
                                                                                 'v', secondary,
                                                                                 'h', herbmix_powder,
                                                                                 'W', "portionBroth",
                                                                                 'b', "bowlWood")
                                                             .setRegistryName(ModInfo.r(DishDef.eggplant.fmlid()+"_batch")),
                                             VfpOid.Stewed.craftingXp())
                    );
                } else
                    recipes.register(
                            VfpRewards.addRewardingCraftItem(new ShapedOreRecipe(null, stewed_item,
                                                                                 "xxf",
                                                                                 "vvW",
                                                                                 "bbb",
                                                                                 'x', "foodGrilledeggplant",
                                                                                 'f', VfpObj.Salt_Fish_obj,
                                                                                 'v', "foodPotato",
                                                                                 'W', "portionBroth",
                                                                                 'b', "bowlWood")
                                                             .setRegistryName(ModInfo.r(DishDef.eggplant.fmlid()+"_batch")),
                                             VfpOid.Stewed.craftingXp())
                    );
            }
            // Resized to one even when no eggplant recipe was registered, keeping every listed
            // instance a single serving.
            MinecraftGlue.ItemStacks_setSize(stewed_item,1);
            instances.add(stewed_item);
            if (_GOT_ROASTED_EGGPLANT)
                addCombo(recipes, DishDef.eggplant, stewed_item, instances);

            // Vegetable stew takes kebab ingredient ore names; without herb powder it uses salt
            // and a large water portion instead of the powder and broth.
            stewed_item = newStewDish(RECIPE_BATCH,DishDef.veggie.meta());
            if (herbmix_powder != null) {
                recipes.register(
                        VfpRewards.addRewardingCraftItem(new ShapedOreRecipe(null, stewed_item,
                                                                             "vvv",
                                                                             "fhW",
                                                                             "bbb",
                                                                             'v', "ingredientKebabMain",
                                                                             'f', "ingredientKebabFill",
                                                                             'h', herbmix_powder,
                                                                             'W', "portionBroth",
                                                                             'b', "bowlWood")
                                                         .setRegistryName(ModInfo.r(DishDef.veggie.fmlid()+"_batch")),
                                         VfpOid.Stewed.craftingXp())
                );
            } else
                recipes.register(
                        VfpRewards.addRewardingCraftItem(new ShapedOreRecipe(null, stewed_item,
                                                                             "vvv",
                                                                             "fhW",
                                                                             "bbb",
                                                                             'v', "ingredientKebabMain",
                                                                             'f', "ingredientKebabFill",
                                                                             'h', "portionSalt",
                                                                             'W', "portionWaterLarge",
                                                                             'b', "bowlWood")
                                                         .setRegistryName(ModInfo.r(DishDef.veggie.fmlid()+"_batch")),
                                         VfpOid.Stewed.craftingXp())
                );
            MinecraftGlue.ItemStacks_setSize(stewed_item,1);
            instances.add(stewed_item);
            addCombo(recipes, DishDef.veggie, stewed_item, instances);

            // Polar bear stew has no completer, so no combo recipe follows it.
            stewed_item = newStewDish(RECIPE_BATCH,DishDef.polarbear.meta());
            Object mushrooms = VfpObj.Sauteed_Alliums_Mushrooms_obj;
            // A defined "packMushrooms" ore name replaces the sautéed alliums and mushrooms item.
            if (MinecraftGlue.ingredientDefinedLooking("packMushrooms")) mushrooms = "packMushrooms";
            recipes.register(
                    VfpRewards.addRewardingCraftItem(new ShapedOreRecipe(null, stewed_item,
                                                                         "xxm",
                                                                         "ppW",
                                                                         "bbb",
                                                                         'x', VfpObj.Bear_Cooked_obj,
                                                                         'm', mushrooms,
                                                                         'p', "foodPotato",
                                                                         'W', "portionBroth",
                                                                         'b', "bowlWood")
                                                     .setRegistryName(ModInfo.r(DishDef.polarbear.fmlid()+"_batch")),
                                     VfpOid.Stewed.craftingXp())
            );
            MinecraftGlue.ItemStacks_setSize(stewed_item,1);
            instances.add(stewed_item);

            stewed_item = newStewDish(RECIPE_BATCH,DishDef.acorn.meta());
            // Cornmeal is used only if configured; otherwise the 'f' slot takes a small salt
            // portion.
            Object cornmeal = null;
            if (config.isPresent("cornmeal"))
                cornmeal = config.getPresentAs("cornmeal");
            recipes.register(
                    VfpRewards.addRewardingCraftItem(new ShapedOreRecipe(null, stewed_item,
                                                                         "xxa",
                                                                         "fWh",
                                                                         "bbb",
                                                                         'x', "foodNativeGameMeatCooked",
                                                                         'a', VfpObj.Acornmeal_Portion_obj,
                                                                         'f', (cornmeal==null ? "portionSaltSmall"
                                                                                              : cornmeal),
                                                                         'W', "portionWaterLarge",
                                                                         'h', "portionHeatSmall",
                                                                         'b', "bowlWood")
                                                     .setRegistryName(ModInfo.r(DishDef.acorn.fmlid()+"_batch")),
                                     VfpOid.Stewed.craftingXp())
            );
            MinecraftGlue.ItemStacks_setSize(stewed_item,1);
            instances.add(stewed_item);

            // Gruel gets two recipes: a batch of three with a large milk portion, and a single
            // bowl from a plain milk portion.
            stewed_item = newStewDish(RECIPE_BATCH,DishDef.gruel.meta());

            recipes.register(
                    VfpRewards.addRewardingCraftItem(new ShapedOreRecipe(null, stewed_item,
                                                                         "CCC",
                                                                         "Mf ",
                                                                         "bbb",
                                                                         'C',"ingredientCereal",
                                                                         'M',"portionMilkLarge",
                                                                         'f',"portionHeatSmall",
                                                                         'b',"bowlWood")
                                                     .setRegistryName(ModInfo.r(DishDef.gruel.fmlid()+"_batch")),
                                     VfpOid.Stewed.craftingXp())
            );
            // Set to one so the single-bowl gruel recipe below yields one serving from the same
            // stack.
            MinecraftGlue.ItemStacks_setSize(stewed_item,1);
            recipes.register(
                        new EmptyBottlesLeftoverShapedOreRecipe(false,stewed_item,
                                                         "mC",
                                                         "fb",
                                                         'm',"portionMilk",
                                                         'C',"ingredientCereal",
                                                         'f',"portionHeatSmall",
                                                         'b',"bowlWood")
                                         .setRegistryName(ModInfo.r(DishDef.gruel.fmlid()))
            );
            MinecraftGlue.ItemStacks_setSize(stewed_item,1);
            instances.add(stewed_item);
            addCombo(recipes, DishDef.gruel, stewed_item, instances);


            // Sop is made one bowl at a time and is registered without the crafting reward wrapper
            // used by the other dishes.
            stewed_item = newStewDish(1,DishDef.sop.meta());
            recipes.register(
                        new ShapedOreRecipe(null,stewed_item,
                                                         "Bv",
                                                         " b",
                                                         'B',"portionBroth",
                                                         'v',"powderSoupFlavor",
                                                         'b',"bowlWood")
                                         .setRegistryName(ModInfo.r(DishDef.sop.fmlid()))
            );
            instances.add(stewed_item);
            addCombo(recipes, DishDef.sop, stewed_item, instances);

            // Fried-egg sop is the sop recipe plus a fried egg, and this one does grant the
            // crafting reward.
            stewed_item = newStewDish(1,DishDef.egg_sop.meta());
            recipes.register(
                    VfpRewards.addRewardingCraftItem(new ShapedOreRecipe(null,stewed_item,
                                                         "Bv",
                                                         "eb",
                                                         'B',"portionBroth",
                                                         'v',"powderSoupFlavor",
                                                         'e',"foodEggFried",
                                                         'b',"bowlWood")
                                                     .setRegistryName(ModInfo.r(DishDef.egg_sop.fmlid())),
                                     VfpOid.Stewed.craftingXp())
            );
            instances.add(stewed_item);
            addCombo(recipes, DishDef.egg_sop, stewed_item, instances);

            // vanilla stews only get combo meal recipes
            addCombo(recipes, DishDef.mushroom, new ItemStack(MinecraftGlue.Items_mushroom_stew), instances);
            // As with mushroom stew, a vanilla beetroot soup stack is the ingredient, producing
            // the "bsoup_combo" variant.
            addCombo(recipes, DishDef.beetroot, new ItemStack(MinecraftGlue.Items_beetroot_soup), instances);

            // Cave stew is a single-bowl recipe and, having no completer, gets no combo.
            stewed_item = newStewDish(1,DishDef.cave.meta());
            recipes.register(
                    VfpRewards.addRewardingCraftItem(new ShapedOreRecipe(null,stewed_item,
                                                                         "Mm",
                                                                         "mb",
                                                                         'M',VfpObj.Bat_Cooked_obj,
                                                                         'm',"foodMushroom",
                                                                         'b',"bowlWood")
                                                     .setRegistryName(ModInfo.r(DishDef.cave.fmlid())),
                                     VfpOid.Stewed.craftingXp())
            );
            instances.add(stewed_item);

            // Like the eggplant, the earthy stack is listed whatever happens, but its recipes need
            // wild potato to be defined.
            stewed_item = newStewDish(1,DishDef.earthy.meta());
            _GOT_EARTHINESS = VfpUtils.ingredientDefined("foodWildPotato");
            if (_GOT_EARTHINESS) {
                recipes.register(
                        VfpRewards.addRewardingCraftItem(new ShapedOreRecipe(null,stewed_item,
                                                                             "PT",
                                                                             "CE",
                                                                             "Bb",
                                                                             'P',"foodWildPotato",
                                                                             'T',"foodBeets",
                                                                             'C',"foodCarrot",
                                                                             'E',VfpObj.Earthworms_Purged_obj,
                                                                             'B',"portionBroth",
                                                                             'b',"bowlWood")
                                                         .setRegistryName(ModInfo.r(DishDef.earthy.fmlid())),
                                         VfpOid.Stewed.craftingXp())
                );
                // Alternative recipe that takes a vanilla mushroom stew in place of the broth and
                // empty bowl, and grants no crafting reward.
                recipes.register(
                        new ShapedOreRecipe(null,stewed_item,
                                                             "PT",
                                                             "CE",
                                                             "b ",
                                                             'P',"foodWildPotato",
                                                             'T',"foodBeets",
                                                             'C',"foodCarrot",
                                                             'E',VfpObj.Earthworms_Purged_obj,
                                                             'b',MinecraftGlue.Items_mushroom_stew)
                                             .setRegistryName(ModInfo.r(DishDef.earthy.fmlid()+"_from_mstew"))
                );
            }
            instances.add(stewed_item);

            stewed_item = newStewDish(1,DishDef.fish_sop.meta());
            instances.add(stewed_item);

            // Freezing the list marks recipes as built; its order follows the registration order
            // above, each base stack before its combo meal.
            TYPED_INSTANCES = instances.toArray(new ItemStack[0]);
        }
    }

    /**
     * Exposes the shared variant set.
     */
    static final VfpVariantSet variants() {
        return VARIANT_SET;
    }
}
