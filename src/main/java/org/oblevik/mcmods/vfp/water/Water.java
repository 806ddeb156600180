/*
 * Defines the water-bottle item family: a static list of Flavor ingredients (plain, sweet, rose,
 * tulip, fizzy, swamp, dirty, birch, berry, plus any added through register) that makeObjects
 * turns into one Water item per flavor, kept in INSTANCES at the same index as the flavor's id.
 * Each Water instance looks up its own flavor through its variant and switches on the flavor id to
 * decide use duration, cure availability, thirst and hydration values, temperature modifiers, and
 * the potion effects applied when drunk. Calls must run in order: register must run before
 * makeObjects, and makeObjects before setRecipeRewards or any static stack accessor.
 * setRecipeRewards also sets the flags that decide whether the birch and dirty variants are shown
 * in creative tabs.
 */
package org.oblevik.mcmods.vfp.water;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.lib.BrewEffect;
import org.oblevik.mcmods.lib.ItemStackDef;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.ModIntegration;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.ICurative;
import org.oblevik.mcmods.lib.api.IDrinkableFluid;
import org.oblevik.mcmods.lib.api.IEssential;
import org.oblevik.mcmods.lib.api.IItemPropertyExtender;
import org.oblevik.mcmods.lib.api.farm.IHydrator;
import org.oblevik.mcmods.lib.api.farm.TendingContext;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.lib.capability.ITemperatureChangeable;
import org.oblevik.mcmods.lib.impl.client.TemperatureItemProperty;
import org.oblevik.mcmods.lib.impl.item.ItemSupport;
import org.oblevik.mcmods.lib.integration.WellnessHelper;
import org.oblevik.mcmods.vfp.common.FoodColor;
import org.oblevik.mcmods.vfp.common.IReheatable;
import org.oblevik.mcmods.vfp.common.Ingredient;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpLiquidMultiItem;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPotions;
import org.oblevik.mcmods.vfp.common.VfpTransientVariant;
import org.oblevik.mcmods.vfp.common.VfpVariant;

/**
 * Water bottles instance supporting all our flavored waters (bush teas)
 * 
 * <p><b>NOTE:</b> This family of items defines 'hidden' metadata variants 
 * that {@linkplain #showSubItem(VfpVariant, CreativeModeTab, CreativeModeTab) may or 
 * may not be} visible.</p>
 */
public final class Water extends VfpLiquidMultiItem implements IReheatable, IEssential, ICurative, IHydrator, IItemPropertyExtender {
    
    /**
     * A water flavor ingredient that also carries whether it may be heated and the fluid color it
     * reports for every stack.
     */
    public static final class Flavor extends Ingredient implements FoodColor {
        Flavor(int id, String name, ItemStackDef primary, boolean heatable, int colorValue) {
            super(name, id, primary, 1); //stacks are bottles
            this._heatableFlag=heatable;
            // A negative color, as plain water passes with -1, falls back to GENERIC_COLOR.
            this._colorValue=((colorValue>=0) ? colorValue : GENERIC_COLOR);
        }
        Flavor(int id, String name, String primary, boolean heatable, int colorValue) { this(id,name,new ItemStackDef(primary),heatable,colorValue); }
        //
        @Override public int color(ItemStack stack) { return this._colorValue; }
        public boolean isHeatable() { return this._heatableFlag; }
        private final boolean _heatableFlag;
        private final int _colorValue;
    }

    public static final int GENERIC_COLOR = 0x385DC6;
    public static final int SWEET_COLOR = 0x8F9CC0;
    public static final int ROSE_COLOR = 0xE5CACA;
    public static final int TONICS_COLOR = 0xEFB20A;
    public static final int TULIP_COLOR = 0xFFCACA;
    public static final int FIZZY_COLOR = 0x0083C3;
    public static final int SWAMP_COLOR = 0x427336;
    public static final int BIRCH_COLOR = 0xBEC86D;
    public static final int DIRTY_COLOR = 0x6A5D4A;
    public static final int BERRY_COLOR = 0x705563;

