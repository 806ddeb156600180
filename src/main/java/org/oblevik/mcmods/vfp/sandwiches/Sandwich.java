/*
 * Builds the sandwich items from VARIANT_ARRAY and then, in separate static steps, links some of
 * them to LikeFood entries and adds crafting XP rewards. Those later steps index INSTANCES, so
 * makeObjects must run first. The public factory methods hand out stacks of particular sandwiches
 * and return a plain Items.f_42406_ stack when the items were never made.
 */
package org.oblevik.mcmods.vfp.sandwiches;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

/**
 * Sandwiches, one item per entry in {@link #VARIANT_ARRAY}. The array
 * index of each variant is the index used with createSandwich.
 */
public final class Sandwich extends VfpPantryMultiItem {

	/**
	 * The constructor registers the item itself, so creating it in makeObjects is enough to
	 * register it.
	 */
	Sandwich(VfpVariant variant) {
		super(VfpOid.Sandwich,false,variant);
		autoregister();
	}
	
	@Override
	public float getCompostChance(ItemLike what) {
		// Only this exact item composts, at 0.65; any other item yields -1.0.
		return what==this?0.650f:-1.0f;
	}
	
	@Override
	protected boolean isRejuvenating(ItemStack sandwich) {
		// A sandwich rejuvenates if the base rule says so or its variant's food feedsWell, so the
		// flag depends on the filling rather than on the stack.
		return super.isRejuvenating(sandwich)||_variant.food().feedsWell();
	}
	
	private static final ItemStack createSandwich(int amount,int index) {
		// The index is a position in INSTANCES, which follows VARIANT_ARRAY order, so 5 yields the
		// Spam_Egg_Sandwich item; INSTANCES must already exist and the index must be 0 to 14.
		return INSTANCES[index].createInstance(INSTANCES[index],amount);
	}
	
	static final void makeObjects() {
		if ( INSTANCES==null ) {
			INSTANCES=new Sandwich[VARIANT_ARRAY.length];
			for (int i=0;i<INSTANCES.length;i++) {
				INSTANCES[i]=new Sandwich(VARIANT_ARRAY[i]);
				// Each variant is cleared once its item holds it, so this loop can run only once;
				// recreating INSTANCES later would pass null variants to the constructor.
				VARIANT_ARRAY[i]=null;
			}
		}
	}
	
	static final void linkLikeFoods() {
		// Needs makeObjects to have run, as INSTANCES is read without a check; indices 1, 3, 4 and
		// 12 are the fried egg, ham and egg, cheese and jelly jam variants.
		LikeFood.fryegg_sandwich.food().item(createSandwich(1,1));
		LikeFood.hamegg_sandwich.food().item(createSandwich(1,3));
		LikeFood.cheese_sandwich.food().item(createSandwich(1,4));
		LikeFood.jellyjam_sandwich.food().item(createSandwich(1,12));
	}

	static final void setRecipeRewards() {
		// Returns quietly when the items were never made.
		if ( INSTANCES==null ) return;
		// Indices 1 to 4 share the generic sandwich craft XP, 5 to 14 take it from their own oid,
		// and buttered bread at index 0 gets no reward.
		VfpRewards.addRewardingCraftItem(createSandwich(1,1),LikeFood.sandwich.craftExperience());
		VfpRewards.addRewardingCraftItem(createSandwich(1,2),LikeFood.sandwich.craftExperience());
		VfpRewards.addRewardingCraftItem(createSandwich(1,3),LikeFood.sandwich.craftExperience());
		VfpRewards.addRewardingCraftItem(createSandwich(1,4),LikeFood.sandwich.craftExperience());
		VfpRewards.addRewardingCraftItem(createSandwich(1,5),VfpOid.Spam_Egg_Sandwich.craftingXp());
		VfpRewards.addRewardingCraftItem(createSandwich(1,6),VfpOid.Creamed_Spam_Eggs_Toast.craftingXp());
		VfpRewards.addRewardingCraftItem(createSandwich(1,7),VfpOid.Cyclops_Sandwich.craftingXp());
		VfpRewards.addRewardingCraftItem(createSandwich(1,8),VfpOid.Fish_Sausage_Mashwrap.craftingXp());
		VfpRewards.addRewardingCraftItem(createSandwich(1,9),VfpOid.Sunbutter_AppleSlices_Sandwich.craftingXp());
		VfpRewards.addRewardingCraftItem(createSandwich(1,10),VfpOid.Chocolate_Sunbutter_Sandwich.craftingXp());
		VfpRewards.addRewardingCraftItem(createSandwich(1,11),VfpOid.Crafty_Preserves_Sunbutter_Sandwich.craftingXp());
		VfpRewards.addRewardingCraftItem(createSandwich(1,12),VfpOid.JellyJam_Sandwich.craftingXp());
		VfpRewards.addRewardingCraftItem(createSandwich(1,13),VfpOid.Cheese_JellyJam_Sandwich.craftingXp());
		VfpRewards.addRewardingCraftItem(createSandwich(1,14),VfpOid.Honey_Sunbutter_Sandwich.craftingXp());
	}
	
