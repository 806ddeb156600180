/*
 * Builds the feather and feline life items, adds feline life to a vanilla loot table when the
 * config allows, and registers brewing conversions and crafting rewards. The loot and reward steps
 * read the VfpObj fields that makeObjects sets, so makeObjects must run first.
 */
package org.oblevik.mcmods.vfp.meats;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;

import org.oblevik.mcmods.lib.BrewEffect;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.lib.loot.Loot;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPotions;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

public class OzelotItems extends VfpBuildHelperSupport {
	
	/**
	 * Doing entire category as one.
	 */
	@Override
	protected String categoryName() { return "OzelotDrops"; }
	
	@Override
	public void makeObjects(IModRuntime modinfo) {
		VfpObj.Colorful_Feather_obj = VfpBuilder.newMisc(VfpOid.Colorful_Feather);
		
		// Feline life is a brewing item placed in the mob-drops group; phoenix feather is a
		// stronger brewing item outside that group.
		VfpObj.Feline_Life_obj = (Item)VfpBuilder.newBrewingItem(VfpOid.Feline_Life, true)
				.concoction_id("carrots:life_essence")
				.grouped("mobdrops");
		
		VfpObj.Phoenix_Feather_obj = VfpBuilder.newBrewingItem(VfpOid.Phoenix_Feather, false)
				.concoction_id("carrots:juju")
				.strength(4.0F);
	}
	
	@Override
	public void addLootEntries(IModRuntime modinfo) {
		VfpConfig config = (VfpConfig)modinfo.getConfig();
		// Both the general mod-drops flag and the ocelot flag must be on.
		if (config.includeModDrops() && config.includeOcelotDrops()) {
			Loot.addLootEntry("vanillafoodpantry", BuiltInLootTables.f_78686_, null, Loot.createEntryItem(VfpOid.Feline_Life.fmlid(),
					VfpObj.Feline_Life_obj, 1, 2, SharedGlue.UNCOMMON_WEIGHT(), -1));
		}
	}
	
	@Override
	public void setRecipeRewards(IModRuntime modinfo) {
		VfpConfig config = (VfpConfig)modinfo.getConfig();
		if (config.includePotionBrewing()) {
			// The two conversions chain: juju plus phoenix feather gives undying, and feline life
			// then turns undying into long undying.
			BrewEffect.addConversionFor(VfpPotions.SUPER_GOOD_JUJU, VfpObj.Phoenix_Feather_obj, VfpPotions.UNDYING);
			BrewEffect.addConversionFor(VfpPotions.UNDYING, VfpObj.Feline_Life_obj, VfpPotions.LONG_UNDYING);
		}
		// These rewards are registered even when brewing is off, and feline life gets none.
		VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Colorful_Feather_obj), VfpOid.Colorful_Feather.craftingXp());
		VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Phoenix_Feather_obj), VfpOid.Phoenix_Feather.craftingXp());
	}
	
}