    private static final int _PLAIN = 0;
    private static final int _SWEET = 1;
    private static final int _ROSE = 2;
    private static final int _TULIP = 3;
    private static final int _FIZZY = 4;
    private static final int _SWAMP = 5;
    private static final int _DIRTY = 6;
    private static final int _BIRCH = 7;
    private static final int _BERRY = 8;
    static final int _IDS_END = 9;
    
    /**
     * Flavors are added in id order, so each flavor's list index equals its id and matches its
     * slot in INSTANCES.
     */
    private static final List<Ingredient> VARIANTS = new ArrayList<>(13);
    static {
        Flavor plain_water = new Flavor(_PLAIN, "water", ItemStackDef.UNUSED, true, -1);
        VARIANTS.add(plain_water);
        Flavor sweet_water = new Flavor(_SWEET, "syrup_base", "ingredients/sweeteners", false, SWEET_COLOR);
        VARIANTS.add(sweet_water);
        Flavor rose_water = new Flavor(_ROSE, "rose_water", "foods/flowers/roses", true, ROSE_COLOR);
        VARIANTS.add(rose_water);
        Flavor tulip_water = new Flavor(_TULIP, "tulip_tonic", ItemStackDef.UNUSED, false, TULIP_COLOR);
        VARIANTS.add(tulip_water);
        Flavor fizzy_water = new Flavor(_FIZZY, "fizzy_water", ItemStackDef.UNUSED, false, FIZZY_COLOR);
        VARIANTS.add(fizzy_water);
        Flavor swamp_water = new Flavor(_SWAMP, "swamp_water", ItemStackDef.UNUSED, false, SWAMP_COLOR);
        VARIANTS.add(swamp_water);
        Flavor dirty_water = new Flavor(_DIRTY, "dirty_water", ItemStackDef.UNUSED, false, DIRTY_COLOR);
        VARIANTS.add(dirty_water);
        Flavor birch_sap = new Flavor(_BIRCH, "birch_sap", ItemStackDef.UNUSED, false, BIRCH_COLOR);
        VARIANTS.add(birch_sap);
        Flavor berry_water = new Flavor(_BERRY, "berry_water", "foods/small_berries", false, BERRY_COLOR);
        VARIANTS.add(berry_water);
    }
    
    /**
     * One Water item per flavor, indexed by flavor id; it stays null until makeObjects runs.
     */
    private static Water[] INSTANCES;

    /**
     * Both stay false, hiding the birch and dirty variants, until setRecipeRewards reads the
     * config and the integrations.
     */
    private static boolean _INCLUDE_BIRCH = false;
    private static boolean _INCLUDE_DIRTY = false;
    
    /**
     * Adds a new water bottle variant for the given parameters.
     * 
     * @param name non-null name of the water bottle variant
     * @param primary common-registry name of the resource needed to 'craft' this variant
     * @param heatable if true this water can be heated
     * @param colorValue desired fluid color for this ingredient
     * @return true if the variant was created otherwise false
     */
    public static final synchronized boolean register(String name, String primary, boolean heatable, int colorValue) {
        Validate.notNull(name, "A non-null flavor is required for a flavored water drink");
        // The id is the current list size, so the first flavor registered after the nine built-in
        // ones gets id 9 (_IDS_END). Flavors registered after makeObjects has run get no Water
        // item, because INSTANCES is sized only once.
        Flavor flavor = new Flavor(VARIANTS.size(), name, new ItemStackDef(primary), heatable, colorValue);
        return register(flavor, VARIANTS, "water");
    }
    
    Water(VfpVariant variant) {
        super(VfpOid.Water_Bottle, variant, LiquidType.WATER);
        this.setAlwaysEdible();
        this.autoregister();
    }
        
