/*
 * Defines LikeFood, which holds a food's heal amount, saturation modifier, smelting and crafting
 * experience, a sample item handle and two flag bits. It also defines a long table of public
 * static instances that serve as tuning values. Most table entries are built directly from
 * numbers, while meal entries are folded from entries declared above them by the varargs
 * constructor. Locked instances, and meals that reuse a source's sample, ignore the setters for
 * experience and flags; unlocked ones accept them, which is how the chained setEnhancer,
 * setFeedsWell and setCraftExperience calls in the table take effect. Callers read values back
 * through accessors, build a FoodProperties.Builder with food_stat, take sample stacks, and screen
 * instances with something and really.
 */
package org.oblevik.mcmods.vfp.common;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.impl.item.ItemHandle;

/**
 * Mutable food stat and smelt/craft stats holder for this mod's post- harvesting,
 * preparation and consumption value models.
 * <p>
 * This mutable-type holder also contains a set of constants for food value tuning.
 */
public final class LikeFood implements Named {

  /**
   * Null item passed as the sample for foods with no prototype item; the constructors hand it
   * unchanged to the ItemHandle constructor.
   */
  public static final Item
    NO_PROTOTYPE
      = null;
  
  /**
   * Saturation modifier shared by several table entries, such as egg, fish, turkey and cream, so
   * changing it moves all of them together.
   */
  public static final float
    DEFAULT_SATURATION_MODIFIER
      = 0.6f;
  
  /**
   * Negative sentinel stored as smelting experience when no value is given; the shorter Item
   * constructors default to it.
   */
  public static final float 
    NO_SMELT_XP
      = -1.0f;

  /**
   * Null craft experience; the main constructor turns a null OneXp into 0, so foods built with it
   * report a craftExperience() of 0.
   */
  public static final OneXp
    NO_CRAFT_XP
      = null;
  
  public static final float
    DEFAULT_BUCKET_SMELT_XP
      = 1.0f;
  
  // Static fields are initialized in textual order, so every constant must be
  // declared after the constants it references.
  
    // Internal use non-player food items and extra tiers
  
  public static final LikeFood
    air
     = new LikeFood("air", 0,0f, NO_PROTOTYPE, true),
    crumb
      = new LikeFood("crumb", 1, 0.05f, NO_PROTOTYPE, true),
    water
      = new LikeFood("water", 1, 0.05f, Items.f_42589_, false),
    flavored_water
      = new LikeFood("flav_water", 2, 0.05f, Items.f_42589_, false),
    bone
      = new LikeFood("bone", 0,0f, 0.25f, OneXp.Per06, Items.f_42500_, true),
    cake_slice
      = new LikeFood("", 4, 0.3f, NO_PROTOTYPE, false),
    cake
      = new LikeFood("cake", 12, 0.1f, NO_SMELT_XP, Items.f_42502_, true),
    cookie
      = new LikeFood("cookie", 2, 0.1f, Items.f_42572_, true),
    raw_seed
      = new LikeFood("rawseed", 1, 0.05f, 0.030625f, OneXp.Per16, NO_PROTOTYPE, true),
    seed
      = new LikeFood("seed", 2, 0.05f, NO_SMELT_XP, OneXp.Per16, NO_PROTOTYPE, true),
    seed_litemix
      = new LikeFood("seed_mix1", 14, 0.8f, NO_SMELT_XP, NO_PROTOTYPE, true),
    acorn_nuts
      = new LikeFood("acornuts", 5, 0.4f, NO_SMELT_XP, NO_PROTOTYPE, false),
    honey_acorn_nuts
      = new LikeFood("acornuts", 7, 0.5f, NO_SMELT_XP, NO_PROTOTYPE, false),
    wheat
      = new LikeFood("wheat", 0, 0f, NO_SMELT_XP, Items.f_42405_, true),
    apple
      = new LikeFood("apple", 4, 0.3f, 0.1f, Items.f_42410_, true),
    dried_apple
      = new LikeFood("dried_apple", -1, apple, apple),
    melon_slice
      = new LikeFood("mslice", 2, 0.3f, Items.f_42028_, true),
    golden_apple
      = new LikeFood("gold_aple", 4, 1.2f, Items.f_42436_, true),
    golden_carrot
      = new LikeFood("gold_carot", 6, 1.2f, Items.f_42677_, true),
    pumpkin_pie
      = new LikeFood("pumpkinpie", 8, 0.3f, Items.f_42687_, true),
    enriched_dessert_pie
      = new LikeFood("dessertpie", 32, 0.7f, 0.3f, NO_PROTOTYPE, false),
    chorus_fruit 
      = new LikeFood("chorusfruit", 4, 0.3f, 0.1f, Items.f_42730_, true),
    sweet_berries
      = new LikeFood("swt_berry", 2, 0.1f, 0.030625f, Items.f_42780_, true),
    raftugli_fruit
      = new LikeFood("raftugli", 4, 0.2f, NO_SMELT_XP, NO_CRAFT_XP, NO_PROTOTYPE, false),
    mixed_berries
      = new LikeFood("berries", 7, 0.3f, 0.1f, NO_CRAFT_XP, NO_PROTOTYPE, false),
    golden_berries
      = new LikeFood("gold_bery", 7, 1.2f, NO_PROTOTYPE, false),
    berry_mix
      = new LikeFood("berry_mix", -1, sweet_berries, sweet_berries),
    nut_powder
      = new LikeFood("nut_mix", 5, 0.3f, NO_SMELT_XP, NO_CRAFT_XP, NO_PROTOTYPE, false),
    honey_bottle
      = new LikeFood("honey", 6, 0.4f, Items.f_42787_, true),
    honeycomb
      = new LikeFood("honeycmb", 2, 0.3f, NO_PROTOTYPE, true),
    muscle_boost
      = new LikeFood("muscle", 3, 0.2f, NO_SMELT_XP, NO_CRAFT_XP, NO_PROTOTYPE, false).setEnhancer(),
    
