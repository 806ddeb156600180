/*
 * Builds the additive items and blocks, such as portions, leavening and drying agents, lava sand,
 * cocoa, fizzing agent and utensils. It hands each build phase on to five sub-builders for water,
 * salt, carbonation, rennet and extensions. Most phase methods do their own work first and then
 * loop over _subBuilders. makeObjects and setRecipeRewards instead call the helpers by name at
 * chosen points. Later phases read VfpObj fields set in makeObjects, so makeObjects must run
 * first.
 */
package org.oblevik.mcmods.vfp.agents;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;

import org.oblevik.mcmods.lib.BrewEffect;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.lib.loot.Loot;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPotions;
import org.oblevik.mcmods.vfp.milk.MilkPortion;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelper;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;
import org.oblevik.mcmods.vfp.sugar.HoneyPortion;
import org.oblevik.mcmods.vfp.water.WaterBottlesBuildHelper;

public final class AgentsBuildHelper extends VfpBuildHelperSupport {

    /**
     * Instance field initializers run before this body, so all five helpers already exist when
     * stored. The array has exactly five slots, so adding a helper means growing it too.
     */
    public AgentsBuildHelper() { _subBuilders[0] = _waterHelper; _subBuilders[1] = _saltHelper;
        _subBuilders[2] = _carbHelper; _subBuilders[3] = _rennetHelper; _subBuilders[4] = _jujuHelper;
    }

    @Override
    protected String categoryName() { return "Additives"; }

    @Override
    public void installEventBusHandlers(IModRuntime runtime) {
        // The lava sand fuel handler is registered on the game event bus, and then each
        // sub-builder installs its own handlers.
        MinecraftForge.EVENT_BUS.register(new LavaSandFuelHandler());
        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.installEventBusHandlers(runtime);
    }

    @Override
    public void makeObjects(IModRuntime runtime) {
        VfpObj.Bit_Pipette_obj = VfpBuilder.newCraftOnlyItem(VfpOid.Bit_Pipette);
        VfpObj.Water_Portion_obj = VfpBuilder.newTinyAdditive(VfpOid.Portion_Water, SharedGlue.CreativeTabs_materials);
        VfpObj.DirtyWater_Portion_obj = VfpBuilder.newTinyAdditive(VfpOid.Portion_Dirty_Water, SharedGlue.CreativeTabs_materials);
        VfpObj.Portion_Sugar_obj = VfpBuilder.newTinyAdditive(VfpOid.Portion_Sugar);
        VfpObj.Portion_Honey_obj = new HoneyPortion();
        VfpObj.Dried_Seeds_obj = VfpBuilder.newCompostableItem(VfpOid.Dried_Seeds, 0.25f);
        VfpObj.Starter_Yeast_obj = new StarterYeast();
        VfpObj.Leavening_Agent_obj = VfpBuilder.newTinyAdditive(VfpOid.Leavening_Agent);
        VfpObj.Leavening_Agent_Ball_obj = VfpBuilder.newAdditive(VfpOid.Leavening_Agent_Ball);
        // A storage block takes the item it stores, so the ball item must be created on the line
        // before. The same ordering holds for the drying agent, lava sand and fizzing agent
        // blocks.
        VfpObj.Leavening_Agent_Pantry_Block_obj = VfpBuilder.newStorageBlock(VfpOid.Leavening_Agent_Pantry_Block, VfpObj.Leavening_Agent_Ball_obj);
        VfpObj.Drying_Agent_Unprocessed_obj = VfpBuilder.newTinyAdditive(VfpOid.Drying_Agent_Unprocessed);
        VfpObj.Drying_Agent_Unprocessed_Ball_obj = VfpBuilder.newAdditive(VfpOid.Drying_Agent_Unprocessed_Ball);
        VfpObj.Drying_Agent_obj = VfpBuilder.newTinyAdditive(VfpOid.Drying_Agent);
        VfpObj.Drying_Agent_Ball_obj = VfpBuilder.newAdditive(VfpOid.Drying_Agent_Ball);
        VfpObj.Drying_Agent_Pantry_Block_obj = VfpBuilder.newStorageBlock(VfpOid.Drying_Agent_Pantry_Block, VfpObj.Drying_Agent_Ball_obj);
        // salt
        _saltHelper.makeObjects(runtime);
        // carbonation
        _carbHelper.makeObjects(runtime);
        // milk
        VfpObj.Milk_Portion_obj = MilkPortion.regular();
        VfpObj.Vegan_Milk_Portion_obj = MilkPortion.vegan();
        _rennetHelper.makeObjects(runtime);
        VfpObj.Heat_Portion_obj = new HeatPortion();
        VfpObj.Lava_Sand_Portion_obj = VfpBuilder.newMisc(VfpOid.Lava_Sand);
        VfpObj.Lava_Sand_Pack_obj = VfpBuilder.newMisc(VfpOid.Pack_Lava_Sand);
        VfpObj.Lava_Sand_Block_obj = VfpBuilder.newStorageBlock(VfpOid.Lava_Sand_Block, Blocks.f_49992_, VfpObj.Lava_Sand_Pack_obj);

        _waterHelper.makeObjects(runtime);
        _jujuHelper.makeObjects(runtime);
        VfpObj.Cocoa_Seedmush_obj = VfpBuilder.newCompostableItem(VfpOid.Seedmush_Cocoa, 0.35f);
        VfpObj.Raw_Caffeine_obj = VfpBuilder.newItem(VfpOid.Raw_Caffeine).setContainerItem(Items.f_42590_);
        VfpObj.Fizzing_Agent_obj = VfpBuilder.newAdditive(VfpOid.Fizzing_Agent);
        VfpObj.Fizzing_Agent_Pantry_Block_obj = VfpBuilder.newStorageBlock(VfpOid.Fizzing_Agent_Pantry_Block, Blocks.f_49992_, VfpObj.Fizzing_Agent_obj);
        VfpObj.Whisk_obj = VfpBuilder.newCraftOnlyItem(VfpOid.Whisk);
        VfpObj.Rolling_Pin_obj = VfpBuilder.newCraftOnlyItem(VfpOid.Rolling_Pin);
        VfpObj.Fermenting_Bucket_obj = VfpBuilder.newCraftOnlyItem(VfpOid.Fermenting_Bucket);
        FoodPowder.makeObjects();
    }

