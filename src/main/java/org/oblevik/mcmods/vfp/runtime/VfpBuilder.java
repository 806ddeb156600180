/*
 * Runs the mod's start-up in stages. beginStartUp puts listeners on the mod and Forge buses, and
 * the Item registry event then has every helper make its objects in two passes. earlyStartUp links
 * objects and like-foods, adds loot entries and rewards, tells the mod's waiting items that the
 * registries are ready and hands out deferred tasks. midStartUp sends API messages, and
 * finishStartUp closes each helper and the drops setup. The eight helpers sit in one immutable
 * list, and every phase walks it in the same order, so a helper can rely on what earlier helpers
 * did in that phase. Most of the static factories below call autoregister on the item or block
 * they build.
 */
package org.oblevik.mcmods.vfp.runtime;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.ModLifecycleEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.oblevik.mcmods.lib.api.IRegistriesLoadedListener;
import org.oblevik.mcmods.lib.BrewEffect;
import org.oblevik.mcmods.lib.ItemStackDef;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.misc.MiscBuildHelper;
import org.oblevik.mcmods.vfp.tonics.CompositeTonicRecipe;
import org.oblevik.mcmods.vfp.tonics.ConcentratingTonicRecipe;
import org.oblevik.mcmods.vfp.tonics.DryWaterRecipe;
import org.oblevik.mcmods.vfp.tonics.PersonalizeTonicRecipe;
import org.oblevik.mcmods.vfp.tonics.SoakFoodShapedRecipe;
import org.oblevik.mcmods.vfp.tonics.SoakFoodShapelessRecipe;
import org.oblevik.mcmods.vfp.tonics.TonicToTippedArrowsRecipe;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.agents.AgentsBuildHelper;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpAware;
import org.oblevik.mcmods.vfp.common.VfpBrewingItem;
import org.oblevik.mcmods.vfp.common.VfpCraftOnlyItem;
import org.oblevik.mcmods.vfp.common.VfpExtendedPlainItem;
import org.oblevik.mcmods.vfp.common.VfpPantryBlock;
import org.oblevik.mcmods.vfp.common.VfpPantryItem;
import org.oblevik.mcmods.vfp.common.VfpPlainCompostableItem;
import org.oblevik.mcmods.vfp.common.VfpPlainItem;
import org.oblevik.mcmods.vfp.common.VfpProfile;
import org.oblevik.mcmods.vfp.common.VfpSoakableSimpleFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpPotions;
import org.oblevik.mcmods.vfp.configui.VfpConfigChangedListener;
import org.oblevik.mcmods.vfp.meals.MealsBuildHelper;
import org.oblevik.mcmods.vfp.meats.MeatExtrasBuildHelper;
import org.oblevik.mcmods.vfp.milk.MilkExtrasBuildHelper;
import org.oblevik.mcmods.vfp.misc.ReheatFoodRecipe;
import org.oblevik.mcmods.vfp.runtime.crafting.AllowHotColdFoodConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.ConfigAllowsConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.ConfigIsPresentConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.HeatedWaterBucketIngredient;
import org.oblevik.mcmods.vfp.runtime.crafting.IsSupercompatibilityModeConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.KeepEmptyBottlesShapedRecipe;
import org.oblevik.mcmods.vfp.runtime.crafting.KeepEmptyBottlesShapelessRecipe;
import org.oblevik.mcmods.vfp.runtime.crafting.UseAnyMilkConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.UseAnySweetenerConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.UseAnyWaterConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.UseTreatedWaterConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.UseTypedMilkConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.UseTypedSweetenerConditionSerializer;
import org.oblevik.mcmods.vfp.tonics.CarrotVisionEffect;
import org.oblevik.mcmods.vfp.utensils.AddToBucketJarRecipe;
import org.oblevik.mcmods.vfp.utensils.CutterExtractHeatPortionsRecipe;
import org.oblevik.mcmods.vfp.utensils.CutterItemRepairRecipe;
import org.oblevik.mcmods.vfp.utensils.FillBucketJarRecipe;
import org.oblevik.mcmods.vfp.utensils.UtensilsBuildHelper;
import org.oblevik.mcmods.vfp.sandwiches.DefinedDeckerSandwichRecipe;
import org.oblevik.mcmods.vfp.sandwiches.GenericDeckerSandwichRecipe;
import org.oblevik.mcmods.vfp.sandwiches.KingDeckerSandwichRecipe;
import org.oblevik.mcmods.vfp.sandwiches.SandwichesBuildHelper;
import org.oblevik.mcmods.vfp.wheat.WheatExtrasBuildHelper;

