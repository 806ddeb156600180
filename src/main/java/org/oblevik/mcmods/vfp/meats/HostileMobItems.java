/*
 * Creates guardian, phantom, ravager and ocelot-bane items, attaches potion effects to several
 * meats, adds two config-gated loot entries and registers brewing recipes for phantom meat and the
 * ravager horns. The items live in VfpObj static fields written by makeObjects, which linkObjects,
 * addLootEntries and setRecipeRewards read later. Most buffs are applied as each item is created;
 * the guardian one is deferred to linkObjects.
 */
package org.oblevik.mcmods.vfp.meats;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;

import org.oblevik.mcmods.lib.BrewEffect;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.lib.impl.effects.MuscleBoostedEffect;
import org.oblevik.mcmods.lib.loot.Loot;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPotions;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;

/**
 * Any hostile non-arthropod mob-related food (and drop) in one easily findable place.
 */
public class HostileMobItems extends VfpBuildHelperSupport {
    
    /**
     * Ravager_Hide and the prepped raw and cooked ravager meats are created without this group.
     */
    private static final String _MOBDROPS = "mobdrops";
    
    @Override
    protected String categoryName() {
        return "HostilesDrops";
    }
    
    /**
     * Each buff helper returns its argument unchanged so it can wrap a builder expression inline,
     * registering an effect through Potions.addPotionEffect; this one passes 180, 0 and 0.9f.
     */
    private Item addGuardianMeatBuff(final Item to) {
        Potions.addPotionEffect(to,VfpPotions.GUARDIANS_GRACE,180,0,0.9f);
        return to;
    }

    private Item addPhantomMeatBuff(final Item to,int amplifier) {
        Potions.addPotionEffect(to,SharedGlue.Potion_slowfall,180,amplifier,1.0f);
        return to;
    }
    
    /**
     * Cooked ravager meat gets MuscleBoostedEffect with 180, 0 and 1.0f. Raw, prepped and charred
     * ravager meat go through the resistance helper below, with 90.
     */
    private Item addRavagerMeatBuff(final Item to,int amplifier) {
        Potions.addPotionEffect(to,MuscleBoostedEffect.get(),180,0,1.0f);
        return to;
    }
    
    private Item addRavagerRawMeatBuff(final Item to,int amplifier) {
        Potions.addPotionEffect(to,SharedGlue.Potion_resistance,90,0,1.0f);
        return to;
    }
    
