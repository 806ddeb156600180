/*
 * Defines and reads the mod's Forge configuration. Each setting is a static Option paired with a
 * public accessor that reads it and a private define_ method that registers it on the builder held
 * in _spec. fullyDefineInternal must run the define_ methods before the accessors are used,
 * because each accessor reads the handle its define_ method stores in the Option. Several
 * accessors memoize derived answers in the shared _cache map, and a group of progression options
 * lives only in that cache under _internal_ keys. setRecipeFlagsEarly turns the resolved settings
 * into named recipe flags, isAllowed maps condition names onto the accessors, and a single
 * instance is reached statically through INSTANCE.
 */
package org.oblevik.mcmods.vfp.common;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import net.minecraft.util.Mth;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.oblevik.mcmods.lib.LibConfig;
import org.oblevik.mcmods.lib.ModIntegration;
import org.oblevik.mcmods.lib.Strings;
import org.oblevik.mcmods.lib.Tooltips;
import org.oblevik.mcmods.lib.api.mod.FlexibleBoolean;
import org.oblevik.mcmods.lib.impl.ModConfigBase;
import org.oblevik.mcmods.lib.integration.WellnessHelper;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.VanillaFoodPantry;

/**
 * Top level user settings for Vanilla Food Pantry.
 *
 * @see org.oblevik.mcmods.lib.LibConfig
 */
public final class VfpConfig extends ModConfigBase {

    /**
     * Creates the global singleton vfp config object. Must be called only once.
     */
    public static final VfpConfig setInstance() {
        // The assert only fires when assertions are enabled. Without them a second call builds a
        // new instance and replaces the one that the static accessors, such as manageStamina and
        // hasExtendedFarming, read through INSTANCE.
        assert INSTANCE==null;
        INSTANCE=new VfpConfig();
        return INSTANCE;
    }

    /**
     * Returns null until setInstance has run.
     */
    public static final VfpConfig getInstance() {
        return INSTANCE;
    }

    private VfpConfig() {
        // The base constructor receives the ModInfo singleton. No option handles are assigned
        // here; they are filled in later by fullyDefineInternal.
        super(ModInfo.getInstance());
    }

    public final int currentVersion() {
        return 2;
    }

    /**
     * True once {@linkplain #setFullyStarted} has been called and the library's tags are loaded.
     */
    public boolean isFullyStarted() {
        // Both parts must hold: the local flag set by setFullyStarted, and the library reporting
        // its tags loaded. Calling setFullyStarted early therefore does not by itself make this
        // true.
        return this._fullyStarted&&LibConfig.getInstance().tagsLoaded();
    }

    public void setFullyStarted() {
        // Only raises the local flag; isFullyStarted still waits on LibConfig's tag state.
        this._fullyStarted=true;
        // DEBUG_INFO is first set at class initialization from VanillaFoodPantry.DESPERATION_DEBUG
        // alone. Refreshing it here lets the debug_mode setting count too. With DESPERATION_DEBUG
        // false and debug_mode true, DEBUG_INFO is false before this call and true after it.
        DEBUG_INFO=isDebugMode();
    }

    public final boolean isModLoaded(String modid) {
        // Presence is answered by ModIntegration, not by the present flags this config marks
        // through setPresent.
        return ModIntegration.isPresent(modid);
    }

    /**
     * Category prefixes handed to each Option with its property name. _GENERAL is also prepended
     * to the _cache key used by useTreatedWaterRecipes.
     */
    static final String _GENERAL="general.";
    static final String _BAKERY="bakery.";
    static final String _BUTCHER="butcher.";
    static final String _PRODUCE="produce.";
    static final String _UPSIZER="upsizer.";
    static final String _OTHRMOD="integration.";
    static final String _MISC="misc.";
    static final String _I18N= ModInfo.uilang("config.");
    /**
     * Prefix for the _cache keys under which define_getVanillaProgressionOption stores its Option
     * objects. It keeps them apart from the keys of memoized derived values in the same map.
     */
    static final String _INTERNAL="_internal_";

    /**
     * Public mutable static read by other code; see setFullyStarted for the single place in this
     * class where it is refreshed.
     */
    public static boolean DEBUG_INFO=VanillaFoodPantry.DESPERATION_DEBUG;

    /**
     * The first type parameter is the Java value type, the second the Forge handle type that the
     * define_ method stores in val.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> DEBUG_MODE=new Option<>("debug_mode", _GENERAL, false);

    /**
     * True if debugging support enabled. Note that the <code>VanillaFoodPantry.DESPERATION_DEBUG</code>
     * flag, if set, overrides this TOML setting.
     */
    public final boolean isDebugMode() {
        // The code flag takes precedence: when DESPERATION_DEBUG is true, || short-circuits and
        // the stored debug_mode value is not read at all.
        return VanillaFoodPantry.DESPERATION_DEBUG||DEBUG_MODE.value();
    }

    private void define_isDebugMode() {
        // Assigning val is what makes DEBUG_MODE.value() usable. The same pattern of comment,
        // define and store into val repeats for every static option below.
        DEBUG_MODE.val=_spec.comment("[INTERNAL] Set true to enable development checks and workflows. Do NOT enable in a regular environment.").
                define(DEBUG_MODE.PROPERTY, DEBUG_MODE);
    }

    /**
     * Sets the mod's creative tab and passes it on as the VFP tab override.
     */
    public void setTab(CreativeModeTab tab) {
        // Kept for getTab and also passed to VfpUtils, so both places hold the same tab.
        this._uiTab =tab;
        VfpUtils.setVfpTabOverride(tab);
    }

    /**
     * Returns the mod creative tab, if registered.
     */
    public CreativeModeTab getTab() {
        // Null until setTab has been called.
        return this._uiTab;
    }

    /**
     * Default true; setRecipeFlagsEarly hides this mod's documentation tooltips when it is false.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> SHOW_TOOLTIPS=new Option<>("show_doc_tooltips", _GENERAL, true);

    /**
     * True if VFP should include extended documentation tips in tooltips.
     */
    public boolean showDocumentationTooltips() {
        // Read once by setRecipeFlagsEarly to set the hidden state of this mod's tooltips; later
        // changes need that pass to run again.
        return SHOW_TOOLTIPS.value();
    }
    private void define_showDocumentationTooltips() {
        SHOW_TOOLTIPS.val=_spec.comment("Set to false to turn off documentation tooltips (status tips not affected). Enabled by default.").
                define(SHOW_TOOLTIPS.PROPERTY, SHOW_TOOLTIPS);
    }

    // ===========================================================================================
    // == Active config options...
    // ===========================================================================================

    @Override
    public final boolean isAllowed(@Nonnull String option, boolean defaultValue) {
        // Condition names are tested one at a time with equals, and the first match returns. Any
        // name matching none of them falls through to the base class with the caller's default.
        // The literal name "false" yields false whatever defaultValue is.
        if ("false".equals(option)) return false;
        if ("debug_recipe".equals(option)) return isDebugMode();
        if ("nutrition_notes".equals(option)) return computeNutritionNotes();
        if ("loot_tables".equals(option)) return allowLootTableEnrichment();
        // vanilla_only passes the caller's default straight through as the fallback for an unset
        // strict_progression.
        if ("vanilla_only".equals(option)) return strictVanillaProgression(defaultValue);
        // vanilla_plus negates both the fallback and the result. An explicit strict_progression of
        // true gives vanilla_only true and vanilla_plus false. When the setting is unset and
        // resolves to its fallback, defaultValue true gives vanilla_plus a strictness of false and
        // so true, the same answer vanilla_only gives.
        if ("vanilla_plus".equals(option)) return !strictVanillaProgression(!defaultValue);
        if ("general_cutters".equals(option)) return allowGeneralFlintCutter();
        if ("inter_mod_recipes".equals(option)) return includeInterModRecipes();
        if ("hotcold_food".equals(option)) return allowReheatingAndChillingRecipes();
        if ("advanced_survival".equals(option)) return integrateWithSurvivalMechanics();
        // These gated features also need strict progression off. Passing false as the fallback
        // means an unset strict_progression never blocks them.
        if ("dragon_breath".equals(option)) return allowAirSacToDragonBreathConversion()&&!strictVanillaProgression(false);
        if ("exo_boxes".equals(option)) return allowExoBoxes()&&!strictVanillaProgression(false);
        if ("depth_pearls".equals(option)) return allowInkPearlToEnderPearlConversion()&&!strictVanillaProgression(false);
        if ("addl_water_recipes".equals(option)) return craftOtherSourcesOfWater();
        // As in the dragon_breath, exo_boxes and depth_pearls cases, an unset strict_progression
        // counts as not strict here, whatever the caller's default.
        if ("straps_as_string".equals(option)) return hideStrapsLikeString()&&!strictVanillaProgression(false);
        // The base class answers any condition name not listed above.
        return super.isAllowed(option, defaultValue);
    }

