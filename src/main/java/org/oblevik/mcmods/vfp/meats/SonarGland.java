package org.oblevik.mcmods.vfp.meats;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.oblevik.mcmods.lib.BrewEffect;
import org.oblevik.mcmods.lib.Effects;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.impl.item.ItemSupport;
import org.oblevik.mcmods.vfp.common.VfpBrewingItem;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPotions;

/**
 * Bat sonar gland. Using a single gland gives the holder the bat-sighted effect
 * for two minutes and cures blindness. A gland has a limited number of uses and
 * becomes unstackable once used.
 */
public final class SonarGland extends VfpBrewingItem {
	
	private static final int _MAX_STACKSIZE = SharedGlue.VANILLA_MAX_STACK_SIZE();
	private static final int _MAX_USES = 2;
	/**
	 * Two minutes in ticks, the BAT_SIGHTED duration.
	 */
	private static final int _2MINS = (20*60*2);
	
	public SonarGland(boolean brewingEnabled) {
		super(VfpOid.Bat_Sonar_Sac, (brewingEnabled ? BrewEffect.goldenCarrotEffectII : null), SharedGlue.CreativeTabs_misc);
		// Uses are tracked as item damage. With a max of 2, the second use consumes the gland.
		setMaxDamage(_MAX_USES);
		grouped("mobdrops");
		autoregister();
	}
	
	/**
	 * Used glands do not stack.
	 */
    public final int getItemStackLimit(ItemStack gland) {
        // Any recorded use drops the limit to 1, so used glands never stack with fresh ones.
        return (gland.m_41773_()>0 ? 1 : _MAX_STACKSIZE); 
    }

	/**
	 * Max durability for the 'dried' instances.
	 */
	@Override
	public final int getMaxDamage(ItemStack gland) {
		return _MAX_USES;
	}
	
	/**
	 * Returns PASS while bat sight is active with more than 5 ticks left. Returns FAIL for a
	 * different item or a stack of more than one gland.
	 */
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		InteractionResult result = InteractionResult.PASS;
		ItemStack gland = player.m_21120_(hand);
		if ((gland.m_41720_() == this) && (gland.m_41613_() <= 1)) {
			if (!player.m_21023_(VfpPotions.BAT_SIGHTED) || (player.m_21124_(VfpPotions.BAT_SIGHTED).m_19557_() <= 5)) {	// wimp; <= 5 ticks
				// The client only plays the sound; the effect and the wear are applied on the
				// server.
				if (SharedGlue.isaClientWorld(world)) {
					Effects.playSoundFor(world, player, SoundEvents.f_12053_, 6F, 1.0F);
				} else {
					if (Potions.addPotionEffect(player, VfpPotions.BAT_SIGHTED, _2MINS, 0, false, false)) {
						// gland under active use here SO purge blindness
						Potions.CureProfiles.applyAll(player, Potions.CureProfiles.UNCONDITIONALLY, new String[]{"blindness"});
						// Use count after this use: 1 on the first use, 2 on the second.
						int uses = gland.m_41773_() + 1;
						ItemSupport.noteItemNewDurability(player, gland, uses);
						// Outside survival the gland is never worn down or stamped.
						if (SharedGlue.getPlayerInSurvival(player)) {
							if (uses == 1) {
								ItemStacks.stampUnique(gland, "ECHO");
							}
							gland.m_41721_(uses);
							// At the second use (max 2) the gland is removed from the stack.
							if (uses >= gland.m_41776_()) {
								gland.m_41774_(1);
							}
						}
						addUsedStat(player);
						result = InteractionResult.SUCCESS;
					} else {
						// Effect not applied, so nothing is worn and the use fails.
						Effects.playUseItemFailedSoundFromServer(world, player);
						result = InteractionResult.FAIL;
					}
				}
			}
		} else {
			result = InteractionResult.FAIL;
		}
		return new InteractionResultHolder(result, gland);
	}
	
}
