package org.oblevik.mcmods.vfp.common;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.Strings;
import org.oblevik.mcmods.lib.api.IDrink;
import org.oblevik.mcmods.lib.api.farm.AmendmentType;
import org.oblevik.mcmods.lib.api.farm.ICompostable;
import org.oblevik.mcmods.lib.capability.IGradeable;
import org.oblevik.mcmods.lib.integration.WellnessHelper;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * Base of the mod's food items. A single-use food is eaten whole; a multi-use stack holds a total
 * of food points in its data and each bite eats one portion of them, until none are left and the
 * container comes back.
 */
public class VfpPantryItem extends VfpPlainItem implements ICompostable, IGradeable {

    /**
     * Most food points a multi-use food may hold.
     */
    public static final int MAX_TOTAL_FOOD_VALUE_ALLOWED = 100;

    /**
     * Most food points one bite may give: a full food bar.
     */
    public static final int MAX_FOOD_POINTS_ALLOWED = 20;

    /**
     * Stack data of a multi-use food: its total, what is left and the size of one bite.
     */
    static final String NBT_TOTAL = ModInfo.MOD_ID+":food_total";
    static final String NBT_LEFT = ModInfo.MOD_ID+":food_left";
    static final String NBT_PORTION = ModInfo.MOD_ID+":food_portion";

    public VfpPantryItem(final @Nonnull VfpProfile profile, final LikeFood food, @Nullable CreativeModeTab tab, boolean delayed) {
        this(profile, VfpUtils.newproperties(tab), food.healAmount(), food.saturationModifier(), false, delayed);
    }

    public VfpPantryItem(final @Nonnull VfpProfile profile, final LikeFood food, @Nullable CreativeModeTab tab) {
        this(profile, food, tab, false);
    }

    public VfpPantryItem(final @Nonnull VfpProfile profile, int foodPoints, float saturation, boolean isWolfFood, @Nullable CreativeModeTab tab, boolean delayed) {
        this(profile, VfpUtils.newproperties(tab), foodPoints, saturation, isWolfFood, delayed);
    }

    public VfpPantryItem(final @Nonnull VfpProfile profile, Item.Properties ip, int foodPoints, float saturation, boolean delayed) {
        this(profile, ip, foodPoints, saturation, false, delayed);
    }

    private VfpPantryItem(final @Nonnull VfpProfile profile, Item.Properties ip, int foodPoints, float saturation, boolean isWolfFood, boolean delayed) {
        super(profile, null, ip);
        _foodPoints=foodPoints;
        _saturation=saturation;
        _wolfFood=isWolfFood;
        if (!delayed) completeInit(profile);
    }

    /**
     * Sets the food values of the item from what has been set up so far.
     */
    protected void completeInit(VfpProfile profile) {
        FoodProperties.Builder food=new FoodProperties.Builder().m_38760_(Math.min(_foodPoints, MAX_FOOD_POINTS_ALLOWED)).m_38758_(_saturation);
        if (_wolfFood) food.m_38757_();
        if (_alwaysEdible) food.m_38765_();
        this.foodProperties=food.m_38767_();
    }

    public VfpPantryItem setAlwaysEdible() {
        _alwaysEdible=true;
        completeInit(_profile);
        return this;
    }

    public VfpPantryItem setInstaConsume() {
        _instaConsumeAllowed=true;
        return this;
    }

    /**
     * Container dropped or handed back once a food is fully eaten.
     */
    public void setConsumeFullyContainerItem(@Nullable Item container) { _consumeFullyContainer=container; }

    // ===========================================================================================
    // == Multi-use portions
    // ===========================================================================================

    /**
     * A stack whose total food points are eaten a portion at a time.
     */
    public static ItemStack createMultiuseInstance(ItemLike item, int amount, int total, int portion) {
        final ItemStack stack=new ItemStack(item, amount);
        total=Math.min(total, MAX_TOTAL_FOOD_VALUE_ALLOWED);
        final CompoundTag tag=stack.m_41784_();
        tag.m_128405_(NBT_TOTAL, total);
        tag.m_128405_(NBT_LEFT, total);
        tag.m_128405_(NBT_PORTION, Math.max(1, portion));
        return stack;
    }

    public boolean isMultiuse(ItemStack stack) {
        return stack.m_41783_()!=null && stack.m_41783_().m_128441_(NBT_LEFT);
    }

    public int getTotalFoodPoints(ItemStack stack) {
        return isMultiuse(stack) ? stack.m_41783_().m_128451_(NBT_TOTAL) : _foodPoints;
    }