/**
 * Start-up driver: creates the build helpers and runs their phases at the runtime's lifecycle
 * points, in the order {@linkplain VfpBuildHelper} gives, and joins the runtime's listeners,
 * recipe conditions and crafting rewards.
 */
public final class VfpBuilder {

    /**
     * The skeleton is kept for the calls the IModRuntime arguments do not offer: its config, the
     * owned tab and the before-make hook.
     */
    VfpBuilder(final VfpRuntimeSkeleton runtime) {
        _runtime = runtime;
        // the utensils come first: other helpers read the jars as they make their objects
        _helpers = List.of(new UtensilsBuildHelper(), new MealsBuildHelper(), new AgentsBuildHelper(), new MeatExtrasBuildHelper(),
                new MilkExtrasBuildHelper(), new WheatExtrasBuildHelper(), new SandwichesBuildHelper(), new MiscBuildHelper());
    }

    /**
     * Mod construction: handlers go on the buses, and the objects are made when the registries
     * open.
     */
    void beginStartUp(final IModRuntime runtime) {
        // The mod bus carries this mod's registry and config events, while the Forge bus gets the
        // game-wide handlers.
        final IEventBus modbus = FMLJavaModLoadingContext.get().getModEventBus();
        modbus.register(new VfpConfigChangedListener(runtime));
        MinecraftForge.EVENT_BUS.register(new VfpLootLoadedListener());
        MinecraftForge.EVENT_BUS.register(new NutritionNotesInjector());
        MinecraftForge.EVENT_BUS.register(new SpecialDropsEventsHandler());
        // Each helper puts its own handlers on now, during construction, in list order.
        for (VfpBuildHelper helper : _helpers) helper.installEventBusHandlers(runtime);
        // Every object, the creative tab included, is made when the Item registry event fires; the
        // event's registry is not passed on, because the factories below register through
        // autoregister.
        modbus.addGenericListener(Item.class, (RegistryEvent.Register<Item> e) -> makeObjects(runtime));
        // Effects and potions go straight into the registries these events hand over.
        modbus.addGenericListener(MobEffect.class, (RegistryEvent.Register<MobEffect> e) -> VfpPotions.registerEffects(e.getRegistry()));
        modbus.addGenericListener(Potion.class, (RegistryEvent.Register<Potion> e) -> VfpPotions.registerPotions(e.getRegistry()));
        // The recipe-serializer event is the one hook used for both steps, and the conditions go
        // in first.
        modbus.addGenericListener(RecipeSerializer.class, (RegistryEvent.Register<RecipeSerializer<?>> e) -> {
            registerRecipeConditions();
            registerRecipeSerializers(e.getRegistry());
        });
        // One global loot-modifier serializer, named harvest_drops, is registered for the harvest
        // drops.
        modbus.addGenericListener(GlobalLootModifierSerializer.class, (RegistryEvent.Register<GlobalLootModifierSerializer<?>> e) ->
                e.getRegistry().register(new ModDrops.HarvestDropsHandler.Serializer().setRegistryName(ModInfo.r("harvest_drops"))));
    }

    /**
     * The recipe conditions go in with the recipe serializers, before any recipe is read.
     */
    private static void registerRecipeConditions() {
        // There are ten condition types. Each registers itself by a static call, and none of them
        // takes the registry.
        ConfigAllowsConditionSerializer.register();
        ConfigIsPresentConditionSerializer.register();
        IsSupercompatibilityModeConditionSerializer.register();
        AllowHotColdFoodConditionSerializer.register();
        UseAnyWaterConditionSerializer.register();
        UseTreatedWaterConditionSerializer.register();
        UseAnyMilkConditionSerializer.register();
        UseTypedMilkConditionSerializer.register();
        UseAnySweetenerConditionSerializer.register();
        UseTypedSweetenerConditionSerializer.register();
    }

