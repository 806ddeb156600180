/*
 * Makes the happy muffin food item, which can be eaten regardless of the player's state and
 * supplies a tint for rendering. A soaked muffin takes its first tint layer from its moonshine,
 * and the item reports carbon as its compost type.
 */
package org.oblevik.mcmods.vfp.wheat;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.oblevik.mcmods.lib.api.IMultiColored;
import org.oblevik.mcmods.lib.api.farm.AmendmentType;
import org.oblevik.mcmods.lib.impl.item.ItemSupport;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpSoakableSimpleFood;

/**
 * Always edible muffin that can be soaked; soaked muffins take their tint
 * from the moonshine.
 */
public final class HappyMuffin extends VfpSoakableSimpleFood implements IMultiColored {
	
	public HappyMuffin() {
		super(VfpOid.Happy_Muffin,LikeFood.happy_muffin,null);
		// Matches canConsume below, which returns true for any stack, world and player.
		setAlwaysEdible();
		autoregister();
	}
	
	// IMultiColored override
	
	@Override
	public int getColorFrom(final ItemStack muffin, final int tintIndex) {
		// 16777215 is 0xFFFFFF, all RGB channels full. It is kept unless the stack is soaked and
		// the layer is zero or below, so every higher layer stays at this value.
		int color_num = 16777215;
		if ((tintIndex <= 0) && isSoaked(muffin)) {
			color_num = ItemSupport.getColorFromMoonshine(muffin,tintIndex);
		}
		return color_num;
	}
	
	// VfpSoakableSimpleFood override
	
	@Override
	protected boolean canConsume(final ItemStack held, final Level world, final Player player) {
		// always edible
		return true;
	}
	
	@Override @Nonnull
	public AmendmentType getCompostType(final ItemStack what) {
		// Only this item reports carbon; other stacks get the inherited type.
		return (what.m_41720_() != this)? super.getCompostType(what) : AmendmentType.CARBON;
	}
}