    @Nonnull
    private Flavor ingredientFrom() {
        // The variant's data is the Flavor attached in makeObjects, so every id check below reads
        // that flavor.
        return _variant.datadata(Flavor.class);
    }
    
    public String oid() {
        final Ingredient ingredient = ingredientFrom();
        // Only the fizzy flavor reports a separate object id; every other flavor shares the plain
        // bottle id.
        return ((ingredient.id()==_FIZZY) ? VfpOid.Water_Bottle_Fizzy.fmlid() : VfpOid.Water_Bottle.fmlid());
    }

    @Override
    public ItemStack getNewEmptyContainer() {
        return new ItemStack(VfpObj.Our_Empty_Bottle_obj);
    }

    @Override
    protected VfpCapacity getItemMaxStackSize() {
        return VfpCapacity.MAX_STACK;
    }
    
    @Override
    public int m_8105_(ItemStack drink) {
        final int id = ingredientFrom().id();
        // Tulip and rose use the shorter food duration; all other flavors use the default liquid
        // duration.
        return ((id==_TULIP || id==_ROSE) ? SharedGlue.SHORT_FOOD_CONSUME_DURATION() : 
               SharedGlue.DEFAULT_LIQUID_USE_DURATION());
    }

    @Override
    protected Integer getColorFromIngredient(Ingredient ingredient, int pass) {
        Integer c = super.getColorFromIngredient(ingredient, pass);
        // Uses GENERIC_COLOR when the superclass has no color for the ingredient.
        return ((c==null) ? GENERIC_COLOR : c);
    }
    