    /**
     * The mod's recipe types and custom ingredient types, for the recipe files to name.
     */
    private static void registerRecipeSerializers(final IForgeRegistry<RecipeSerializer<?>> serializers) {
        // Before each serializer goes into the registry, it is given its name from its recipe
        // class's NAME.
        serializers.register(KeepEmptyBottlesShapedRecipe.Serializer.INSTANCE.setRegistryName(KeepEmptyBottlesShapedRecipe.NAME));
        serializers.register(KeepEmptyBottlesShapelessRecipe.Serializer.INSTANCE.setRegistryName(KeepEmptyBottlesShapelessRecipe.NAME));
        // The heated-water ingredient goes through CraftingHelper and not the serializer registry,
        // because it is an ingredient type and not a recipe type.
        CraftingHelper.register(ModInfo.r("heated_water_bucket"), HeatedWaterBucketIngredient.SERIALIZER);
        serializers.register(FillBucketJarRecipe.SERIALIZER.setRegistryName(FillBucketJarRecipe.NAME));
        serializers.register(AddToBucketJarRecipe.Serializer.INSTANCE.setRegistryName(AddToBucketJarRecipe.NAME));
        serializers.register(CutterItemRepairRecipe.Serializer.INSTANCE.setRegistryName(CutterItemRepairRecipe.NAME));
        serializers.register(CutterExtractHeatPortionsRecipe.Serializer.INSTANCE.setRegistryName(CutterExtractHeatPortionsRecipe.NAME));
        serializers.register(ReheatFoodRecipe.Serializer.INSTANCE.setRegistryName(ReheatFoodRecipe.NAME));
        // the tonics
        serializers.register(CompositeTonicRecipe.SERIALIZER.setRegistryName(CompositeTonicRecipe.NAME));
        serializers.register(ConcentratingTonicRecipe.SERIALIZER.setRegistryName(ConcentratingTonicRecipe.NAME));
        serializers.register(PersonalizeTonicRecipe.SERIALIZER.setRegistryName(PersonalizeTonicRecipe.NAME));
        serializers.register(TonicToTippedArrowsRecipe.SERIALIZER.setRegistryName(TonicToTippedArrowsRecipe.NAME));
        serializers.register(SoakFoodShapedRecipe.SERIALIZER.setRegistryName(SoakFoodShapedRecipe.NAME));
        serializers.register(SoakFoodShapelessRecipe.SERIALIZER.setRegistryName(SoakFoodShapelessRecipe.NAME));
        serializers.register(DryWaterRecipe.SERIALIZER.setRegistryName(DryWaterRecipe.NAME));
        serializers.register(GenericDeckerSandwichRecipe.Serializer.INSTANCE.setRegistryName(GenericDeckerSandwichRecipe.NAME));
        // The defined decker sandwiches register their own set of serializers into the same
        // registry.
        DefinedDeckerSandwichRecipe.Serializer.registerAll(serializers);
        serializers.register(KingDeckerSandwichRecipe.SERIALIZER.setRegistryName(KingDeckerSandwichRecipe.NAME));
    }

    /**
     * This runs inside the Item registry event. The tab is built and handed to the runtime before
     * any object exists. Every helper then makes its objects, and only after all of them have done
     * so does each run its final pass, so a final pass can see objects from any helper.
     */
    private void makeObjects(final IModRuntime runtime) {
        // The anonymous tab's one override returns a sample of the vegetable-stew like-food.
        VfpObj.group = new CreativeModeTab(ModInfo.MOD_ID) {
            @Override
            public ItemStack m_6976_() { return LikeFood.vegetable_stew.sample(); }
        };
        _runtime.setOwnedTab(VfpObj.group);
        // This runs once per Item registry event, after the tab is set and before any helper.
        _runtime.beforeMakeObjects();
        for (VfpBuildHelper helper : _helpers) helper.makeObjects(runtime);
        for (VfpBuildHelper helper : _helpers) helper.makeObjectsFinalPass(runtime);
    }