    @Override
    public void makeObjectsFinalPass(IModRuntime runtime) {
        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.makeObjectsFinalPass(runtime);
    }

    @Override
    public void linkObjects(IModRuntime runtime) {
        FoodPowder.linkObjects();
        // This reads from the block created in makeObjects, so it throws a NullPointerException if
        // linking runs first.
        VfpObj.Lava_Sand_BlockItem_obj = VfpObj.Lava_Sand_Block_obj.m_5456_();

        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.linkObjects(runtime);
    }

    @Override
    public void linkLikeFoods(IModRuntime runtime) {
        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.linkLikeFoods(runtime);
    }

    @Override
    public void installDeferredTasks(IModRuntime runtime, ParallelDispatchEvent context) {
        // The drying agent object must already exist, because register rejects a null item through
        // Validate.notNull.
        DryingAgentDispenserBehaviors.register(context, VfpObj.Drying_Agent_obj);

        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.installDeferredTasks(runtime, context);
    }

    @Override
    public void addLootEntries(IModRuntime runtime) {
        // This class adds only the bit pipette as fished-up junk; each sub-builder then adds its
        // own entries.
        Loot.addFishedUpJunk(ModInfo.MOD_ID, VfpOid.Bit_Pipette.fmlid(), VfpObj.Bit_Pipette_obj);

        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.addLootEntries(runtime);
    }

    @Override
    public void setRecipeRewards(IModRuntime runtime) {
        // The cast requires the runtime's config to be a VfpConfig; any other type throws
        // ClassCastException.
        VfpConfig config = (VfpConfig)runtime.getConfig();
        int additive_count = VfpCapacity.ADDITIVE_BATCH.count();
        // Each reward is registered for a stack whose size is the additive batch count, paired
        // with that object's own crafting XP.
        VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Leavening_Agent_obj, additive_count), VfpOid.Leavening_Agent.craftingXp());
        VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Drying_Agent_Unprocessed_obj, additive_count), VfpOid.Drying_Agent_Unprocessed.craftingXp());
        // The cocoa seedmush brewing recipes for the strong stimulant are added only when the
        // config includes potion brewing.
        if (config.includePotionBrewing()) {
            BrewEffect.addWaterConversionFor(VfpObj.Cocoa_Seedmush_obj, VfpPotions.STRONG_STIMULANT);
            BrewEffect.addRecipeFor(VfpObj.Cocoa_Seedmush_obj, VfpPotions.STRONG_STIMULANT);
        }
        // Sub-builder rewards are called by name, with FoodPowder's rewards placed between the
        // carbonation and rennet helpers.
        _waterHelper.setRecipeRewards(runtime);
        _saltHelper.setRecipeRewards(runtime);
        _carbHelper.setRecipeRewards(runtime);
        FoodPowder.setRecipeRewards(runtime);
        _rennetHelper.setRecipeRewards(runtime);
        _jujuHelper.setRecipeRewards(runtime);
    }

    @Override
    public void sendApiMessages(IModRuntime runtime) {
        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.sendApiMessages(runtime);
    }

    @Override
    public void finish(IModRuntime runtime) {
        // FoodPowder finishes its configuration before any sub-builder's finish runs.
        FoodPowder.finishConfigFinally(runtime);
        for (VfpBuildHelper subBuilder : _subBuilders)
            subBuilder.finish(runtime);
    }

    private WaterBottlesBuildHelper _waterHelper = new WaterBottlesBuildHelper();
    private RennetBuildHelper _rennetHelper = new RennetBuildHelper();
    private SaltBuildHelper _saltHelper = new SaltBuildHelper();
    private CarbonationBuildHelper _carbHelper = new CarbonationBuildHelper();
    private JuJuExtensions _jujuHelper = new JuJuExtensions();
    /**
     * The constructor fills this in the order water, salt, carbonation, rennet, extensions, which
     * is the order every looping phase visits them.
     */
    private final VfpBuildHelper[] _subBuilders = new VfpBuildHelper[5];
}
