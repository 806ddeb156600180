/*
 * Defines a multi-use sandwich item with ten variants, one instance per VARIANT_ARRAY entry, and
 * builds stacks of it from the food found in an item handler. makeObjects must run before create
 * or empty can pick an instance, and setRecipeRewards builds the sample stacks that the creative
 * tab, the reward registration and deckerSamples read. create scans the grid, gathers
 * per-ingredient stats and flags, picks the instance by oid and sizes the food total with an
 * effort bonus. addIngredients merges duplicate ingredients, derives the saturation and writes it
 * into the stack's instruction tag with the ingredient names and flags. Eating and tooltip code
 * read that tag back, and the static BUILDING_SAMPLES switch is shared between buildSamples and
 * create.
 */
package org.oblevik.mcmods.vfp.sandwiches;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.items.IItemHandler;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.apache.commons.lang3.tuple.Triple;
import org.oblevik.mcmods.lib.Instructions;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.Misc;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.Strings;
import org.oblevik.mcmods.lib.Tooltips;
import org.oblevik.mcmods.lib.api.IItemPropertyExtender;
import org.oblevik.mcmods.lib.api.INutritionSource;
import org.oblevik.mcmods.lib.api.ISoakable;
import org.oblevik.mcmods.lib.impl.item.FoodItemBase;
import org.oblevik.mcmods.lib.integration.WellnessHelper;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryItem;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;
import org.oblevik.mcmods.vfp.wheat.Bread;
import org.oblevik.mcmods.vfp.wheat.Minibread;

/**
 * Multi-use, multisource sandwich items.
 * 
 * <p>Although called 'deckers', they can represent any 'stackable' sandwich
 * item like that comprised of bread/food/bread.</p>
 * 
 * <p>Saturation derivation: go thru ingredients and weight each ingredient's
 * saturation by its share of the total food points (an effort bonus counts as an
 * ingredient), never going below the decker's own saturation, then add a boost for
 * any muscle food used. A recipe can also supply a fixed saturation instead.<br/>
 * NOTE: Yes we are counting on ingredients exporting their FP values correctly!</p>
 * 
 * <p>Subtypes: generic, kinged, chicken, steak, cheesesteak, mutton, fish,
 * veggie, cuban and lumberjack.</p>
 */
public final class DeckerSandwich extends VfpPantryMultiItem implements IItemPropertyExtender {

  // Foods excluded from being treated as decker ingredients.
  //
  public static final TagKey<Item> SHARED_DENIED_FOODS = RID.Tags.forItems(ModInfo.rstring("decker_deny_list"));
  public static final TagKey<Item> GENERIC_DENIED_FOODS = RID.Tags.forItems(ModInfo.rstring("generic_decker_deny_list"));

  /** @return True only if the item is a sandwich press plate **/
  public static final boolean isPressplate(Item it) { return (it == VfpObj.Sandwich_Press_Plate_obj); }

  //
  // Decker variants
  //
  static final String _NBT_KLINGON = "vfp:klingon";
  /**
   * Set by create when a bread ingredient passes Bread.isBeets and no later bread overrides it;
   * the "variant" item property reports 2.0 for it.
   */
  static final String _NBT_BEETS = "vfp:beets";
  /**
   * Set by addIngredients whenever at least one muscle ingredient was counted; isMuscleBoosted and
   * the "muscle" item property read it with a default of false.
   */
  static final String _NBT_MUSCLE = "vfp:muscle";
  /**
   * Set by create when at least one ingredient carried food effects or was soaked; it only adds a
   * tooltip line here.
   */
  static final String _NBT_EFFECTINATED = "vfp:effectinated";
  //
  static final String _NBT_MUSCLE_AMT = "MuscleAmt";
  //
  private static final int _GENERIC = 0;
  /**
   * Each ordinal is the previous one plus one, so they run 0 to 9 and must match the index given
   * to the same subtype in VARIANT_ARRAY, because they index both INSTANCES and SAMPLES_ARRAY.
   */
  private static final int _KINGED = _GENERIC+1;
  private static final int _CHIKIN = _KINGED+1;
  private static final int _OSTEAK = _CHIKIN+1;
  private static final int _CSTEAK = _OSTEAK+1;
  private static final int _MUTTON = _CSTEAK+1;
  private static final int _FISH = _MUTTON+1;
  private static final int _VEGGIE = _FISH+1;
  private static final int _CUBAN = _VEGGIE+1;
  private static final int _LUMBERJACK = _CUBAN+1;

  // separator between the serialized ingredient names in the ui tip
  private static final String _DELIM = "_||_";


  /**
   * Bound to a single variant; in this class only makeObjects calls it, once per VARIANT_ARRAY
   * entry.
   */
  DeckerSandwich(VfpVariant variant) {
    super(VfpOid.Decker,false,variant);
    autoregister();
  }

  // BEGIN common utils & behaviour ===============================================
  //
  // These are referenced by other classes.
  //

  static final boolean isGenericDecker(ItemStack decker) { return (((DeckerSandwich)decker.m_41720_())._variant.index() == 0); }