    /**
     * Common setup: objects are linked, loot and rewards set, and deferred tasks handed to the
     * event.
     */
    void earlyStartUp(final IModRuntime runtime, final ModLifecycleEvent e) {
        // The config comes from the skeleton. The rewards are initialised before their handler is
        // made, and both steps are skipped when includeCraftingXp is off.
        final VfpConfig config = _runtime.getConfig();
        if (config.includeCraftingXp()) {
            VfpRewards.init(config);
            MinecraftForge.EVENT_BUS.register(VfpRewards.ForgeEventHandler.init(config));
        }
        // the attributes are registered after the effects, so their modifiers go on here
        CarrotVisionEffect.initAttributes();
        // Linking runs in two full sweeps, so every helper has linked its objects before any
        // helper links its like-foods.
        for (VfpBuildHelper helper : _helpers) helper.linkObjects(runtime);
        for (VfpBuildHelper helper : _helpers) helper.linkLikeFoods(runtime);
        // the mod's additions to loot tables follow enrich_loot_tables (read at start-up)
        if (config.allowLootTableEnrichment())
            for (VfpBuildHelper helper : _helpers) helper.addLootEntries(runtime);
        // Rewards are set for every helper, whatever the loot-enrichment setting.
        for (VfpBuildHelper helper : _helpers) helper.setRecipeRewards(runtime);
        // This comes after linking and rewards and before the deferred tasks are handed out.
        notifyRegistriesReady();
        // The lifecycle event is cast to ParallelDispatchEvent, so a caller that passes any other
        // kind of ModLifecycleEvent gets a ClassCastException here.
        for (VfpBuildHelper helper : _helpers) helper.installDeferredTasks(runtime, (ParallelDispatchEvent)e);
        // the drops, feeding and trades handlers go on once the config is read
        ModDrops.registerHandlers(config);
    }

    /**
     * The registries are done by common setup: the mod's items that wait for them (brewing
     * reagents) are told.
     */
    private static void notifyRegistriesReady() {
        // Walks every registered item and keeps those in this mod's namespace that implement the
        // listener; items of other mods are skipped even when they implement it.
        for (Item item : ForgeRegistries.ITEMS) {
            if (item instanceof IRegistriesLoadedListener listener && ModInfo.MOD_ID.equals(item.getRegistryName().m_135827_()))
                listener.notifyRegistriesReady();
        }
    }

    /**
     * Inter-mod messages are enqueued.
     */
    void midStartUp(final IModRuntime runtime) {
        // Each helper enqueues its messages in list order.
        for (VfpBuildHelper helper : _helpers) helper.sendApiMessages(runtime);
    }

    /**
     * The helpers finish first, and then the drops get their final setup from the skeleton's
     * config.
     */
    void finishStartUp(final IModRuntime runtime) {
        for (VfpBuildHelper helper : _helpers) helper.finish(runtime);
        ModDrops.initFinal(_runtime.getConfig());
    }

    // ===========================================================================================
    // == Factories of the mod's objects; each makes, registers and hands back one object.
    // ===========================================================================================

    /**
     * A food whose values come from the like-food.
     */
    public static VfpPantryItem newFood(VfpProfile oid, LikeFood food) {
        // The pantry item takes its values from the like-food and goes in the food tab; the result
        // of autoregister is what the caller gets back.
        return new VfpPantryItem(oid, food, SharedGlue.CreativeTabs_food).autoregister();
    }

    public static VfpPantryItem newFood(String group, VfpProfile oid, LikeFood food) {
        // grouped is called on the item that is already registered.
        return newFood(oid, food).grouped(group);
    }

    /**
     * A meaty food that wolves eat too.
     */
    public static VfpPantryItem newWolfFood(VfpProfile oid, LikeFood food) {
        // Unlike newFood, only the like-food's heal amount and saturation reach the item, together
        // with two fixed flags.
        return new VfpPantryItem(oid, food.healAmount(), food.saturationModifier(), true, SharedGlue.CreativeTabs_food, false).autoregister();
    }

    /**
     * A food that can be soaked in a potion.
     */
    public static VfpSoakableSimpleFood newSoakableFood(VfpProfile oid, LikeFood food) {
        return new VfpSoakableSimpleFood(oid, food, SharedGlue.CreativeTabs_food).autoregister();
    }

    /**
     * A plain item.
     */
    public static VfpPlainItem newItem(VfpProfile oid) {
        return newItem(oid, SharedGlue.CreativeTabs_misc);
    }

    public static VfpPlainItem newItem(VfpProfile oid, CreativeModeTab tab) {
        return new VfpPlainItem(oid, tab).autoregister();
    }

    /**
     * An item shown only while one of the choices is present in the domain.
     */
    public static VfpExtendedPlainItem newOptionalItem(VfpProfile oid, VfpAware.IdDomain domain, String... choices) {
        // The presence check is built from the domain and the choices and handed to the item.
        return new VfpExtendedPlainItem(oid, new VfpExtendedPlainItem.IsIngredientPresent(domain, choices), SharedGlue.CreativeTabs_misc).autoregister();
    }