    bread
      = new LikeFood("bread", 5, 0.6f, 0.3f, Items.f_42406_, true),
    flouronly_bread
      = new LikeFood("_bread", bread.healAmount(), bread.saturationModifier(), bread.smeltExperience(), OneXp.Per08, Items.f_42406_, true),
    french_bread
      = new LikeFood("french_bread", 7, 0.6f, 0.3f, Items.f_42406_, false).setCraftExperience(OneXp.Per08.value()),
    enriched_bread
      = new LikeFood("enriched_bread", 10, 0.7f, 0.3f, OneXp.Per05, Items.f_42406_, false),
    mini_bread
      = new LikeFood("roll", 3, 0.6f, 0.15f, OneXp.Per08, NO_PROTOTYPE, false),
    mini_bread_halved
      = new LikeFood("half_roll", 2, 0.6f, 0.15f, OneXp.Per08, NO_PROTOTYPE, false),
    sandwich
      = new LikeFood("sandwich_breadslices", 2, 0.6f, NO_SMELT_XP, OneXp.Per06, NO_PROTOTYPE, false),
    sandwich_bread
      = new LikeFood("sandwich_bread", 18, 0.85f, 0.35f, OneXp.Per04, Items.f_42406_, false),
    specialty_bread
      = new LikeFood("specialty_bread", 14, 0.75f, 0.35f, OneXp.Per04, Items.f_42406_, false),
    muffin
      = new LikeFood("muffin", 5, 0.5f, 0.15f, OneXp.Per06, NO_PROTOTYPE, false),
    bread_pocket
      = new LikeFood("pocket", 3, 0.6f, NO_PROTOTYPE, false),
    apple_pie
      = new LikeFood("applepie", -1, apple, apple, apple, muffin),
    golden_apple_pie
      = new LikeFood("gapplepie", apple_pie.healAmount(), 1.2f, NO_PROTOTYPE, false),
    berry_pie
      = new LikeFood("berrypie", -1, mixed_berries, mixed_berries, mixed_berries, muffin),
    condiment
      = new LikeFood("condiment", 1, 0.05f, NO_PROTOTYPE, false),
    
    combo_boost1
      = new LikeFood("+meal1", 0, 0.1f, NO_SMELT_XP, NO_CRAFT_XP, NO_PROTOTYPE, false).setEnhancer(),
    combo_boost2
      = new LikeFood("+meal2", 0, 0.2f, NO_SMELT_XP, NO_CRAFT_XP, NO_PROTOTYPE, false).setEnhancer(),
    combo_boost3
      = new LikeFood("+meal3", 3, 0f, NO_SMELT_XP, NO_CRAFT_XP, NO_PROTOTYPE, false).setEnhancer(),
    effort_boost1
      = new LikeFood("+meal4", 1, 0.1f, NO_SMELT_XP, NO_CRAFT_XP, NO_PROTOTYPE, false).setEnhancer(),
    effort_boost2
      = new LikeFood("+meal5", 2, 0.1f, NO_SMELT_XP, NO_CRAFT_XP, NO_PROTOTYPE, false).setEnhancer(),
    golden_boost
      = new LikeFood("+gold", 0, 0.3f, NO_SMELT_XP, NO_CRAFT_XP, NO_PROTOTYPE, false).setEnhancer(),
    
      // Major meal foods and recommended snacks
      
