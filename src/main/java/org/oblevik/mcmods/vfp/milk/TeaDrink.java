/*
 * Defines the tea drink items, one item instance per registered tea flavor. Flavors and optional
 * tint colors are first collected through the static register methods. makeObjects then builds an
 * instance for each flavor, in registration order, and remembers which index holds the bush-tea
 * flavor. setRecipeRewards and bush() read those instances afterwards, so they only have effect
 * once makeObjects has run. Each instance's ingredient name drives its behaviour: "milky" or
 * "spruce" names make the drink curative, and milkiness together with heating shapes the vigor
 * effect, saturation and temperature modifier.
 */
package org.oblevik.mcmods.vfp.milk;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.ICurative;
import org.oblevik.mcmods.lib.api.IEssential;
import org.oblevik.mcmods.lib.api.IItemPropertyExtender;
import org.oblevik.mcmods.lib.api.IVariant;
import org.oblevik.mcmods.lib.capability.ITemperatureChangeable;
import org.oblevik.mcmods.lib.impl.client.TemperatureItemProperty;
import org.oblevik.mcmods.vfp.agents.FoodPowder;
import org.oblevik.mcmods.vfp.common.IReheatable;
import org.oblevik.mcmods.vfp.common.Ingredient;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpLiquidMultiItem;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPotions;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

/**
 * A tea beverage.
 * @see VfpLiquidMultiItem
 */