    @Override
    protected boolean showSubItem(VfpVariant variant, CreativeModeTab forTab, CreativeModeTab pickedTab) {
        // When the config shows all items, every variant is shown. Otherwise only birch and dirty
        // are filtered, and they follow the flags set in setRecipeRewards.
        boolean show = true;
        if (!VfpConfig.getInstance().showAllItemsInUI()) {
            // minimal filtering of hidden items
            final int id = variant.metadata();
            if (id==_BIRCH) {
                show = _INCLUDE_BIRCH;
            } else if (id==_DIRTY) {
                show = _INCLUDE_DIRTY;
            }
        }
        return show;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // ICurative
    
    public boolean isCureAvailable(@Nonnull Player player, ItemStack drink) {
        final int id = ingredientFrom().id();
        // Every flavor except swamp and sweet can cure.
        return id!=_SWAMP && id!=_SWEET;
    }

    public boolean onCureDirectly(Player player, ItemStack drink) {
        // Applies the same drink effects as normal drinking, using a split copy as the remaining
        // stack.
        ItemStack remaining = ItemStacks.copysplit(drink);
        onFoodEaten(drink, remaining, player.m_183503_(), player);
        return true;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Drinking

    private boolean doRemoveTemperatureRelief(final int id, final ItemStack drink, final Player player) {
        boolean skip = false;
        if (drink.m_150930_(this) && VfpConfig.manageTemperature() && WellnessHelper.initedFoodManagement()) {
            final ITemperatureChangeable t_cap = (ITemperatureChangeable)drink.m_41720_();
            if (t_cap.isHeated(drink) && player.m_21023_(VfpPotions.FOOD_COOLING)) {
                skip = true;
            }
            if (t_cap.isCooled(drink) && player.m_21023_(VfpPotions.FOOD_WARMING)) {
                skip = true;
            }
            if (skip) {
                WellnessHelper.removeTemperatureRelief(player);
                ItemSupport.noteItemConsumed(player, drink);
            }
        }
        return skip;
    }

    @Override
    protected void onFoodEaten(ItemStack drink, ItemStack remaining, Level world, Player player) {
        int id = this.ingredientFrom().id();
        // The burning cure runs on both sides. Every effect in the block below runs only in a
        // server world.
        if (id==_TULIP || id==_ROSE) Potions.CureProfiles.applyForBurning(player);
        if (SharedGlue.isaServerWorld(world)) {
            if (id==_BIRCH) IDrinkableFluid.BIRCH_SAP.onDrunk(ItemStack.f_41583_, player);
            if (id==_TULIP || id==_ROSE) Potions.CureProfiles.applyForPoison(player);
            // Tulip and berry may rejuvenate a tired player. They then remove bad luck if it is
            // present; otherwise there is a 1 in 8 chance (nextInt(8)==0) of 180 ticks of luck.
            if (id==_TULIP || id==_BERRY) {
                if (VfpConfig.manageStamina()) WellnessHelper.rejuvenateIfTired(player, 0, 180);
                boolean badJuJu = player.m_21023_(SharedGlue.Potion_badLuck);
                if (badJuJu) {
                    Potions.removePotionEffect(player, SharedGlue.Potion_badLuck);
                } else if (player.m_21187_().nextInt(8)==0) {
                    Potions.addStubbornPotionEffect(player, SharedGlue.Potion_luck, 180, 0, false, true);
                }
            }
            // a drink of the opposite temperature cancels an active temperature relief
            if (id==_PLAIN || id==_ROSE) {
                // Returning here also skips the hunger and swamp effects and the super.onFoodEaten
                // call. Consumption is recorded inside doRemoveTemperatureRelief instead.
                if (this.doRemoveTemperatureRelief(id,drink,player)) return; 
            }
            // without thirst management some waters may make the drinker hungry
            if (!VfpConfig.manageThirst() && player.m_21187_().nextFloat()<getThirstTriggerChance(drink, player))
                {
                Potions.addPotionEffect(player, SharedGlue.Potion_hunger, 60+player.m_21187_().nextInt(60), 0, false, true);
                }
            // swamp water sometimes levitates and lights up the drinker
            if (id==_SWAMP && player.m_21187_().nextInt(4)==0) {
                Potions.addPotionEffect(player, SharedGlue.Potion_levitation, 60+player.m_21187_().nextInt(120), 0, false, true);
                Potions.addPotionEffect(player, SharedGlue.Potion_glowing, 180, 0, false, true);
            }
        }
        super.onFoodEaten(drink, remaining, world, player);
    }

    @Override
    public float getThirstQuenched(ItemStack drink) {
        // Sweet and swamp water replace the base values with those of LiquidType.SLIGHT; this
        // check is skipped when drink.m_41619_() is true.
        float amount = super.getThirstQuenched(drink);
        if (!drink.m_41619_()) {
            final Ingredient ingredient = ingredientFrom();
            if (ingredient.id() == _SWEET || ingredient.id() == _SWAMP) {
                amount = LiquidType.SLIGHT.getThirstQuenched(drink);
            }
        }
        return amount;
    }
    
    @Override
    public float getHydrationAdded(ItemStack drink) {
        // Uses the same sweet/swamp rule as getThirstQuenched, here for hydration.
        float amount = super.getHydrationAdded(drink);
        if (!drink.m_41619_()) {
            final Ingredient ingredient = ingredientFrom();
            if (ingredient.id() == _SWEET || ingredient.id() == _SWAMP) {
                amount = LiquidType.SLIGHT.getHydrationAdded(drink);
            }
        }
        return amount;
    }
    
    ////////////////////////////////////////////////////////////////////////////////
    //
    // IReheatable

    @Override
    public int getTemperatureModifier(ItemStack drink) {
        // Heated drinks give a modifier only if their flavor is heatable: 2 for rose and 1 for the
        // other heatable flavors. Drinks that are not heated give 3 for plain, 2 for fizzy, dirty,
        // tulip and rose, and 0 for the rest. For example, heated tulip water gives 0 because
        // tulip is not heatable.
        int change = 0;
        final Flavor ingredient = ingredientFrom();
        final int id = ingredient.id();
        boolean warming = getTemperatureChangeCapability(drink).isHeated(drink);
        if (warming) {
            if (ingredient.isHeatable()) {
                change = ((id==_ROSE) ? 2 : 1);
            }
        } else if (id==_PLAIN) {
            change = 3;
        } else if (id==_FIZZY || id==_DIRTY) {
            change = 2;
        } else if (id==_TULIP || id==_ROSE) {
            change = 2;
        }
        return change;
    }

    @Override
    public int getCoolDuration(ItemStack drink) {
        return 480;
    }

    public int getHeatDuration(ItemStack drink) {
        return 120;
    }

    @Override
    public int getBonusTemperatureTimeLeftForApply(ItemStack drink, int min) {
        // Flavors with no temperature modifier get no bonus time. A non-positive minimum becomes
        // 90, so min 0 with 40 ticks left returns 90.
        if (getTemperatureModifier(drink) < 1) return 0;
        if (min<=0) min=90;
        return Math.max(min, getBonusTemperatureTimeLeft(drink));
    }

    @Override
    public float getThirstTriggerChance(ItemStack drink, LivingEntity drinker)  {
        // Only swamp, dirty and sweet have a chance; every other flavor returns 0.
        float chance = 0.0f;
        final int id = ingredientFrom().id();
        if (id==_SWAMP) {
            chance = 0.90f;
        } else if (id==_DIRTY) {
            chance = 0.75f;
        } else if (id==_SWEET) {
            chance = 0.15f;
        }
        return chance;
    }

    @Override
    public void onCookedOrCrafted(ItemStack drink) {
        // The bonus temperature is checked before the superclass handling and applied after it.
        // Heated is set only on heatable flavors, so a heated result on tulip leaves the drink
        // unmarked.
        ITemperatureChangeable.UsedEffect e = ITemperatureChangeable.UsedEffect.UNCHANGED;
        if (getTemperatureModifier(drink)>0) {
            e = onCreateCheckBonusTemperature(drink);
        }
        super.onCookedOrCrafted(drink);
        if (ITemperatureChangeable.UsedEffect.COOLED.equals(e)) {
            setCooled(drink);
        } else if (ITemperatureChangeable.UsedEffect.HEATED.equals(e) && ingredientFrom().isHeatable()) {
            setHeated(drink);
        }
    }
    
    @Override
    public void m_7836_(ItemStack drink, @Nullable Level world, @Nullable Player player) {
        super.m_7836_(drink, world, player);
        // Heated drinks record Heated_Food_stat on the player; a null player is skipped.
        if (isHeated(drink) && player!=null) {
            player.m_36220_(VfpObj.Heated_Food_stat);
        }
    }
    
    public void m_6883_(ItemStack drink, Level world, Entity holder, int slotindex, boolean selected) {
        // Each inventory tick advances the bonus-temperature state of the held drink.
        onUpdateTickBonusTemperature(drink, world, holder, slotindex, selected);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // IItemPropertyExtender
    
    @Override @OnlyIn(Dist.CLIENT)
    public void registerPropertyOverrides() {
        // Heatable flavors get both temperature properties; the others only get the cooled one.
        if (ingredientFrom().isHeatable()) {
            TemperatureItemProperty.addBoth(this);
        } else {
            TemperatureItemProperty.addCoolable(this);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    //

    static final void makeObjects() {
        // The null check makes this run once, so later calls return without rebuilding items.
        if (INSTANCES==null) {
            INSTANCES = new Water[VARIANTS.size()];
            final String baseName = "bottle_";
            for (int i=0; i<INSTANCES.length; i++) {
                final Ingredient ingredient = VARIANTS.get(i);
                final int iid = ingredient.id();
                // Placeholder flavors map to water and other flavors to flavored_water. Birch and
                // tulip then override this with birch_sap, and rose and swamp with bush_tea.
                LikeFood like = ingredient.isPlaceholder() ? LikeFood.water : LikeFood.flavored_water;
                if (iid == _BIRCH || iid == _TULIP) {
                    like = LikeFood.birch_sap;
                } else if (iid == _ROSE || iid == _SWAMP) {
                    like = LikeFood.bush_tea;
                }
                // Item names join the prefix and flavor name, for example "bottle_rose_water".
                VfpVariant v = new VfpTransientVariant(ingredient.id(), baseName+ingredient.name(), like, ingredient, null);
                INSTANCES[i] = new Water(v);
            }
        }
    }

    static final void setRecipeRewards(IModRuntime runtime) {
        VfpConfig c = (VfpConfig) runtime.getConfig();
        // Dirty water is shown when treated-water recipes are enabled. Birch is shown only when
        // the integration is present and yields a non-empty tree_tapping_basin stack.
        _INCLUDE_DIRTY = c.useTreatedWaterRecipes();
        _INCLUDE_BIRCH = VfpConfig.isSuperBlocksPresent() && !ModIntegration.SUPERBLOCKS.itemstack("tree_tapping_basin").m_41619_();
        if (c.includePotionBrewing()) {
            BrewEffect.addConversionFor(SharedGlue.PotionType_slow_falling, 
                                        VfpObj.Fermented_Feather_obj, 
                                        VfpPotions.LEVITATION);
            BrewEffect.addDurationConversionFor(VfpPotions.LEVITATION, VfpPotions.LONG_LEVITATION);
            // Uses INSTANCES[_SWAMP], so makeObjects must have run before this.
            BrewEffect.addRecipeFor(INSTANCES[_SWAMP], VfpPotions.SWAMP_ESSENCE);
            BrewEffect.addStrengthConversionFor(VfpPotions.SWAMP_ESSENCE, VfpPotions.STRONG_SWAMP_ESSENCE);
        }
    }

    public static final boolean isa(ItemStack stack) { return !ItemStacks.isEmpty(stack) && stack.m_41720_() instanceof Water; }
    
    /**
     * These accessors index INSTANCES directly and fail if makeObjects has not run yet.
     */
    public static final Item bottle() { return INSTANCES[_PLAIN]; }
    public static final ItemStack plain(int amount) { return new ItemStack(INSTANCES[_PLAIN],amount); }
    public static final ItemStack sweet(int amount) { return new ItemStack(INSTANCES[_SWEET],amount); }
    public static final ItemStack fizzy(int amount) { return new ItemStack(INSTANCES[_FIZZY],amount); }
    public static final ItemStack rose(int amount) { return new ItemStack(INSTANCES[_ROSE],amount); }
    public static final ItemStack tulip(int amount) { return new ItemStack(INSTANCES[_TULIP],amount); }
    public static final ItemStack swamp(int amount) { return new ItemStack(INSTANCES[_SWAMP],amount); }
    public static final ItemStack dirty(int amount) { return new ItemStack(INSTANCES[_DIRTY],amount); }
    public static final ItemStack birch(int amount) { return new ItemStack(INSTANCES[_BIRCH],amount); }
    
    public static final boolean canWaterCrops(ItemStack with) {
        if (Water.isa(with)) {
            // Every variant except birch and sweet can water crops; the check uses the variant
            // index.
            int i = ((Water)with.m_41720_())._variant.index(); 
            return (i!=_BIRCH && i!=_SWEET);
        }
        return false;
    }
    
    ////////////////////////////////////////////////////////////////////////////////
    //
    // IHydrator
    
    public int defaultHydration(@Nonnull TendingContext use) {
        int n = 0;
        // Gives 4 hydration only when a hit is defined and the applied stack can water crops;
        // otherwise it gives 0.
        if (SharedGlue.isDefined(use.hit()) && canWaterCrops(use.applied())) {
            n = 4;
        }
        return n;
    }

    public boolean sameAsWater(ItemStack drink) {
        return canWaterCrops(drink);
    }
}