  /**
   * Packaged means any named subtype, indexes 2 to 9. The free-form generic and kinged deckers are
   * excluded. The cast assumes the stack holds a DeckerSandwich; any other item throws
   * ClassCastException.
   */
  static final boolean isPackagedDecker(ItemStack decker) { 
    DeckerSandwich deckerimpl = (DeckerSandwich)decker.m_41720_();
    return ( (deckerimpl._variant.index() != _GENERIC) && (deckerimpl._variant.index() != _KINGED) );
  }

  static final boolean isLumberjack(ItemStack decker) {
    return (((DeckerSandwich)decker.m_41720_())._variant.index() == _LUMBERJACK);
  }

  /**
   * @return TRUE if any food is allowed in a generic decker.
   */
  static final boolean allowAnyFood() { return (VfpConfig.getInstance().allowAnyFoodInGenericDecker()); }

  @Override
  protected int getDefaultPortionFoodPoints() { return LikeFood.decker.healAmount(); }

  @Override
  public float getSaturationModifier(ItemStack decker) {
    // Falls back to the base value for stacks with no instruction tag, such as the bare stack from
    // empty().
    float saturation = super.getSaturationModifier(decker);
    CompoundTag instr = Instructions.get(decker);
    // Tag type 5 is an NBT float; addIngredients stores the derived or recipe-supplied saturation
    // under this key, so it replaces the base value.
    if (instr!=null && instr.m_128425_("FoodSaturation", 5))
      saturation = instr.m_128457_("FoodSaturation");
    return saturation;
  }

  @Override
  public float getCompostChance(ItemLike what) { return (what == this? 0.85f : -1f); } 

  //
  // muscle boost
  static final boolean isMuscleBoosted(ItemStack decker) {
    return ItemStacks.hasFlag(decker,_NBT_MUSCLE,false);
  }

  @Override
  protected boolean isRejuvenating(ItemStack eaten) { 
    // A muscle-boosted lumberjack is not rejuvenating, so the muscle effect path in
    // applyPotionEffectsOnConsumed replaces it.
    return (isLumberjack(eaten) && !isMuscleBoosted(eaten)); }

  @Override
  protected final void onPortionConsumed(ItemStack eaten, int eatenAmount, float foodSaturation, Level world, Player player) {
    super.onPortionConsumed(eaten, eatenAmount, foodSaturation, world, player);
    // Each guard returns early, so effects are replayed only on the server, only when any food is
    // allowed in generic deckers, and only when ingredient stacks were exported into the tag.
    if (!SharedGlue.isaServerWorld(world)) return;
    if (!allowAnyFood()) return;
    if (!INutritionSource.hasExportedIngredients(eaten)) return;
    int totalAmount = this.getTotalFoodPoints(eaten);
    // Also protects the division below from a zero total.
    if (totalAmount <= 0) return;
    // The share of the sandwich eaten in this portion, capped at 1. Example: 5 of 20 total points
    // eaten gives 0.25.
    final float duration_modifier = Math.min(1f,(float)eatenAmount / (float)totalAmount);
    final int _1SEC_t = Misc._1SEC_t;
    Triple<List<ItemStack>,Integer,Float> exported = INutritionSource.export(player,eaten);
    final List<ItemStack> ingredients = exported.getLeft();
    ingredients.forEach((ItemStack ing) -> {
      FoodProperties rawfood = null;
      // Null for non-food or denied ingredients; those skip the food effects but can still add
      // soaking effects below.
      Item fooditem = FoodItemBase.toFood(ing,player,SHARED_DENIED_FOODS);
      if (fooditem!=null) {
        rawfood = fooditem.getFoodProperties(ing,player);
        for (Pair<MobEffectInstance,Float> p : rawfood.m_38749_()) {
          // Each effect is rolled on its own against its listed probability.
          if (player.m_21187_().nextFloat()<p.getSecond()) {
            MobEffectInstance effect = p.getFirst();
            // The scaled duration, but never below the smaller of one second and the full
            // duration. Example: a 600-tick effect with modifier 0.25 gives 150 ticks, unless one
            // second is longer.
            int duration = Math.max(Math.min(_1SEC_t,effect.m_19557_()),(int)(effect.m_19557_() * duration_modifier));
            player.m_7292_(Potions.newPotionEffect(effect.m_19544_(),duration,effect.m_19564_(),effect.m_19571_(),effect.m_19572_()));
          }  
        }
      }
      // Reuses the variable for the raw stack item, so soaking is checked even when toFood
      // returned a different item or null.
      fooditem = ing.m_41720_();
      if (fooditem instanceof ISoakable && ((ISoakable)fooditem).isSoaked(ing)) {
        for (MobEffectInstance effect : ((ISoakable)fooditem).getSoakingEffects(ing)) {
          // Soaking effects are scaled the same way but keep only a 2-tick floor.
          int duration = Math.max(2,(int)(effect.m_19557_() * duration_modifier));
          player.m_7292_(Potions.newPotionEffect(effect.m_19544_(),duration,effect.m_19564_(),effect.m_19571_(),effect.m_19572_()));
        }
      }
    });
  }