    /**
     * Default false; read by includeBoneDrops and includeLeatherDrops when those options are left
     * at their default marker.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> COMPAT_MODE=new Option<>("super_compatibility_mode", _GENERAL, false);
    public boolean isSuperCompatibilityMode() {
        return COMPAT_MODE.value();
    }
    private void define_isSuperCompatibilityMode() {
        COMPAT_MODE.val=_spec.comment("Set to true to force all the basic recipes to use a mod-specific element to ensure no collisions with other mod recipes. Off by default; requires restart if changed.").
                define(COMPAT_MODE.PROPERTY, COMPAT_MODE);
    }

    /**
     * Note that this merely covers VFP's crafting experience and not other sources (cooking, mining, etc.).
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> CRAFTING_XP=new Option<>("crafting_xp_enabled", _GENERAL, true);
    public boolean includeCraftingXp() {
        return CRAFTING_XP.value();
    }
    private void define_includeCraftingXp() {
        CRAFTING_XP.val=_spec.comment("Set to false to disable generation of experience from crafting foods using VFP's mechanism. Note that this option does not affect cooking or mining experience drops or Xp generated by other mods. Enabled by default; requires restart if changed.").
                define(CRAFTING_XP.PROPERTY, CRAFTING_XP);
    }

    /**
     * Default true. Its own text says it is ignored when crafting_xp_enabled is false; this
     * accessor does not check that itself.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> GENEROUS_XP=new Option<>("generous_xp", _GENERAL, true);
    public boolean generousCraftingXp() {
        return GENEROUS_XP.value();
    }
    private void define_generousCraftingXp() {
        GENEROUS_XP.val=_spec.comment("Set to false to disable compensation for Minecraft ignoring small amounts of crafting Xp. Note that this option is ignored if crafting Xp is disabled. Enabled by default; requires restart if changed.").
                define(GENEROUS_XP.PROPERTY, GENEROUS_XP);
    }

    /**
     * Default true; feeds the mod_drops recipe flag in setRecipeFlagsEarly.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> ANY_MOD_DROPS=new Option<>("drops_enabled", _GENERAL, true);
    public boolean includeModDrops() {
        return ANY_MOD_DROPS.value();
    }
    private void define_includeModDrops() {
        ANY_MOD_DROPS.val=_spec.comment("Set to false to disable -ALL- custom VFP drops from blocks and mobs unconditionally. Overrides all other settings. OFF by default. Requires restart if changed.").
                define(ANY_MOD_DROPS.PROPERTY, ANY_MOD_DROPS);
    }

    /**
     * Note that this setting does not affect ores already generated in any given world, just whether ore
     * generation takes place in new worlds and new chunks.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> ORE_GEN=new Option<>("ore_generate_enabled", _GENERAL, true);
    public boolean isOreGenerationEnabled() {
        return ORE_GEN.value();
    }
    private void define_isOreGenerationEnabled() {
        ORE_GEN.val=_spec.comment("Set to false to disable generation of custom VFP ores like rock salt and natron in new worlds and new chunks. Enabled by default; requires restart if changed.").
                define(ORE_GEN.PROPERTY, ORE_GEN);
    }

    /**
     * Default true; feeds the loot_tables condition in isAllowed.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> ENRICH_LOOT=new Option<>("enrich_loot_tables", _GENERAL, true);
    public boolean allowLootTableEnrichment() {
        return ENRICH_LOOT.value();
    }
    private void define_allowLootTableEnrichment() {
        ENRICH_LOOT.val=_spec.comment("Set to false to disable all mod-specific additions to structure and activity loot tables. Changing this affects things like fishing and dungeon loot but NOT upsize drops (see individual options). Enabled by default; requires restart if changed.").
                define(ENRICH_LOOT.PROPERTY, ENRICH_LOOT);
    }

    /**
     * Stored as a string so it can hold true, false or the FlexibleBoolean default marker. Its
     * accessor resolves the string against a fallback chosen by each caller.
     */
    static final Option<String, ForgeConfigSpec.ConfigValue<String>> STRICT_PROGRESS=new Option<>("strict_progression", _GENERAL, FlexibleBoolean.DEFAULT.setting());
    /**
     * Return true if we should avoid recipes and actions that change standard progression in the game,
     * like the blaze powder and ender pearl recipes.
     */
    public boolean strictVanillaProgression(boolean preferred_value) {
        // Each caller picks the fallback for the unset case. isAllowed's vanilla_only passes its
        // defaultValue, while includeLeatherDrops and the gated isAllowed names pass false.
        return _getBooleanOrDefault(STRICT_PROGRESS.value(), preferred_value);
    }
    private void define_strictVanillaProgression() {
        // The string options are registered through FlexibleBoolean.define, which takes the
        // property name and the already-commented builder and returns the string handle.
        STRICT_PROGRESS.val=FlexibleBoolean.define(STRICT_PROGRESS.PROPERTY,
                _spec.comment("Set to \"true\" to disable extra recipes and actions that allow players access to items normally tied to standard progression. For example, if true, disables recipes for blaze powder and ender pearls. Combine with other options to remove all possible vanilla progression changes."));
    }

    /**
     * Default is the FlexibleBoolean marker, which hands the choice to the library's treated-water
     * setting.
     */
    static final Option<String, ForgeConfigSpec.ConfigValue<String>> TREAT_WATER=new Option<>("treat_raw_water", _GENERAL, FlexibleBoolean.DEFAULT.setting());
    /**
     * Returns true if VFP's crafting recipes should all use treated water. Left as default, the
     * library's setting decides.
     *
     * @see LibConfig#useTreatedWater()
     */
    public boolean useTreatedWaterRecipes() {
        // Feeds the treated_water recipe flag.
        Boolean b;
        // The resolved answer is memoized in _cache under the key general. plus the property name.
        // While that entry stays, neither this option nor LibConfig is read again.
        if ((b=(Boolean)_cache.get(_GENERAL+TREAT_WATER.PROPERTY))!=null) return b;
        String p=TREAT_WATER.value();
        // At the default marker, LibConfig's treated-water choice decides. Any other text goes
        // through BooleanUtils.toBoolean, where only true-like words such as true, yes or on give
        // true, and anything else, a typo included, gives false.
        if (Strings.isDefaultValue(p)) b = LibConfig.useTreatedWater();
        else b = BooleanUtils.toBoolean(p);
        // Both branches store a non-null Boolean, so the null check above only misses before the
        // first call.
        _cache.put(_GENERAL+TREAT_WATER.PROPERTY,b);
        return b;
    }
    private void define_useTreatedWaterRecipes() {
        TREAT_WATER.val=FlexibleBoolean.define(TREAT_WATER.PROPERTY,
                _spec.comment("Set to \"true\" to force crafting recipes to require treated water for VFP's food recipes (or \"false\" to NOT require it). Defaults false unless a mod like Tough As Nails or Garden Calypso is present. Does not require these other mods be present to set true! Requires restart if changed."));
    }

    /**
     * True if VFP should favor (when possible) single-use foods. A per-type setting supplies the
     * preferred value unless the general option is set explicitly.
     */
    static final Option<String, ForgeConfigSpec.ConfigValue<String>> SINGLE_USE_FOODS=new Option<>("prefer_singleuse", _GENERAL, FlexibleBoolean.DEFAULT.setting());
    /**
     * Resolution order is caller preference, then the per-type entry, then the general option,
     * each stage overriding the previous one only when it is set explicitly.
     */
    public boolean preferSingleUseFood(String what, boolean preferred_value) {
        // An empty name or "all" skips the per-type table and uses the caller's preference as
        // given. what must not be null, since isEmpty is called on it.
        if (!(what.isEmpty()||"all".equals(what))) {
            Map<String, FlexibleBoolean> all=getSingleUsesPerType();
            // A type missing from the table is looked up as FlexibleBoolean.DEFAULT, so the
            // caller's preference survives. With the shipped list, what = bread finds an explicit
            // false, which replaces preferred_value before the general option is checked.
            preferred_value=_getBooleanOrDefault(all.getOrDefault(what, FlexibleBoolean.DEFAULT).setting(), preferred_value);
        }
        // The general prefer_singleuse option is resolved last, with the per-type result as its
        // fallback. An explicit true or false there therefore overrides every per-type entry.
        return _getBooleanOrDefault(SINGLE_USE_FOODS.value(), preferred_value);
    }
    private void define_preferSingleUseFood() {
        SINGLE_USE_FOODS.val=FlexibleBoolean.define(SINGLE_USE_FOODS.PROPERTY,
                _spec.comment("Set to \"true\" to have VFP create single-use food items if possible. 'If possible' is defined as having a total food value less than or equal to the max food points allowed by vanilla Minecraft (20pts). Off for most multi-use capable foods by default. Requires restart if changed."));
    }

    /**
     * Each list entry is type=setting. The *DEFAULT* entries defer to whatever preference the
     * caller passes in.
     */
    static final Option<List<? extends String>, ForgeConfigSpec.ConfigValue<List<? extends String>>> SINGLE_USE_PER_TYPE =new Option<>("singleuse",_UPSIZER,Arrays.asList(
            "bread=false", "dessert_pies=*DEFAULT*", "stuffed_potatoes=*DEFAULT*", "stews=*DEFAULT*"));
    private final void define_singleUsePerType() {
        // The raw List cast lets the typed default be handed to defineList. IS_NONEMPTY_STRING
        // validates each element.
        SINGLE_USE_PER_TYPE.val=_spec.comment("Use to define granular per-type defaults of the general 'prefer_singleuse' option provided that option has not been set to 'true' or 'false' specifically.").
                defineList(SINGLE_USE_PER_TYPE.PROPERTY,(List)SINGLE_USE_PER_TYPE.DFLT,IS_NONEMPTY_STRING);
    }
    /**
     * Returns the parsed per-type table, never null; an empty or fully unparseable list yields an
     * empty map.
     */
    private @Nonnull Map<String,FlexibleBoolean> getSingleUsesPerType() {
        // Parsed once and memoized in _cache under the bare property name. Later calls reuse the
        // same map while the entry remains.
        Map<String,FlexibleBoolean> values=(Map<String,FlexibleBoolean>)_cache.get(SINGLE_USE_PER_TYPE.PROPERTY);
        if (values!=null) return values;
        values=new HashMap<>();
        for(String defn : (List<String>)SINGLE_USE_PER_TYPE.value()) {
            // StringUtils.split drops empty tokens, so bread==false still yields two parts. a=b=c
            // yields three and =x yields one. Only entries with exactly two parts are used; the
            // others are silently ignored.
            String[] kv=StringUtils.split(defn,'=');
            if (kv.length==2) {
                // Both sides are trimmed, so bread = false works. A setting that fromLString
                // cannot parse comes back null and the entry is skipped rather than causing a
                // failure.
                FlexibleBoolean v=FlexibleBoolean.fromLString(kv[1].trim());
                if (v!=null) {
                    // Duplicate type names keep the last entry in list order, since put replaces
                    // the earlier value.
                    values.put(kv[0].trim(), v);
                }
            }
        }
        // An empty map is cached too, so a list with no valid entries is not reparsed on every
        // call.
        _cache.put(SINGLE_USE_PER_TYPE.PROPERTY,values);
        return values;
    }

    /**
     * Default true; feeds the seed_drying recipe flag.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> SEED_DRYING=new Option<>("seed_drying_enabled", _GENERAL, true);
    /**
     * Returns true if recipes for seed extraction through 'drying' are enabled.
     */
    public boolean allowSeedDrying() {
        return SEED_DRYING.value();
    }
    private void define_allowSeedDrying() {
        SEED_DRYING.val=_spec.comment("Set to false to disable seed drying from source produce. By default you can use seed drying paper to extract seeds from melons, pumpkins, wheat, and many modded crop drops. Enabled by default; requires restart if changed.").
                define(SEED_DRYING.PROPERTY, SEED_DRYING);
    }

    /**
     * Default true; feeds the potion_brewing recipe flag.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> POTION_BREWING=new Option<>("potions_enabled", _GENERAL, true);
    /**
     * Base on/off switch for VFP's custom potions. Does not affect adhoc mixing of potions into moonshine
     * or temperature-related effects from VFP foods.
     */
    public boolean includePotionBrewing() {
        return POTION_BREWING.value();
    }
    private void define_includePotionBrewing() {
        POTION_BREWING.val=_spec.comment("Set to false to disable installation of VFP's potions like Wolf's Spirit potion. Does NOT affect adhoc mixing of existing potions into moonshine potions or the temperature effects of chilled and heated foods. Enabled by default. Requires restart if changed.").
                define(POTION_BREWING.PROPERTY, POTION_BREWING);
    }

