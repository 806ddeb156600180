/*
 * Defines ten bread variants as dough and cooked-roll pairs, builds one item per variant, and
 * hands out stacks of those items. Each BreadDef adds itself to VALUES in declaration order, so
 * its position in that list is its index. makeObjects fills INSTANCES at those indices, and the
 * static accessors map a variant to its item through create. Cooked variants carry food, a thirst
 * effect and carbon composting, while raw doughs report air food and sit in the misc creative tab.
 * makeObjects must run before any accessor, because create fails while INSTANCES is null.
 */
package org.oblevik.mcmods.vfp.wheat;

import java.util.ArrayList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.IDrink;
import org.oblevik.mcmods.lib.api.farm.AmendmentType;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpProfile;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

/**
 * Dough and "mini", bread-like items, with thirst affects for the cooked ones.
 */
public final class Minibread extends VfpPantryMultiItem {

	//------------------------- PUB STATE -------------------------

	/** 
	 * Bread-making variants; each dough is followed by its cooked roll.
	 */
	static final class BreadDef extends VfpVariant {
		/**
		 * VALUES must be declared before the variant constants: static fields initialise in
		 * textual order, and each constructor reads VALUES.size() and appends to it. So DoughBall
		 * gets index 0, PlainRoll 1, and so on up to CheeseRoll at 9.
		 */
		static final ArrayList<BreadDef> VALUES = new ArrayList<BreadDef>(23);
		static final BreadDef DoughBall = new BreadDef(VfpOid.Dough_Ball);
		static final BreadDef PlainRoll = new BreadDef(true, VfpOid.Cooked_Dough, LikeFood.mini_bread);
		static final BreadDef SweetDough = new BreadDef(VfpOid.Sweet_Dough_Ball);
		static final BreadDef SweetRoll = new BreadDef(true, VfpOid.Cooked_Sweet_Dough, new LikeFood(-1, new LikeFood[]{LikeFood.mini_bread, LikeFood.sugar}));
		static final BreadDef EggDough = new BreadDef(VfpOid.Uncooked_Egg_Minibread);
		static final BreadDef EggRoll = new BreadDef(true, VfpOid.Egg_Minibread, new LikeFood(-1, new LikeFood[]{LikeFood.mini_bread, LikeFood.egg}));
		static final BreadDef MeatDough = new BreadDef(VfpOid.Uncooked_Meat_Minibread);
		static final BreadDef MeatRoll = new BreadDef(true, VfpOid.Meat_Minibread, new LikeFood(-1, new LikeFood[]{LikeFood.mini_bread_halved, LikeFood.meat_portion, LikeFood.veg_portion}));
		static final BreadDef CheeseDough = new BreadDef(VfpOid.Uncooked_Cheese_Minibread);
		static final BreadDef CheeseRoll = new BreadDef(true, VfpOid.Cheese_Minibread, new LikeFood(-1, new LikeFood[]{LikeFood.mini_bread_halved, LikeFood.cheese_portion}));
		
		private final boolean _cooked;

		/**
		 * The index passed to super is the list size before this variant is appended, so every
		 * variant's index equals its list position.
		 */
		BreadDef(boolean cooked, VfpProfile profile, LikeFood food) {
			super(VALUES.size(), profile, food);
			// A variant counts as cooked only if its profile is also edible, so a non-edible
			// profile behaves like raw dough even when true is passed.
			_cooked = cooked && profile.isEdible();
			VALUES.add(this);
		}
		
		BreadDef(VfpProfile profile) {
			// The cast gives the null food argument its LikeFood type. Doughs never need a food
			// because food() returns air for them.
			this(false, profile, (LikeFood)null);
		}
		
		boolean cooked() {
			return _cooked;
		}
		
		@Override
		@Nonnull
		public LikeFood food() {
			// Raw variants return LikeFood.air instead of their stored null food, which keeps the
			// @Nonnull contract for doughs.
			return (_cooked ? super.food() : LikeFood.air);
		}
		
		@Override
		@Nullable
		public CreativeModeTab tab() {
			// Only doughs go to the misc creative tab; cooked rolls return no tab.
			return (_cooked ? null : SharedGlue.CreativeTabs_misc);
		}
	}

	//--------------------- IMPL CONSTRUCTOR(s) -------------------
	