  @Override
  protected void applyPotionEffectsOnConsumed(ItemStack eaten, ItemStack remaining, Level world, Player player) {
    super.applyPotionEffectsOnConsumed(eaten,remaining,world,player);
    if (!isMuscleBoosted(eaten)) return;
    // Defaults to 1 when the amount is absent. Any count above 1 selects the stronger argument for
    // the muscle effect.
    int amount = Instructions.getInteger(eaten,_NBT_MUSCLE_AMT,1);
    Potions.onMuscleFoodEaten(player,(amount>1? 5 : -1),0);
  }

  //
  // client && server
  //
  private boolean includeIngredientsInTooltip(boolean advancedTips) {
    // Both gates must pass: the player asks for advanced or full tips, and the config is in debug
    // mode or asks to show decker ingredients.
    return ((advancedTips || Tooltips.wantsFullDescriptionTip()) && (VfpConfig.getInstance().isDebugMode() || VfpConfig.getInstance().showDeckerIngredients())); 
  }

  private void addIngredientsInformation_(ItemStack decker, Level world, List<Component> tooltip, boolean advanced) {
    CompoundTag instr = null;
    if ((instr = Instructions.get(decker))!=null) {
      // addIngredients wrote this as the serialized display names joined by _DELIM.
      String uitip = instr.m_128461_("UiTip");
      if (!uitip.isEmpty()) {
        // At most 17 pieces are split off; with more entries the last piece keeps the unsplit
        // remainder.
        String[] lines = StringUtils.splitByWholeSeparator(uitip,_DELIM,17);
        for (int i=0; i<lines.length; i++) {
          // Entries that fail to deserialize are skipped rather than shown.
          Component ingredient_string = Strings.deserialize(lines[i]);
          if (ingredient_string!=null)
            tooltip.add(Strings.text(" + ").m_7220_(ingredient_string).m_130940_(ChatFormatting.BLUE));
        }
      }
    }
  }

  @Override
  protected void addFoodPointsInformation_(ItemStack decker, Level world, List<Component> tooltip, boolean advanced) {
    // The caller's advanced flag is not forwarded; the base always gets true.
    super.addFoodPointsInformation_(decker,world,tooltip,true);
    if (includeIngredientsInTooltip(advanced)) {
      addIngredientsInformation_(decker,world,tooltip,advanced);
    }
    boolean muscled = isMuscleBoosted(decker);
    if (muscled) {
      ChatFormatting highlighting = ChatFormatting.DARK_GREEN;
      // More than one muscle ingredient turns the line purple instead of green. The default here
      // is 0, unlike the 1 used when eating, which does not change the result for a missing value.
      if (Instructions.getInteger(decker,_NBT_MUSCLE_AMT,0)>1)
        highlighting = ChatFormatting.DARK_PURPLE;
      tooltip.add(Strings.text(" ! ").m_130940_(highlighting).m_7220_(Strings.translatable("item.vfp.decker.muscleboost").m_130940_(highlighting)));
    }
    if (ItemStacks.hasFlag(decker,_NBT_EFFECTINATED,false)) {
      ChatFormatting highlighting = ChatFormatting.DARK_PURPLE;
      // When the stack is also muscle-boosted, the "_alt" key is used instead.
      tooltip.add(Strings.text(" \u203c ").m_130940_(highlighting).m_7220_(Strings.translatable("item.vfp.decker.effectinated"+(muscled? "_alt" : "")
              ).m_130940_(highlighting)));
    }
  }

  //
  // CLIENT ONLY
  // =========================================================================
  //
  @Override
  @OnlyIn(Dist.CLIENT)
  public boolean isShowingUiTips(ItemStack decker) { return ItemStacks.isFlaggedAsSample(decker); }

  @Override
  @OnlyIn(Dist.CLIENT)
  public void registerPropertyOverrides() {
    // Model override value: 1.0 for muscle-boosted stacks, otherwise 0.
    ItemProperties.register(this, new ResourceLocation("muscle"), (decker, world,entity,seed)->{
      return (isMuscleBoosted(decker)? 1.0f : 0f);
    });
    // Gives 1.0 only for a generic decker with the klingon flag. Otherwise any decker with the
    // beets flag gives 2.0, and all others give 0, so a klingon flag on a non-generic decker has
    // no effect here.
    ItemProperties.register(this, new ResourceLocation("variant"), (decker, world,entity,seed)->{
      return (isGenericDecker(decker) && ItemStacks.hasFlag(decker,_NBT_KLINGON,false)? 1.0f 
                      : (ItemStacks.hasFlag(decker,_NBT_BEETS,false)? 2.0f : 0));
    });
  }

  //
  // client && server
  //
  @Override
  @OnlyIn(Dist.CLIENT)
  public void m_7373_(ItemStack decker, Level world, List<Component> tooltip, TooltipFlag flags) {
    // Sample stacks show documentation tips instead of food information. The generic sample gets
    // the default doc, and every other variant shares the unstackit details key.
    if (ItemStacks.isFlaggedAsSample(decker)) {
      Tooltips.addSampleTipLine(tooltip);
      if (isGenericDecker(decker))
        Tooltips.addDocTipDefault(ModInfo.ID,decker,tooltip);
      else
        Tooltips.addDocTipSharedDetails(ModInfo.ID,decker,tooltip,"tooltip_full.vfp.decker_unstackit");
      if (includeIngredientsInTooltip(flags.m_7050_())) {
        addIngredientsInformation_(decker,world,tooltip,true);
      }
      addDebugInformation(decker, tooltip, flags);
    } else {
      // Real sandwiches show the base food information, then the unstackit summary unless this
      // mod's tips are hidden.
      super.m_7373_(decker,world,tooltip,flags);
      if (!Tooltips.isHidden(ModInfo.ID)) 
        Tooltips.addDocTip(decker,tooltip,"tooltip_summ.vfp.decker_unstackit","tooltip_full.vfp.decker_unstackit",false);
    }
  }