    public int getAvailableFoodPoints(ItemStack stack) {
        return isMultiuse(stack) ? stack.m_41783_().m_128451_(NBT_LEFT) : _foodPoints;
    }

    /**
     * Food points of one bite of a multi-use stack.
     */
    protected int getPortionFoodPoints(ItemStack stack) {
        return isMultiuse(stack) ? stack.m_41783_().m_128451_(NBT_PORTION) : getDefaultPortionFoodPoints();
    }

    protected int getDefaultPortionFoodPoints() { return LikeFood.TYPICAL_FOOD_PORTION.healAmount(); }

    /**
     * True if this food should be made single-use where it can be.
     */
    protected boolean getPreferSingleUseFood() { return VfpConfig.getInstance().preferSingleUseFood("", false); }

    // ===========================================================================================
    // == Eating
    // ===========================================================================================

    public int getUseHealAmount(ItemStack food, int foodPoints) { return Math.min(foodPoints, MAX_FOOD_POINTS_ALLOWED); }

    public float getSaturationModifier(ItemStack food) { return _saturation; }

    @Override
    public FoodProperties getFoodProperties(ItemStack food, @Nullable LivingEntity entity) {
        final int points=isMultiuse(food) ? Math.min(getPortionFoodPoints(food), getAvailableFoodPoints(food)) : _foodPoints;
        final FoodProperties.Builder builder=new FoodProperties.Builder().m_38760_(getUseHealAmount(food, points)).m_38758_(getSaturationModifier(food));
        if (_wolfFood) builder.m_38757_();
        if (_alwaysEdible) builder.m_38765_();
        return builder.m_38767_();
    }

    protected boolean isInstaConsume(ItemStack held) { return _instaConsumeAllowed && VfpConfig.getInstance().allowInstaEating(); }

    protected boolean canConsume(ItemStack held, Level world, Player player) {
        return !held.m_41619_() && player.m_36391_(_alwaysEdible);
    }

    @Override
    public int m_8105_(ItemStack food) {
        return isInstaConsume(food) ? 0 : SharedGlue.DEFAULT_FOOD_CONSUME_DURATION();
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack held=player.m_21120_(hand);
        if (!canConsume(held, world, player)) return InteractionResultHolder.m_19100_(held);
        // Insta-eaten foods finish at once, the others when the player has held them long enough.
        if (isInstaConsume(held)) return InteractionResultHolder.m_19096_(m_5922_(held, world, player));
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(held);
    }

    @Override
    public ItemStack m_5922_(ItemStack food, Level world, LivingEntity entity) {
        final Player player=SharedGlue.getPlayerOrNull(entity);
        if (player==null) return super.m_5922_(food, world, entity);
        final ItemStack original=ItemStacks.copy1(food);
        ItemStack remaining=food;
        final float saturation=getSaturationModifier(food);
        boolean eatenUp=true;
        if (isMultiuse(food)) {
            final int left=getAvailableFoodPoints(food);
            final int bite=Math.min(getPortionFoodPoints(food), left);
            player.m_36324_().m_38707_(getUseHealAmount(food, bite), saturation);
            onPortionConsumed(original, bite, saturation, world, player);
            if (left>bite) {
                food.m_41783_().m_128405_(NBT_LEFT, left-bite);
                eatenUp=false;
            }
        } else {
            player.m_36324_().m_38707_(getUseHealAmount(food, _foodPoints), saturation);
        }
        if (eatenUp) {
            if (!player.m_7500_()) food.m_41774_(1);
            // The next of a multi-use stack starts whole.
            if (!food.m_41619_() && isMultiuse(food)) food.m_41783_().m_128405_(NBT_LEFT, getTotalFoodPoints(food));
            remaining=onItemConsumedFully(original, food, world, player);
        }
        // A food's cures come before its effects, so that they do not take away what it gives.
        onFoodEaten(original, remaining, world, player);
        applyPotionEffectsOnConsumed(original, remaining, world, player);
        return remaining;
    }

    /**
     * One bite of a multi-use food was eaten.
     */
    protected void onPortionConsumed(ItemStack eaten, int eatenAmount, float foodSaturation, Level world, Player player) { }

    /**
     * On the server, the effects that eating this food gives.
     */
    protected void applyPotionEffectsOnConsumed(ItemStack original, ItemStack remaining, Level world, Player player) {
        if (SharedGlue.isaServerWorld(world)) Potions.applyFoodEffects(player, original);
    }