    /**
     * Controls whether moonshine potions (tonics) and bootleg gelos features are available. Does not affect
     * availability of VFP's custom potions.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> MOONSHINE_MIXING=new Option<>("moonshine_mixing_enabled", _GENERAL, true);
    public boolean allowMoonshineMixing() {
        return MOONSHINE_MIXING.value();
    }
    private void define_allowMoonshineMixing() {
        MOONSHINE_MIXING.val=_spec.comment("Set to false to disable all moonshine potions (tonics) and bootleg gelos features. Does not affect availability of VFP's custom potions. Existing items will still work. Enabled by default; requires restart if changed.").
                define(MOONSHINE_MIXING.PROPERTY, MOONSHINE_MIXING);
    }

    /**
     * Default 7 distinct potions, inside the 1..12 bounds used both here and in defineInRange.
     */
    static final Option<Integer, ForgeConfigSpec.IntValue> MAX_MOONSHINE_POTIONS=new Option<>("moonshine_max_potions", _UPSIZER, 7);
    /**
     * Max distinct potions allowed in a single moonshine mix. The hard-limit is 12. Set to 1 to disable
     * mixing without disabling conversion of potions to tonics.
     */
    public int maxMoonshineMixCapacity() {
        // The bounds 1..12 passed here match the defineInRange call below, so the accessor and the
        // spec agree on the limits.
        return Mth.m_14045_(MAX_MOONSHINE_POTIONS.value(), 1, 12);
    }
    private void define_maxMoonshineMixCapacity() {
        MAX_MOONSHINE_POTIONS.val=_spec.comment("Set to the max number of distinct potions allowed in a single moonshine mixture. Hard-limit is 12. Set to one (1) to disable moonshine mixing but keep potion-to-tonic conversion for stackable potions.").
                defineInRange(MAX_MOONSHINE_POTIONS.PROPERTY, MAX_MOONSHINE_POTIONS.DFLT, 1, 12);
    }

    /**
     * Default strength 9, inside the 0..19 bounds.
     */
    static final Option<Integer, ForgeConfigSpec.IntValue> MAX_MOONSHINE_CONC=new Option<>("moonshine_max_strength", _UPSIZER, 9);
    /**
     * Max concentration a moonshine mix can attain, limited to 0..19. Set to zero to disable moonshine
     * concentration while still allowing general mixing.
     */
    public static final byte maxMoonshineConcentration() {
        // The 0..19 bounds fit in a byte, so the cast does not wrap. This accessor is static and
        // reads the static option directly, with no instance needed.
        return (byte)Mth.m_14045_(MAX_MOONSHINE_CONC.value(),0,19);
    }
    private void define_maxMoonshineConcentration() {
        MAX_MOONSHINE_CONC.val=_spec.comment("Set to the max concentration or strength of a moonshine mixture. Hard-limit is 19 for a level XX mixture. Set to 0 to disable moonshine concentration recipes while still allowing general mixing.").
                defineInRange(MAX_MOONSHINE_CONC.PROPERTY, MAX_MOONSHINE_CONC.DFLT, 0, 19);
    }

    /**
     * Default 480 seconds, which is 8 minutes.
     */
    static final Option<Integer, ForgeConfigSpec.IntValue> MYSTERY_EFFECTS_DURATION=new Option<>("mystery_effects_duration_secs", _UPSIZER, 480);
    /**
     * Max seconds of the effects given by a single mysterious fruit salad. Limited to a
     * value between 5 and 900 seconds.
     */
    public int maxMysteriousEffectDurationSecs() {
        // The bounds 5 and 900 here match those given to defineInRange for this option.
        return Mth.m_14045_(MYSTERY_EFFECTS_DURATION.value(),5,900);   // 5s to 15m
    }
    private void define_maxMysteriousEffectDuration() {
        MYSTERY_EFFECTS_DURATION.val=_spec.comment(
                "Set to the max number of seconds the effect given by a mysterious fruit salad should last. Note this value may be ignored if the given effect is an instant effect (like Healing). Limited to a range of 5s to 900s (or 5sec to 15min).").
                defineInRange(MYSTERY_EFFECTS_DURATION.PROPERTY, MYSTERY_EFFECTS_DURATION.DFLT, 5, 900);
    }

    /**
     * True unless the flint cutter is limited to food related recipes.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> FOOD_ONLY_CUTTERS=new Option<>("flint_cutter_for_food_only", _GENERAL, false);
    public boolean allowGeneralFlintCutter() {
        // Inverted: the default false of the food-only option makes this return true. Both the
        // general_cutters recipe flag and the general_cutters name in isAllowed read this inverted
        // value.
        return !FOOD_ONLY_CUTTERS.value();
    }
    private void define_allowGeneralFlintCutter() {
        FOOD_ONLY_CUTTERS.val=_spec.comment("Set to true to limit the use of the flint-cutter to only food RELATED recipes. Disabled by default (cutter can be used to cut things like wool blocks and leather).").
                define(FOOD_ONLY_CUTTERS.PROPERTY, FOOD_ONLY_CUTTERS);
    }

    static final Option<Boolean, ForgeConfigSpec.BooleanValue> INSTA_EAT_MORSELS=new Option<>("insta_eat_morsels", _GENERAL, false);
    /**
     * If true then VFP morsels (consumables with less than 4pts of food value) can be consumed
     * instantly on right-click.
     */
    public static final boolean allowInstaEating() {
        // Static, unlike allowInstaPotions; feeds the insta_eat recipe flag.
        return INSTA_EAT_MORSELS.value();
    }
    private void define_allowInstaEating() {
        INSTA_EAT_MORSELS.val=_spec.comment("Set to true to allow player to instantly consume VFP morsels on right-click. Morsels are defined as any consumable item with less than 4pts of food value. Disabled by default.").
                define(INSTA_EAT_MORSELS.PROPERTY, INSTA_EAT_MORSELS);
    }

    static final Option<Boolean, ForgeConfigSpec.BooleanValue> INSTA_EAT_SOAKED=new Option<>("insta_eat_soaked", _GENERAL, false);
    /**
     * If true then soaked VFP foods and bootleg gelos can be consumed instantly on right-click. Independent
     * of the <code>insta_eat_morsels</code> option.
     */
    public boolean allowInstaPotions() {
        // Feeds the insta_potion recipe flag; nothing here links it to insta_eat_morsels.
        return INSTA_EAT_SOAKED.value();
    }
    private void define_allowInstaPotions() {
        INSTA_EAT_SOAKED.val=_spec.comment("Set to true to allow player to instantly consume soaked VFP foods and bootleg gelos on right-click. This option is independent of the 'insta_eat_morsels' option. Does NOT apply to suspicious stews or mysterious fruit salads. Disabled by default.").
                define(INSTA_EAT_SOAKED.PROPERTY, INSTA_EAT_SOAKED);
    }

    /**
     * True if polar bears can be bred with raw salmon.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> BEARS_LUV_SALMON=new Option<>("polarbear_breeding", _GENERAL, true);
    /**
     * Default true; no recipe flag is derived from it in setRecipeFlagsEarly.
     */
    public boolean allowPolarbearBreeding() {
        return BEARS_LUV_SALMON.value();
    }
    private void define_allowPolarbearBreeding() {
        BEARS_LUV_SALMON.val=_spec.comment("Set to false to disable breeding polar bears with raw salmon. Enabled by default; requires restart if changed.").
                define(BEARS_LUV_SALMON.PROPERTY, BEARS_LUV_SALMON);
    }

    /**
     * The stored integer default is the count of VfpCapacity.LIQUID_STACK.
     */
    static final Option<Integer, ForgeConfigSpec.IntValue> MAX_DRINKS_STACKSIZE=new Option<>("drinks_max_stacksize", _UPSIZER, VfpCapacity.LIQUID_STACK.count());
    public VfpCapacity maxDrinksStackCapacity(VfpCapacity defaultSize) {
        VfpCapacity n;
        // Memoized on the first call. defaultSize only matters then; later calls return the cached
        // capacity whatever size they pass.
        if ((n=(VfpCapacity)_cache.get(MAX_DRINKS_STACKSIZE.PROPERTY))!=null) return n;
        // VfpCapacity.fromConfig turns the stored count into a capacity, with the caller's
        // defaultSize as its other argument.
        n=VfpCapacity.fromConfig(MAX_DRINKS_STACKSIZE.value(), defaultSize);
        _cache.put(MAX_DRINKS_STACKSIZE.PROPERTY, n);
        return n;
    }
    private void define_maxDrinksStackCapacity() {
        // defineInRange admits any count from 1 to 64. How counts outside the listed sizes are
        // mapped is left to VfpCapacity.fromConfig.
        MAX_DRINKS_STACKSIZE.val=_spec.comment("Max stack size for all bottled items like fizzy drinks and juices. Default stack size is "+VfpCapacity.LIQUID_STACK.count()+". Allowed sizes are [1,4,8,16,24,32,64].").
                defineInRange(MAX_DRINKS_STACKSIZE.PROPERTY, MAX_DRINKS_STACKSIZE.DFLT, 1, 64);
    }

    static final Option<Integer, ForgeConfigSpec.IntValue> MAX_SOUPS_STACKSIZE=new Option<>("soups_max_stacksize", _UPSIZER, VfpCapacity.LIQUID_STACK.count());
    public VfpCapacity maxSoupsStackCapacity(VfpCapacity defaultSize) {
        VfpCapacity n;
        // Same memoizing scheme as maxDrinksStackCapacity, under its own key, so the first
        // caller's defaultSize is again the only one used.
        if ((n=(VfpCapacity)_cache.get(MAX_SOUPS_STACKSIZE.PROPERTY))!=null) return n;
        n=VfpCapacity.fromConfig(MAX_SOUPS_STACKSIZE.value(), defaultSize);
        _cache.put(MAX_SOUPS_STACKSIZE.PROPERTY, n);
        return n;
    }
    private void define_maxSoupsStackCapacity() {
        // Same 1..64 range and LIQUID_STACK default as the drinks option.
        MAX_SOUPS_STACKSIZE.val=_spec.comment("Max stack size for all soupy items like creamy soups, chowders, and stews. Default stack size is "+VfpCapacity.LIQUID_STACK.count()+". Allowed sizes are [1,4,8,16,24,32,64].").
                defineInRange(MAX_SOUPS_STACKSIZE.PROPERTY, MAX_SOUPS_STACKSIZE.DFLT, 1, 64);
    }

