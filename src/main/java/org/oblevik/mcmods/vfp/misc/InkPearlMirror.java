/*
 * Defines four mirror items that move the player to their spawn point when used by a real player
 * who owns the stack or finds it unowned, and who is in creative, is an operator, or has completed
 * a given advancement. The constructor flags set rarity, stack size, whether the spawn must lie in
 * the current dimension, and whether a use consumes the item. An overridden hook stamps ownership
 * onto a stack, and the use handler checks it again. Teleporting happens only on the server, and
 * the outcome comes back through the returned result and a player message.
 */
package org.oblevik.mcmods.vfp.misc;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.oblevik.mcmods.lib.Effects;
import org.oblevik.mcmods.lib.Instructions;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.Locations;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.Strings;
import org.oblevik.mcmods.lib.advancements.AdvancementPredicate;
import org.oblevik.mcmods.lib.api.IItemPropertyExtender;
import org.oblevik.mcmods.lib.impl.Flag;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.VanillaFoodPantry;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPlainItem;
import org.oblevik.mcmods.vfp.common.VfpProfile;
import org.oblevik.mcmods.vfp.common.VfpUtils;

public final class InkPearlMirror extends VfpPlainItem implements IItemPropertyExtender {
	private static final double _H_SHIFT = 0.5; //center on the destination block
	private static final ResourceLocation NOMADS_SKY_ADVANCEMENT = ModInfo.r("mod/nomadsky");
	
	/**
	 * True when the mirror was built as not interdimensional, so the spawn point must be in the
	 * player's current dimension.
	 */
	private final boolean _dimension_bound;
	/**
	 * True when the mirror was built as not reusable, so a successful use by a survival player
	 * removes one from the stack.
	 */
	private final boolean _use_bound;
	
	private InkPearlMirror(VfpProfile oid, boolean interdimensional, boolean reusable, boolean ultimate, @Nullable Item.Properties ip) {
		super(oid,true,ip);
		this._dimension_bound = !interdimensional;
		this._use_bound = !reusable;
		// Lesser (false,false) gets null, Ink (true,false) UNCOMMON, Greater (true,true) RARE, and
		// Ultimate EPIC whatever the other flags are.
		this._rarity = ultimate? Rarity.EPIC :
				(interdimensional&&reusable? Rarity.RARE : (interdimensional? Rarity.UNCOMMON : null));
		autoregister();
	}
	
	private InkPearlMirror(VfpProfile oid, boolean interdimensional, boolean reusable) {
		this(oid,interdimensional,reusable,false,null);
	}
	
	/**
	 * Each constructor registers itself through autoregister, so only the lesser mirror needs a
	 * stored reference. Only the ultimate mirror gets properties built from its own tab.
	 */
	public final static void makeObjects() {
		VfpObj.Base_Ink_Pearl_Mirror_obj = new InkPearlMirror(VfpOid.Lesser_Ink_Pearl_Mirror, false,false);
		new InkPearlMirror(VfpOid.Ink_Pearl_Mirror, true,false);
		new InkPearlMirror(VfpOid.Greater_Ink_Pearl_Mirror, true,true);
		new InkPearlMirror(VfpOid.Ultimate_Ink_Pearl_Mirror, true,true, 
				true,VfpUtils.newproperties(VfpUtils.bestTab(VfpOid.Ultimate_Ink_Pearl_Mirror)).func_234689_a_());
	}
	
	@Override
	public final int getItemStackLimit(ItemStack mirror) { 
		// Lesser gives 4, Ink gives 8, and the reusable Greater and Ultimate give 1.
		return this._use_bound? (this._dimension_bound? 4 : 8) : 1;
	}
	
	@Override
	public void func_77622_d(ItemStack mirror, World world, PlayerEntity player) {
		super.func_77622_d(mirror,world,player);
		// Only real players claim the stack, which is what canUse later checks against.
		if (SharedGlue.isaRealPlayer(player))
			Instructions.setOwner(mirror,player,false);
	}
	