    /**
     * After any bite, on the server: the happy-food effects, and hunger where the food harms.
     */
    protected void onFoodEaten(ItemStack eaten, ItemStack remaining, Level world, Player player) {
        if (SharedGlue.isaServerWorld(world)) {
            applyEatHappyFoodEffect(eaten, player);
            if (world.f_46441_.nextFloat() < isHarmfulIfEatenDirectly(eaten, player))
                player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, getPotionEffectDurationSecs(false)*20));
        }
    }

    /**
     * Gives a player who ate a happy food the well-fed effect.
     */
    protected void addWellFedEffectForHappyFood(ItemStack eaten, Player player, int ticks, int amplifier) {
        player.m_7292_(new MobEffectInstance(VfpPotions.WELL_STUFFED, ticks, amplifier));
    }

    /**
     * Rejuvenating foods refresh a tired player.
     */
    protected void applyEatHappyFoodEffect(ItemStack eaten, Player player) {
        if (isRejuvenating(eaten)) WellnessHelper.rejuvenateIfTired(player, 1, getPotionEffectDurationSecs(true));
    }

    protected boolean isRejuvenating(ItemStack eaten) {
        return (_profile.attrmask() & VfpProfileSupport._REJUVENATING)==VfpProfileSupport._REJUVENATING;
    }

    /**
     * Chance (0-1) that eating this food directly does harm.
     */
    protected float isHarmfulIfEatenDirectly(ItemStack food, @Nullable Player consumed) {
        if (_profile.isHarmfulIfEatenDirectlyAlways()) return 1f;
        return _profile.isHarmfulIfEatenDirectly() ? 0.1f : 0f;
    }

    /**
     * Seconds that an effect of eating this food lasts.
     */
    protected int getPotionEffectDurationSecs(boolean good) { return good ? 30 : 10; }

    /**
     * The last of a food was eaten: its container comes back.
     */
    protected ItemStack onItemConsumedFully(ItemStack original, ItemStack remaining, Level world, Player player) {
        return returnOrDropContainer(remaining, player, getNewEmptyContainer());
    }

    /**
     * Container left by this food once eaten, or an empty stack.
     */
    public ItemStack getNewEmptyContainer() {
        final Item container=_consumeFullyContainer!=null ? _consumeFullyContainer : m_41469_();
        return container!=null ? new ItemStack(container) : ItemStack.f_41583_;
    }

    /**
     * The container replaces an eaten-up stack, or goes to the player's inventory (dropped where
     * it does not fit).
     */
    public static ItemStack returnOrDropContainer(ItemStack remaining, Player player, ItemStack container) {
        if (ItemStacks.isEmpty(container) || player.m_7500_()) return remaining;
        if (ItemStacks.isEmpty(remaining)) return container;
        if (!player.m_150109_().m_36054_(container)) player.m_36176_(container, false);
        return remaining;
    }

    /**
     * The food points left of a multi-use stack, for its tooltip.
     */
    protected void addFoodPointsInformation_(ItemStack stack, @Nullable Level world, List<Component> tips, boolean advanced) {
        tips.add(Strings.translatable("tooltip.food_points", getAvailableFoodPoints(stack), getTotalFoodPoints(stack)));
    }

    /**
     * The debug lines, on an advanced tooltip in debug mode.
     */
    protected void addDebugInformation(ItemStack stack, List<Component> tips, TooltipFlag flags) {
        if (flags.m_7050_() && VfpConfig.getInstance().isDebugMode()) addDebugInformation(this, stack, tips);
    }

    /**
     * What eating this food does to thirst; nothing by default.
     */
    public IDrink defaultThirstAffect(ItemStack stack) { return IDrink.NONE; }

    /**
     * Debug lines for a food's tooltip, in debug mode.
     */
    public static void addDebugInformation(Item item, ItemStack stack, List<Component> tips) {
        if (!VfpConfig.DEBUG_INFO) return;
        tips.add(new TextComponent(String.valueOf(item.getRegistryName())));
        if (item instanceof VfpPantryItem food) {
            tips.add(new TextComponent(food.getAvailableFoodPoints(stack)+"/"+food.getTotalFoodPoints(stack)+" food points"));
        }
    }

    @Override
    public float getCompostChance(ItemLike item) { return item==this ? 0.65f : -1f; }

    @Override
    public AmendmentType getCompostType(ItemStack stack) { return AmendmentType.NUTRIENT; }

    protected final int _foodPoints;
    protected final float _saturation;
    private final boolean _wolfFood;
    private boolean _alwaysEdible;
    protected boolean _instaConsumeAllowed;
    private Item _consumeFullyContainer;
}