    golden_beetroots
      = new LikeFood("gold_beets", 6, 0.85f, NO_PROTOTYPE, false),
    golden_carrots
      = new LikeFood("gold_carots", 20, 1.2f, NO_PROTOTYPE, false),     // NOTE: greater than twice the single golden carrot amount
    carrot
      = new LikeFood("carrot", 2, 0.6f, NO_PROTOTYPE, false),
    uncooked_carrot
      = new LikeFood("u_carrot", 3, 0.6f, 0.1f, Items.f_42619_, true),
    potato
      = new LikeFood("potato", 
          Foods.f_38811_.m_38744_(), Foods.f_38811_.m_38745_(),
          Items.f_42674_, true),
    uncooked_potato
      = new LikeFood("u_potato", 1, 0.3f, 0.3f, Items.f_42620_, true),
    half_potato
      = new LikeFood("halfpotato", 3, 0.6f, NO_SMELT_XP, NO_PROTOTYPE, false),
    bad_potato
      = new LikeFood("bad_potato", 2, 0.3f, Items.f_42675_, true),
    pumpkin_slice
      = new LikeFood("pkin_slice", 4, 0.6f, NO_PROTOTYPE, false),
    tomato
      = new LikeFood("tomato", 4, 0.6f, NO_PROTOTYPE, false),
    large_tomato
      = new LikeFood("lrg_tomato", 5, 0.7f, NO_PROTOTYPE, false),
    special_onion
      = new LikeFood("onionX", 5, 0.7f, NO_PROTOTYPE, false),
    bell_pepper
      = new LikeFood("bellpepr", 4, 0.6f, NO_PROTOTYPE, false),
    special_bell_pepper
      = new LikeFood("bellpeprX", 5, 0.8f, NO_PROTOTYPE, false),
    fries
      = new LikeFood("fries", 4, 0.5f, NO_SMELT_XP, NO_PROTOTYPE, false),
    uncooked_mushroom
      = new LikeFood("ubrw_shroom", 2, 0.3f, 0.04375f, Items.f_41952_, true),
    mushroom
      = new LikeFood("brw_shroom", 2, 0.3f, NO_SMELT_XP, Items.f_41952_, true),
    red_mushroom
      = new LikeFood("red_shroom", 2, 0.3f, NO_SMELT_XP, Items.f_41953_, true),
    uncooked_beetroot
      = new LikeFood("u_beet", 1, 0.6f, 0.045f, Items.f_42732_, true),
    chicken
      = new LikeFood("chikin", 6, 0.6f, NO_SMELT_XP, Items.f_42582_, true),
    uncooked_chicken
      = new LikeFood("u_chikin", 2, 0.3f, 0.35f, Items.f_42581_, true),
    pork
      = new LikeFood("pork", 8, 0.8f, NO_SMELT_XP, Items.f_42486_, true),
    uncooked_pork
      = new LikeFood("u_pork", 3, 0.3f, 0.35f, Items.f_42485_, true),
    beef
      = new LikeFood("beef", 8, 0.8f, NO_SMELT_XP, Items.f_42580_, true),
    uncooked_beef
      = new LikeFood("u_beef", 3, 0.30f, 0.35f, Items.f_42579_, true),
    mutton
      = new LikeFood("mutton", 6, 0.8f, NO_SMELT_XP, Items.f_42659_, true),
    uncooked_mutton
      = new LikeFood("u_mutton", 2, 0.3f, 0.35f, Items.f_42658_, true),
    rabbit
      = new LikeFood("rabit", 5, 0.6f, NO_SMELT_XP, Items.f_42698_, true),
    uncooked_rabbit
      = new LikeFood("u_rabit", 3, 0.3f, 0.35f, Items.f_42697_, true),
    egg
      = new LikeFood("egg", 4, DEFAULT_SATURATION_MODIFIER, 0.2f, NO_PROTOTYPE, false),
    uncooked_egg
      = new LikeFood("u_egg", 3, 0.6f, 0.25f, Items.f_42521_, true),
    fried_egg
      = new LikeFood("fried_egg", 4, DEFAULT_SATURATION_MODIFIER, NO_SMELT_XP, NO_PROTOTYPE, false),
    fancy_egg
      = new LikeFood("fancy_egg", -1, egg, effort_boost2),
    fish
      = new LikeFood("codfish", 5, DEFAULT_SATURATION_MODIFIER, NO_SMELT_XP, Items.f_42530_, true),
    uncooked_fish
      = new LikeFood("u_fish", 4, DEFAULT_SATURATION_MODIFIER, 0.35f, Items.f_42526_, true),
    salt_fish_portion
      = new LikeFood("bito_saltfish", 2, 0.3f, NO_SMELT_XP, OneXp.Per02, NO_PROTOTYPE, false),
    salmon
      = new LikeFood("salmon", 6, 0.8f, NO_SMELT_XP, Items.f_42531_, true),
    uncooked_salmon
      = new LikeFood("u_salmon", 4, DEFAULT_SATURATION_MODIFIER, 0.35f, Items.f_42527_, true),
    pufferfish
      = new LikeFood("pufyfish", 6, 0.8f, NO_SMELT_XP, NO_PROTOTYPE, false),
    uncooked_pufferfish
      = new LikeFood("u_pufyfish", 3, DEFAULT_SATURATION_MODIFIER, 0.35f, Items.f_42529_, true),
    ink_kelp
      = new LikeFood("ikelp", 2, 0.3f, 0.04375f, NO_PROTOTYPE, false),
    crisps
      = new LikeFood("crisps", 9, 0.5f, NO_SMELT_XP, NO_PROTOTYPE, false),
    mixed_crisps
      = new LikeFood("crisps+", 11, 0.6f, NO_SMELT_XP, NO_PROTOTYPE, false),
    salt_pork
      = new LikeFood("saltpork", 8, 0.8f, NO_SMELT_XP, Items.f_42486_, false),
    uncooked_salt_pork
      = new LikeFood("u_saltpork", 3, 0.3f, 0.4f, Items.f_42485_, false),
    smoked_pork_hocks
      = new LikeFood("hocks", 6, 0.6f, NO_SMELT_XP, Items.f_42486_, false),
    uncooked_pork_hocks
      = new LikeFood("u_hocks", 3, 0.3f, 0.35f, Items.f_42485_, false),
    uncooked_pigtail
      = new LikeFood("u_pigtail", 1, 0.3f, NO_SMELT_XP, NO_PROTOTYPE, false),
    salt_pigtail
      = new LikeFood("pigtail", 4, 0.6f, NO_SMELT_XP, NO_PROTOTYPE, false),
    bat
      = new LikeFood("bat", 4, 0.6f, NO_SMELT_XP, NO_PROTOTYPE, false),
    uncooked_bat
      = new LikeFood("u_bat", 2, 0.3f, 0.4f, NO_PROTOTYPE, false),
    horse
      = new LikeFood("horse", 10, 0.9f, NO_SMELT_XP, Items.f_42580_, false),      // NOTE: 'beef' (analogous)
    uncooked_horse
      = new LikeFood("u_horse", 4, 0.5f, 0.35f, Items.f_42579_, false),  // ditto
    llama
      = new LikeFood("llama", 7, 0.8f, NO_SMELT_XP, Items.f_42659_, false),      // NOTE: 'mutton' (analogous)
    uncooked_llama
      = new LikeFood("u_llama", 3, 0.3f, 0.35f, Items.f_42658_, false),  // ditto
    wolf
      = new LikeFood("wolf", 7, 0.7f, NO_SMELT_XP, Items.f_42582_, false),       // NOTE: 'chicken' (analogous)
    uncooked_wolf
      = new LikeFood("u_wolf", 3, 0.3f, 0.35f, Items.f_42581_, false),  //  ditto
    squid
      = new LikeFood("squid", 4, 0.7f, NO_SMELT_XP, NO_PROTOTYPE, false),
    uncooked_squid
      = new LikeFood("u_squid", 3, 0.3f, 0.3f, NO_PROTOTYPE, false),
    squid_on_stick
      = new LikeFood("squid_stick", -1, squid, squid),
    bear
      = new LikeFood("bear", 8, 0.8f, NO_SMELT_XP, Items.f_42580_, false),       // NOTE: 'beef' (analogous)
    uncooked_bear
      = new LikeFood("u_bear", 2, 0.3f, 0.35f, Items.f_42579_, false),  // ditto
    charred_bear
      = new LikeFood("burnt_bear", 4, 0.6f, NO_SMELT_XP, Items.f_42580_, false),
    deer
      = new LikeFood("deer", 8, 0.8f, NO_SMELT_XP, Items.f_42580_, false),       // NOTE: 'beef' (analogous)
    uncooked_deer
      = new LikeFood("u_deer", 3, 0.3f, 0.35f, Items.f_42579_, false),  // ditto
    turkey
      = new LikeFood("turkey", 6, DEFAULT_SATURATION_MODIFIER, NO_SMELT_XP, Items.f_42582_, false),    // NOTE: 'chicken' (analogous)
    uncooked_turkey
      = new LikeFood("u_turkey", 2, 0.3f, 0.35f, Items.f_42581_, false), // ditto
    goat
      = new LikeFood("goat", 8, 0.8f, NO_SMELT_XP, Items.f_42486_, false),      // NOTE: 'pork' (analogous)
    uncooked_goat
      = new LikeFood("u_goat", 3, 0.3f, 0.35f, Items.f_42485_, false),   // ditto
    squirrel
      = new LikeFood("squrel", 4, DEFAULT_SATURATION_MODIFIER, NO_SMELT_XP, NO_PROTOTYPE, false),
    uncooked_squirrel
      = new LikeFood("u_squrel", 2, 0.3f, 0.4f, NO_PROTOTYPE, false),
    ravager
      = new LikeFood("ravgr", 15, 1.0f, NO_SMELT_XP, Items.f_42580_, false),      // NOTE: 'beef' (analogous)
    uncooked_ravager
      = new LikeFood("u_ravgr", 8, 0.7f, 0.35f, Items.f_42579_, false), // ditto
    charred_ravager
      = new LikeFood("burnt_ravgr", 8, 0.8f, NO_SMELT_XP, Items.f_42580_, false),
    rotten_flesh
      = new LikeFood("rotn_flesh", 4, 0.3f, 0.35f, Items.f_42583_, true),
    sanitized_flesh   // aka, 'spam'
      = new LikeFood("spam", 8, 0.8f, 0.35f, Items.f_42583_, false),
    uncooked_fish_sausage
      = new LikeFood("u_fish_sausage", 0, 0f, 0f, NO_PROTOTYPE, false),
    fish_sausage
      = new LikeFood("fish_sausage", 8, 0.8f, 0.3f, OneXp.Per02, NO_PROTOTYPE, false),
    fish_sausage_wrap
      = new LikeFood("fish_sausage_swch", 12, 0.8f, NO_PROTOTYPE, false),