    /**
     * Default true; feeds the bat_drops recipe flag.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> BAT_DROPS=new Option<>("include_bat_drops", _BUTCHER, true);
    public boolean includeBatDrops() {
        return BAT_DROPS.value();
    }
    private void define_includeBatDrops() {
        BAT_DROPS.val=_spec.comment("Set to false to disable mod drops from killing a bat. VFP adds bat meat, bat poop (use like bonemeal or to create rotten flesh), and special drops for potions. Enabled by default.").
                define(BAT_DROPS.PROPERTY, BAT_DROPS);
    }

    /**
     * Default true; feeds the calf_drops recipe flag.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> CALF_DROPS=new Option<>("include_calf_drops", _BUTCHER, true);
    public boolean includeCalfDrops() {
        return CALF_DROPS.value();
    }
    private void define_includeCalfDrops() {
        CALF_DROPS.val =_spec.comment("Set to false to disable mod drops from killing baby cows. VFP adds calf stomach lining for use in creating curdling agent for cheese. Enabled by default.").
                define(CALF_DROPS.PROPERTY, CALF_DROPS);
    }

    /**
     * Default true; feeds the pig_drops recipe flag.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> PIG_DROPS=new Option<>("include_pig_drops", _BUTCHER, true);
    public boolean includePigDrops() {
        return PIG_DROPS.value();
    }
    private void define_includePigDrops() {
        PIG_DROPS.val=_spec.comment("Set to false to disable mod drops from killing pigs. VFP adds drops like raw pork hocks and pig tails for intriguing culinary delights. Enabled by default.").
                define(PIG_DROPS.PROPERTY, PIG_DROPS);
    }

    /**
     * Default true; feeds the horse_drops recipe flag, while horse_meat comes from
     * exclude_horse_meat.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> HORSE_DROPS=new Option<>("include_horse_drops", _BUTCHER, true);
    public boolean includeHorseDrops() {
        return HORSE_DROPS.value();
    }
    private void define_includeHorseDrops() {
        HORSE_DROPS.val=_spec.comment("Set to false to disable mod drops from killing horses. VFP adds drops like raw horse meat and horse tears for brewing potions. Enabled by default.").
                define(HORSE_DROPS.PROPERTY, HORSE_DROPS);
    }

    /**
     * Default true; feeds the wolf_drops recipe flag.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> WOLF_DROPS=new Option<>("include_wolf_drops", _BUTCHER, true);
    public boolean includeWolfDrops() {
        return WOLF_DROPS.value();
    }
    private void define_includeWolfDrops() {
        WOLF_DROPS.val=_spec.comment("Set to false to disable mod drops from killing wolves (tamed and untamed). VFP adds raw wolf meat and special drops for custom potions. Enabled by default.").
                define(WOLF_DROPS.PROPERTY, WOLF_DROPS);
    }

    /**
     * Squid drops include both the ink pearl fragment and the raw squid meat.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> SQUIDD_DROPS=new Option<>("include_squid_drops", _BUTCHER, true);
    public boolean includeSquidDrops() {
        return SQUIDD_DROPS.value();
    }
    private void define_includeSquidDrops() {
        SQUIDD_DROPS.val=_spec.comment("Set to false to disable mod drops from killing squid. VFP adds raw squid meat and ink pearl fragment drops from squid. Enabled by default.").
                define(SQUIDD_DROPS.PROPERTY, SQUIDD_DROPS);
    }

    /**
     * On by default.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> POLARBEAR_DROPS=new Option<>("include_polarbear_drops", _BUTCHER, true);
    public boolean includePolarBearDrops() {
        return POLARBEAR_DROPS.value();
    }
    private void define_includePolarBearDrops() {
        POLARBEAR_DROPS.val=_spec.comment("Set to false to disable mod drops from killing polar bears. VFP adds raw  bear meat and special drops for custom potions. Enabled by default.").
                define(POLARBEAR_DROPS.PROPERTY, POLARBEAR_DROPS);
    }

    /**
     * On by default.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> LLAMA_DROPS=new Option<>("include_llama_drops", _BUTCHER, true);
    public boolean includeLlamaDrops() {
        return LLAMA_DROPS.value();
    }
    private void define_includeLlamaDrops() {
        LLAMA_DROPS.val=_spec.comment("Set to false to disable mod drops from killing llamas. VFP adds raw llama meat and fleece (like wool) blocks. Enabled by default.").
                define(LLAMA_DROPS.PROPERTY, LLAMA_DROPS);
    }

    /**
     * On by default.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> GOAT_DROPS=new Option<>("include_goat_drops", _BUTCHER, true);
    public boolean includeGoatDrops() {
        return GOAT_DROPS.value();
    }
    private void define_includeGoatDrops() {
        GOAT_DROPS.val=_spec.comment("Set to false to disable mod drops from killing goats. VFP adds raw goat meat (also called 'chevron'). Enabled by default.").
                define(GOAT_DROPS.PROPERTY, GOAT_DROPS);
    }

    /**
     * True if killing ocelots can produce a Felis Life Essence. Also controls the Bane of Ocelot drop
     * from creepers.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> OZELOT_DROPS=new Option<>("include_ocelot_drops", _BUTCHER, true);
    public boolean includeOcelotDrops() {
        return OZELOT_DROPS.value();
    }
    private void define_includeOcelotDrops() {
        OZELOT_DROPS.val=_spec.comment("Set to false to disable the ability to steal lives from ocelots as Felis Life Essence. Also controls Bane of Ocelot drop from creepers. Enabled by default.").
                define(OZELOT_DROPS.PROPERTY, OZELOT_DROPS);
    }

    /**
     * Default true; feeds the guardian_drops recipe flag.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> GUARDIAN_DROPS=new Option<>("include_guardian_drops", _BUTCHER, true);
    public boolean includeGuardianDrops() {
        return GUARDIAN_DROPS.value();
    }
    private void define_includeGuardianDrops() {
        GUARDIAN_DROPS.val=_spec.comment("Set to false to disable mod drops from killing guardians and elder guardians. VFP adds guardian air sacs, tail fins, meat, and other items. Enabled by default.").
                define(GUARDIAN_DROPS.PROPERTY, GUARDIAN_DROPS);
    }

    /**
     * Default true; feeds the phantom_drops recipe flag.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> PHANTOM_DROPS=new Option<>("include_phantom_drops", _BUTCHER, true);
    public boolean includePhantomDrops() {
        return PHANTOM_DROPS.value();
    }
    private void define_includePhantomDrops() {
        PHANTOM_DROPS.val=_spec.comment("Set to false to disable mod drops from killing phantoms. VFP adds phantom meat and other items used in potion brewing. Enabled by default.").
                define(PHANTOM_DROPS.PROPERTY, PHANTOM_DROPS);
    }

    /**
     * On by default.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> RAVAGER_DROPS=new Option<>("include_ravager_drops", _BUTCHER, true);
    public boolean includeRavagerDrops() {
        return RAVAGER_DROPS.value();
    }
    private void define_includeRavagerDrops() {
        RAVAGER_DROPS.val=_spec.comment("Set to false to disable mod drops from killing ravager beasts. VFP adds ravager meat, bones, and other items used in potion brewing. Enabled by default.").
                define(RAVAGER_DROPS.PROPERTY, RAVAGER_DROPS);
    }

    /**
     * Applies only to standard Minecraft mobs like cows, pigs, and sheep. If true then a minimum amount
     * of items is dropped per kill.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> ENSURE_DEATH_DROPS=new Option<>("ensure_death_drops", _BUTCHER, true);
    public boolean ensureDeathDrops() {
        return ENSURE_DEATH_DROPS.value();
    }
    private void define_ensureDeathDrops() {
        ENSURE_DEATH_DROPS.val=_spec.comment("Set to true to guarantee a minimum amount of items are dropped from killing cows, pigs, sheep, etc. The meat drop increase is from 0 to 3 more pieces with other items like hides, feathers, shells, and bones also guaranteed (1 per kill) unless blocked by another config option. This option applies to standard Minecraft mobs only. Enabled by default; requires restart if changed. Ignored if mod drops disabled.").
                define(ENSURE_DEATH_DROPS.PROPERTY, ENSURE_DEATH_DROPS);
    }

    /**
     * String option so it can be left at the default marker and decided by includeBoneDrops.
     */
    static final Option<String, ForgeConfigSpec.ConfigValue<String>> BONE_DROPS=new Option<>("include_bone_drops", _BUTCHER, FlexibleBoolean.DEFAULT.setting());
    /**
     * Returns true if mod bone drops are enabled. True if:
     * <ul>
     * <li>the user explicitly sets the option to <code>true</code></li>
     * <li>the user uses <code>*DEFAULT*</code> and super compat mode is not enabled</li>
     * </ul>
     */
    public boolean includeBoneDrops() {
        Boolean b;
        if ((b=(Boolean)_cache.get(BONE_DROPS.PROPERTY))!=null) return b;
        // Starts from true, so the default marker enables bone drops unless super compatibility
        // mode turns them off below.
        b=true;
        String p=BONE_DROPS.value();
        // With *DEFAULT* and compatibility mode off the result is true, and with it on the result
        // is false. An explicit value is read by BooleanUtils.toBoolean and ignores compatibility
        // mode, so maybe gives false and yes gives true.
        if (Strings.isDefaultValue(p)) {
            if (isSuperCompatibilityMode()) b=false;
        } else {
            b=BooleanUtils.toBoolean(p);
        }
        // Memoized like useTreatedWaterRecipes, but keyed by the bare property name. Later changes
        // to compatibility mode are not reflected while the entry stays.
        _cache.put(BONE_DROPS.PROPERTY,b);
        return b;
    }
    private void define_includeBoneDrops() {
        BONE_DROPS.val=FlexibleBoolean.define(BONE_DROPS.PROPERTY,
                _spec.comment("Set to \"true\" to enable mod bone drops regardless of the other mods present and super-compatibility mode setting. Leave as *DEFAULT* to let VFP decide if bone drops are appropriate per animal type. Requires game restart if changed."));
    }

    /**
     * String option resolved by includeLeatherDrops against both compatibility mode and strict
     * progression.
     */
    static final Option<String, ForgeConfigSpec.ConfigValue<String>> LEATHER_DROPS=new Option<>("include_leather_drops", _BUTCHER, FlexibleBoolean.DEFAULT.setting());
    /**
     * Returns true if mod leather drops are enabled. True if:
     * <ul>
     * <li>the user explicitly sets the option to <code>true</code></li>
     * <li>the user uses <code>*DEFAULT*</code> and neither super compat mode nor strict vanilla progression is enabled</li>
     * </ul>
     */
    public boolean includeLeatherDrops() {
        Boolean b;
        if ((b=(Boolean)_cache.get(LEATHER_DROPS.PROPERTY))!=null) return b;
        // Starts from true, so the default marker enables leather drops unless one of the checks
        // below disables them.
        b=true;
        String p=LEATHER_DROPS.value();
        if (Strings.isDefaultValue(p)) {
            // Strict progression is read with fallback false, so at the default marker only an
            // explicitly strict setting or compatibility mode turns leather off. An explicit value
            // bypasses both checks.
            if (isSuperCompatibilityMode()||strictVanillaProgression(false)) b=false;
        } else {
            b=BooleanUtils.toBoolean(p);
        }
        // Cached under the bare property name, like includeBoneDrops.
        _cache.put(LEATHER_DROPS.PROPERTY,b);
        return b;
    }
    private void define_includeLeatherDrops() {
        LEATHER_DROPS.val=FlexibleBoolean.define(LEATHER_DROPS.PROPERTY,
                _spec.comment("Set to \"false\" to completely disable mod leather drops. Leave as *DEFAULT* to let VFP decide if leather drops are appropriate per animal type. Note that super-compatibility mode defines the default value to be false. Requires game restart if changed."));
    }

