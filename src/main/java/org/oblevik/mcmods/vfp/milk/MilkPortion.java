/*
 * Makes small milk portions in a regular and a vegan kind; both are always edible and carry a
 * milk-based regen effect. Used as a curative, a portion runs the normal eating logic, and the
 * vegan kind is hidden by default and reports the vegan nutrition bit.
 */
package org.oblevik.mcmods.vfp.milk;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.api.ICurative;
import org.oblevik.mcmods.lib.api.IEssential;
import org.oblevik.mcmods.lib.api.NutritionNote;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpProfile;
import org.oblevik.mcmods.vfp.common.VfpTinyPortionItem;

public final
class MilkPortion
		extends VfpTinyPortionItem
		implements IEssential, ICurative
{

	private final boolean _vegan;

	MilkPortion(VfpProfile profile, boolean vegan) {
		super(profile, LikeFood.water, null);
		setAlwaysEdible();
		setHiddenByDefault(vegan);
		// This runs before _vegan is set, which works because the duration override reads no
		// fields and returns 3 seconds for the good effect.
		Potions.addMilkBasedRegenEffect(this, getPotionEffectDurationSecs(true), 1);
		_vegan = vegan;
		autoregister();
	}

	public static
	final MilkPortion regular() { return new MilkPortion(VfpOid.Portion_Milk, false); }

	public static
	final MilkPortion vegan() { return new MilkPortion(VfpOid.Portion_Milk_Vegan, true); }

	public
	boolean onCureDirectly(final Player player, final ItemStack milk) {
		// Passes the stack and a split copy as the remaining stack to the eating logic, so curing
		// gives the same effects as eating; it always reports success.
		ItemStack remaining = ItemStacks.copysplit(milk);
		onFoodEaten(milk, remaining,player.m_183503_(),player);
		return true;
	}

	@Override
	protected int getPotionEffectDurationSecs(boolean good) {
		return good ? 3 : super.getPotionEffectDurationSecs(good);
	}

	public long getNNCheckList(ItemStack milk) {
		// Only the vegan kind sets the vegan nutrition bit; the regular kind reports no bits.
		return (_vegan ? NutritionNote.VEGAN.bit() : 0L);
	}

}