      // Saccarides path
    
    sugar
      = new LikeFood("sugar", 1, 0.1f, 0.3f, Items.f_42501_, true),
    hardened_sugar
      = new LikeFood("hrd_sugar", -1, sugar, sugar, sugar, sugar),
    sugarbomb
      = new LikeFood(0, sugar, sugar),
    soaked_cookie
      = new LikeFood("soakd_cokie", -1, cookie, sugar, golden_boost),
    soaked_gelo
      = new LikeFood("soakd_gelo", -1, hardened_sugar, golden_boost),
    cocoa_seed
      = new LikeFood("coco_seed", 0, 0f, NO_SMELT_XP, Items.f_42533_, true),
    choco_mix
      = new LikeFood("coco_mix", 2, 0.1f, NO_SMELT_XP, NO_PROTOTYPE, true),
    cane_section
      = new LikeFood("cane", 0, 0f, 0.1f, Items.f_41909_, true),
    golden_sugar
      = new LikeFood("gold_sugar", 8, 0.45f, NO_SMELT_XP, NO_PROTOTYPE, false),
    
    spidereye
      = new LikeFood("spdr_eye", 2, 0.8f, Items.f_42591_, true),
    spidereye_chews
      = new LikeFood("eyechews", 9, 0.9f, NO_SMELT_XP, NO_PROTOTYPE, false),
    all_eyes_trailmix
      = new LikeFood("eyesmix", 15, 0.9f, NO_SMELT_XP, NO_PROTOTYPE, false),
    
    mushroom_stew
      = new LikeFood("shroom_stw", 6, 0.6f, Items.f_42400_, true),
    beetsoup
      = new LikeFood("beet_soup", 6, DEFAULT_SATURATION_MODIFIER, Items.f_42734_, true),
    rabbit_stew
      = new LikeFood("rabit_stew", 10, 0.7f, Items.f_42699_, true),
    vegetable_stew
      = new LikeFood("veg_stew", 14, 0.8f, NO_PROTOTYPE, false),
    vegetable_stew_meal
      = new LikeFood("veg_stew_meal", 0, vegetable_stew, flouronly_bread),
    lite_vegetable_stew
      = new LikeFood("veg_stew_lite", 10, 0.8f, NO_PROTOTYPE, false),
    meat_stew
      = new LikeFood("meat_stew", 14, 0.85f, NO_PROTOTYPE, false),
    meat_stew_meal
      = new LikeFood("meat_stew_meal", 0, meat_stew, sandwich),
    earthy_stew
      = new LikeFood("earthy_stew", 18, 0.85f, NO_PROTOTYPE, false).setFeedsWell(),
    broth
      = new LikeFood("broth", 3, 0.45f, NO_PROTOTYPE, false),
    broth_meal
      = new LikeFood("broth_meal", 0, broth, sandwich),
    uncooked_meat_pie
      = new LikeFood("u_meatpie", 0, 0f, 0.8f, NO_PROTOTYPE, false).setCraftExperience(OneXp.Per02.value()),
    egg_pie
      = new LikeFood("eggpie", 26, 0.9f, NO_PROTOTYPE, false),
    meat_pie
      = new LikeFood("meatpie", 16, 0.9f, NO_PROTOTYPE, false),
    mini_pie
      = new LikeFood("minipie", 3, 0.7f, 0.3f, NO_PROTOTYPE, true),
    uncooked_meat_portion
      = new LikeFood("u_bito_meat", 1, 0.3f, 0.04375f, NO_PROTOTYPE, false),
    meat_portion
      = new LikeFood("bito_meat", 2, 0.7f, NO_SMELT_XP, NO_PROTOTYPE, false),
    jerky_bit
      = new LikeFood("jerkybit", 3, 0.75f, NO_SMELT_XP, NO_PROTOTYPE, false),
    jerky_bit_x3
      = new LikeFood("3x_jerkybit", 10, 0.8f, NO_SMELT_XP, NO_PROTOTYPE, false),
    jerky
      = new LikeFood("jerky", 7, 0.7f, NO_SMELT_XP, NO_PROTOTYPE, false),
    cornmeal_portion
      = new LikeFood("cornmeal", 4, 0.4f, NO_PROTOTYPE, true),
    veg_portion
      = new LikeFood("bito_veg", 2, 0.4f, NO_PROTOTYPE, true),
    raw_veg_medley
      = new LikeFood("raw_vegs", 6, 0.7f, 0.3f, NO_PROTOTYPE, false),
    roast_veg_medley
      = new LikeFood("roast_vegs", 12, DEFAULT_SATURATION_MODIFIER, NO_PROTOTYPE, false),
    roast_veg
      = new LikeFood("roast_veg", 4, DEFAULT_SATURATION_MODIFIER, NO_PROTOTYPE, false),
    glazed_carrots
      = new LikeFood("glazed_carrot", 14, 0.7f, NO_PROTOTYPE, false),
    desert_salad
      = new LikeFood("desert_salad", -1, raw_veg_medley, acorn_nuts, chicken, combo_boost1),
    special_salad
      = new LikeFood("reward_salad", -1, roast_veg_medley, golden_apple, golden_carrot, combo_boost3),