    /**
     * Default false; setRecipeFlagsEarly sets horse_meat from its negation.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> EXCLUDE_HORSE_MEAT=new Option<>("exclude_horse_meat", _BUTCHER, false);
    /**
     * Returns true if user explicitly indicated should not include horse meat. Ignored if <code>include_horse_drops</code> is false.
     */
    public boolean excludeHorseMeatDrops() {
        return EXCLUDE_HORSE_MEAT.value();
    }
    private void define_excludeHorseMeatDrops() {
        EXCLUDE_HORSE_MEAT.val=_spec.comment("Set to true to disable ONLY meat drops from killing horses when 'include_horse_drops' is enabled; ignored otherwise. " +
                "Use if you have another mod that already drops horse meat.").
                define(EXCLUDE_HORSE_MEAT.PROPERTY, EXCLUDE_HORSE_MEAT);
    }

    /**
     * Default false; setRecipeFlagsEarly sets squid_meat from its negation.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> EXCLUDE_SQUID_MEAT=new Option<>("exclude_squid_meat", _BUTCHER, false);
    /**
     * Returns true if user explicitly indicated should not include squid meat. Ignored if <code>include_squid_drops</code> is false.
     */
    public boolean excludeSquidMeatDrops() {
        return EXCLUDE_SQUID_MEAT.value();
    }
    private void define_excludeSquidMeatDrops() {
        EXCLUDE_SQUID_MEAT.val=_spec.comment("Set to true to disable ONLY meat drops from killing squid when 'include_squid_drops' is enabled; ignored otherwise. " +
                "Use if you have another mod that already drops squid meat.").
                define(EXCLUDE_SQUID_MEAT.PROPERTY, EXCLUDE_SQUID_MEAT);
    }

    /**
     * Default false; setRecipeFlagsEarly sets wolf_meat from its negation.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> EXCLUDE_WOLF_MEAT=new Option<>("exclude_wolf_meat", _BUTCHER, false);
    /**
     * Returns true if user explicitly indicated should not include wolf meat. Ignored if <code>include_wolf_drops</code> is false.
     */
    public boolean excludeWolfMeatDrops() {
        return EXCLUDE_WOLF_MEAT.value();
    }
    private void define_excludeWolfMeatDrops() {
        EXCLUDE_WOLF_MEAT.val=_spec.comment("Set to true to disable ONLY meat drops from killing wolves when 'include_wolf_drops' is enabled; ignored otherwise. Use if you have another mod that already drops wolf meat.").
                define(EXCLUDE_WOLF_MEAT.PROPERTY, EXCLUDE_WOLF_MEAT);
    }

    /**
     * Default false; setRecipeFlagsEarly sets polarbear_meat from its negation.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> EXCLUDE_POLARBEAR_MEAT=new Option<>("exclude_polarbear_meat", _BUTCHER, false);
    /**
     * Returns true if user explicitly indicated should not include polar bear meat. Ignored if <code>include_polarbear_drops</code> is false.
     */
    public boolean excludePolarBearMeatDrops() {
        return EXCLUDE_POLARBEAR_MEAT.value();
    }
    private void define_excludePolarBearMeatDrops() {
        EXCLUDE_POLARBEAR_MEAT.val=_spec.comment("Set to true to disable ONLY meat drops from killing polar bears when 'include_polarbear_drops' is enabled; ignored otherwise. Use if you have another mod that already drops polar bear meat.").
                define(EXCLUDE_POLARBEAR_MEAT.PROPERTY, EXCLUDE_POLARBEAR_MEAT);
    }

    /**
     * Default false; setRecipeFlagsEarly sets llama_meat from its negation.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> EXCLUDE_LLAMA_MEAT=new Option<>("exclude_llama_meat", _BUTCHER, false);
    /**
     * Returns true if user explicitly indicated should not include llama meat. Ignored if <code>include_llama_drops</code> is false.
     */
    public boolean excludeLlamaMeatDrops() {
        return EXCLUDE_LLAMA_MEAT.value();
    }
    private void define_excludeLlamaMeatDrops() {
        EXCLUDE_LLAMA_MEAT.val=_spec.comment("Set to true to disable ONLY meat drops from killing llamas when 'include_llama_drops' is enabled; ignored otherwise. Use if you have another mod that already drops llama meat.").
                define(EXCLUDE_LLAMA_MEAT.PROPERTY, EXCLUDE_LLAMA_MEAT);
    }

    /**
     * Default false. The accessor returns only the stored value; honoring include_llama_drops is
     * left to its callers.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> LLAMAS_DROP_WOOL=new Option<>("llamas_drop_wool", _BUTCHER, false);
    /**
     * If true then llamas drop regular (sheep) wool blocks instead of the fleece wool blocks provided by
     * VFP. Ignored if llama drops disabled.
     */
    public boolean llamasDropRegularWool() {
        return LLAMAS_DROP_WOOL.value();
    }
    private void define_llamasDropRegularWool() {
        LLAMAS_DROP_WOOL.val=_spec.comment("Set to true to have llamas drop regular (sheep) wool blocks instead of the custom VFP fleece wool blocks. Disabled by default. Ignored if llama drops in general are disabled.").
                define(LLAMAS_DROP_WOOL.PROPERTY, LLAMAS_DROP_WOOL);
    }

    /**
     * Default false; setRecipeFlagsEarly sets guardian_meat from its negation.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> EXCLUDE_GUARDIAN_MEAT=new Option<>("exclude_guardian_meat", _BUTCHER, false);
    /**
     * Returns true if user explicitly indicated should not include guardian meat. Ignored if <code>include_guardian_drops</code> is false.
     */
    public boolean excludeGuardianMeatDrops() {
        return EXCLUDE_GUARDIAN_MEAT.value();
    }
    private void define_excludeGuardianMeatDrops() {
        EXCLUDE_GUARDIAN_MEAT.val=_spec.comment("Set to true to disable ONLY meat drops from killing guardians when 'include_guardian_drops' is enabled; ignored otherwise. Use if you're interested in tail fins and air sac drops only.").
                define(EXCLUDE_GUARDIAN_MEAT.PROPERTY, EXCLUDE_GUARDIAN_MEAT);
    }

    /**
     * Default false; no ravager_meat recipe flag is derived from it.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> EXCLUDE_RAVAGER_MEAT=new Option<>("exclude_ravager_meat", _BUTCHER, false);
    /**
     * Returns true if user explicitly indicated should not include ravager meat. Ignored if <code>include_ravager_drops</code> is false.
     */
    public boolean excludeRavagerMeatDrops() {
        return EXCLUDE_RAVAGER_MEAT.value();
    }
    private void define_excludeRavagerMeatDrops() {
        EXCLUDE_RAVAGER_MEAT.val=_spec.comment("Set to true to disable ONLY meat drops from killing ravagers when 'include_ravager_drops' is enabled; ignored otherwise. Use if you're interested in bone, hide, and horn drops only.").
                define(EXCLUDE_RAVAGER_MEAT.PROPERTY, EXCLUDE_RAVAGER_MEAT);
    }

    /**
     * Default false; feeds the mushroom_block_storage recipe flag.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> MUSHROOM_PANTRY_BLOCK=new Option<>("mushroom_pantry_blocks", _PRODUCE, false);
    /**
     * If true then 9 mushrooms can be (un)crafted from standard mushroom blocks.
     */
    public boolean useMushroomBlocksForPantry() {
        return MUSHROOM_PANTRY_BLOCK.value();
    }
    private void define_useMushroomBlocksForPantry() {
        MUSHROOM_PANTRY_BLOCK.val=_spec.comment("Set to true to enable (un)crafting of 9 mushrooms from standard mushroom blocks. If enabled you can increase storage size of mushrooms per slot and unlock all the mushroomy goodness of giant mushrooms! Disabled by default.").
                define(MUSHROOM_PANTRY_BLOCK.PROPERTY, MUSHROOM_PANTRY_BLOCK);
    }

    /**
     * Default true; no recipe flag is derived from it here.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> UPSIZE_MUSHROOM_DROPS=new Option<>("upsize_mushroom_drops", _PRODUCE, true);
    /**
     * IF true then additional mushroom drops are enabled from chopping down huge mushrooms with a butchering axe or
     * other tool with fortune enchantment. Also adds mushrooms to mooshroom drops.
     */
    public boolean increaseShroomDrops() {
        return UPSIZE_MUSHROOM_DROPS.value();
    }
    private void define_increaseShroomDrops() {
        UPSIZE_MUSHROOM_DROPS.val=_spec.comment("Set to false to disable additional mushroom drops from chopping down huge mushrooms with a butchering axe or other tool with fortune enchantment. " +
                "Also adds mushrooms to mooshroom drops. Enabled by default. Needs restart if changed.").
                define(UPSIZE_MUSHROOM_DROPS.PROPERTY, UPSIZE_MUSHROOM_DROPS);
    }

