/*
 * Defines bowl-served stews, sops, chowders and bread combos, one item per dish definition, with
 * gold-grade and warmth bonuses to saturation and food points. DishDef constants add themselves to
 * a shared list as they are built, and makeObjects turns that list into an instance array indexed
 * by each dish's position. linkLikeFoods then sets the flags that hide intermod dishes and ties
 * shared food kinds to items. setRecipeRewards builds one-count stacks through newBowl to register
 * crafting experience and reheatable items. linkLikeFoods, setRecipeRewards, newBowl and
 * createInstance all read the instance array, so makeObjects has to run first.
 */
package org.oblevik.mcmods.vfp.meals;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.IItemPropertyExtender;
import org.oblevik.mcmods.lib.capability.ITemperatureChangeable;
import org.oblevik.mcmods.lib.impl.client.QualityGradeItemProperty;
import org.oblevik.mcmods.lib.impl.client.TemperatureItemProperty;
import org.oblevik.mcmods.lib.integration.WellnessHelper;
import org.oblevik.mcmods.vfp.common.IReheatable;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpLiquidMultiItem;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpUtils;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

/**
 * Heavy, rich main meal dishes.
 */
public final class BowlFood extends VfpLiquidMultiItem
        implements IReheatable, IItemPropertyExtender {

    /**
     * Set by linkLikeFoods and false until then, so while the config hides items, the eggplant
     * dishes and the earthy stew stay out of creative listings.
     */
    private static boolean _GOT_ROASTED_EGGPLANT;
    private static boolean _GOT_EARTHINESS;

    /**
     * Definitions of the stews, soups and sops; combo dishes come with bread.
     */
    static final class DishDef extends VfpVariant {

        /**
         * Each constructor passes the current size as the index and then appends, so a dish's
         * index is its position here and the declaration order below fixes it. The list is
         * declared before the constants so it exists when they are built; 53 is only the starting
         * capacity.
         */
        static final ArrayList<DishDef> VALUES = new ArrayList<>(53);

        final static DishDef Basic_Gruel = new DishDef("basic_gruel", false, false, LiquidType.BROTH, LikeFood.gruel, Completer.NONE);
        final static DishDef Basic_Gruel_Combo = new DishDef(Basic_Gruel,false, Completer.BREADSLICE);
        final static DishDef Sop = new DishDef("basic_sop", false, false, LiquidType.BROTH, LikeFood.sop, Completer.NONE);
        final static DishDef Sop_Combo = new DishDef(Sop,false, Completer.BREADSLICE);
        final static DishDef Egg_Sop = new DishDef("friedegg_sop", false, false, LiquidType.BROTH, new LikeFood("egg_sop",-1,new LikeFood[]{LikeFood.sop,LikeFood.fried_egg}), Completer.NONE);
        final static DishDef Egg_Sop_Combo = new DishDef(Egg_Sop,false, Completer.BREADSLICE);
        final static DishDef Fish_Sop = new DishDef("fish_sop", false, false, LiquidType.BROTH, new LikeFood("fish_sop",-1,new LikeFood[]{LikeFood.sop,LikeFood.fish_sausage}), Completer.NONE);
        final static DishDef Veggie_Stew = new DishDef("veggie_stew", false, true, null, LikeFood.vegetable_stew, Completer.NONE);
        final static DishDef Veggie_Stew_Combo = new DishDef(Veggie_Stew,false,false,Completer.FLATBREAD);
        final static DishDef Acorn_Meat_Stew = new DishDef("acorn_meat_stew", false, true, null, LikeFood.acorn_stew, Completer.NONE);
        final static DishDef Cave_Stew = new DishDef("cave_stew", false, false, null, LikeFood.rabbit_stew, Completer.NONE);
        final static DishDef Earthy_Stew = new DishDef("earthy_stew", true,false, null, LikeFood.earthy_stew, Completer.NONE);
        final static DishDef Pumpkin_Pigtail_Stew = new DishDef("pumpkin_pigtail_stew",false,true,null,LikeFood.lite_vegetable_stew, Completer.NONE);
        final static DishDef Pumpkin_Pigtail_Stew_Combo = new DishDef(Pumpkin_Pigtail_Stew,false,Completer.FLATBREAD);
        final static DishDef Eggplant_Saltfish_Stew = new DishDef("eggplant_saltfish_stew",false,true,null,LikeFood.lite_vegetable_stew, Completer.NONE);
        final static DishDef Eggplant_Saltfish_Stew_Combo = new DishDef(Eggplant_Saltfish_Stew,false,Completer.FLATBREAD);
        final static DishDef Ham_Hocks_Stew = new DishDef("ham_hocks_stew", true, false, null, LikeFood.meat_stew, Completer.NONE);
        final static DishDef PolarBear_Stew = new DishDef("polar_bear_stew", true, true, null, LikeFood.meat_stew, Completer.NONE);
        final static DishDef Fish_Chowder = new DishDef("fish_chowder", false, true, LiquidType.SOUP, LikeFood.fish_chowder, Completer.NONE);
        final static DishDef Potato_Chowder = new DishDef("potato_chowder", false, false, LiquidType.SOUP, LikeFood.tato_chowder, Completer.NONE);
        final static DishDef Mushroom_Stew_Combo = new DishDef("mushroom_stew_combo",false,false,null,plusBread(LikeFood.mushroom_stew,false), Completer.BREADSLICE);
        final static DishDef Beetroot_Sop_Combo = new DishDef("beetroot_soup_combo",false,false,LiquidType.SOUP,plusBread(LikeFood.beetsoup,false), Completer.BREADSLICE);

        private final boolean _multiuse;
        private final LiquidType _lqtype;
        private final boolean _graded;

        /**
         * The liquid type is treated as optional despite its annotation: null falls back to STEW,
         * which makes isStew true. The index is taken before the add, so the first dish gets 0.
         */
        DishDef(String id, boolean multi, boolean graded, @Nonnull LiquidType lqtype, @Nullable LikeFood like, @Nullable Completer addon) {
            super(VALUES.size(), id, like, addon, SharedGlue.CreativeTabs_food);
            _multiuse = multi;
            _lqtype = (lqtype == null) ? LiquidType.STEW : lqtype;
            _graded = graded;
            VALUES.add(this);
        }

        DishDef(String id, boolean multi, boolean graded, @Nullable LiquidType lqtype, @Nullable Completer addon) {
            this(id, multi,graded,lqtype,null,addon);
        }

        DishDef(DishDef from, boolean multi, boolean graded, Completer addon) {
            // The combo id is the base id plus "_combo" and keeps the base liquid type. The food
            // is the base food plus flatbread when the completer is FLATBREAD and a bread pocket
            // otherwise; e.g. Veggie_Stew gives "veggie_stew_combo" with flatbread.
            this(from.fmlid()+"_combo",multi,graded,from._lqtype,plusBread(from.food(),addon==Completer.FLATBREAD),addon);
        }

        DishDef(DishDef from, boolean multi, Completer addon) {
            // Combos built through this form are never graded, whatever the base dish is.
            this(from,multi,false,addon);
        }

        final boolean isMultiuse() { return _multiuse; }

        final boolean isGradeable() { return _graded; }

        /**
         * Only BROTH counts as a sop; SOUP dishes such as the chowders and the beetroot combo are
         * neither sops nor stews.
         */
        final boolean isSop() { return (_lqtype == LiquidType.BROTH); }

        final boolean isStew() { return (_lqtype == LiquidType.STEW); }

        @Nullable
        Completer mealCompleter() { return datadata(Completer.class); }

        /**
         * Any completer other than NONE, including a null from mealCompleter, makes the dish a
         * combo.
         */
        final boolean isCombo() { return mealCompleter()!=Completer.NONE; }

    } //DishDef

    enum Completer {
        NONE,
        RICE,
        FLATBREAD,
        BREADSLICE,
        PASTA,
        FRIES,
        PLANTAIN,
        MASH,
        BISCUIT
    };

    static final LikeFood plusBread(LikeFood from, boolean flatbread) {
        // The combined food takes the base name plus "+bread" and lists the base food and the
        // chosen bread kind as its parts.
        return new LikeFood(from.name()+"+bread",-1,new LikeFood[]{from,(flatbread ? LikeFood.flouronly_bread : LikeFood.bread_pocket)});
    }

    private static BowlFood[] INSTANCES;

    BowlFood(DishDef variant) {
        // Sops register with SOUP liquid and every other dish, chowders included, with STEW. Stews
        // and the two chowders join the "stews" group, while the beetroot combo and the broth
        // dishes keep the inherited group.
        super(VfpOid.Heavy_Stew, variant, variant.isSop() ? LiquidType.SOUP : LiquidType.STEW);
        if (variant.isStew()||variant==DishDef.Fish_Chowder||variant==DishDef.Potato_Chowder)
            _gid = "stews";
        setContainerItem(null);
        autoregister();
    }

    @Override
    protected int getDefaultPortionFoodPoints() {
        return LikeFood.mushroom_stew.healAmount();
    }

    @Override
    public ItemStack getNewEmptyContainer() { return new ItemStack(Items.f_42399_); }

    @Override
    protected VfpCapacity getItemMaxStackSize() {
        // The configured stack capacity for soups is derived from the inherited default.
        return VfpConfig.getInstance().maxSoupsStackCapacity(super.getItemMaxStackSize());
    }

    @Nonnull
    private DishDef getDish() { return (DishDef) _variant; }

    @Override
    public UseAnim m_6164_(ItemStack bowl) {
        DishDef dish = getDish();
        // Combos are always eaten, even when their base is a broth; plain sops are drunk and all
        // other dishes eaten.
        return (dish.isCombo()) ? UseAnim.EAT : ((dish.isSop()) ? UseAnim.DRINK : UseAnim.EAT);
    }

    @Override
    protected boolean getPreferSingleUseFood() {
        // Dishes not flagged multi-use are single-use, and multi-use ones follow the "stews"
        // preference, which defaults to true. An oversized food overrides both and returns false;
        // e.g. a non-multi-use dish with an oversized food still yields false.
        boolean flat = !getDish().isMultiuse() || VfpConfig.getInstance().preferSingleUseFood("stews",true);
        if (flat && getDish().food().isOversized())
            flat = false;
        return flat;
    }

    /**
     * Gets the base saturation modifier, and then boosts it. Sops and multi-use servings get
     * a smaller warm boost than the other dishes.
     */
    @Override
    public float getSaturationModifier(ItemStack bowl) {
        float baseAmount = super.getSaturationModifier(bowl);
        DishDef dish = getDish();
        // The gold-grade bonus applies only to graded dishes; e.g. a base of 0.6 becomes 0.72
        // before the warm multiplier is used.
        if (dish.isGradeable() && VfpUtils.isGoldGrade(bowl))
            baseAmount *= 1.2f;
        float warmMultiplier = 2.0f;
        // A multi-use dish gets the smaller 1.5 only when this stack is actually a multi-use
        // serving; a single-use serving of the same dish keeps 2.0.
        if (dish.isSop() || (dish.isMultiuse() && isMultiuse(bowl)))
            warmMultiplier = 1.5f;
        return computeSaturationModifierForWarmedFood(bowl,baseAmount,warmMultiplier,true);
    }

    @Override
    public int getUseHealAmount(ItemStack bowl, int foodPoints) {
        DishDef dish = getDish();
        if (dish.isGradeable() && VfpUtils.isGoldGrade(bowl)) {
            // Gold grade scales the points by 1.2, rounds the result with the library helper and
            // caps it at MAX_FOOD_POINTS_ALLOWED before the base class gets the value.
            foodPoints = Math.min(MAX_FOOD_POINTS_ALLOWED, Mth.m_14167_(foodPoints*1.2f));
        }
        return super.getUseHealAmount(bowl, foodPoints);
    }

    /**
     * The broths get a smaller boost than the other dishes.
     */
    @Override
    public int getTemperatureModifier(ItemStack bowl) {
        int warmMultiplier = 1;
        DishDef dish = getDish();
        // Non-sops get 3, a sop combo gets 2 and a plain sop stays at 1.
        if (!dish.isSop()) {
            warmMultiplier = 3;
        }
        else if (dish.isCombo())
            warmMultiplier = 2;
        return warmMultiplier;
    }

    @Override
    protected void applyEatHappyFoodEffect(ItemStack eaten, Player player) {
        DishDef dish = getDish();
        // Only single-use servings of foods that feed well get the well-fed effect, for 18*20
        // ticks (18 seconds at the usual 20 ticks per second). It gets 1 as its last argument when
        // the player is at extreme fatigue and 0 otherwise; all other cases use the default
        // happy-food effect.
        if (!isMultiuse(eaten) && dish.food().feedsWell())
            addWellFedEffectForHappyFood(eaten, player, 18*20, WellnessHelper.isAtExtremeFatigue(player)?1:0);
        else
            super.applyEatHappyFoodEffect(eaten,player);
    }

    /**
     * Called per tick while in inventory.
     */
    @Override
    public void m_6883_(ItemStack bowl, Level world, Entity holder, int slotindex, boolean selected) {
        onUpdateTickBonusTemperature(bowl,world,holder,slotindex,selected);
    }

    @Override
    public boolean canPlayerHeat(ItemStack bowl) { return true; }

    @Override
    public void onCookedOrCrafted(ItemStack bowl) {
        // The bonus-temperature check runs before the base handling of the new bowl, and its
        // result is applied only afterwards, so the heated mark is set after the base call has
        // finished with the stack.
        ITemperatureChangeable.UsedEffect e = onCreateCheckBonusTemperature(bowl);
        super.onCookedOrCrafted(bowl);
        if (ITemperatureChangeable.UsedEffect.HEATED.equals(e))
            setHeated(bowl);
    }

    @Override
    public void m_7836_(ItemStack bowl, @Nullable Level world, @Nullable Player player) {
        // Base eating runs first; the heated-food stat is counted only for heated bowls and only
        // when a player is given, since it may be null.
        super.m_7836_(bowl,world,player);
        if (isHeated(bowl) && player!=null)
            player.m_36220_(VfpObj.Heated_Food_stat);
    }

    /**
     * 1 bowl of stews and broths. The combo ones (with bread) are more compost-worthy then just
     * the 'liquid' ones.
     *
     * @param what        item to test for compostability
     * @return bio-friendliness of item for IComposter [0-1]; 1 is most bio-friendly; -1 if not this item.
     */
    @Override
    public float getCompostChance(ItemLike what) {
        // Combos return 1.0, sops 0.25 and other dishes 0.65; any other item gets -1.
        return (what==this) ? (getDish().isCombo() ? 1.0f : (getDish().isSop() ? 0.25f : 0.65f)) : -1;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void registerPropertyOverrides() {
        // Every dish gets the temperature property; only graded dishes also get the quality-grade
        // property.
        TemperatureItemProperty.addHeatable(this);
        if (getDish().isGradeable())
            QualityGradeItemProperty.addTo(this);
    }

    @Override
    protected boolean showSubItem(VfpVariant variant, CreativeModeTab forTab, CreativeModeTab pickedTab) {
        boolean show = true;
        if (!VfpConfig.getInstance().showAllItemsInUI()) {
            // The check uses this item's own dish rather than the passed variant. When the config
            // shows all items, every dish is listed.
            DishDef dish = getDish();
            if (dish==DishDef.Eggplant_Saltfish_Stew||dish==DishDef.Eggplant_Saltfish_Stew_Combo)
                show = _GOT_ROASTED_EGGPLANT;
            else if (dish==DishDef.Earthy_Stew)
                show = _GOT_EARTHINESS;
        }
        return show;
    }

    private final static ItemStack newBowl(int amount, DishDef dish) {
        // Reads the instance array, so makeObjects must have run. Single-use servings are plain
        // stacks; otherwise a multi-use stack is built from the dish food's heal amount and the
        // mushroom stew amount, the same value getDefaultPortionFoodPoints returns.
        BowlFood instance = INSTANCES[dish.index()];
        boolean flat = instance.getPreferSingleUseFood();
        ItemStack bowl;
        if (flat || !dish.isMultiuse()) {
            bowl = new ItemStack(instance,amount);
        }
        else {
            bowl = VfpLiquidMultiItem.createMultiuseInstance(instance,amount,dish.food().healAmount(),LikeFood.mushroom_stew.healAmount());
        }
        return bowl;
    }

    @Override
    public ItemStack createInstance(ItemLike item, int amount) {
        // Requests for any other item get the empty stack.
        if (item != this) return ItemStack.f_41583_;
        return newBowl(amount,getDish());
    }

    /**
     * Creates one item per dish definition.
     */
    static final void makeObjects() {
        // Runs once, and later calls keep the first array. Each dish is stored at its own index,
        // which equals i because indices come from list positions.
        if (INSTANCES == null) {
            final int N = DishDef.VALUES.size();
            INSTANCES = new BowlFood[N];
            for (int i = 0; i < N; i += 1) {
                DishDef dish = DishDef.VALUES.get(i);
                INSTANCES[dish.index()] = new BowlFood(dish);
            }
        }
    }

    /**
     * Links up likefoods to actual item.
     */
    static final void linkLikeFoods() {
        boolean intermod = VfpConfig.getInstance().includeInterModRecipes();
        // Each flag needs intermod recipes enabled and its named ingredient defined. Both are set
        // even when no instances exist yet, so showSubItem can rely on them.
        _GOT_ROASTED_EGGPLANT = intermod && SharedGlue.ingredientDefined("foods/grilled_eggplants");
        _GOT_EARTHINESS = intermod && SharedGlue.ingredientDefined("foods/wild_potatoes");
        if (INSTANCES != null) {
            // Eight shared food kinds are each tied to the item of one dish; the other dishes get
            // no such link here.
            LikeFood.gruel.food().item(INSTANCES[DishDef.Basic_Gruel.index()]);
            LikeFood.sop.food().item(INSTANCES[DishDef.Sop.index()]);
            LikeFood.meat_stew.food().item(INSTANCES[DishDef.Ham_Hocks_Stew.index()]);
            LikeFood.fish_chowder.food().item(INSTANCES[DishDef.Fish_Chowder.index()]);
            LikeFood.tato_chowder.food().item(INSTANCES[DishDef.Potato_Chowder.index()]);
            LikeFood.vegetable_stew.food().item(INSTANCES[DishDef.Veggie_Stew.index()]);
            LikeFood.earthy_stew.food().item(INSTANCES[DishDef.Earthy_Stew.index()]);
            LikeFood.acorn_stew.food().item(INSTANCES[DishDef.Acorn_Meat_Stew.index()]);
        }
    }

    static final void setRecipeRewards() {
        if (INSTANCES != null) {
            // Builds one-count stacks of all 22 dishes and adds them all to REHEATABLES at the
            // end. Base dishes register crafting experience under their product group, while the
            // combos, the plain sop and the fish sop add none. newBowl reads the config, so the
            // stacks follow the single-use preference in force at the time of the call.
            List<ItemStack> instances = new ArrayList<>(29);
            ItemStack the_bowl = newBowl(1, DishDef.Pumpkin_Pigtail_Stew);
            VfpRewards.addRewardingCraftItem(the_bowl, VfpOid.Heavy_Stew.craftingXp());
            instances.add(the_bowl);
            instances.add(newBowl(1, DishDef.Pumpkin_Pigtail_Stew_Combo));
            the_bowl = newBowl(1, DishDef.Eggplant_Saltfish_Stew);
            VfpRewards.addRewardingCraftItem(the_bowl, VfpOid.Heavy_Stew.craftingXp());
            instances.add(the_bowl);
            instances.add(newBowl(1, DishDef.Eggplant_Saltfish_Stew_Combo));
            the_bowl = newBowl(1, DishDef.Veggie_Stew);
            VfpRewards.addRewardingCraftItem(the_bowl, VfpOid.Heavy_Stew.craftingXp());
            instances.add(the_bowl);
            instances.add(newBowl(1, DishDef.Veggie_Stew_Combo));
            the_bowl = newBowl(1, DishDef.PolarBear_Stew);
            VfpRewards.addRewardingCraftItem(the_bowl, VfpOid.Heavy_Stew.craftingXp());
            instances.add(the_bowl);
            the_bowl = newBowl(1, DishDef.Acorn_Meat_Stew);
            VfpRewards.addRewardingCraftItem(the_bowl, VfpOid.Heavy_Stew.craftingXp());
            instances.add(the_bowl);
            the_bowl = newBowl(1, DishDef.Basic_Gruel);
            VfpRewards.addRewardingCraftItem(the_bowl, VfpOid.Light_Soup.craftingXp());
            instances.add(the_bowl);
            instances.add(newBowl(1, DishDef.Basic_Gruel_Combo));
            the_bowl = newBowl(1, DishDef.Sop);
            instances.add(the_bowl);
            instances.add(newBowl(1, DishDef.Sop_Combo));
            the_bowl = newBowl(1, DishDef.Egg_Sop);
            VfpRewards.addRewardingCraftItem(the_bowl, VfpOid.Light_Soup.craftingXp());
            instances.add(the_bowl);
            instances.add(newBowl(1, DishDef.Egg_Sop_Combo));
            the_bowl = newBowl(1, DishDef.Cave_Stew);
            VfpRewards.addRewardingCraftItem(the_bowl, VfpOid.Heavy_Stew.craftingXp());
            instances.add(the_bowl);
            the_bowl = newBowl(1, DishDef.Earthy_Stew);
            VfpRewards.addRewardingCraftItem(the_bowl, VfpOid.Heavy_Stew.craftingXp());
            instances.add(the_bowl);
            the_bowl = newBowl(1, DishDef.Fish_Chowder);
            VfpRewards.addRewardingCraftItem(the_bowl, VfpOid.Fish_Chowder.craftingXp());
            instances.add(the_bowl);
            the_bowl = newBowl(1, DishDef.Potato_Chowder);
            VfpRewards.addRewardingCraftItem(the_bowl, VfpOid.Potato_Chowder.craftingXp());
            instances.add(the_bowl);
            the_bowl = newBowl(1, DishDef.Ham_Hocks_Stew);
            VfpRewards.addRewardingCraftItem(the_bowl, VfpOid.Heavy_Stew.craftingXp());
            instances.add(the_bowl);
            instances.add(newBowl(1,DishDef.Mushroom_Stew_Combo));
            instances.add(newBowl(1,DishDef.Beetroot_Sop_Combo));
            the_bowl = newBowl(1, DishDef.Fish_Sop);
            instances.add(the_bowl);
            REHEATABLES.addAll(instances);
        }
    }

}
