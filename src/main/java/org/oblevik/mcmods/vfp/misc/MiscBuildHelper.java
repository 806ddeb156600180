/*
 * Builds this mod's miscellaneous items, brewing ingredients and tonics into static VfpObj fields,
 * then hooks them into later setup stages: a fluid-source event handler, a fertilizer dispense
 * behavior, two custom stat ids, fished-up and loot-table entries, and crafting XP rewards. Each
 * override is one stage of the VfpBuildHelper sequence, and the stages share state only through
 * VfpObj. A field read by a later stage, such as Flesh_Meal_obj or the stat ids, must have been
 * set by makeObjects before that stage runs.
 */
package org.oblevik.mcmods.vfp.misc;

import net.minecraft.core.Registry;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;

import org.oblevik.mcmods.lib.BrewEffect;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.lib.loot.Loot;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.agents.JuJuExtensions;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpFertilizerItem;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;
import org.oblevik.mcmods.vfp.tonics.BootlegGelo;
import org.oblevik.mcmods.vfp.tonics.DryWaterGelo;
import org.oblevik.mcmods.vfp.tonics.KelpShake;
import org.oblevik.mcmods.vfp.tonics.TonicDrink;

/**
 * Utility and support stuff: build, link the general VFP modding entities.
 */
public final class MiscBuildHelper
     extends VfpBuildHelperSupport
{
    /**
     * Overrides the base default of "pantry" so this helper reports its own category.
     */
    @Override protected String categoryName() { return "Miscellaneous"; }

    @Override
    public void installEventBusHandlers(final IModRuntime runner)
    {
        // A new handler instance is registered on each call, so calling this twice would register
        // two handlers.
        MinecraftForge.EVENT_BUS.register(new FluidSourceInteractionHandler());
    }
    
    @Override
    public void makeObjects(final IModRuntime runner) {
        // The runtime's config is cast to VfpConfig, so the runner must carry a VfpConfig or this
        // throws ClassCastException.
        final VfpConfig cfg=(VfpConfig)runner.getConfig();
        // Read once and reused: it is passed to Blossomeal and picks the brew effects below; when
        // false, both brewing items get a null effect.
        final boolean withPotionBrewing=cfg.includePotionBrewing();
        VfpObj.Weighted_Plate_obj=VfpBuilder.newCraftOnlyItem(VfpOid.Weighted_Plate);
        VfpObj.Sandwich_Press_Plate_obj=VfpBuilder.newCraftOnlyItem(VfpOid.Sandwich_Press_Plate);
        VfpObj.Flesh_Meal_obj=new VfpFertilizerItem(VfpOid.Flesh_Meal).autoregister();
        VfpObj.Blossom_Bloomeal_obj=new Blossomeal(withPotionBrewing);
        VfpObj.Animal_Hide_Tie_obj=VfpBuilder.newItem(VfpOid.Animal_Hide_Tie);
        VfpObj.Portion_Leather_obj=VfpBuilder.newItem(VfpOid.Portion_Leather);
        VfpObj.Bone_Pencil_obj= VfpBuilder.newMisc(VfpOid.Bone_Pencil);
        // Besides its brew effect, the powder gets the concoction id "carrots:hellfire" and a
        // strength of 0.25.
        VfpObj.Fire_Proofing_Powder_obj= VfpBuilder.newBrewingItem(VfpOid.Fire_Proofing_Powder, (withPotionBrewing? BrewEffect.magmaCreamEffect: null), false)
                                             .concoction_id("carrots:hellfire").strength(0.25f);
        // Unlike the powder's positive 0.25, the feather's strength is -1.0, with the concoction
        // id "carrots:juju".
        VfpObj.Fermented_Feather_obj= VfpBuilder.newBrewingItem(VfpOid.Fermented_Feather, (withPotionBrewing? BrewEffect.fermentedSpiderEyeEffect: null), false)
                                             .concoction_id("carrots:juju").strength(-1.0f);

        // Unlike the plain items above, the funnel is placed explicitly on the shared brewing
        // creative tab.
        VfpObj.Potion_Mixer_Funnel_obj= VfpBuilder.newItem(VfpOid.Potion_Mixer_Funnel,SharedGlue.CreativeTabs_brewing);

        // brewing support (tonics, etc)
        VfpObj.Tonic_Drink_obj=new TonicDrink();
        VfpObj.Kelp_Shake_obj=new KelpShake();
        VfpObj.Bootleg_Gelo_obj=new BootlegGelo();
        VfpObj.DryWater_Gelo_obj=new DryWaterGelo();
        VfpObj.Gelatin_Ball_obj=VfpBuilder.newMisc(VfpOid.Gelatin_Ball);
        VfpObj.Ink_Pearl_Shard_obj=VfpBuilder.newMisc(VfpOid.Ink_Pearl_Shard);
        VfpObj.Fungi_Purged_obj=VfpBuilder.newFood(VfpOid.Fungi_Purged, LikeFood.uncooked_mushroom);
        VfpObj.Washed_Kelp_obj=VfpBuilder.newFood(VfpOid.Washed_Kelp, LikeFood.ink_kelp);
        // Only ids are made here; they are handed to the registry later, in installDeferredTasks.
        VfpObj.Simple_Tonic_stat=ModInfo.r("simple_tonic");
        VfpObj.Multi_Tonic_stat=ModInfo.r("multi_tonic");
    }

    @Override
    public void makeObjectsFinalPass(final IModRuntime runner) {
        // Built in the final pass rather than in makeObjects; SpecialDropsEventsHandler reads this
        // field to decide stomach protection.
        VfpObj.Iron_Stomach_obj=new IronStomach();
    }

    @Override
    public void installDeferredTasks(final IModRuntime runner,final ParallelDispatchEvent e) {
        // Relies on makeObjects having already set Flesh_Meal_obj.
        VfpFertilizerItem.initDispenseBehavior(e,VfpObj.Flesh_Meal_obj);
        // enqueueWork defers the stat calls to run on the main thread after the parallel dispatch,
        // passing each id as both the key and the value.
        e.enqueueWork(() -> {
            Registry.m_122965_(Registry.f_122832_, VfpObj.Simple_Tonic_stat, VfpObj.Simple_Tonic_stat);
            Registry.m_122965_(Registry.f_122832_, VfpObj.Multi_Tonic_stat, VfpObj.Multi_Tonic_stat);
        });
    }


    @Override
    public void addLootEntries(final IModRuntime runner) {
        // Only the flint cutter passes the two extra 0.25 values; the other fished-up entries use
        // the shorter overload.
        Loot.addFishedUpJunk("vanillafoodpantry",VfpOid.Flint_Cutter.fmlid(),VfpObj.Flint_Cutter_obj,0.25f,0.25f);
        Loot.addFishedUpJunk("vanillafoodpantry",VfpOid.Empty_Jar.fmlid(),VfpObj.Empty_Jar_obj);
        Loot.addFishedUpJunk("vanillafoodpantry",VfpOid.Dark_Empty_Jar.fmlid(),VfpObj.Dark_Empty_Jar_obj);
        Loot.addFishedUpJunk("vanillafoodpantry",VfpOid.Animal_Hide_Tie.fmlid(),VfpObj.Animal_Hide_Tie_obj);
        // The jar's item comes from JuJuExtensions.jujujuice() rather than from a VfpObj field.
        Loot.addFishedUpUncommon("vanillafoodpantry",VfpOid.Jungle_Juice_Jar.fmlid(),JuJuExtensions.jujujuice());
        Loot.addFishedUpUncommon("vanillafoodpantry",VfpOid.Ink_Pearl_Shard.fmlid(),VfpObj.Ink_Pearl_Shard_obj);

        // Only when strict vanilla progression is off does the extra entry named
        // nether_warts_and_all go into that built-in loot table; it passes 1, 3, 15 and 1 to
        // createEntryItem.
        if (!VfpConfig.getInstance().strictVanillaProgression(false)) {
            Loot.addLootEntry("vanillafoodpantry", BuiltInLootTables.f_78701_, null, Loot.createEntryItem("nether_warts_and_all",Items.f_42588_, 1,3, 15, 1));
        }
    }

    @Override
    public void setRecipeRewards(final IModRuntime runner) {
        // Each reward amount comes from the matching VfpOid's craftingXp().
        VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Flint_Cutter_obj),VfpOid.Flint_Cutter.craftingXp());
        VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Flesh_Meal_obj),VfpOid.Flesh_Meal.craftingXp());
    }
}