    /**
     * Default true; feeds the acorn_drops recipe flag.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> ACORN_DROPS=new Option<>("include_acorn_drops", _PRODUCE, true);
    public boolean includeAcornDrops() {
        return ACORN_DROPS.value();
    }
    private void define_includeAcornDrops() {
        ACORN_DROPS.val=_spec.comment("Set to false to stop acorn drops when you break oak and dark-oak leaves. Will not disable acornmeal based recipes (as acorns can be obtained from other mods). Enabled by default.").
                define(ACORN_DROPS.PROPERTY, ACORN_DROPS);
    }

    /**
     * Default true; feeds the ugli_drops recipe flag.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> UGLIFRUIT_DROPS=new Option<>("include_raftugli_drops", _PRODUCE, true);
    public boolean includeUgliFruitDrops() {
        return UGLIFRUIT_DROPS.value();
    }
    private void define_includeUgliFruitDrops() {
        UGLIFRUIT_DROPS.val=_spec.comment("Set to false to stop raftugli fruit drops when you break jungle leaves. Enabled by default.").
                define(UGLIFRUIT_DROPS.PROPERTY, UGLIFRUIT_DROPS);
    }

    /**
     * Default true; feeds the sprucetips recipe flag.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> SPRUCETIP_DROPS=new Option<>("include_spruce_tip_drops", _PRODUCE, true);
    public boolean includeSpruceTipDrops() {
        return SPRUCETIP_DROPS.value();
    }
    private void define_includeSpruceTipDrops() {
        SPRUCETIP_DROPS.val=_spec.comment("Set to false to stop spruce tip drops when you break spruce leaves. Enabled by default.").
                define(SPRUCETIP_DROPS.PROPERTY, SPRUCETIP_DROPS);
    }

    /**
     * Default true; no recipe flag is derived from it here.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> BAMBOO_SHOOTS_DROPS=new Option<>("include_bamboo_shoots_drops", _PRODUCE, true);
    public boolean includeBambooShootsDrops() {
        return BAMBOO_SHOOTS_DROPS.value();
    }
    private void define_includeBambooShootsDrops() {
        BAMBOO_SHOOTS_DROPS.val=_spec.comment("Set to false to stop bamboo shoot drops when you break bamboo saplings with a cutter. Enabled by default.").
                define(BAMBOO_SHOOTS_DROPS.PROPERTY, BAMBOO_SHOOTS_DROPS);
    }

    /**
     * If true then honeycombs can be (un)crafted from honeycomb blocks and honey blocks reheated back into
     * honey buckets.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> HONEY_PANTRY_BLOCKS=new Option<>("honey_pantry_blocks", _PRODUCE, true);
    public boolean useHoneyBlocksForPantry() {
        return HONEY_PANTRY_BLOCKS.value();
    }
    private void define_useHoneyBlocksForPantry() {
        HONEY_PANTRY_BLOCKS.val=_spec.comment("Set to false to disable (un)crafting of 4 honeycombs from standard honeycomb blocks and the reheating of honey blocks back into liquid form (honey buckets). If enabled " +
                "you can use both honey and honeycomb blocks as a simple storage block for all your honey! Enabled by default.").
                define(HONEY_PANTRY_BLOCKS.PROPERTY, HONEY_PANTRY_BLOCKS);
    }

    /**
     * Registered so it appears in the file, but computeNutritionNotes does not read it.
     */
    static final Option<String, ForgeConfigSpec.ConfigValue<String>> NUTRITION_NOTES=new Option<>("calc_nutrition_notes", _OTHRMOD, FlexibleBoolean.DEFAULT.setting());
    /**
     * DISABLED until developed and properly working.
     */
    public final boolean computeNutritionNotes() {   // WIP
        // Returns false unconditionally without reading calc_nutrition_notes. showNutritionNotes,
        // checkNutritionNotesOnPickup, the nutrition_notes name in isAllowed and the three
        // nutrition recipe flags are therefore all off.
        return false;
    }
    private void define_computeNutritionNotes() {
        NUTRITION_NOTES.val=FlexibleBoolean.define(NUTRITION_NOTES.PROPERTY,
                _spec.comment("[DISABLED] Set to \"false\" to disable computation of nutrition notes COMPLETELY. Nutrition notes is a feature that helps integrate VFP foods with other mods automatically. Turning off does not remove notes already added to existing items. Requires restart if changed."));
    }

    static final Option<String, ForgeConfigSpec.ConfigValue<String>> SHOW_NUTRITION_NOTES=new Option<>("show_nutrition_notes", _OTHRMOD, FlexibleBoolean.DEFAULT.setting());
    /**
     * DISABLED while nutrition notes are disabled.
     */
    @SuppressWarnings("ConstantConditions")
    public final boolean showNutritionNotes() {      // WIP
        // Because computeNutritionNotes returns false, && short-circuits and show_nutrition_notes
        // is never read. Its fallback would otherwise be true whenever the extended pantry was
        // detected or debug mode is on.
        return computeNutritionNotes()&&_getBooleanOrDefault(SHOW_NUTRITION_NOTES.value(),_XFP_PRESENT||isDebugMode());
    }
    private void define_showNutritionNotes() {
        SHOW_NUTRITION_NOTES.val=FlexibleBoolean.define(SHOW_NUTRITION_NOTES.PROPERTY,
                _spec.comment("[DISABLED] Set to \"false\" to disable tooltips for nutrition notes. This setting does NOT affect the calculation or use of notes, just whether or not you see this information. Ignored if the nutrition notes feature is disabled. Requires restart if changed."));
    }

    /**
     * DISABLED until developed and properly working.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> NUTRITION_NOTES_PICKUP=new Option<>("add_nutrition_notes_on_pickup", _OTHRMOD, false);
    public boolean checkNutritionNotesOnPickup() {
        // Short-circuits on computeNutritionNotes in the same way, so the pickup option is never
        // read.
        return computeNutritionNotes()&&NUTRITION_NOTES_PICKUP.value();
    }
    private void define_checkNutritionNotesOnPickup() {
        NUTRITION_NOTES_PICKUP.val=_spec.comment("[DISABLED] Set to true to have VFP check nutrition notes for items on player-pickup from the world. This is a supplement to crafting, smelting, etc. when you want to assign notes to uncrafted items. Disabled by default.").
                define(NUTRITION_NOTES_PICKUP.PROPERTY, NUTRITION_NOTES_PICKUP);
    }

    static final Option<Boolean, ForgeConfigSpec.BooleanValue> SHOW_ALL_ITEMS=new Option<>("show_all_items_in_ui", _OTHRMOD, false);
    public boolean showAllItemsInUI() {
        // Debug mode forces this on whatever the stored value is.
        return SHOW_ALL_ITEMS.value()||isDebugMode();
    }
    private void define_showAllItemsInUI() {
        SHOW_ALL_ITEMS.val=_spec.comment("Set to true to show all of the mod's items whether or not they are directly obtainable by the player using a VFP-made recipe. This option is useful if you want to see what items " +
                "are available when requisite food or materials are provided by other means like merchants, quests, etc. Disabled by default.").
                define(SHOW_ALL_ITEMS.PROPERTY, SHOW_ALL_ITEMS);
    }

    static final Option<Boolean, ForgeConfigSpec.BooleanValue> ANY_FOOD_IN_GENERIC_DECKER=new Option<>("any_food_in_myway_decker", _OTHRMOD, true);
    public boolean allowAnyFoodInGenericDecker() {
        return ANY_FOOD_IN_GENERIC_DECKER.value();
    }
    private void define_allowAnyFoodInGenericDecker() {
        ANY_FOOD_IN_GENERIC_DECKER.val=_spec.comment("Set false to use the pre-1.16 restricted set of foods for My-Way Deckers rather than allowing most foods provided 1 bread and 1 protein item also included. Enabled by default.").
                define(ANY_FOOD_IN_GENERIC_DECKER.PROPERTY, ANY_FOOD_IN_GENERIC_DECKER);
    }

    /**
     * The default equals the upper bound, VfpPantryItem.MAX_TOTAL_FOOD_VALUE_ALLOWED.
     */
    static final Option<Integer, ForgeConfigSpec.IntValue> MAX_FOODPTS_PER_CONSUMABLE=new Option<>("max_foodpts_per_multiuse", _UPSIZER, VfpPantryItem.MAX_TOTAL_FOOD_VALUE_ALLOWED);
    public static final int maxFoodPointsPerMultiuseFood() {
        // Lower bound 4; the upper bound and the default are both
        // VfpPantryItem.MAX_TOTAL_FOOD_VALUE_ALLOWED, the same bounds given to its defineInRange
        // call.
        return Mth.m_14045_(MAX_FOODPTS_PER_CONSUMABLE.value(), 4, VfpPantryItem.MAX_TOTAL_FOOD_VALUE_ALLOWED);
    }
    private void define_maxFoodPointsPerMultiuseFood() {
        MAX_FOODPTS_PER_CONSUMABLE.val=_spec.comment("Set to the max food points any multi-use item, like My-Way and King-Me deckers, can have. Note there can be additional size-restrictions depending on the food being crafted. Has no affect on existing items.").
                defineInRange(MAX_FOODPTS_PER_CONSUMABLE.PROPERTY, MAX_FOODPTS_PER_CONSUMABLE.DFLT, 4, VfpPantryItem.MAX_TOTAL_FOOD_VALUE_ALLOWED);
    }

    static final Option<Boolean, ForgeConfigSpec.BooleanValue> SHOW_DECKER_FULLTIP=new Option<>("show_sandwich_ingredients", _MISC, true);
    public boolean showDeckerIngredients() {
        // Debug mode forces decker ingredient tooltips on, as it does for showAllItemsInUI.
        return SHOW_DECKER_FULLTIP.value()||isDebugMode();
    }
    private void define_showDeckerIngredients() {
        SHOW_DECKER_FULLTIP.val=_spec.comment("Set to false to disable decker sandwich ingredient (name) tooltips. If enabled you will see the name of each food item that went into your decker sandwich. Overrides the general 'show_doc_tooltips' option. Enabled by default.").
                define(SHOW_DECKER_FULLTIP.PROPERTY, SHOW_DECKER_FULLTIP);
    }

    /**
     * Global toggle for direct recipes with non-vanilla and non-VFP foodstuffs.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> INTERMOD_RECIPES=new Option<>("modded_ingredients", _OTHRMOD, true);
    /**
     * Feeds both the inter_mod_recipes recipe flag and the isAllowed name of the same spelling.
     */
    public boolean includeInterModRecipes() {
        return INTERMOD_RECIPES.value();
    }
    private void define_includeInterModRecipes() {
        INTERMOD_RECIPES.val=_spec.comment("Set to false to disable direct recipe making with non-vanilla and non-VFP foodstuffs (for example using Harvestcraft DIRECTLY). Does not affect " +
                "tag-based recipe ingredients. Enabled by default; requires restart if changed.").
                define(INTERMOD_RECIPES.PROPERTY, INTERMOD_RECIPES);
    }

    static final Option<String, ForgeConfigSpec.ConfigValue<String>> KUNG_FOOD=new Option<>("fighting_food", _OTHRMOD, FlexibleBoolean.DEFAULT.setting());
    /**
     * Delegates to {@linkplain LibConfig#allowFightingFoods LibConfig}.
     *
     * @param preferred_value Code flag for mod-specific optional behaviour.
     */
    public static final boolean allowKungFood(boolean preferred_value) {
        // Static. The raw string and the preference go to LibConfig, which resolves the default
        // marker. setRecipeFlagsEarly passes true when it sets the kung_food flag.
        return LibConfig.allowFightingFoods(KUNG_FOOD.value(),preferred_value);
    }
    private void define_allowKungFood() {
        KUNG_FOOD.val=FlexibleBoolean.define(KUNG_FOOD.PROPERTY,
                _spec.comment("Set to \"false\" to disable the various 'Well Fed' and other combat-useful buffs related to consuming certain items (only affects VFP). Leave as '*DEFAULT*' to inherit the top-level Carrots library value."));
    }

