package org.oblevik.mcmods.vfp.runtime;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.ModLifecycleEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.oblevik.mcmods.lib.api.IRegistriesLoadedListener;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpPotions;
import org.oblevik.mcmods.vfp.configui.VfpConfigChangedListener;
import org.oblevik.mcmods.vfp.meals.MealsBuildHelper;
import org.oblevik.mcmods.vfp.runtime.crafting.AllowHotColdFoodConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.ConfigAllowsConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.ConfigIsPresentConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.IsSupercompatibilityModeConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.UseAnyMilkConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.UseAnySweetenerConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.UseAnyWaterConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.UseTreatedWaterConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.UseTypedMilkConditionSerializer;
import org.oblevik.mcmods.vfp.runtime.crafting.UseTypedSweetenerConditionSerializer;
import org.oblevik.mcmods.vfp.tonics.CarrotVisionEffect;

/**
 * Start-up driver: creates the build helpers and runs their phases at the runtime's lifecycle
 * points, in the order {@linkplain VfpBuildHelper} gives, and joins the runtime's listeners,
 * recipe conditions and crafting rewards.
 */
public final class VfpBuilder {

    VfpBuilder(final VfpRuntimeSkeleton runtime) {
        _runtime = runtime;
        _helpers = List.of(new MealsBuildHelper());
    }

    /**
     * Mod construction: handlers go on the buses, and the objects are made when the registries
     * open.
     */
    void beginStartUp(final IModRuntime runtime) {
        final IEventBus modbus = FMLJavaModLoadingContext.get().getModEventBus();
        modbus.register(new VfpConfigChangedListener(runtime));
        MinecraftForge.EVENT_BUS.register(new VfpLootLoadedListener());
        MinecraftForge.EVENT_BUS.register(new NutritionNotesInjector());
        for (VfpBuildHelper helper : _helpers) helper.installEventBusHandlers(runtime);
        modbus.addGenericListener(Item.class, (RegistryEvent.Register<Item> e) -> makeObjects(runtime));
        modbus.addGenericListener(MobEffect.class, (RegistryEvent.Register<MobEffect> e) -> VfpPotions.registerEffects(e.getRegistry()));
        modbus.addGenericListener(Potion.class, (RegistryEvent.Register<Potion> e) -> VfpPotions.registerPotions(e.getRegistry()));
        modbus.addGenericListener(RecipeSerializer.class, (RegistryEvent.Register<RecipeSerializer<?>> e) -> registerRecipeConditions());
    }

    /**
     * The recipe conditions go in with the recipe serializers, before any recipe is read.
     */
    private static void registerRecipeConditions() {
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

    private void makeObjects(final IModRuntime runtime) {
        VfpObj.group = new CreativeModeTab(ModInfo.MOD_ID) {
            @Override
            public ItemStack m_6976_() { return LikeFood.vegetable_stew.sample(); }
        };
        _runtime.setOwnedTab(VfpObj.group);
        _runtime.beforeMakeObjects();
        for (VfpBuildHelper helper : _helpers) helper.makeObjects(runtime);
        for (VfpBuildHelper helper : _helpers) helper.makeObjectsFinalPass(runtime);
    }

    /**
     * Common setup: objects are linked, loot and rewards set, and deferred tasks handed to the
     * event.
     */
    void earlyStartUp(final IModRuntime runtime, final ModLifecycleEvent e) {
        final VfpConfig config = _runtime.getConfig();
        if (config.includeCraftingXp()) {
            VfpRewards.init(config);
            MinecraftForge.EVENT_BUS.register(VfpRewards.ForgeEventHandler.init(config));
        }
        // the attributes are registered after the effects, so their modifiers go on here
        CarrotVisionEffect.initAttributes();
        for (VfpBuildHelper helper : _helpers) helper.linkObjects(runtime);
        for (VfpBuildHelper helper : _helpers) helper.linkLikeFoods(runtime);
        for (VfpBuildHelper helper : _helpers) helper.addLootEntries(runtime);
        for (VfpBuildHelper helper : _helpers) helper.setRecipeRewards(runtime);
        notifyRegistriesReady();
        for (VfpBuildHelper helper : _helpers) helper.installDeferredTasks(runtime, (ParallelDispatchEvent)e);
    }

    /**
     * The registries are done by common setup: the mod's items that wait for them (brewing
     * reagents) are told.
     */
    private static void notifyRegistriesReady() {
        for (Item item : ForgeRegistries.ITEMS) {
            if (item instanceof IRegistriesLoadedListener listener && ModInfo.MOD_ID.equals(item.getRegistryName().m_135827_()))
                listener.notifyRegistriesReady();
        }
    }

    /**
     * Inter-mod messages are enqueued.
     */
    void midStartUp(final IModRuntime runtime) {
        for (VfpBuildHelper helper : _helpers) helper.sendApiMessages(runtime);
    }

    void finishStartUp(final IModRuntime runtime) {
        for (VfpBuildHelper helper : _helpers) helper.finish(runtime);
    }

    private final VfpRuntimeSkeleton _runtime;
    private final List<VfpBuildHelper> _helpers;
}
