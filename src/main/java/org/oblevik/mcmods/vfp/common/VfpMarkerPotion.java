/*
 * Base effect for this mod's marker effects: each constructor passes the mod's shared info up to
 * EffectBase, and the overridden check returns true only when the remaining duration is a whole
 * multiple of _1SEC_TICKS.
 */
package org.oblevik.mcmods.vfp.common;

import org.oblevik.mcmods.lib.impl.EffectBase;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * Base/template for marker effects; by default visible and curable with milk.
 */
public class VfpMarkerPotion extends EffectBase {

	protected VfpMarkerPotion(final String name, final boolean visible, final boolean bad, final int liquid, final boolean canBeMilked) {
		super(ModInfo.getInstance(), name, visible, bad, liquid, canBeMilked);
	}

	/**
	 * Shorter form that fixes visible and canBeMilked to true, so callers pick only the name,
	 * harmfulness and liquid value.
	 */
	protected VfpMarkerPotion(final String name, final boolean bad, final int liquid) {
		this(name, true, bad, liquid, true);
	}
	
	/**
	 * True only when duration divides evenly by _1SEC_TICKS, so a duration of 0 also counts; the
	 * second argument is never read.
	 */
	@Override
	public boolean func_76397_a(final int duration, final int ignored) {
		return (duration % _1SEC_TICKS == 0);
	}
}