    static final Option<String, ForgeConfigSpec.ConfigValue<String>> BARTERING=new Option<>("modded_trading_allowed", _OTHRMOD, FlexibleBoolean.DEFAULT.setting());
    /**
     * @param preferred_value Default state if use of merchant trading is not explicitly forbidden by config option.
     */
    public boolean includeBartering(boolean preferred_value) {
        // The caller's preference is used only when the stored string does not decide on its own.
        return _getBooleanOrDefault(BARTERING.value(), preferred_value);
    }
    private void define_includeBartering() {
        BARTERING.val=FlexibleBoolean.define(BARTERING.PROPERTY,
                _spec.comment("Set to \"false\" to disable direct integration with villager merchant trades tables. Leave as '*DEFAULT*' to permit trading depending on context and availability of other mods."));
    }

    static final Option<Boolean, ForgeConfigSpec.BooleanValue> WARMING_COOLING_RECIPES=new Option<>("hotcold_food_crafting", _OTHRMOD, true);
    public boolean allowReheatingAndChillingRecipes() {
        // Feeds the hotcold_food recipe flag and the isAllowed name of the same spelling.
        return WARMING_COOLING_RECIPES.value();
    }
    private void define_includeReheatingAndChillingRecipes() {
        WARMING_COOLING_RECIPES.val=_spec.comment("Set to false to disable builtin reheating and chilling recipes. You can still provide hot/cold foods via loot tables, trading, and shops (modded). This option does NOT alter any bonus effects from " +
                "consuming such foods. Enabled by default; requires restart if changed.").
                define(WARMING_COOLING_RECIPES.PROPERTY, WARMING_COOLING_RECIPES);
    }

    static final Option<Boolean, ForgeConfigSpec.BooleanValue> ALLOW_MYSTERY_DEBUFFS=new Option<>("harmful_mystery_effects", _OTHRMOD, true);
    public static final boolean allowHarmfulMysteryEffects() {
        // Static; reads the stored value directly with no other checks.
        return ALLOW_MYSTERY_DEBUFFS.value();
    }
    private void define_allowHarmfulMysteryEffects() {
        ALLOW_MYSTERY_DEBUFFS.val=_spec.comment("Set to false to disable selection of harmful effects (debuffs) by uncrafted Mysterious Fruit Salads. This option basically turns generic mysterious fruit salad into " +
                "a true 'roulette' style item like the standard suspicious stews. Does NOT affect salads crafted directly (where recipe dictates whether debuffs are allowed). Enabled by default; requires restart if changed.").
                define(ALLOW_MYSTERY_DEBUFFS.PROPERTY, ALLOW_MYSTERY_DEBUFFS);
    }

    /**
     * Category for the progression options built by define_getVanillaProgressionOption.
     */
    static final String _MOD_CATEGORY ="integration.vanilla.";

    static final Option<String, ForgeConfigSpec.ConfigValue<String>> ADVANCED_SURVIVAL_MECHANICS=new Option<>("modded_survival", _OTHRMOD, FlexibleBoolean.DEFAULT.setting());

    /**
     * @return True if should use advanced survival mechanics <strong>if present</strong> (defaults to LibConfig.integrateWithSurvivalMods).
     */
    public boolean integrateWithSurvivalMechanics() {
        // The fallback comes from the library's survival setting, so leaving this at the default
        // marker inherits it. manageStamina, manageTemperature and manageThirst all check this
        // first.
        return _getBooleanOrDefault(ADVANCED_SURVIVAL_MECHANICS.value(),LibConfig.integrateWithSurvivalMods());
    }
    private void define_integrateWithSurvivalMods() {
        ADVANCED_SURVIVAL_MECHANICS.val=FlexibleBoolean.define(ADVANCED_SURVIVAL_MECHANICS.PROPERTY,
                _spec.comment("Set to \"false\" to disable direct integration with advanced survival mods like 'Survive'. Use this option if you want full control over all aspects of " +
                        "VFP's integration with your survival framework and environment."));
    }

    /**
     * Use a private cache entry so we can optimize lookup.
     */
    private void define_getVanillaProgressionOption(final String PROPERTY, boolean defaultValue, String commentString) {
        // The registered path is integration.vanilla. followed by the option name.
        String property=_MOD_CATEGORY+PROPERTY;
        // A new Option is made on each call rather than held in a static field, so the _cache
        // entry is the only way back to it.
        Option<Boolean, ForgeConfigSpec.BooleanValue> option=new Option<>(PROPERTY, _MOD_CATEGORY, defaultValue);
        // Unlike the static options, the plain boolean default is passed to define.
        option.val=_spec.comment(commentString).define(property, defaultValue);
        // Keyed by _internal_ plus the bare name, which is the key getVanillaProgressionOption
        // rebuilds from the same string.
        _cache.put(_INTERNAL+PROPERTY, option);
    }
    private boolean getVanillaProgressionOption(final String PROPERTY, boolean errorValue) {
        String property=_INTERNAL+PROPERTY;
        Option<Boolean, ForgeConfigSpec.BooleanValue> option=(Option<Boolean, ForgeConfigSpec.BooleanValue>)_cache.get(property);
        // If the entry is absent, for instance before fullyDefineInternal has run, the caller's
        // errorValue is returned and no setting is read.
        return (option!=null) ? option.value() : errorValue;
    }

    private void define_craftOtherSourcesOfWater() {
        define_getVanillaProgressionOption(
                "extra_water_crafting", true,
                "Set to false to disable extra craft recipes for water buckets and bottles; for instance the recipe to convert ice blocks to buckets of water.");
    }
    public boolean craftOtherSourcesOfWater() {
        // Falls back to false when undefined, although the registered default is true.
        return getVanillaProgressionOption("extra_water_crafting", false);
    }

    private void define_allowInkPearlToEnderPearlConversion() {
        define_getVanillaProgressionOption(
                "ink_pearls_to_ender_pearls", true,
                "Set to false to disable smelting of Ink Pearls to ender pearls. Ignored if strict vanilla progression enabled.");
    }
    public boolean allowInkPearlToEnderPearlConversion() {
        // Falls back to false when undefined. Its isAllowed name also requires strict progression
        // to be off.
        return getVanillaProgressionOption("ink_pearls_to_ender_pearls", false);
    }

    private void define_allowLavaSandToBlazeRodConversion() {
        define_getVanillaProgressionOption(
                "lava_sand_to_blaze_rods", true,
                "Set to false to disable crafting of Lava Sand to blaze rods, magma cream, fire charges, and eyes of ender. Basically affects any recipe that uses lava sand instead of blaze powder. Ignored if strict vanilla progression enabled.");
    }
    public boolean allowLavaSandToBlazeRodConversion() {
        // Falls back to false when undefined; feeds the blazerod_recipes recipe flag.
        return getVanillaProgressionOption("lava_sand_to_blaze_rods", false);
    }

    private void define_allowLavaSandToGlowstoneDustConversion() {
        define_getVanillaProgressionOption(
                "lava_sand_to_glowstone_dust", true,
                "Set to false to disable crafting of Lava Sand with Glow Ink Sacs to glowstone dust. Ignored if strict vanilla progression enabled.");
    }
    public boolean allowLavaSandToGlowstoneDustConversion() {
        // Falls back to false when undefined; feeds the glowsac_recipes recipe flag.
        return getVanillaProgressionOption("lava_sand_to_glowstone_dust", false);
    }

    private void define_allowAirSacToDragonBreathConversion() {
        define_getVanillaProgressionOption(
                "airsac_to_dragon_breath", true,
                "Set to false to disable crafting of dragon's breath using Guardian Air Sacs. Ignored if strict vanilla progression or guardian drops are disabled.");
    }
    public boolean allowAirSacToDragonBreathConversion() {
        // Falls back to false when undefined; feeds dragonbreath_recipe and the dragon_breath name
        // in isAllowed.
        return getVanillaProgressionOption("airsac_to_dragon_breath", false);
    }

    private void define_allowBitOHeatPortalIgnition() {
        define_getVanillaProgressionOption(
                "bit_heat_can_ignite_portal", false,
                "Set to true to allow bits o' heat to ignite portals like flint-n-steel does. Ignored if strict vanilla progression enabled.");
    }
    public boolean allowBitOHeatPortalIgnition() {
        // Detection of the extended pantry makes this true regardless of the option. The option is
        // only read when that check is false.
        return isExtendedFoodPantryPresent()||getVanillaProgressionOption("bit_heat_can_ignite_portal", false);
    }

    private void define_increaseWoolDrops() {
        define_getVanillaProgressionOption(
                "upsized_wool_drops", true,
                "Set to false to disable upsizing of wool drops from sheep-- VFP will no longer ensure at least 3 wool blocks are dropped per kill. Ignored if strict vanilla progression or general drops upsizing option disabled.");
    }
    public boolean increaseWoolDrops() {
        // Falls back to true when undefined, matching its registered default.
        return getVanillaProgressionOption("upsized_wool_drops", true);
    }

    private void define_allowExoBoxes() {
        define_getVanillaProgressionOption(
                "guardian_fins_to_shulkerbox", true,
                "Set to false to disable crafting of 'Exo' shulker boxes using guardian drops. Ignored if strict vanilla progression or guardian drops are disabled.");
    }
    public boolean allowExoBoxes() {
        // Falls back to false when undefined; feeds the exo_boxes recipe flag and isAllowed name.
        return getVanillaProgressionOption("guardian_fins_to_shulkerbox", false);
    }

    private void define_hideStrapsLikeString() {
        define_getVanillaProgressionOption(
                "straps_as_string", true,
                "Set to false to disable substitution of Animal Hide Straps as 'string' in some recipes. Ignored if strict vanilla progression is enabled.");
    }
    public boolean hideStrapsLikeString() {
        // Falls back to true when undefined. The straps_as_string recipe flag takes this value
        // directly, while the isAllowed name also requires non-strict progression.
        return getVanillaProgressionOption("straps_as_string",true);
    }

    private void define_canDispenseWoodenBowls() {
        define_getVanillaProgressionOption(
                "dispense_wooden_bowls", true,
                "Set to false to disable the ability to dispense empty wooden bowls to pick up honey, water, and milk. Ignored if strict vanilla progression is enabled.");
    }
    public boolean canDispenseWoodenBowls() {
        // Falls back to true when undefined, matching its registered default.
        return getVanillaProgressionOption("dispense_wooden_bowls", true);
    }

    /**
     * Uses its own category string instead of one of the prefix constants.
     */
    static final Option<Boolean, ForgeConfigSpec.BooleanValue> SMH_INTEGRATE=new Option<>("auto_integrate", "integration.smarthoppers.", true);
    public boolean isAutocraftingEnabled() {
        return SMH_INTEGRATE.value();
    }
    private void define_isAutocraftingEnabled() {
        SMH_INTEGRATE.val=_spec.comment("Set to false to disable integration with SmartHoppers mod's various auto-crafting hoppers. Enabled by default; requires restart if changed.").
                define(SMH_INTEGRATE.PROPERTY, SMH_INTEGRATE);
    }