    @Override
    public void makeObjects(IModRuntime rt) {
        VfpConfig config = (VfpConfig)rt.getConfig();
        VfpObj.Bane_of_Ocelots_obj = VfpBuilder.newMisc(_MOBDROPS,VfpOid.Bane_Of_Ocelots).rarity(Rarity.UNCOMMON);
        VfpObj.Guardian_Fins_obj = VfpBuilder.newMisc(_MOBDROPS,VfpOid.Guardian_Fins,1.0f);
        VfpObj.Guardian_Raw_obj = (Item)VfpBuilder.newWolfFood(VfpOid.Guardian_Meat_Raw,LikeFood.uncooked_fish).grouped(_MOBDROPS);
        // Cooked guardian meat reuses the bear food profile.
        VfpObj.Guardian_Cooked_obj = (Item)VfpBuilder.newWolfFood(VfpOid.Guardian_Meat,LikeFood.bear).grouped(_MOBDROPS);
        // AirSac receives the brewing switch at construction; it is the only item here built from
        // a config value.
        VfpObj.Guardian_AirSac_obj = (Item)new AirSac(config.includePotionBrewing()).grouped(_MOBDROPS);
        // Raw phantom meat passes 1 and cooked passes 0 to the slow-fall helper, which forwards
        // that value to addPotionEffect. Raw uses the rotten_flesh profile and cooked the chicken
        // profile.
        VfpObj.Phantom_Raw_obj = addPhantomMeatBuff((Item)VfpBuilder.newWolfFood(VfpOid.Phantom_Meat_Raw,LikeFood.rotten_flesh).grouped(_MOBDROPS),1);
        VfpObj.Phantom_Cooked_obj = addPhantomMeatBuff((Item)VfpBuilder.newWolfFood(VfpOid.Phantom_Meat,LikeFood.chicken).grouped(_MOBDROPS),0);
        VfpObj.Ravager_Raw_obj = addRavagerRawMeatBuff(VfpBuilder.newFood(_MOBDROPS,VfpOid.Ravager_Meat_Raw,LikeFood.uncooked_ravager),1);
        VfpObj.Ravager_Raw_Prepped_obj = addRavagerRawMeatBuff(VfpBuilder.newWolfFood(VfpOid.Ravager_Meat_Prepped,LikeFood.uncooked_ravager),0);
        VfpObj.Ravager_Cooked_obj = addRavagerMeatBuff(VfpBuilder.newWolfFood(VfpOid.Ravager_Meat,LikeFood.ravager),0);
        VfpObj.Ravager_Raw_Charred_obj = addRavagerRawMeatBuff(VfpBuilder.newFood(_MOBDROPS,VfpOid.Ravager_Meat_Charred,LikeFood.charred_ravager),1);
        VfpObj.Ravager_Hide_obj = VfpBuilder.newMisc(VfpOid.Ravager_Hide);
        VfpObj.Ravager_Left_Horn_obj = VfpBuilder.newMisc(_MOBDROPS,VfpOid.Ravager_Left_Horn);
        VfpObj.Ravager_Right_Horn_obj = VfpBuilder.newMisc(_MOBDROPS,VfpOid.Ravager_Right_Horn);
        VfpObj.Ravager_Bone_obj = VfpBuilder.newMisc(_MOBDROPS,VfpOid.Ravager_Bone);
    }

    /**
     * The mod's effects are made after its items, so the raw guardian meat gets its grace here.
     */
    @Override
    public void linkObjects(IModRuntime rt) {
        addGuardianMeatBuff(VfpObj.Guardian_Raw_obj);
    }

    @Override
    public void addLootEntries(final IModRuntime rt) {
        VfpConfig config = (VfpConfig)rt.getConfig();
        if (!config.includeModDrops())
            return;
        // Both entries go into the same built-in table, each behind its own switch and both behind
        // includeModDrops. The phantom entry passes SharedGlue's uncommon weight where the bane
        // entry passes a literal 1.
        if (config.includePhantomDrops()) {
            Loot.addLootEntry("vanillafoodpantry",BuiltInLootTables.f_78724_,null,
                    Loot.createEntryItem(VfpOid.Phantom_Meat_Raw.fmlid(),VfpObj.Phantom_Raw_obj,SharedGlue.UNCOMMON_WEIGHT(),-1));
        }
        if (config.includeOcelotDrops()) {
            Loot.addLootEntry("vanillafoodpantry",BuiltInLootTables.f_78724_,null,
                Loot.createEntryItem(VfpOid.Bane_Of_Ocelots.fmlid(),VfpObj.Bane_of_Ocelots_obj,1,-1));

        }
    }

    @Override
    public void setRecipeRewards(IModRuntime rt) {
        VfpConfig config = (VfpConfig)rt.getConfig();
        // With brewing off, neither the phantom recipe nor the two horn conversions are
        // registered. Either horn on its own turns BADD_JUJU into VILLAGE_HEXED.
        if (!config.includePotionBrewing())
            return;
        BrewEffect.addRecipeFor(VfpObj.Phantom_Raw_obj,SharedGlue.PotionType_slow_falling);
        BrewEffect.addConversionFor(VfpPotions.BADD_JUJU,VfpObj.Ravager_Left_Horn_obj,VfpPotions.VILLAGE_HEXED);
        BrewEffect.addConversionFor(VfpPotions.BADD_JUJU,VfpObj.Ravager_Right_Horn_obj,VfpPotions.VILLAGE_HEXED);
    }
}