    milk
      = new LikeFood("milk_botl", 2, 0.6f, NO_SMELT_XP, OneXp.Per08, Items.f_42455_, false),
    cream
      = new LikeFood("cream_botl", 4, DEFAULT_SATURATION_MODIFIER, NO_SMELT_XP, OneXp.Per08, Items.f_42455_, false),
    sweet_milk
      = new LikeFood("sweet_milk_botl", -1, milk, sugar, sugar),
    sweet_cream
      = new LikeFood("sweet_cream_botl", -1, cream, sugar, sugar),
    milk_bucket
      = new LikeFood("milk_bukt", 8, DEFAULT_SATURATION_MODIFIER, 0.3f, Items.f_42455_, true),
    juice
      = new LikeFood("juice", 8, 0.7f, NO_PROTOTYPE, false),
    bush_tea
      = new LikeFood("bushtea", 6, 0.4f, NO_SMELT_XP, OneXp.Per08, NO_PROTOTYPE, false),
    milky_bush_tea
      = new LikeFood("milky_bushtea", -1, cream, bush_tea),
    kelp_shake
      = new LikeFood("kelp_shake", -1, sweet_cream, bush_tea, spidereye,ink_kelp).setFeedsWell(),
    birch_sap
      = new LikeFood("birchsap_botl", 3, 3.34f, NO_SMELT_XP, OneXp.Per08, NO_PROTOTYPE, false),
    honey_milk
      = new LikeFood("honeymilk", -1, milk, honey_bottle, honeycomb, effort_boost1),
    
    cheese_portion
      = new LikeFood("cheeze", 4, DEFAULT_SATURATION_MODIFIER, NO_SMELT_XP, OneXp.Per02, NO_PROTOTYPE, false),
    butter
      = new LikeFood("buttah", 4, 0.3f, NO_SMELT_XP, OneXp.Per04, NO_PROTOTYPE, false),
    butter_dab
      = new LikeFood("buttdab", 1, 0.1f, NO_PROTOTYPE, false),
    buttered_bread
      = new LikeFood("buttered_bread", -1, sandwich, butter_dab),
    sunbutter
      = new LikeFood("sun_buttah", 4, 0.3f, NO_SMELT_XP, NO_PROTOTYPE, false),
    cream_soup
      = new LikeFood("cream_soup", 10, 0.8f, NO_PROTOTYPE, false).setCraftExperience(OneXp.Per03.value()),
    gruel
      = new LikeFood("gruel", -1, milk, cornmeal_portion, combo_boost1),
    sop
      = new LikeFood("sop", -1, broth, veg_portion),
    acorn_stew
      = new LikeFood("acorn_stew", 8, 0.9f, NO_PROTOTYPE, false).setFeedsWell().setCraftExperience(OneXp.Per03.value()),
    fish_chowder
      = new LikeFood("fish_chwder", -1, milk, veg_portion, salmon).setCraftExperience(cream_soup.craftExperience()),
    tato_chowder
      = new LikeFood("tato_chwder", -1, milk, potato, meat_portion).setCraftExperience(cream_soup.craftExperience()),
    
    fryegg_sandwich
      = new LikeFood("fryegg_sandwch", -1, fried_egg, sandwich, effort_boost1),
    fry2egg_sandwich
      = new LikeFood("fry2egg_sandwch", -1, fried_egg, fryegg_sandwich),
    cheese_sandwich
      = new LikeFood("cheeze_sandwch", -1, cheese_portion, sandwich, combo_boost1),
    hamegg_sandwich
      = new LikeFood("hamegg_sandwch", -1, fried_egg, meat_portion, meat_portion, sandwich, effort_boost1),
    happy_muffin
      = new LikeFood("hapi_muffin", -1, apple, muffin, golden_boost).setCraftExperience(OneXp.Per02.value()),
    sunbutter_sandwich
      = new LikeFood("sunbutt_sandwch", -1, sandwich, sunbutter, seed, combo_boost1),
    sunbutter_fruit_sandwich
      = new LikeFood("sunbutt_fruit_sandwch", -1, apple, sandwich, sunbutter, combo_boost2),
    sunbutter_honey_sandwich
      = new LikeFood("sunbutt_honey_sandwch", -1, honey_bottle, sandwich, sunbutter, seed, combo_boost2).setFeedsWell(),
    sunbutter_jelly_sandwich
      = new LikeFood("sunbutt_sandwch", -1, sandwich, sunbutter, sugarbomb, combo_boost1),
    jellyjam_sandwich
      = new LikeFood("jelyjam_sandwch", -1, sandwich, sugarbomb, effort_boost2),
    cheese_jellyjam_sandwich
      = new LikeFood("jelyjam_sandwch2", -1, jellyjam_sandwich, butter_dab, cheese_portion).setFeedsWell(),
    sunbutter_apple_snack
      = new LikeFood("sunbutt_apple", -1, apple, sunbutter, combo_boost1),
    sunbutter_carrot_snack
      = new LikeFood("sunbutt_carot", -1, uncooked_carrot, sunbutter),
    fruit_bowl
      = new LikeFood("frut_bowl", -1, mixed_berries, melon_slice, apple, combo_boost2),
    mysterious_fruit_bowl
      = new LikeFood("myst_frut_bowl", -1, fruit_bowl, honey_milk, golden_boost),
    berries_and_cream
      = new LikeFood("bery_crem", -1, mixed_berries, sweet_cream),
    honey_melon_bowl
      = new LikeFood("melon_bowl", -1, honey_bottle, melon_slice, melon_slice, combo_boost2),
    nomads_fullbar
      = new LikeFood("nomad_mealbar", -1, dried_apple, mixed_berries, acorn_nuts, seed, seed, seed, combo_boost2, combo_boost2).setFeedsWell(),
    nomads_halfbar
      = new LikeFood("nomad_minibar", (nomads_fullbar.healAmount()/2), nomads_fullbar.saturationModifier(), NO_PROTOTYPE, false),