    // ===========================================================================================
    // == Derived properties API...
    // ===========================================================================================

    /**
     * True if survival mechanics integration is on and energy is managed.
     *
     * @see WellnessHelper#manageEnergy()
     */
    public static final boolean manageStamina() {
        // Static and read through INSTANCE, so setInstance must have run. Survival integration is
        // checked first, and WellnessHelper is only queried when it is on.
        return INSTANCE.integrateWithSurvivalMechanics()&&WellnessHelper.manageEnergy();
    }
    /**
     * True if survival mechanics integration is on and temperature is managed.
     *
     * @see WellnessHelper#manageTemperature()
     */
    public static final boolean manageTemperature() {
        // Same gating as manageStamina, for temperature.
        return INSTANCE.integrateWithSurvivalMechanics()&&WellnessHelper.manageTemperature();
    }
    /**
     * True if survival mechanics integration is on and thirst is managed.
     *
     * @see WellnessHelper#manageThirst()
     */
    public static final boolean manageThirst() {
        // Same gating as manageStamina, for thirst.
        return INSTANCE.integrateWithSurvivalMechanics()&&WellnessHelper.manageThirst();
    }

    /**
     * Tests whether ingredients of an extended farming mod are present.
     */
    public static final Predicate<Item> EXTENDED_FARMING_PRESENT=
            new VfpExtendedPlainItem.IsIngredientPresent(VfpAware.IdDomain.MODID, "croptopia", "pamhc2crops", "simplefarming");
    public static boolean hasExtendedFarming() {
        // Reads the extended_farming presence name through INSTANCE; setRecipeFlagsEarly is where
        // this class marks it.
        return INSTANCE.isPresent("extended_farming");
    }

    /**
     * <ul>
     * <li>XFP or an extended farming mod sets <code>extended_farming</code> and <code>stew_mix</code></li>
     * </ul>
     */
    @Override
    public void setRecipeFlagsEarly() {
        // Stored in the static field so that showNutritionNotes can later use it in its fallback.
        _XFP_PRESENT=isExtendedFoodPantryPresent();
        // The predicate is given one fixed vanilla item. Either the extended pantry or a true
        // predicate result marks both presence names.
        if (_XFP_PRESENT||EXTENDED_FARMING_PRESENT.test(Items.f_41852_)) {
            setPresent("extended_farming");
            setPresent("stew_mix");
        }
        // Presence names are marked before the base pass, and every recipe flag below is set after
        // it.
        super.setRecipeFlagsEarly();
        // Tooltips are hidden exactly when show_doc_tooltips is false.
        Tooltips.setHidden(ModInfo.ID, !showDocumentationTooltips());
        // Each line stores a named recipe flag from the current accessor result. The
        // progression-gated accessors read the _internal_ cache entries, so fullyDefineInternal
        // must already have run or they report their error fallbacks.
        setRecipeFlag(allowInkPearlToEnderPearlConversion(), "ender_pearl_recipes");
        setRecipeFlag(allowLavaSandToBlazeRodConversion(), "blazerod_recipes");
        setRecipeFlag(allowLavaSandToGlowstoneDustConversion(), "glowsac_recipes");
        setRecipeFlag(allowAirSacToDragonBreathConversion(), "dragonbreath_recipe");
        setRecipeFlag(allowExoBoxes(), "exo_boxes");
        setRecipeFlag(includePotionBrewing(), "potion_brewing");
        setRecipeFlag(includeModDrops(), "mod_drops");
        setRecipeFlag(includeInterModRecipes(), "inter_mod_recipes");
        setRecipeFlag(integrateWithSurvivalMechanics(), "advanced_survival");
        // The first call of useTreatedWaterRecipes also fills its _cache entry here.
        setRecipeFlag(useTreatedWaterRecipes(), "treated_water");
        // true is the preference passed when the kung_food option is left at its default marker.
        setRecipeFlag(allowKungFood(true), "kung_food");
        setRecipeFlag(useMushroomBlocksForPantry(), "mushroom_block_storage");
        setRecipeFlag(useHoneyBlocksForPantry(), "honey_blocks_storage");
        setRecipeFlag(allowSeedDrying(), "seed_drying");
        setRecipeFlag(allowMoonshineMixing(), "moonshine_mixing");
        setRecipeFlag(allowGeneralFlintCutter(), "general_cutters");
        setRecipeFlag(allowReheatingAndChillingRecipes(), "hotcold_food");
        setRecipeFlag(allowInstaEating(), "insta_eat");
        setRecipeFlag(allowInstaPotions(), "insta_potion");
        setRecipeFlag(craftOtherSourcesOfWater(), "addl_water_recipes");
        setRecipeFlag(hideStrapsLikeString(), "straps_as_string");
        setRecipeFlag(includeBatDrops(), "bat_drops");
        setRecipeFlag(includeCalfDrops(), "calf_drops");
        setRecipeFlag(includePigDrops(), "pig_drops");
        setRecipeFlag(includeHorseDrops(), "horse_drops");
        // The meat flags are the negation of the exclude options, independent of the matching
        // drops option. With include_horse_drops false and exclude_horse_meat false, horse_meat is
        // still set true.
        setRecipeFlag(!excludeHorseMeatDrops(), "horse_meat");
        setRecipeFlag(includeWolfDrops(), "wolf_drops");
        setRecipeFlag(!excludeWolfMeatDrops(), "wolf_meat");
        setRecipeFlag(includeSquidDrops(), "squid_drops");
        setRecipeFlag(!excludeSquidMeatDrops(), "squid_meat");
        setRecipeFlag(includePolarBearDrops(), "polarbear_drops");
        setRecipeFlag(!excludePolarBearMeatDrops(), "polarbear_meat");
        setRecipeFlag(includeLlamaDrops(), "llama_drops");
        setRecipeFlag(!excludeLlamaMeatDrops(), "llama_meat");
        setRecipeFlag(includeOcelotDrops(), "ocelot_drops");
        setRecipeFlag(includeGuardianDrops(), "guardian_drops");
        setRecipeFlag(!excludeGuardianMeatDrops(), "guardian_meat");
        setRecipeFlag(includePhantomDrops(), "phantom_drops");
        setRecipeFlag(includeRavagerDrops(), "ravager_drops");
        setRecipeFlag(includeAcornDrops(), "acorn_drops");
        setRecipeFlag(includeUgliFruitDrops(), "ugli_drops");
        setRecipeFlag(includeSpruceTipDrops(), "sprucetips");
        // nn is always false, since computeNutritionNotes returns false, so all three
        // nutrition-related flags are set false.
        final boolean nn=computeNutritionNotes();   // stub...
        setRecipeFlag(nn, "nutrition_notes");
        setRecipeFlag(nn, "typed_milk");
        setRecipeFlag(nn, "typed_sweetener");
    }

    protected void fullyDefineInternal() {
        // Registers every option on _spec. Each accessor above reads a handle assigned here, and
        // the progression options can only be found through _cache once their define_ call has
        // run.
        define_version();
        define_isDebugMode();
        define_isSuperCompatibilityMode();
        define_showDocumentationTooltips();
        define_strictVanillaProgression();
        define_includeCraftingXp();
        define_includePotionBrewing();
        define_includeModDrops();
        define_generousCraftingXp();
        define_isOreGenerationEnabled();
        define_allowLootTableEnrichment();
        define_preferSingleUseFood();
        define_singleUsePerType();
        define_allowKungFood();
        define_includeBoneDrops();
        define_includeLeatherDrops();
        define_ensureDeathDrops();
        define_includeBatDrops();
        define_includeCalfDrops();
        define_includePigDrops();
        define_includeHorseDrops();
        define_includeWolfDrops();
        define_includeSquidDrops();
        define_includePolarBearDrops();
        define_includeLlamaDrops();
        define_includeGoatDrops();
        define_includeOcelotDrops();
        define_includeGuardianDrops();
        define_includePhantomDrops();
        define_includeRavagerDrops();
        define_allowGeneralFlintCutter();
        define_excludeHorseMeatDrops();
        define_excludeSquidMeatDrops();
        define_excludeWolfMeatDrops();
        define_excludePolarBearMeatDrops();
        define_excludeLlamaMeatDrops();
        define_excludeGuardianMeatDrops();
        define_excludeRavagerMeatDrops();
        define_showAllItemsInUI();
        define_includeInterModRecipes();
        define_includeBartering();
        define_useTreatedWaterRecipes();
        define_integrateWithSurvivalMods();
        define_computeNutritionNotes();
        define_showNutritionNotes();
        define_checkNutritionNotesOnPickup();
        // From here, several define_ calls create _internal_ cache entries rather than filling
        // static Option handles.
        define_increaseWoolDrops();
        define_llamasDropRegularWool();
        define_allowPolarbearBreeding();
        define_allowInkPearlToEnderPearlConversion();
        define_allowLavaSandToBlazeRodConversion();
        define_allowAirSacToDragonBreathConversion();
        define_allowLavaSandToGlowstoneDustConversion();
        define_allowBitOHeatPortalIgnition();
        define_allowExoBoxes();
        define_hideStrapsLikeString();
        define_maxDrinksStackCapacity();
        define_maxSoupsStackCapacity();
        define_maxFoodPointsPerMultiuseFood();
        define_craftOtherSourcesOfWater();
        define_useMushroomBlocksForPantry();
        define_useHoneyBlocksForPantry();
        define_canDispenseWoodenBowls();
        define_increaseShroomDrops();
        define_includeAcornDrops();
        define_includeUgliFruitDrops();
        define_includeSpruceTipDrops();
        define_includeBambooShootsDrops();
        define_isAutocraftingEnabled();
        define_allowAnyFoodInGenericDecker();
        define_showDeckerIngredients();
        define_includeReheatingAndChillingRecipes();
        define_allowSeedDrying();
        define_allowMoonshineMixing();
        define_maxMoonshineMixCapacity();
        define_maxMoonshineConcentration();
        define_maxMysteriousEffectDuration();
        define_allowHarmfulMysteryEffects();
        define_allowInstaEating();
        define_allowInstaPotions();
    }

    // =[ Property(s) ]==================================================================

    private static boolean _XFP_PRESENT=false;

    /**
     * Set by setFullyStarted and never cleared in this class.
     */
    private boolean _fullyStarted =false;
    /**
     * Null until setInstance runs; the static accessors that go through it fail before then.
     */
    private static VfpConfig INSTANCE;
    /**
     * Null until setTab is called.
     */
    private CreativeModeTab _uiTab;
}
