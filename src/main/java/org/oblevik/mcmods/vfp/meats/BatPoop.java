/*
 * A fertilizer whose values come from getDefinition lookups with built-in defaults. General
 * strength defaults to 10 in a compost context and to _NITROGEN_STRENGTH (2) otherwise. Tilth is
 * non-zero only on a prep-only target, where it is taken from the structure definition. The
 * compost and mixture methods pass these values to a mixer callback. When alchemy is on, the
 * constructor registers the item with the dragon breath brew effect.
 */
package org.oblevik.mcmods.vfp.meats;

import java.util.function.BiConsumer;

import javax.annotation.Nonnull;

import net.minecraft.world.item.ItemStack;

import org.oblevik.mcmods.lib.BlockXyz;
import org.oblevik.mcmods.lib.BrewEffect;
import org.oblevik.mcmods.lib.api.farm.AmendmentType;
import org.oblevik.mcmods.lib.api.farm.IFertilizer;
import org.oblevik.mcmods.lib.api.farm.MixType;
import org.oblevik.mcmods.lib.api.farm.TendingContext;
import org.oblevik.mcmods.vfp.common.VfpFertilizerItem;
import org.oblevik.mcmods.vfp.common.VfpOid;

/**
 * Bat droppings: a micro-biota fertilizer and also a source
 * of nitrogen.
 */
public final class BatPoop extends VfpFertilizerItem implements IFertilizer {

	public BatPoop(boolean alchemy) {
		super(VfpOid.Bat_Poop);
		if (alchemy)
			BrewEffect.dragonbreathEffect.register(this);
		grouped("mobdrops");	
		autoregister();
	}
	
	@Override
	public boolean isEnriched(ItemStack it) { return true; }
	
	@Override
	public boolean isSpecialized() { return true; }
	
	@Override
	@Nonnull
	protected AmendmentType getDefaultCompostType(ItemStack poop) { return AmendmentType.MICRO_BIOTA; }
	
	@Override
	public String getFertilizerGeneralUseName(ItemStack unused) { return AmendmentType.MICRO_BIOTA.id(); }
		
	@Override
	public int defaultStrength(@Nonnull TendingContext use) {
		ItemStack bp = use.applied();
		// Example: in a compost context the default is 10, otherwise 2. The definition stored
		// under the micro-biota general name can then replace either value.
		int strength = (includeIn(MixType.COMPOST, use)) ? 10 : _NITROGEN_STRENGTH;
		strength = getDefinition(bp, getFertilizerGeneralUseName(bp), strength, (Boolean)null); 
		return(strength);
	}
	
	@Override
	public int defaultTilth(@Nonnull TendingContext use) {
		int tilth = 0;
		BlockXyz loc = use.hit();
		// A null hit or a target that is not prep-only leaves tilth at 0.
		if (loc!=null) {
			if (isPrepOnly(loc)) {
				//prep-only use gets the registered structure strength
				ItemStack bp = use.applied();
				int strength = getDefinition(bp, AmendmentType.STRUCTURE.id(), 0, null);
				tilth = strength;
			}
		}
		return(tilth);
	}
		
	@Override
	public int defaultStrength(String nutrient, @Nonnull TendingContext use) {
		int strength;
		ItemStack sizzing = use.applied();	
		// Only nitrogen is handled here, with a default of 2; every other nutrient is left to
		// super.
		if (AmendmentType.NITROGEN.id().equals(nutrient)) {
			strength = getDefinition(sizzing, nutrient, _NITROGEN_STRENGTH, (Boolean)null);
		}
		else {
			strength = super.defaultStrength(nutrient, use);
		}
		return(strength);
	}
	
	@Override
	public void defaultCompostIngredients(@Nonnull TendingContext use, BiConsumer<AmendmentType, Number> mixer) {
		if (includeIn(MixType.COMPOST, use)) {
			// includeIn has already confirmed a compost context here, so the micro-biota strength
			// defaults to 10. Structure is added only when defaultTilth is positive and compost
			// accepts structure.
			float strength = defaultStrength(use);
			mixer.accept(AmendmentType.MICRO_BIOTA, strength);
			strength = getDefinition(use.applied(), AmendmentType.NITROGEN.id(), (float)_NITROGEN_STRENGTH);
			mixer.accept(AmendmentType.NITROGEN, strength);
			strength = defaultTilth(use);
			if (strength>0 && MixType.COMPOST.canInclude(AmendmentType.STRUCTURE)) 
				mixer.accept(AmendmentType.STRUCTURE, strength);  //dried, aged guano yes
		}
	}
	
	@Override
	public void defaultMixtureIngredients(MixType what_mix, @Nonnull TendingContext use, @Nonnull BiConsumer<String, Number> mixer) {
		if (includeIn(what_mix, use)) {
			float strength = defaultStrength(use);
			mixer.accept(AmendmentType.MICRO_BIOTA.id(), strength);
			// Concocting mixes take nitrogen as the constant 2 without a definition lookup. They
			// always add one unit of guano, whether or not nitrogen was allowed.
			if (what_mix.forConcocting()) {
				if (what_mix.canInclude(AmendmentType.NITROGEN)) 
					mixer.accept(AmendmentType.NITROGEN.id(), _NITROGEN_STRENGTH);
				mixer.accept("carrots:guano", 1);
			}
		}
	}
	
	//
	//DATA
	//
	
	private static final int _NITROGEN_STRENGTH = 2;
	
}