    decker
      = new LikeFood("decker", -1, bread, fried_egg),
    cyclops_sandwich
      = new LikeFood("cyclop_sandwch", 10, 0.8f, NO_PROTOTYPE, false),
    uncooked_kebab
      = new LikeFood("u_kebab", 4, DEFAULT_SATURATION_MODIFIER, 0.3f, OneXp.Per06, NO_PROTOTYPE, false),
    kebab
      = new LikeFood("kebab", 6, 0.7f, NO_SMELT_XP, NO_PROTOTYPE, false),
    kebab_heavy
      = new LikeFood("kebab_heavy", 7, 0.8f, NO_SMELT_XP, NO_PROTOTYPE, false),
    uncooked_nuggets
      = new LikeFood("u_3nugets", 4, 0.4f, 0.3f, NO_PROTOTYPE, false),
    nuggets
      = new LikeFood("3nugets", 7, 0.75f, NO_SMELT_XP, NO_PROTOTYPE, false),
    nuggets_heavy
      = new LikeFood("heavy_3nugets", 9, 0.8f, NO_SMELT_XP, NO_PROTOTYPE, false),
    nuggets_combo
      = new LikeFood("nuget_meal", -1, nuggets, fries, combo_boost1),
    nuggets_combo_heavy
      = new LikeFood("nuget_meal_heavy", -1, nuggets_combo, combo_boost3).setFeedsWell(),
    pocket_shroowich
      = new LikeFood("pocket_shrowich", -1, egg, mushroom, bread_pocket),
    pocket_eggwich
      = new LikeFood("pocket_eggwich", -1, egg, meat_portion, bread_pocket),
    pocket_vegwich
      = new LikeFood("pocket_vegwich", -1, roast_veg, seed, bread_pocket),
    egg_n_tatoes
      = new LikeFood("egg_tatoes", -1, fried_egg, potato, potato, combo_boost2),
    mashed_potato
      = new LikeFood("mashed_tato", -1, potato, veg_portion, condiment, combo_boost1),
    buttered_potato
      = new LikeFood("butt_potato", -1, potato, butter_dab),
    stuffed_potato
      = new LikeFood("stufed_tato", 12, 0.9f, NO_PROTOTYPE, false),
    overstuffed_potato
      = new LikeFood("stufed_tato+", -1, stuffed_potato, meat_portion, veg_portion, veg_portion)
      
    // ----- end of food definitions
    ;

  // reference anchors
  
  public static final LikeFood
    HEFTIEST_FOOD
      = enriched_dessert_pie,
    TYPICAL_FOOD_PORTION
      = bread,
    SMALLEST_PROTEIN
      = fried_egg;
  
  /**
   * Built from four foods with sample index -1. Heal is 18 + 15 + 4 + 4 = 41, saturation is the
   * largest non-enhancer value, 1.0 from ravager, and smelt XP is 0.35 from sandwich_bread.
   * TOWERING_MEGAWICH then sums three of these to heal 123, with saturation still 1.0. Neither is
   * locked, because no sample index matches.
   */
  public static final LikeFood
    BASE_DECKER
      = new LikeFood("decker+", -1, sandwich_bread, ravager, roast_veg, cheese_portion),
    TOWERING_MEGAWICH
      = new LikeFood("megawich", -1, BASE_DECKER, BASE_DECKER, BASE_DECKER);

  /**
   * Threshold read by food_stat: foods healing no more than jerky_bit's 3 points get the extra
   * builder call. It is assigned after the whole food list, so food_stat gives the intended result
   * only once class initialization has finished.
   */
  public static final LikeFood
    MORSEL_PORTION
      = LikeFood.jerky_bit;

  /**
   * Bit 0 of _meta marks an enhancer. Because it is a compile-time constant, it already holds its
   * value when the earlier food constants call setEnhancer during static initialization, even
   * though it is declared below them.
   */
  private static final int
    _BOOST
      = 1<<0;

  /**
   * Fixed at construction. When true, setSmeltExperience, setCraftExperience, setEnhancer and
   * setFeedsWell change nothing, and food() hands out copy() of the sample handle instead of the
   * stored one.
   */
  private final boolean _readonly;

  /**
   * Used only by name() and toString(). Several constructors leave it empty, and equals and
   * hashCode ignore it.
   */
  private final String _name;

  /**
   * Summed by the meal constructor and compared against SharedGlue thresholds by isOversized and
   * feedsWell.
   */
  private final int _healAmount;

  /**
   * For meals this is the largest non-enhancer source value plus the sum of all enhancer values.
   */
  private final float _saturationModifier;

  /**
   * Not final, so setSmeltExperience can change it on unlocked instances; NO_SMELT_XP (-1) means
   * no value was given.
   */
  private float _smeltXp;

  /**
   * The Item-taking constructors all chain into this one. It never touches _meta, so flags start
   * clear; a food built locked can therefore never gain the enhancer or well-fed flag. Table
   * entries pass locked = true for most vanilla-matching foods and false for the mod's own.
   */
  private LikeFood(String nm, int healBy, float satModifier, float smeltXp, OneXp craftXp, @Nullable Item food, boolean locked) {    // aka, 'internal'
    _name = nm;
    _sampleFood = new ItemHandle(food);
    _healAmount = healBy;
    _saturationModifier = satModifier;
    _smeltXp = smeltXp;
    // A null OneXp (NO_CRAFT_XP) becomes 0; otherwise the OneXp's value() is stored as a float.
    _craftXp = (craftXp != null ? craftXp.value() : 0);
    _readonly = locked;
  }

  private LikeFood(String nm, int healBy, float satModifier, float smeltXp, @Nullable Item food, boolean locked) {
    // Craft experience defaults to NO_CRAFT_XP, so it ends up as 0.
    this(nm, healBy, satModifier, smeltXp, NO_CRAFT_XP, food, locked);
  }

  private LikeFood(String nm, int healBy, float satModifier, @Nullable Item food, boolean locked) {
    // Smelting experience also defaults here; for example, golden_apple ends up with -1 smelt XP
    // and 0 craft XP.
    this(nm, healBy, satModifier, NO_SMELT_XP, food, locked);
  }