	Minibread(BreadDef variant) {
		// Every variant uses the Dough_Ball profile, so the variant passed here is what tells the
		// items apart.
		super(VfpOid.Dough_Ball, false, variant);
		grouped("bread");
		autoregister();
	}
	
	//------------------------- PUB METHOD(s) ---------------------
	
	@Override
	public float getCompostChance(ItemLike what) {
		// Only this item gets the 0.65 chance; any other ItemLike gets -1.0.
		return (what == this ? 0.65f : -1.0f);
	}
	
	/* Cooked breads compost as carbon; everything else as the parent decides. */
	
	@Override
	@Nonnull
	public AmendmentType getCompostType(ItemStack what) {
		// Both checks are needed: the stack must hold this item and its variant must be cooked.
		// Otherwise the parent decides, so doughs never compost as carbon here.
		return (what.m_41720_() == this && ((BreadDef)_variant).cooked() ? AmendmentType.CARBON : super.getCompostType(what));
	}
	
	@Override 
	public IDrink defaultThirstAffect(ItemStack minibread) {
		// All cooked rolls share the Cooked_Dough profile's thirst type, whatever their filling.
		return (((BreadDef)_variant).cooked() ? (IDrink)VfpOid.Cooked_Dough.thirstType() : IDrink.NONE);
	}

	//------------------------- PUB MAKER(s) ----------------------
	
	static final void makeObjects() {
		// The null check makes repeated calls do nothing, so the items are built only once.
		if (INSTANCES==null) {
			final int count = BreadDef.VALUES.size();
			INSTANCES = new Minibread[count];
			for (int i=0; i<count; i++) {
				BreadDef breadDef = BreadDef.VALUES.get(i);
				// index() equals list position, so this slot is always i; the array is exactly
				// VALUES.size() long.
				INSTANCES[breadDef.index()] = new Minibread(breadDef);
			}
		}
	}
	
	static final void setRecipeRewards() {
		// Only the plain, cheese and meat doughs give crafting rewards, and all three use the
		// mini_bread craft experience.
		VfpRewards.addRewardingCraftItem(dough(1), LikeFood.mini_bread.craftExperience());
		VfpRewards.addRewardingCraftItem(cheesedough(1), LikeFood.mini_bread.craftExperience());
		VfpRewards.addRewardingCraftItem(meatdough(1), LikeFood.mini_bread.craftExperience());
	}
	
	//------------------------- PUB ACCESSOR(s) -------------------
	
	private static final ItemStack create(int amount, BreadDef minibread) {
		// Validate.validState throws IllegalStateException if makeObjects has not run or the
		// variant's index lies past the array.
		Validate.validState(INSTANCES!=null && minibread.index() < INSTANCES.length);
		return new ItemStack(INSTANCES[minibread.index()], amount);
	}
	
	public static final Item doughball() {
		// Unlike create, this does not throw before makeObjects: it returns the Items constant
		// instead. Slot 0 is DoughBall because it is declared first.
		return (INSTANCES != null ? INSTANCES[0] : Items.f_41852_);
	}
	
	public static final ItemStack dough(int amount) {
		return create(amount, BreadDef.DoughBall);
	}
	
	public static final ItemStack cookedPlain(int amount) {
		return create(amount, BreadDef.PlainRoll);
	}
	
	public static final ItemStack sweetdough(int amount) {
		return create(amount, BreadDef.SweetDough);
	}
	
	public static final ItemStack cookedSweet(int amount) {
		return create(amount, BreadDef.SweetRoll);
	}
	
	public static final ItemStack eggdough(int amount) {
		return create(amount, BreadDef.EggDough);
	}
	
	public static final ItemStack cookedEgg(int amount) {
		return create(amount, BreadDef.EggRoll);
	}
	
	public static final ItemStack meatdough(int amount) {
		return create(amount, BreadDef.MeatDough);
	}
	
	public static final ItemStack cookedMeat(int amount) {
		return create(amount, BreadDef.MeatRoll);
	}

	public static final ItemStack cheesedough(int amount) {
		return create(amount, BreadDef.CheeseDough);
	}
	
	public static final ItemStack cookedCheese(int amount) {
		return create(amount, BreadDef.CheeseRoll);
	}

	//------------------------- IMPL DATA -------------------------
	
	private static Minibread[] INSTANCES; //[BreadDef.VALUES.size()]
}