  //
  // client && server
  //
  @Override
  public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) {
    // Lists one copy of this variant's sample. Before buildSamples has run the slot is still
    // empty, and nothing is added.
    if (!isHiddenByDefault() && m_41389_(tab)) {
      ItemStack sample = SAMPLES_ARRAY.get(_variant.index());
      if (!sample.m_41619_())
        items.add(ItemStacks.copy1(sample));
    }
  }

  /**
   * Ingredients in this optional tag count toward the muscle boost in create.
   */
  static TagKey<Item> MUSCLE_FOODS = RID.Tags.forOptionalItems(ModInfo.rstring("muscle_edibles"));

  // END common utils =================================================
  
  // BEGIN Subtype logic. =============================================

  static final VfpVariant[] VARIANT_ARRAY = { 
                    new VfpVariant(0,VfpOid.Decker_Generic.fmlid(),LikeFood.decker),
                    new VfpVariant(1, VfpOid.Decker_Kinged.fmlid(),LikeFood.decker),
                    new VfpVariant(2, VfpOid.Decker_Chicken.fmlid(),LikeFood.decker), 
                    new VfpVariant(3, VfpOid.Decker_Steak.fmlid(),LikeFood.decker), 
                    new VfpVariant(4, VfpOid.Decker_Cheesesteak.fmlid(),LikeFood.decker), 
                    new VfpVariant(5, VfpOid.Decker_Mutton.fmlid(),LikeFood.decker), 
                    new VfpVariant(6, VfpOid.Decker_Fish.fmlid(),LikeFood.decker), 
                    new VfpVariant(7, VfpOid.Decker_Veggie.fmlid(),LikeFood.decker), 
                    new VfpVariant(8, VfpOid.Decker_Cuban.fmlid(),LikeFood.decker), 
                    new VfpVariant(9, VfpOid.Decker_Lumberjack.fmlid(),LikeFood.decker)
                  };

  /**
   * One slot per variant, filled with empty stacks until buildSamples sets them.
   */
  static final NonNullList<ItemStack> SAMPLES_ARRAY = NonNullList.m_122780_(VARIANT_ARRAY.length,ItemStack.f_41583_);

  private static DeckerSandwich[] INSTANCES;

  /**
   * Creates the instances once; later calls do nothing. create and empty index INSTANCES, and
   * create has no null check, so this must run first.
   */
  static final void makeObjects() {
    if (INSTANCES==null) {
      INSTANCES = new DeckerSandwich[VARIANT_ARRAY.length];
      for (int i=0; i<INSTANCES.length; i++)
        INSTANCES[i] = new DeckerSandwich(VARIANT_ARRAY[i]);
    }
  }

  /**
   * Set while the sample deckers are being built; skips variant, muscle and effect detection.
   */

  static boolean BUILDING_SAMPLES = false;

  /**
   * Builds the sample decker for every subtype.
   */
  private static void buildSamples() {
    // ingredients 
    final ItemStack french_bread = LikeFood.french_bread.sample(1);
    final ItemStack steak = LikeFood.beef.sample(1);
    // While set, create skips bread variant, tag-based muscle and effects detection. A muscle
    // dollop in the grid would still be counted, because that check sits outside the flag.
    BUILDING_SAMPLES = true;
    // Chicken sample: the recipe bonus is the chicken's food points, the max of -1 selects the
    // configured maximum, and a saturation of 0 means it is derived from the ingredients.
    SAMPLES_ARRAY.set(_CHIKIN, marksample(create(new FixedIItemHandler(french_bread.m_41777_(), LikeFood.chicken.sample(1), 
                new ItemStack(VfpObj.Portion_Roasted_Veg_obj)),VfpOid.Decker_Chicken,LikeFood.chicken.healAmount(),-1,0)));
    SAMPLES_ARRAY.set(_OSTEAK, marksample(create(new FixedIItemHandler(french_bread.m_41777_(), steak.m_41777_(), 
                new ItemStack(VfpObj.Caramelized_Alliums_obj)),VfpOid.Decker_Steak,LikeFood.fried_egg.healAmount(),-1,0)));
    SAMPLES_ARRAY.set(_CSTEAK, marksample(create(new FixedIItemHandler(french_bread.m_41777_(), steak.m_41777_(), LikeFood.cheese_portion.sample(1), 
                new ItemStack(VfpObj.Sauteed_Alliums_Mushrooms_obj)),VfpOid.Decker_Cheesesteak,LikeFood.fried_egg.healAmount(),-1,0)));
    SAMPLES_ARRAY.set(_MUTTON, marksample(create(new FixedIItemHandler(french_bread.m_41777_(), LikeFood.mutton.sample(1), 
                new ItemStack(VfpObj.Caramelized_Alliums_obj)),VfpOid.Decker_Mutton,LikeFood.fried_egg.healAmount(),-1,0)));
    // Cuban sample: the bonus of -1 is clamped to 0 in create, and the meat pie's saturation
    // modifier replaces the derived saturation.
    SAMPLES_ARRAY.set(_CUBAN, marksample(create(new FixedIItemHandler(french_bread.m_41777_(), LikeFood.pork.sample(1), LikeFood.salt_pork.sample(1), LikeFood.cheese_portion.sample(1),
                new ItemStack(VfpObj.Caramelized_Alliums_obj)),VfpOid.Decker_Cuban,-1,-1,LikeFood.meat_pie.saturationModifier())));
    SAMPLES_ARRAY.set(_FISH, marksample(create(new FixedIItemHandler(french_bread.m_41777_(), LikeFood.salmon.sample(1), new ItemStack(VfpObj.Portion_Roasted_Veg_obj)),
                                              VfpOid.Decker_Fish,LikeFood.salmon.healAmount(),-1,0)));
    SAMPLES_ARRAY.set(_VEGGIE, marksample(create(new FixedIItemHandler(french_bread.m_41777_(), LikeFood.roast_veg_medley.sample(1), new ItemStack(VfpObj.Caramelized_Alliums_obj)),
                                            VfpOid.Decker_Veggie,LikeFood.potato.healAmount(),-1,0)));
    // Lumberjack sample: six ingredients exceed the effort threshold, giving a bonus of 6-3=3
    // points, and the golden carrot's saturation modifier is used as a fixed value.
    SAMPLES_ARRAY.set(_LUMBERJACK, marksample(create(new FixedIItemHandler(french_bread.m_41777_(), steak.m_41777_(), LikeFood.mashed_potato.sample(), LikeFood.fried_egg.sample(), LikeFood.fried_egg.sample(), 
                                               new ItemStack(VfpObj.Edible_Cactus_Roasted_obj)),VfpOid.Decker_Lumberjack,-1,-1,LikeFood.golden_carrot.saturationModifier())));
    SAMPLES_ARRAY.set(_GENERIC, marksample(create(new FixedIItemHandler(LikeFood.sandwich_bread.sample(), LikeFood.roast_veg_medley.sample(), LikeFood.cheese_portion.sample(), 
                           new ItemStack(VfpObj.Caramelized_Alliums_obj),new ItemStack(VfpObj.Roasted_Sunflower_Seeds_obj)),VfpOid.Decker_Generic,0,-1,0)));
    // Kinged sample: built through kingme, so its cap is the towering megawich's food points
    // instead of the configured maximum.
    SAMPLES_ARRAY.set(_KINGED, marksample(kingme(new FixedIItemHandler(Minibread.cookedEgg(1),new ItemStack(VfpObj.Bat_CheeseBurger_obj),Sandwich.spamAndEgg(1)))));
    // Resets the flag so later real crafting detects variants, muscle and effects again.
    BUILDING_SAMPLES = false;
  }

  /**
   * Builds the samples and registers the crafting rewards for the veggie,
   * cheesesteak, cuban and lumberjack deckers.
   */
  static final void setRecipeRewards() {
    // Runs before buildSamples, and the rewards below read the samples, so they must already be
    // built.
    GenericDeckerSandwichRecipe.initFinalize();
    buildSamples();
    VfpRewards.addRewardingCraftItem(SAMPLES_ARRAY.get(_VEGGIE),VfpOid.Decker_Veggie.craftingXp());
    VfpRewards.addRewardingCraftItem(SAMPLES_ARRAY.get(_CSTEAK),VfpOid.Decker_Cheesesteak.craftingXp());
    VfpRewards.addRewardingCraftItem(SAMPLES_ARRAY.get(_CUBAN),VfpOid.Decker_Cuban.craftingXp());
    VfpRewards.addRewardingCraftItem(SAMPLES_ARRAY.get(_LUMBERJACK),VfpOid.Decker_Lumberjack.craftingXp());
  }

  public static final ItemStack empty() { 
    // _GENERIC-_GENERIC is 0, the generic instance. Before makeObjects has run, a plain vanilla
    // item stack is returned instead.
    return ((INSTANCES!=null)? new ItemStack(INSTANCES[_GENERIC-_GENERIC]) : new ItemStack(Items.f_42406_)); 
  }

  /**
   * Caps the number of ingredients that create collects.
   */
  private static final int _MAX_INGREDIENTS = SharedGlue.TABLE_CRAFT_GRID_SIZE();
  /**
   * Ingredient counts above this earn an effort bonus of count minus 3.
   */
  private static final int _BONUS_EFFORT_THRESHOLD = 4;
  /**
   * Pantry items report their remaining available points, nutrition sources give their value
   * truncated to an int, and any other food uses its food properties. The last branch assumes
   * those properties are non-null.
   */
  static final int getIngredientFoodTotal(Item food,ItemStack ingredient) {
    int ingredientTotal;
    if (food instanceof VfpPantryItem) {
      final VfpPantryItem pantryfood = (VfpPantryItem)food;
      ingredientTotal = pantryfood.getAvailableFoodPoints(ingredient);
    } else if (food instanceof INutritionSource) {
      final INutritionSource nutrition_source = (INutritionSource)food;
      ingredientTotal = (int)nutrition_source.getNNCalories(ingredient);
    } else {
      ingredientTotal = food.getFoodProperties(ingredient,null).m_38744_();
    }
    return ingredientTotal;
  }

  /**
   * Per-ingredient record used to merge duplicates and derive saturation. _index is the grid slot,
   * and _instances counts the copies folded into this entry.
   */
  private static final class IngredientStats implements Comparable<IngredientStats> {
    private final int _index;
    public int _instances = 1;
    public Component _foodDisplayName;
    public int _foodPoints;
    public float _foodSaturation;
    public ItemStack _food = ItemStack.f_41583_;
    //
    IngredientStats(int idx,ItemStack stack,Item food) {
      _index = idx;
      _foodDisplayName = stack.m_41786_();
      _foodSaturation = food.getFoodProperties(stack,null).m_38745_();
      // Keeps a single-item copy, so the export list and the equality checks in merge_sort work on
      // one item.
      _food = ItemStacks.copy1(stack);
    }
    /**
     * Effort-bonus entry. Its slot is Integer.MAX_VALUE and its _food stays empty, so it is never
     * exported.
     */
    IngredientStats(int foodpoints) {
      _index = Integer.MAX_VALUE; 
      _foodDisplayName = Strings.translatable("item.vfp.decker.bonus");
      _foodPoints = foodpoints;
      // Chosen so the bonus always adds 10/foodTotal to the weighted saturation. Example: a bonus
      // of 2 gives 5.0, weighted by 2/foodTotal. The caller passes only positive values, so the
      // divisor is never zero.
      _foodSaturation = 10.0f/(foodpoints);
    }
    @Override
    public final int compareTo(IngredientStats o) {
      if (o==null) throw new NullPointerException();
      // Orders by display-name text alone, for the final display order in merge_sort.
      return _foodDisplayName.getString().compareTo(o._foodDisplayName.getString());
    }
    /**
     * Equal items (ignoring amounts) compare as 0 so that sorting can bring them together. Other
     * items go in ascending points times saturation, then by name, then by grid slot. Example: 6
     * points at 0.3 (1.8) sorts before 4 points at 0.6 (2.4).
     */
    static final Comparator<IngredientStats> IngredientComparator = (IngredientStats o,IngredientStats t ) -> {
                                                                      if (o==null || t==null) throw new NullPointerException("NULL ingredient");
                                                                      if (ItemStacks.areEqualIgnoreAmounts(o._food, t._food)) return 0;
                                                                      float o_fp = (float)o._foodPoints * o._foodSaturation;
                                                                      float t_fp = (float)t._foodPoints * t._foodSaturation; 
                                                                      int order = Float.compare(o_fp,t_fp);
                                                                      if (order != 0) return order;
                                                                      order = o.compareTo(t);
                                                                      //
                                                                      // For the special case where the ingredients are identically-named but internally-different 
                                                                      // items, if can't disambiguate via display name then simply go from early-in-inventory to later!
                                                                      //
                                                                      if (order==0) 
                                                                        order = Integer.compare(o._index, t._index);
                                                                      return order;
                                                                    };
    /**
     * Sorts so that duplicates sit next to each other, then folds each run into its first entry.
     * Example: two 2-point cheese portions become one 4-point entry with _instances 2, keeping the
     * first one's saturation.
     */
    static void merge_sort(List<IngredientStats> ingredients) {
      Collections.sort(ingredients, IngredientComparator);
      IngredientStats prev = null;
      for (ListIterator<IngredientStats> itr = ingredients.listIterator(); itr.hasNext();) {
        IngredientStats ingredient = itr.next();
        if (prev!=null && ItemStacks.areEqualIgnoreAmounts(prev._food, ingredient._food)) {
          prev._instances++;
          prev._foodPoints += ingredient._foodPoints;
          // Removing through the iterator keeps the loop valid while the list shrinks.
          itr.remove();
        } else {
          prev = ingredient;
        }
      }
      // A second sort by name only, so the tooltip lists merged ingredients alphabetically.
      Collections.sort(ingredients);  // fix the displaynames order only
      for (IngredientStats ingredient : ingredients) {
        if (ingredient._instances > 1) 
          ingredient._foodDisplayName = Strings.translatable("tooltip.itemsuffix.multiples.int", ingredient._foodDisplayName,ingredient._instances);
      }
    }
  };


  /**
   * 
   * @param deckerSandwich the decker sandwich to receive NBT properties
   * @param ingredients the ingredients (decker only) in their original order; list is sorted here
   * @param foodTotal the total food points (including any effort bonus)
   * @param fpBonus the effort bonus points, if any
   * @param saValue optional saturation value (zero or less to derive it from the ingredients)
   * @param muscleBoost amount of muscle food crisps in this instance
   * @param variant optional boolean flag for some non-generic sammies to mark them; if null then not included
   */
  private static final void addIngredients(ItemStack deckerSandwich,List<IngredientStats> ingredients,int foodTotal,int fpBonus,float saValue,int muscleBoost,@Nullable String variant) {
    // Sorting and merging run before the bonus is appended, so the bonus entry stays last in the
    // UiTip and in the weighting.
    IngredientStats.merge_sort(ingredients);
    if (fpBonus>0) {
      IngredientStats stat = new IngredientStats(fpBonus); // NOTE: should always be last item!
      ingredients.add(stat);
    }
    float saturation = 0f;
    StringBuilder sb = new StringBuilder(150);
    // The export list exists only when WellnessHelper manages nutrition; otherwise no ingredient
    // stacks are written to the tag.
    NonNullList<ItemStack> exportList = WellnessHelper.manageNutrition()? NonNullList.m_122779_(): null;
    for (IngredientStats ingredient : ingredients) {
      if (sb.length()>0) sb.append(_DELIM);
      sb.append(Strings.serialize(ingredient._foodDisplayName));
      // Weights each saturation by that ingredient's share of foodTotal. Example: 4 points at 0.6
      // and 6 points at 0.8 with a total of 10 give 0.24+0.48=0.72. Because foodTotal may have
      // been clamped, the weights need not add up to 1.
      saturation += ((float)ingredient._foodPoints / (float)foodTotal) * ingredient._foodSaturation;
      if (exportList!=null && !ingredient._food.m_41619_())
        exportList.add(ingredient._food);
    }
    // A positive recipe value replaces the derived saturation outright and skips both the floor
    // and the muscle boost.
    if (saValue>0) 
      saturation = saValue;
    else {
      // Never below the decker's own saturation, then each muscle ingredient adds the muscle_boost
      // saturation on top.
      if (saturation < LikeFood.decker.saturationModifier()) saturation = LikeFood.decker.saturationModifier();
      if (muscleBoost > 0) {
        saturation += LikeFood.muscle_boost.saturationModifier() * muscleBoost;
      }
    }
    // The tag written here is what getSaturationModifier, the tooltips and the eating code read
    // back.
    CompoundTag instr = Instructions.createshell(deckerSandwich);
    instr.m_128350_("FoodSaturation",saturation);
    instr.m_128359_("UiTip",sb.toString());
    if (variant != null)
      ItemStacks.setFlag(deckerSandwich, variant, true);
    if (muscleBoost>0) {
      ItemStacks.setFlag(deckerSandwich, _NBT_MUSCLE, true);
      instr.m_128405_(_NBT_MUSCLE_AMT,muscleBoost);
    }
    if (exportList!=null) {
      ContainerHelper.m_18973_(instr,exportList);
      // Records how many stacks were exported next to the saved item list.
      instr.m_128405_("Size",exportList.size());
    }
  }

  /**
   * Creates a decker sandwich from the food in the given grid.
   * 
   * @param grid a valid item ingredient grid
   * @param oid the name of the type of sando to craft
   * @param recipeBonus food point bonus a recipe adds on top of the ingredients' food points
   * @param maxValue the maximum food point value for the crafted sandwich; if less than 1 the configured default is used
   * @param saturationValue optional positive value to use instead of the derived saturation
   * @return the crafted decker sandwich or an empty stack if the grid has no food
   */
  public static final ItemStack create(IItemHandler grid, @Nonnull String oid, int recipeBonus, int maxValue, float saturationValue) {
    // Fails fast on a null grid instead of failing inside the scan.
    Validate.notNull(grid, "A valid non-null IItemHandler is required");
    // Clamps the recipe bonus to 0 up to beef's food points, so a negative bonus such as -1
    // becomes 0.
    recipeBonus = Mth.m_14045_(recipeBonus,0,LikeFood.beef.healAmount());
    ItemStack deckerSandwich = ItemStack.f_41583_;
    int foodTotal = 0;
    final List<IngredientStats> stats = new ArrayList<>(_MAX_INGREDIENTS+2);
    int effortBonus = 0;
    int muscleBoost = 0;
    int numEffects = 0;
    String variant = null;
    Component customName = null;
    for (int i=0, n=grid.getSlots(); i<n; i++) {
      ItemStack ingredient = grid.getStackInSlot(i);
      if (!ingredient.m_41619_()) {
        Item item = ingredient.m_41720_();
        // A muscle dollop counts even when it is not food and even while samples are being built.
        if (item==VfpObj.Dollop_Muscle_obj) muscleBoost++;
        Item food = FoodItemBase.toFood(ingredient,SHARED_DENIED_FOODS);
        if (food == null) {
           // A renamed press plate supplies the sandwich's custom name; if several are present,
           // the last one scanned wins.
           if (isPressplate(item) && ingredient.m_41788_()) 
             customName = ingredient.m_41786_();
        } else {
          // The else-if chain lets one ingredient count for only one category. Klingon or beets
          // bread never counts as muscle or effects, and a later bread overwrites an earlier
          // variant flag.
          if (!BUILDING_SAMPLES) {
            if (Bread.isKlingon(ingredient))
              variant = _NBT_KLINGON;
            else if (Bread.isBeets(ingredient))
              variant = _NBT_BEETS;
            else if (food == VfpObj.Ravager_Cooked_obj || ingredient.m_204117_(MUSCLE_FOODS))
              muscleBoost++;
            else if (!food.getFoodProperties(ingredient,null).m_38749_().isEmpty()) 
              numEffects++;
            else if (item instanceof ISoakable && ((ISoakable)item).isSoaked(ingredient)) 
              numEffects++;
          }
          int ingredientTotal = getIngredientFoodTotal(food, ingredient);
          // Ingredients worth zero or fewer points are left out of the stats and the total.
          if (ingredientTotal>0) {  // should always be, but be kind to really bad food mods...
            foodTotal += ingredientTotal;
            IngredientStats stat = new IngredientStats(i,ingredient,food);
            stat._foodPoints = ingredientTotal;
            stats.add(stat);
            // Stops the whole scan once the cap is reached, so later slots, press plates included,
            // are ignored.
            if (stats.size()==_MAX_INGREDIENTS) break;
          }
        }
      }
    }
    // Without any food points nothing is built, and the empty stack is returned.
    if (foodTotal>0) {
      // An oid that matches no variant falls back to the generic instance.
      int index = 0; // default to generic which is first 'sub'type
      for (int i=0; i<INSTANCES.length; i++) {
        if (oid.equals(VARIANT_ARRAY[i].fmlid())) {
          index = i; break;
        }
      }
      if (stats.size()>(_BONUS_EFFORT_THRESHOLD)) {
        // Counts ingredient slots before duplicates are merged. Example: 5 ingredients give 5-3=2
        // points, and 6 give 3.
        effortBonus = (stats.size()-(_BONUS_EFFORT_THRESHOLD-1));
        foodTotal += effortBonus;
      }
      if (maxValue<1) maxValue = VfpConfig.maxFoodPointsPerMultiuseFood();
      // Clamped between the decker's own food points and the maximum. Example: a raw total of 30
      // with a maximum of 24 becomes 24.
      foodTotal = Mth.m_14045_(foodTotal, LikeFood.decker.healAmount(), maxValue);
      // The recipe bonus is added after the clamp, so the stack's points can exceed maxValue.
      // addIngredients still weights by the unbonused total.
      deckerSandwich = createMultiuseInstance(INSTANCES[index],1,(foodTotal+recipeBonus), LikeFood.decker.healAmount());
      addIngredients(deckerSandwich, stats, foodTotal,effortBonus,saturationValue,muscleBoost,variant);
      if (numEffects>0)
        ItemStacks.setFlag(deckerSandwich,_NBT_EFFECTINATED,true);
      if (customName!=null)
        deckerSandwich.m_41714_(customName);
    }
    return deckerSandwich;
  }

  /** @see #create(IItemHandler, String, int, int, float) */
  private static final ItemStack create(IItemHandler grid, VfpOid what, int recipeBonus, int maxValue, float saturationValue) { 
      // Passes the variant's registry id so that create can match it against VARIANT_ARRAY.
      return create(grid,what.fmlid(),recipeBonus,maxValue,saturationValue); 
  }  

  /** @see #create(IItemHandler, String, int, int, float) */
  public static final ItemStack create(IItemHandler grid) { return create(grid,VfpOid.Decker_Generic,0,-1,0f); }  

  /**
   * Flags the same stack as a sample and returns it for chaining.
   */
  static final ItemStack marksample(ItemStack stack) { ItemStacks.setSampleFlag(stack); return stack; }

  public static final ItemStack kingme(IItemHandler grid) { 
    // Caps the total at the towering megawich's food points instead of the configured maximum.
    return create(grid,VfpOid.Decker_Kinged,0,LikeFood.TOWERING_MEGAWICH.healAmount(),0f); 
  }

  /**
   * Returns one-item copies of every built sample and skips slots not yet filled.
   */
  static final NonNullList<ItemStack> deckerSamples() { 
    final NonNullList<ItemStack> samples = NonNullList.m_122779_();
    for (ItemStack sample : SAMPLES_ARRAY) {
      if (!ItemStacks.isEmpty(sample)) 
        samples.add(ItemStacks.copy1(sample));
    }
    return samples;
  }

  /** 
   * Simple read-only inventory over a fixed array of items.
   **/
  static final class FixedIItemHandler implements IItemHandler {
    /**
     * Holds the passed array as is; getStackInSlot returns these stacks themselves.
     */
    private final ItemStack[] _items;
    FixedIItemHandler(ItemStack ... items) { _items = items; }
    @Override public int getSlotLimit(int slot) { return SharedGlue.MAX_STACK_SIZE(); }
    @Override public boolean isItemValid(int slot, @Nonnull ItemStack stack) { return true; }
    /**
     * Insertion and extraction always return an empty stack and never change the held items.
     */
    @Override public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) { return ItemStack.f_41583_; }
    @Override public ItemStack extractItem(int slot, int amount, boolean simulate) { return ItemStack.f_41583_; }
    @Override public int getSlots() { return _items.length; }
    /**
     * Any slot outside the array returns an empty stack instead of throwing.
     */
    @Override public ItemStack getStackInSlot(int slot) { return (slot>=(0) && slot<_items.length)? _items[slot] : ItemStack.f_41583_; }
  }

  // END subtypes
}