	/**
	 * @return spam and egg sandwiches (or bread if sandwiches were not made)
	 */
	public static final ItemStack spamAndEgg(int amount) {
		// Index 5 is the spam and egg variant; without INSTANCES the same amount is not carried
		// over, since the fallback stack uses its default count.
		if ( INSTANCES!=null ) return createSandwich(amount,5);
		return new ItemStack(Items.f_42406_);
	}
	
	/**
	 * @return sunbutter and apple slices sandwiches (or bread if sandwiches were not made)
	 */
	public static final ItemStack sunButterAndApples(int amount) {
		if ( INSTANCES!=null ) return createSandwich(amount,9);
		return new ItemStack(Items.f_42406_);
	}
	
	/**
	 * @return sunbutter and preserves sandwiches (or bread if sandwiches were not made)
	 */
	public static final ItemStack sunButterAndJelly(int amount) {
		if ( INSTANCES!=null ) return createSandwich(amount,11);
		return new ItemStack(Items.f_42406_);
	}
	
	/**
	 * @return cheese sandwiches (or bread if sandwiches were not made)
	 */
	public static final ItemStack cheese(int amount) {
		if ( INSTANCES!=null ) return createSandwich(amount,4);
		return new ItemStack(Items.f_42406_);
	}
	
	private static Sandwich[] INSTANCES;
	/**
	 * Array position is the index that createSandwich, linkLikeFoods and setRecipeRewards rely on.
	 * Some variants reuse a LikeFood: 3, 5 and 6 share hamegg_sandwich, and 9 and 11 share
	 * sunbutter_fruit_sandwich.
	 */
	static VfpVariant[] VARIANT_ARRAY = new VfpVariant[] {
		new VfpVariant(0,VfpOid.Buttered_Bread.fmlid(),LikeFood.buttered_bread),
		new VfpVariant(1,VfpOid.Fried_Egg_Sandwich.fmlid(),LikeFood.fryegg_sandwich),
		new VfpVariant(2,VfpOid.Double_Fried_Egg_Sandwich.fmlid(),LikeFood.fry2egg_sandwich),
		new VfpVariant(3,VfpOid.Ham_Egg_Sandwich.fmlid(),LikeFood.hamegg_sandwich),
		new VfpVariant(4,VfpOid.Cheese_Sandwich.fmlid(),LikeFood.cheese_sandwich),
		new VfpVariant(5,VfpOid.Spam_Egg_Sandwich.fmlid(),LikeFood.hamegg_sandwich),
		new VfpVariant(6,VfpOid.Creamed_Spam_Eggs_Toast.fmlid(),LikeFood.hamegg_sandwich),
		new VfpVariant(7,VfpOid.Cyclops_Sandwich.fmlid(),LikeFood.cyclops_sandwich),
		new VfpVariant(8,VfpOid.Fish_Sausage_Mashwrap.fmlid(),LikeFood.fish_sausage_wrap),
		new VfpVariant(9,VfpOid.Sunbutter_AppleSlices_Sandwich.fmlid(),LikeFood.sunbutter_fruit_sandwich),
		new VfpVariant(10,VfpOid.Chocolate_Sunbutter_Sandwich.fmlid(),LikeFood.sunbutter_sandwich),
		new VfpVariant(11,VfpOid.Crafty_Preserves_Sunbutter_Sandwich.fmlid(),LikeFood.sunbutter_fruit_sandwich),
		new VfpVariant(12,VfpOid.JellyJam_Sandwich.fmlid(),LikeFood.jellyjam_sandwich),
		new VfpVariant(13,VfpOid.Cheese_JellyJam_Sandwich.fmlid(),LikeFood.cheese_jellyjam_sandwich),
		new VfpVariant(14,VfpOid.Honey_Sunbutter_Sandwich.fmlid(),LikeFood.sunbutter_honey_sandwich),
	};

}