  public LikeFood(int healBy, float satModifier, float smeltXp, @Nullable Item food) {
    // The public constructors give unnamed, unlocked foods, so callers can still adjust experience
    // and flags through the setters.
    this("", healBy, satModifier, smeltXp, food, false);
  }

  public LikeFood(int healBy, float satModifier, @Nullable Item food) {
    this("", healBy, satModifier, NO_SMELT_XP, food, false);
  }

  public LikeFood(int healBy, float satModifier) {
    // With no sample and nothing locked, a heal of 0 here makes something() return false, because
    // it needs either locking or a positive heal.
    this("", healBy, satModifier, NO_SMELT_XP, NO_PROTOTYPE, false);
  }

  /**
   * Names the sample item only by resource id. Heal and saturation are 0 and the food is unlocked,
   * so something() returns false for it. Validate.notNull throws NullPointerException with the
   * given message on a null id.
   */
  public LikeFood(String item_resource) {
    Validate.notNull(item_resource,"A non-null prototype food item identifier is required");
    _name = "";
    _sampleFood = new ItemHandle(item_resource);
    _healAmount = 0;
    _saturationModifier = 0;
    // Craft experience keeps its field initializer value of 0, and _meta stays 0.
    _smeltXp = NO_SMELT_XP;
    _readonly = false;
  }

  /**
   * Takes heal, saturation, both experience values and copy() of the sample handle. The name is
   * blank, the copy is unlocked even if the source was locked, and the _meta flags are not carried
   * over. A copy of combo_boost1, for example, is not an enhancer.
   */
  public LikeFood(LikeFood from) {
    Validate.notNull(from,"A non-null source like food is required");
    _name = "";
    _sampleFood = from._sampleFood.copy();
    _healAmount = from._healAmount;
    _saturationModifier = from._saturationModifier;
    _smeltXp = from._smeltXp;
    _craftXp = from._craftXp;
    _readonly = false;    // NOTE: a copy does not inherit readonly
  }

  /**
   * Meal constructor that combines the given foods: heal amounts are summed, the highest
   * non-enhancer saturation modifier is kept and enhancer modifiers are added on top, and
   * the highest smelting and crafting experience are kept.
   * 
   * @param nm  the food's name
   * @param sampleIndex  zero-based index of the food whose sample item is reused; any other
   *        value leaves the new food without a sample
   * @param foods  the source foods, at least one
   */
  public LikeFood(String nm, int sampleIndex, LikeFood... foods) {
    // Validate.isTrue throws IllegalArgumentException for a null or empty array before any folding
    // starts.
    Validate.isTrue(foods != null && foods.length>=1, "At least one source food must be defined");
    int healBy = 0;
    // The running maxima start at 0, so negative source values such as NO_SMELT_XP never win. A
    // meal whose sources all lack smelt XP ends with 0 rather than -1.
    float satModifier = 0;
    // Enhancer saturation is summed separately and added after the loop, instead of competing for
    // the maximum.
    float satBoost = 0;
    float smeltXp = 0;
    float craftXp = 0;
    // Stays null when sampleIndex is negative or past the last source. Table meals pass -1 to get
    // this.
    LikeFood like = null;
    int i = 0;
    for(LikeFood food: foods) {
      healBy += food.healAmount();
      // Enhancers still add their heal amount above; combo_boost3 adds 3 heal but no saturation.
      if (food.isEnhancer()) {
        satBoost += food.saturationModifier();
      } else if (food.saturationModifier()>satModifier) {
        satModifier = food.saturationModifier();
      }
      if (food.smeltExperience()>smeltXp)
        smeltXp = food.smeltExperience();
      if (food.craftExperience()>craftXp)
        craftXp = food.craftExperience();
      if (i==sampleIndex)
        like = food;
      ++i;
    }
    // Clamps a negative heal sum to 0 before storing.
    if (healBy<0)
      healBy = 0;
    if (satModifier<0)
      satModifier = 0;
    _name = nm;
    _healAmount = healBy;
    // Example: nuggets_combo folds nuggets (7, 0.75), fries (4, 0.5) and combo_boost1 (0, 0.1,
    // enhancer) into heal 11 and saturation 0.75 + 0.1 = 0.85. apple_pie folds three apples (4,
    // 0.3, smelt 0.1) and muffin (5, 0.5, smelt 0.15) into heal 17, saturation 0.5 and smelt 0.15.
    _saturationModifier = satModifier + satBoost;
    _smeltXp = smeltXp;
    _craftXp = craftXp;
    // A meal that reuses a source's sample is locked, so setters chained onto it have no effect.
    // Table meals that chain setFeedsWell or setCraftExperience use index -1 and stay unlocked.
    // vegetable_stew_meal (index 0) copies vegetable_stew's sample and is locked.
    if (like != null) {
      _sampleFood = like._sampleFood.copy();
      _readonly = true;
    } else {
      // With no matching source, the meal gets a handle from the no-argument ItemHandle
      // constructor and stays unlocked.
      _sampleFood = new ItemHandle();
      _readonly = false;
    }
  }
  
  public LikeFood(int sampleIndex, LikeFood... foods) {
    // Unnamed meal. sugarbomb = (0, sugar, sugar) yields heal 2, saturation 0.1 and smelt 0.3,
    // takes sugar's sample, and is locked.
    this("", sampleIndex, foods);
  }

  public int healAmount() {
    return _healAmount;
  }

  public float saturationModifier() {
    return _saturationModifier;
  }

  /**
   * @return experience earned when smelting this type of food.
   */
  public float smeltExperience() {
    // Can be NO_SMELT_XP (-1) for foods built without a smelt value; a negative value means none
    // was given.
    return _smeltXp;
  }
  
  /**
   * Silently ignores the value on locked instances and returns this either way, so it can be
   * chained inside a static initializer.
   */
  public LikeFood setSmeltExperience(float value) {
    if (!_readonly)
      _smeltXp = value;
    return this;
  }

  /**
   * @return experience earned when crafting this type of food.
   */
  public float craftExperience() {
    // 0 for foods built with NO_CRAFT_XP; meals hold the largest value among their sources.
    return _craftXp;
  }

  /**
   * Same readonly rule as setSmeltExperience. french_bread is built unlocked, so its chained craft
   * experience is kept.
   */
  public LikeFood setCraftExperience(float value) {
    if (!_readonly)
      _craftXp = value;
    return this;
  }