public final class TeaDrink extends VfpLiquidMultiItem
                            implements IVariant, IReheatable, IEssential, ICurative, IItemPropertyExtender {
    /**
     * Last-resort tint, used when neither a registered color nor the inherited lookup gives one.
     */
    private static final int GENERIC_TEADRINK_COLOR = 0x647D32;
    /**
     * Index into INSTANCES of the flavor whose powder type is BUSHTEA, or -1 while no such flavor
     * has been built.
     */
    private static int _BUSH_TEA = -1;
    /**
     * Registered flavors in registration order; a flavor's position becomes its variant index and
     * its index in INSTANCES.
     */
    private static final List<Ingredient> VARIANT_FLAVORS = new ArrayList<>(13);
    private static final Map<Ingredient, Integer> VARIANT_COLORS = new Hashtable<>();
    /**
     * Stays null until makeObjects finds at least one registered flavor.
     */
    private static TeaDrink[] INSTANCES;

    /**
     * Adds a tea flavor to the variants list, with an optional color.
     */
    public static final synchronized boolean register(Ingredient flavor, int colorValue) {
        // A color is stored only when registration succeeds and the value is positive, so passing
        // -1 (as the powder overload does) leaves the tint to getColorFromIngredient's fallbacks.
        boolean registered = register(flavor, VARIANT_FLAVORS, "tea drinks");
        if (registered && (colorValue > 0))
            VARIANT_COLORS.put(flavor, colorValue);
        return registered;
    }

    public static final synchronized boolean register (FoodPowder.Type flavor) {
        Validate.notNull(flavor, "A non-null flavor is required for a tea drink");
        String name = flavor.name_lowercased();
        // The powder's lowercased type name becomes the ingredient name, so a type whose name
        // contains "milky" or "spruce" yields a curative tea.
        return register(FoodPowder.toIngredient(flavor, FoodPowder.Usage.DRINK_FLAVOR, name), -1);
    }

    TeaDrink(VfpVariant variant) {
        super(VfpOid.TeaDrink, variant, LiquidType.TEA);
        autoregister();
    }

    public String oid() {
        return VfpOid.TeaDrink.fmlid();
    }

    @Override
    public ItemStack getNewEmptyContainer() {
        return new ItemStack(VfpObj.Our_Empty_Bottle_obj);
    }

    @Override
    protected VfpCapacity getItemMaxStackSize() {
        return VfpConfig.getInstance().maxDrinksStackCapacity(super.getItemMaxStackSize());
    }

    @Override
    protected Integer getColorFromIngredient(Ingredient ingredient, int renderPass) {
        // Lookup order is the registered color, then the inherited ingredient color, then
        // GENERIC_TEADRINK_COLOR.
        Integer colorValue = VARIANT_COLORS.get(ingredient);
        if (colorValue==null)
            if ((colorValue=super.getColorFromIngredient(ingredient, renderPass))==null) { //backstop
                colorValue = GENERIC_TEADRINK_COLOR;
            }
        return colorValue;
    }

    public String varid() {
        return getVariant().fmlid();
    }

    /** Provides a freshly instantiated, shallow list of all registered variant instances. */
    public List<ItemStack> copyOfAllVariantMembers() {
        // INSTANCES must already be built by makeObjects, otherwise this dereferences null.
        ArrayList<ItemStack> all = new ArrayList<>(INSTANCES.length+2);
        for (int i=0; i<INSTANCES.length; i++) all.add(new ItemStack(INSTANCES[i]));
        return all;
    }

    @Nonnull
    private final Ingredient ingredientFrom() { return _variant.datadata(Ingredient.class); }

    private static boolean isMilky(Ingredient ingredient) { return ingredient.name().contains("milky"); }
    
    private static boolean isConifer(Ingredient ingredient) { return ingredient.name().contains("spruce"); }
    
    private static boolean isCurative(Ingredient ingredient) { return isMilky(ingredient) || isConifer(ingredient); }
    
    /**
     * The answer comes from this item's own variant ingredient, so it is the same for every stack
     * passed in.
     */
    private boolean isCurative(ItemStack stack) { return isCurative(ingredientFrom()); }    
    
    public boolean isCureAvailable(@Nonnull Player player, ItemStack drink) {
        // The drink is not actually consumed here; this only asks whether consuming would be
        // allowed. Because canConsume accepts any curative flavor, a milky or spruce tea always
        // reports a cure.
        return canConsume(drink, player.m_183503_(), player); //treat as if eating but we won't
    }

    public boolean onCureDirectly(Player player, ItemStack drink) {
        // The drink is applied to a split copy, so onFoodEaten receives both the drink and a
        // separate remainder. The method returns true whether or not a cure took place.
        ItemStack remaining = ItemStacks.copysplit(drink);
        onFoodEaten(drink, remaining, player.m_183503_(), player); //curative benefit happens here
        return true;
    }

    @Override
    protected boolean canConsume(ItemStack drink, Level world, Player player) {
        // Curative flavors bypass the inherited consumption checks entirely.
        return isCurative(drink) || super.canConsume(drink, world, player);
    }

    /**
     * The two cure profiles differ only in the "combatant" flag; conifer teas get _COMBAT_TEA, all
     * other curative teas get _SIMPLE_TEA.
     */
    private static final Map<String, Boolean> _SIMPLE_TEA = Potions.CureProfiles.newopts(m->{
                m.put("forced", false);
                m.put("combatant", false);
                m.put("boosted", false);
        });
    
    private static final Map<String, Boolean> _COMBAT_TEA = Potions.CureProfiles.newopts(m->{
                m.put("forced", false);
                m.put("combatant", true);
                m.put("boosted", false);
        });

    @Override
    protected void onFoodEaten(ItemStack eaten, ItemStack remaining, Level world, Player player) {
        // The cure runs only on the server side and only for curative flavors. The inherited
        // eating logic below still runs in every case.
        if (SharedGlue.isaServerWorld(world) && isCurative(eaten)) {
            boolean combatant = isConifer(ingredientFrom());
            Potions.CureProfiles.applyForMilk(player, (combatant ? _COMBAT_TEA : _SIMPLE_TEA));
        }
        super.onFoodEaten(eaten, remaining, world, player);
    }

    @Override
    protected void applyPotionEffectsOnConsumed(ItemStack original, ItemStack remaining, Level world, Player player) {
        super.applyPotionEffectsOnConsumed(original, remaining, world, player);
        // Extra vigor is applied only to a heated drink, only while temperature management is
        // turned off, and only if the drink is not rejuvenating. Milky flavors get LONG_VIGOR
        // instead of VIGOR.
        if (isHeated(original)) {
            if (!VfpConfig.manageTemperature() && !isRejuvenating(original)) {
                Potion what = VfpPotions.VIGOR;
                Ingredient ingredient = ((TeaDrink)original.m_41720_()).ingredientFrom();
                if (isMilky(ingredient))
                    what = VfpPotions.LONG_VIGOR; //hot with milk
                Potions.addPotionEffects(player, what);
            }
        }
    }
    
    @Override
    public float getSaturationModifier(ItemStack drink) {
        final float baseAmount = super.getSaturationModifier(drink);
        // The base saturation is passed through the warmed-food computation with a 1.25 factor, so
        // whether the drink is heated can change the result.
        return this.computeSaturationModifierForWarmedFood(drink, baseAmount, 1.25F, true);
    }

    @Override
    public int getTemperatureModifier(ItemStack drink) {
        final Ingredient ingredient = ingredientFrom();
        int change = 1;
        final boolean warming = getTemperatureChangeCapability(drink).isHeated(drink);
        final boolean milky = isMilky(ingredient);
        // The result is 2 when heat and milk agree and 1 otherwise. For example, hot milky tea
        // gives 2, cold plain tea gives 2, and hot plain tea gives 1.
        if (warming && milky) change++; // one step more when heated and milky
        else if (!warming && !milky) change++; // or when neither heated nor milky
        return change;
    }
    
    @Override
    public int getCoolDuration(ItemStack drink) {
        return 480;
    }

    @Override
    public int getBonusTemperatureTimeLeftForApply(ItemStack drink, int min) {
        if (this.getTemperatureModifier(drink) < 1) return 0;
        // A non-positive minimum falls back to 90. For example, with min 0 and 40 ticks of bonus
        // left, the method returns max(90, 40) = 90.
        if (min <= 0) min = 90;
        return Math.max(min, this.getBonusTemperatureTimeLeft(drink));
    }

    @Override
    public boolean canPlayerHeat(ItemStack stack) {
        return true;
    }
    
    @Override
    @OnlyIn(Dist.CLIENT)
    public void registerPropertyOverrides() {
        TemperatureItemProperty.addBoth(this);
    }

    @Override
    public void onCookedOrCrafted(ItemStack drink) {
        // The bonus-temperature outcome is captured before the inherited handling runs and applied
        // after it. This way the heated or cooled state set here is the final one on the stack.
        ITemperatureChangeable.UsedEffect e = ITemperatureChangeable.UsedEffect.UNCHANGED;
        if (getTemperatureModifier(drink)>0)
            e = onCreateCheckBonusTemperature(drink);
        super.onCookedOrCrafted(drink);
        if (ITemperatureChangeable.UsedEffect.HEATED.equals(e))
            setHeated(drink);
        else if (ITemperatureChangeable.UsedEffect.COOLED.equals(e))
            setCooled(drink);
    }

    @Override
    public void m_7836_(ItemStack drink, @Nullable Level world, @Nullable Player player) {
        super.m_7836_(drink, world, player);
        // The heated-food stat is passed to the player only when the drink is heated and a player
        // is present.
        if (isHeated(drink) && (player!=null))
            player.m_36220_(VfpObj.Heated_Food_stat);
    }

    public void m_6883_(ItemStack drink, Level world, Entity holder, int slotindex, boolean selected) {
        // Every inventory tick is forwarded to the bonus-temperature update, with no call to the
        // inherited tick handling.
        onUpdateTickBonusTemperature(drink, world, holder, slotindex, selected);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack bowl, Level world, List<Component> tooltip, TooltipFlag flags) {
        // Milky flavors get the milk-cure line placed ahead of the inherited tooltip lines.
        if (isMilky(ingredientFrom()))
            tooltip.add(MILK_CURE_TOOLTIP());
        super.m_7373_(bowl, world, tooltip, flags);
    }

    static final void makeObjects() {
        // Building happens once: later calls, or a call before any flavor is registered, do
        // nothing. Flavors registered after the first build never get an instance.
        if ((INSTANCES==null) && (VARIANT_FLAVORS.size()>0)) {
            final int N = VARIANT_FLAVORS.size();
            INSTANCES = new TeaDrink[N];
            for(int i=0;i<N; i++) {
                Ingredient ingredient = VARIANT_FLAVORS.get(i);
                // The registry id is the tea oid plus "_" plus the flavor name, and the variant
                // index is i, which keeps INSTANCES aligned with VARIANT_FLAVORS.
                String rid = VfpOid.TeaDrink.fmlid()+"_"+ingredient.name();
                boolean milky = isMilky(ingredient);
                INSTANCES[i] = new TeaDrink(new VfpVariant(i, rid, (milky ? LikeFood.milky_bush_tea : LikeFood.bush_tea), ingredient, null));
                if (FoodPowder.findType(ingredient.name())==FoodPowder.Type.BUSHTEA)
                    _BUSH_TEA = i;
            }
        }
    }

    static final void setRecipeRewards() {
        if (INSTANCES!=null) {
            for(int i=0;i<INSTANCES.length; i++) {
                // This relies on INSTANCES[i] having been built from VARIANT_FLAVORS[i] by
                // makeObjects.
                Ingredient ingredient = VARIANT_FLAVORS.get(i);
                ItemStack a_tea_drink = new ItemStack(INSTANCES[i]);
                REHEATABLES.add(a_tea_drink.m_41777_());
                // Conifer teas reward the tea drink's own crafting XP; every other flavor uses the
                // bush tea food's craft experience.
                if (isConifer(ingredient))
                    VfpRewards.addRewardingCraftItem(a_tea_drink, VfpOid.TeaDrink.craftingXp());
                else
                    VfpRewards.addRewardingCraftItem(a_tea_drink, LikeFood.bush_tea.craftExperience());
            }
        }
    }

    public static final ItemStack bush(int amount) {
        // When no bush-tea flavor was built, this returns the shared f_41583_ stack instead of an
        // instance.
        return (_BUSH_TEA>=0 ? new ItemStack(INSTANCES[_BUSH_TEA]) : ItemStack.f_41583_);
    }
}
