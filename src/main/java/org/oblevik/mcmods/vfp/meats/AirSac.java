/*
 * A damageable mob-drop item that refills a player's air when used while their air is below 90% of
 * the maximum. On the client it plays a sound, and it also pushes the player when they are in a
 * swimmable fluid. On the server it cures choking effects and sets air to the maximum plus a
 * random bonus. It can add water breathing and, in survival, uses up one of four uses. A damaged
 * sac's stack limit drops to 1, so used sacs never stack.
 */
package org.oblevik.mcmods.vfp.meats;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.oblevik.mcmods.lib.BrewEffect;
import org.oblevik.mcmods.lib.Effects;
import org.oblevik.mcmods.lib.Fluids;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.impl.item.ItemSupport;
import org.oblevik.mcmods.vfp.common.VfpBrewingItem;
import org.oblevik.mcmods.vfp.common.VfpOid;

public final class AirSac extends VfpBrewingItem {
	
	public AirSac(boolean alchemy) {
		super(VfpOid.Guardian_Air_Sac, (alchemy ? BrewEffect.dragonbreathEffect : null), SharedGlue.CreativeTabs_misc);
		
		setMaxStackSize(_MAX_STACKSIZE);
		setMaxDamage(_MAX_USES);
		grouped("mobdrops");
		autoregister();
	}
	
	@Override
	public final int getItemStackLimit(ItemStack stack) { 
		// Any damage at all caps the stack at one.
		return(stack.m_41773_()>0 ? 1 : _MAX_STACKSIZE);
	}
	
	//4-ish usages before fully used, not taking into account 'unbreaking' enchantments
	//
	@Override
	public int getMaxDamage(ItemStack unused) { return(_MAX_USES); }
	
	//
	//SPECIALIZE
	//
	
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		InteractionResult action = InteractionResult.PASS;
		final ItemStack onehandle = player.m_21120_(hand);
		// Use fails unless the hand holds exactly one of this item, because the damage written
		// below would otherwise apply to a whole stack.
		if ((onehandle.m_41720_()!=this) || (onehandle.m_41613_()>1)) {		//sanity check second
			action = InteractionResult.FAIL;
		}
		else if (player.m_20146_()<_HIGH_LEVEL_AIR) {
			if (SharedGlue.isaClientWorld(world)) {						//starting side effect
				Effects.playSoundFor(world, player, SoundEvents.f_12320_, 6f, 1.0f);
				if (player.m_20070_() || player.m_204029_(Fluids.Tags.SWIMMABLE_IN)) {
					final Vec3 ahead = player.m_20154_().m_82520_(1.0, 0.0, 1.0);
					final double dx = (ahead.f_82479_-player.m_20185_());
					final double dy = (0.4000000059604645);
					final double dz = (ahead.f_82481_ - player.m_20189_());
					player.m_147240_(dy, dx, dz);
				}
			}
			else {														//do actual stuff
				final int lungpower;
				if (EnchantmentHelper.m_44918_(player)>0) {
					lungpower = 0;						//no extra lung benefit if using aqua_lung
				}
				else {
					// nextInt(3) yields 0, 1 or 2, so the refill is the maximum plus zero to two
					// single air levels.
					lungpower = player.m_21187_().nextInt(3) * SharedGlue.PLAYER_ONE_AIR_LEVEL();
				}
				
				//choking curer first
				Potions.cureChokingEffects(player);
				// Air is set outright rather than added, so the result does not depend on how low
				// it was.
				player.m_20301_(_MAX_LEVEL_AIR+lungpower);  //no matter how bad off they were, decent refill
				
				if (player.m_20071_() || player.m_204029_(Fluids.Tags.SWIMMABLE_IN)) {
					Potions.addPotionEffect(player, SharedGlue.Potion_waterBreathing, 120, 0, false, false);
				}

				// A fresh sac has damage 0, so the first use makes newused 1. At damage 3, newused
				// reaches 4, which meets the maximum of 4, and the shrink empties the stack.
				// Outside survival the new durability is noted but the damage is not written.
				int newused = 1+onehandle.m_41773_();
				ItemSupport.noteItemNewDurability(player, onehandle, newused);
				if (SharedGlue.getPlayerInSurvival(player)) {
					if (newused==1)
						ItemStacks.stampUnique(onehandle, "AIR");
					onehandle.m_41721_(newused);
					if (newused>=onehandle.m_41776_())
						onehandle.m_41774_(1);					//this will return a EMPTY item
				}
				
				addUsedStat(player);
				
				action = InteractionResult.SUCCESS;
			}
		}
		// The same stack is always returned. FAIL means wrong hand contents, PASS comes from high
		// air or any client call, and SUCCESS comes only from the server branch.
		return(new InteractionResultHolder<>(action, onehandle));
	}
	
	//
	//DATA
	//
	private static final int _MAX_STACKSIZE = SharedGlue.VANILLA_MAX_STACK_SIZE();
	
	private static final int _MAX_USES = 4;
	
	private static final int _MAX_LEVEL_AIR = SharedGlue.PLAYER_MAX_AIR_LEVEL();
	
	/**
	 * The cast truncates, so the threshold is 90% of the maximum rounded down.
	 */
	private static final int _HIGH_LEVEL_AIR = (int)(_MAX_LEVEL_AIR*0.90f);
	
}