  public boolean isEnhancer() {
    // Read by the meal constructor to add this food's saturation on top of the result instead of
    // comparing it.
    return (_meta & _BOOST)==_BOOST;
  }
  
  public LikeFood setEnhancer() {
    // No effect on a locked food, so it only marks instances built unlocked, such as the +meal and
    // +gold boosts.
    if (!_readonly)
      _meta = _meta | _BOOST;
    return this;
  }
 
  public final boolean isOversized() {
    // Strict comparison with SharedGlue's default maximum player food level, so a heal exactly
    // equal to it is not oversized.
    return healAmount()>SharedGlue.DEFAULT_MAX_PLAYER_FOOD_LEVEL();
  }

  // used to explicitly define something as well-feeding regardless of its heal amount
  private static final int
    _WELLFED
      = 1<<1;

  public final boolean feedsWell() {
    // Either the explicit bit-1 flag or a heal strictly above SharedGlue's well-fed threshold is
    // enough, so the flag lets a food qualify regardless of its heal amount, as with acorn_stew at
    // heal 8.
    return (_meta & _WELLFED)==_WELLFED || healAmount()>SharedGlue.WELL_FED_FOOD_POINTS_THRESHOLD();
  }
  
  public LikeFood setFeedsWell() {
    // _WELLFED is a compile-time constant, so this works during static initialization even though
    // it is declared after the table; locked foods are left unchanged.
    if (!_readonly)
      _meta = _meta | _WELLFED;
    return this;
  }

  @Nonnull
  private ItemStack _sample() {
    // Returns the stack held by the handle as is; the public sample methods process non-empty
    // results with m_41777_ before handing them out.
    return _sampleFood.item();
  }

  @Nonnull
  public ItemStack sample() {
    ItemStack food = _sample();
    // Non-empty samples go through m_41777_ before they are returned; an empty sample is returned
    // itself.
    return (!ItemStacks.isEmpty(food) ? food.m_41777_() : food);
  }

  @Nonnull
  public ItemStack sample(int amount) {
    ItemStack food = _sample();
    // For an empty sample the amount is ignored and the empty stack is returned. Otherwise the
    // size is set with ItemStacks.setSize on the m_41777_ result, not on the stored stack.
    if (!ItemStacks.isEmpty(food)) {
      food = food.m_41777_();
      ItemStacks.setSize(food, amount);
    }
    return food;
  }

  @Nullable
  public final Item sampleitem() {
    ItemStack underneath = _sample();
    // Null when the sample is empty; otherwise the item from m_41720_.
    return (ItemStacks.isEmpty(underneath) ? null : underneath.m_41720_());
  }
  
  public ItemHandle food() {
    ItemHandle food = _sampleFood;
    // Locked foods hand out the result of copy(). Unlocked foods return the stored handle itself,
    // so whatever a caller does to it shows up in sample(), equals and hashCode.
    return _readonly ? food.copy() : food;
  }

  public final FoodProperties.Builder food_stat() {
    // A new builder on each call, fed healAmount and saturationModifier; the enhancer and well-fed
    // flags play no part here.
    FoodProperties.Builder builder = new FoodProperties.Builder()
        .m_38760_(healAmount())
        .m_38758_(saturationModifier());
    // Foods healing at most MORSEL_PORTION's 3 points get the extra no-argument builder call: seed
    // (2) does, bread (5) does not.
    if (healAmount()<=MORSEL_PORTION.healAmount())
      builder.m_38766_();
    return builder;
  }

  public static final boolean something(LikeFood candidate) {
    // air and crumb are excluded by identity. Any other non-null food passes if it is locked or
    // heals more than 0. Example: wheat heals 0 but is locked, so it passes; new LikeFood(0, 0.5f)
    // is unlocked with heal 0 and fails.
    return (candidate != null && candidate != air && candidate != crumb && (candidate._readonly || candidate.healAmount()>0));
  }

  public static final boolean really(LikeFood candidate) {
    // On top of something(), requires sample() to return a non-empty stack as judged by
    // ItemStacks.isEmpty.
    return (something(candidate) && !ItemStacks.isEmpty(candidate.sample()));
  }

    // ### Equality
  
  @Override
  public int hashCode() {
    // Built from heal, saturation and the sample stack; name, experience values and flags do not
    // take part.
    return Objects.hash(_healAmount,_saturationModifier,_sample());
  }

  @Override
  public boolean equals(Object o) {
    if (o==null)
      return false;
    if (o==this)
      return true;
    // Requires an exact class match; since LikeFood is final, this only rules out other types.
    if (getClass().equals(o.getClass())) {
      LikeFood other = LikeFood.class.cast(o);
      // Samples are compared with ItemStack.m_41746_, and heal and saturation must match exactly
      // with float ==. Names, experience values, flags and locking are ignored.
      return ItemStack.m_41746_(_sample(),other._sample())
            && _healAmount == other._healAmount && _saturationModifier==other._saturationModifier;
    }
    return false;
  }

  @Override
  public String toString() {
    // Example: bread prints as (bread,5[heal],0.6[sat],0.3[smlt],0.0[crft]), with crft 0.0 because
    // bread was built with NO_CRAFT_XP.
    return "("+_name+","+_healAmount+"[heal],"+_saturationModifier+"[sat],"+_smeltXp+"[smlt],"+_craftXp+"[crft])";
  }

  @Override
  public final String name() {
    // May be empty: the numeric, resource-id, copy and unnamed meal constructors all store "", as
    // does cake_slice.
    return _name;
  }

  /**
   * Its initializer runs before every constructor body, which leaves it at 0 in the resource-id
   * constructor. It is not final, because setCraftExperience changes it on unlocked foods.
   */
  private float _craftXp
    = 0f;
  
  /**
   * Assigned once on every constructor path. The meal constructor chooses between a copy of a
   * source's handle and a handle from the no-argument constructor.
   */
  private final ItemHandle _sampleFood;
  
  /**
   * Flag bits: bit 0 (_BOOST) marks an enhancer and bit 1 (_WELLFED) marks a food that feeds well.
   * It starts at 0 in every constructor, including the copy constructor, and only setEnhancer and
   * setFeedsWell raise bits, on unlocked foods.
   */
  private int _meta;

}