    /**
     * A miscellaneous item, in a group of like items where one is named.
     */
    public static VfpPlainItem newMisc(VfpProfile oid) {
        // This matches newItem(oid): the item goes in the misc tab.
        return newItem(oid, SharedGlue.CreativeTabs_misc);
    }

    public static VfpPlainItem newMisc(String group, VfpProfile oid) {
        return newMisc(oid).grouped(group);
    }

    /**
     * A miscellaneous item that composts with the given chance.
     */
    public static VfpPlainItem newMisc(String group, VfpProfile oid, float compostChance) {
        // The compostable item is built with a null third argument and grouped directly.
        return new VfpPlainCompostableItem(oid, compostChance, null).grouped(group);
    }

    /**
     * An item used in brewing, uncommon where asked.
     */
    public static VfpBrewingItem newBrewingItem(VfpProfile oid, @Nullable BrewEffect effect, boolean uncommon) {
        final VfpBrewingItem item = new VfpBrewingItem(oid, effect);
        // Rarity is set before registration; an item that is not uncommon keeps the rarity it
        // starts with.
        if (uncommon) item.rarity(Rarity.UNCOMMON);
        return item.autoregister();
    }

    public static VfpBrewingItem newBrewingItem(VfpProfile oid, boolean uncommon) {
        // The item is made with a null effect, so it has no brewing effect.
        return newBrewingItem(oid, null, uncommon);
    }

    /**
     * An item used only in crafting: it stays in the grid.
     */
    public static VfpCraftOnlyItem newCraftOnlyItem(VfpProfile oid) {
        return new VfpCraftOnlyItem(oid);
    }

    /**
     * A pinch-sized additive.
     */
    public static VfpPlainItem newTinyAdditive(VfpProfile oid) {
        // The default tab is the misc tab, as it is for newItem.
        return newTinyAdditive(oid, SharedGlue.CreativeTabs_misc);
    }

    public static VfpPlainItem newTinyAdditive(VfpProfile oid, CreativeModeTab tab) {
        return newItem(oid, tab);
    }

    /**
     * An additive for cooking.
     */
    public static VfpPlainItem newAdditive(VfpProfile oid) {
        // newAdditive, newStorageItem and newPortion all build the same plain item in the
        // materials tab and differ only by name.
        return newItem(oid, SharedGlue.CreativeTabs_materials);
    }

    /**
     * An item that stores a material compactly.
     */
    public static VfpPlainItem newStorageItem(VfpProfile oid) {
        return newItem(oid, SharedGlue.CreativeTabs_materials);
    }

    /**
     * A portion of an ingredient.
     */
    public static VfpPlainItem newPortion(VfpProfile oid) {
        return newItem(oid, SharedGlue.CreativeTabs_materials);
    }

    /**
     * An item that composts with the given chance.
     */
    public static VfpPlainCompostableItem newCompostableItem(VfpProfile oid, float compostChance) {
        return new VfpPlainCompostableItem(oid, compostChance, null);
    }

    /**
     * A block that stores nine of its constituent, made like the template block where one is
     * given.
     */
    public static Block newStorageBlock(VfpProfile oid, Item constituent) {
        // With no template, the block gets fresh properties of one material, and the constituent
        // is wrapped as a stack definition.
        return new VfpPantryBlock(oid, BlockBehaviour.Properties.m_60939_(Material.f_76278_), new ItemStackDef(constituent)).autoregister();
    }

    public static Block newStorageBlock(VfpProfile oid, Block template, Item constituent) {
        // With a template, the template and the constituent go to the block's other constructor.
        return new VfpPantryBlock(oid, template, constituent).autoregister();
    }

    /**
     * A sample stack of an item, kept until the mod has fully started.
     */
    public static ItemStack newItemInstance(ItemLike item) {
        return newItemInstance(item, 1);
    }

    public static ItemStack newItemInstance(ItemLike item, int count) {
        // Items of the mod's plain-item type build their stack through createInstance, and any
        // other item gets an ordinary stack of that count. Each call adds one more entry to
        // VfpObj.itemInstances, even for the same item.
        final ItemStack sample = item instanceof VfpPlainItem v ? v.createInstance(item, count) : new ItemStack(item, count);
        VfpObj.itemInstances.add(sample);
        return sample;
    }

    private final VfpRuntimeSkeleton _runtime;
    /**
     * Fixed at construction and never changed, so every phase sees the same eight helpers in the
     * same order.
     */
    private final List<VfpBuildHelper> _helpers;
}