	final static boolean isAlternate(ItemStack stack) {
		boolean is = false;
		if (!stack.func_190926_b() && (stack.func_77973_b() instanceof InkPearlMirror)) {
			InkPearlMirror mirror = (InkPearlMirror)stack.func_77973_b();
			is = (!mirror._dimension_bound&&!mirror._use_bound && ItemStacks.hasFlag(stack,"alternate",false));
		}
		return is;
	}
	
	private final boolean canUse(World world, PlayerEntity player, ItemStack mirror) {
		return (SharedGlue.isaRealPlayer(player) && Instructions.isOwnerOrUnowned(mirror,player));
	}
	
	private final boolean canFire(ServerPlayerEntity player, ItemStack mirror) {
		// Consumable mirrors skip the per-item player check, because using one costs a stack item.
		return (this._use_bound || !player.func_184811_cZ().func_185141_a(mirror.func_77973_b()));
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		// Stays PASS on the client side when the stack is usable, so the server makes the real
		// decision.
		ActionResultType result = ActionResultType.PASS; 
		ItemStack mirror = player.func_184586_b(hand);
		if (mirror.func_77973_b()==this && canUse(world,player,mirror)) {
			if (SharedGlue.isaServerWorld(world)) {
				ServerPlayerEntity splayer = (ServerPlayerEntity)player;
				// A mutable holder is used because the lambda below cannot assign to a local
				// variable, yet the code after it must know whether a teleport happened.
				Flag used = Flag.of(false);
				if (SharedGlue.getPlayerInCreative(player) || SharedGlue.isaOpPlayer(player) || AdvancementPredicate.isDone(NOMADS_SKY_ADVANCEMENT,player)) {
					Locations.getSpawnPoint(splayer,false).ifPresent(destination -> {
						// An absent spawn point or a failed check leaves used false, which leads
						// to the failure sound and message.
						if ((!this._dimension_bound||destination.dim==world.func_234923_W_()) && canFire(splayer,mirror)) { 
							ServerWorld destworld = destination.serverworld().get();
							used.setTrue();
							splayer.func_184210_p();
							// Adds 0.5 to put the player at the block centre: a spawn at x=10,
							// z=-3 lands at 10.5, -2.5. Yaw and pitch are kept.
							splayer.func_200619_a(destworld,destination.pos.func_177958_n()+_H_SHIFT,destination.pos.func_177956_o(),destination.pos.func_177952_p()+_H_SHIFT,
									splayer.field_70177_z,splayer.field_70125_A);
							splayer.field_70143_R = 0; //nofly
							Effects.playSound(destworld,player,SoundEvents.field_187544_ad,2.f,1.f);
						}
					});
				}
				if (used.isTrue()) {
					// Creative and operator users keep the mirror, as do users of reusable
					// mirrors.
					if (SharedGlue.getPlayerInSurvival(player) && this._use_bound)
						mirror.func_190918_g(1);
					addUsedStat(player);
					result = ActionResultType.SUCCESS;
				}
				else {
					Effects.playUseItemFailedSoundFromServer(world,player);
					VanillaFoodPantry.runtime.sendPlayerMessage(player,true,new TranslationTextComponent("msg.vfp.ink_mirror.cannot.use"));
					result = ActionResultType.FAIL;
				}
			}
		}
		else {
			// Also reached when the held stack is not this item, on either side.
			result = ActionResultType.FAIL;
			VanillaFoodPantry.runtime.sendPlayerMessage(player,true,new TranslationTextComponent(Strings.Templates.NotPermittedToUseItem));
		}
		return new ActionResult<>(result,mirror);
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public void registerPropertyOverrides() {
		// The model property reads 1 for alternate stacks and 0 otherwise, so models can switch
		// skins on it.
		ItemModelsProperties.func_239418_a_(this,new ResourceLocation("skin"),
				(stack,world,entity) -> isAlternate(stack)? 1.f : 0.f);
	}
}
