/*
 * Models twelve muffin variants as unbaked/baked pairs per flavour, each built into its own item.
 * Every MuffinDef holds a flavour powder, an optional tint, a dairy flag, and a metadata id
 * chained from the previous definition. makeObjects creates one item per definition in INSTANCES.
 * getColorFrom tints layer 0 from the definition, and oid derives the base id from the baked and
 * dairy flags. setRecipeRewards relies on the unbaked-then-baked alternation of VALUES, and baked
 * variants get food built from their flavour and compost as carbon.
 */
package org.oblevik.mcmods.vfp.wheat;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.IHappyFood;
import org.oblevik.mcmods.lib.api.IMultiColored;
import org.oblevik.mcmods.lib.api.IVariant;
import org.oblevik.mcmods.lib.api.farm.AmendmentType;
import org.oblevik.mcmods.vfp.agents.FoodPowder;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpSoakableFood;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.milk.MilkDrink;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

/**
 * More involved muffin objects, eg multi-texture and food-like.
 */
public final class Muffin extends VfpSoakableFood implements IMultiColored, IHappyFood, IVariant {

	//------------------------- PUB STATE -------------------------

	static final class MuffinDef extends VfpVariant {
		/**
		 * VALUES must precede the constants because each constructor appends to it during static
		 * initialisation; list position becomes each definition's index.
		 */
		static final ArrayList<MuffinDef> VALUES = new ArrayList<MuffinDef>(13);
		/**
		 * The first id is BREAD_FLAVOR.idFirst(), and each later definition takes the previous
		 * one's id plus 1. The twelve metadata values are therefore idFirst through idFirst+11, as
		 * long as the chain is kept.
		 */
		static final MuffinDef Unbaked_Pumpkin_SweetCheese = new MuffinDef(false, "pumpkin", FoodPowder.Type.PUMPKIN, FoodPowder.Usage.BREAD_FLAVOR.idFirst(), 0xEFDAC7, true);
		/**
		 * A baked definition reuses its unbaked partner's name, so their fmlids differ only by the
		 * "uncooked_" prefix.
		 */
		static final MuffinDef Pumpkin_SweetCheese = new MuffinDef(true, Unbaked_Pumpkin_SweetCheese._name, FoodPowder.Type.PUMPKIN, Unbaked_Pumpkin_SweetCheese._id+1, 0xD78D19, true);
		static final MuffinDef Unbaked_Cocoa_SweetCheese = new MuffinDef(false, "cocoa", FoodPowder.Type.COCOA, Pumpkin_SweetCheese._id + 1, 0x887766, true);
		/**
		 * No colour is given here, so colorValue falls back to the COCOA flavour's own colour.
		 */
		static final MuffinDef Cocoa_SweetCheese = new MuffinDef(true, Unbaked_Cocoa_SweetCheese._name, FoodPowder.Type.COCOA, Unbaked_Cocoa_SweetCheese._id + 1, true);
		static final MuffinDef Unbaked_Carrot_SweetCheese = new MuffinDef(false, "carrot", FoodPowder.Type.CARROT, Cocoa_SweetCheese._id + 1, 0xD8A87F, true);
		static final MuffinDef Carrot_SweetCheese = new MuffinDef(true, Unbaked_Carrot_SweetCheese._name, FoodPowder.Type.CARROT, Unbaked_Carrot_SweetCheese._id + 1, true);
		static final MuffinDef Unbaked_Apple = new MuffinDef(false, "apple", FoodPowder.Type.APPLE, Carrot_SweetCheese._id + 1, 0xD8A87F, false);
		static final MuffinDef Apple = new MuffinDef(true, Unbaked_Apple._name, FoodPowder.Type.APPLE, Unbaked_Apple._id + 1, 0xD7774B, false);
		static final MuffinDef Unbaked_Honey = new MuffinDef(false, "honey", FoodPowder.Type.HONEY, Apple._id + 1, 0xEADCBF, false);
		static final MuffinDef Honey = new MuffinDef(true, Unbaked_Honey._name, FoodPowder.Type.HONEY, Unbaked_Honey._id + 1, 0xBA802A, false);
		static final MuffinDef Unbaked_UgliFruit = new MuffinDef(false, "uglifruit", FoodPowder.Type.UGLI_FRUIT, Honey._id+1, 0xFFFF8A, false);
		static final MuffinDef UgliFruit = new MuffinDef(true, Unbaked_UgliFruit._name, FoodPowder.Type.UGLI_FRUIT, Unbaked_UgliFruit._id+1, 0xEBD304, false);

		final private int _id;
		final private boolean _baked;
		final private FoodPowder.Type _flavor;
		final private Integer _color;
		final private boolean _dairy;
		
		MuffinDef(boolean baked, String name, FoodPowder.Type flavor, int id, Integer color, boolean dairy) {
			// Only baked definitions get a food, built from their flavour; unbaked ones pass null.
			super(VALUES.size(), name, (baked ? like(flavor) : null));
			_id = id;
			_baked = baked;
			_flavor = flavor;
			_color = color;
			_dairy = dairy;
			VALUES.add(this);
		}
		
		MuffinDef(boolean baked, String name, FoodPowder.Type flavor, int id, boolean dairy) {
			this(baked, name, flavor, id, null, dairy);
		}
		
		static final LikeFood like(FoodPowder.Type flavor) {
			// Builds the flavour's BREAD_FLAVOR ingredient and combines it with the base muffin
			// LikeFood through MilkDrink.like.
			return MilkDrink.like(FoodPowder.toIngredient(flavor, FoodPowder.Usage.BREAD_FLAVOR, null), LikeFood.muffin);
		}
		
		@Override
		public String fmlid() {
			String prefix = (_baked ? "" : "uncooked_");
			// For example, Unbaked_Apple gives "uncooked_apple_muffin" and Apple gives
			// "apple_muffin"; a null name would give "muffin" or "uncooked_muffin".
			return (_name==null ? prefix + "muffin" : prefix + _name + "_muffin");
		}
		
		@Override
		public int metadata() {
			return _id;
		}
		
		boolean baked() { 
			return _baked;
		}
		
		boolean sweetcheese() { return _dairy; }
		
		FoodPowder.Type flavor() { 
			return _flavor;
		}
		
		Integer colorValue() { 
			// An explicit colour wins; otherwise the flavour's colour is used, as for
			// Cocoa_SweetCheese and Carrot_SweetCheese.
			return (_color!=null ? _color : flavor().colorValue());
		}
		
		@Override
		@Nullable
		public CreativeModeTab tab() {
			// Unbaked muffins go to the misc creative tab, and baked ones return no tab.
			return (_baked ? null : SharedGlue.CreativeTabs_misc);
		}
	}
	
	//--------------------- IMPL CONSTRUCTOR(s) -------------------

	public Muffin(VfpVariant variant) {
		// All variants share the Muffins profile; the variant is what sets the id, colour and food
		// apart.
		super(VfpOid.Muffins, false, variant);
		autoregister();
	}
	
	//------------------------- PUB METHOD(s) ---------------------
	
	private int getColorFromVariant_(ItemStack muffin, int tintIndex) {
		int color_num = 0x000000;
		// The stack must hold a Muffin item, since its item is cast straight to Muffin and its
		// variant to MuffinDef.
		MuffinDef muffinDef = (Muffin.MuffinDef) ((Muffin) muffin.m_41720_())._variant;
		Integer colorValue = muffinDef.colorValue();
		if (colorValue != null) {
			color_num = colorValue;
		}
		return color_num;
	}
	
	@Override
	public int getColorFrom(ItemStack stack, int tintIndex) {
		final int default_color_num = 0xFFFFFF;
		int color_num = default_color_num;
		// Only tint index 0 or below takes the variant colour; any higher layer stays white
		// (0xFFFFFF).
		if (tintIndex <= 0) {
			color_num = getColorFromVariant_(stack, tintIndex);
			// A colour of 0x000000 is treated as no colour and turned into white, so a definition
			// whose colour resolves to black renders untinted.
			if (color_num == 0x000000) {
				color_num = default_color_num;
			}
		}
		return color_num;
	}
	
	public String oid() {
		MuffinDef muffinDef = (MuffinDef) _variant;
		// For example, Pumpkin_SweetCheese gives the Muffins fmlid plus "_cheese", and Apple gives
		// the plain Muffins fmlid. Every unbaked variant gives the Uncooked_Muffins fmlid,
		// whatever its dairy flag.
		return muffinDef.baked() ? (muffinDef.sweetcheese() ? VfpOid.Muffins.fmlid() + "_cheese" : VfpOid.Muffins.fmlid()) : VfpOid.Uncooked_Muffins.fmlid() ;
	}
	
	public String varid() {
		return oid();
	}

	/* Baked muffins compost as carbon; everything else as the parent decides. */
	
	@Override
	@Nonnull
	public AmendmentType getCompostType(ItemStack what) {
		MuffinDef muffinDef = (MuffinDef) _variant;
		return (what.m_41720_() == this && muffinDef.baked() ? AmendmentType.CARBON : super.getCompostType(what));
	}
	
	// Baked variants only.
	public final List<ItemStack> copyOfAllVariantMembers() {
		// Only baked items are added, so the list holds six stacks; the capacity is only a sizing
		// hint.
		ArrayList<ItemStack> all = new ArrayList<ItemStack>(INSTANCES.length + 2);
		for (Muffin muffin : INSTANCES) {
			MuffinDef muffinDef = (MuffinDef) muffin._variant;
			if (muffinDef.baked()) {
				all.add(muffin.createInstance(muffin));
			}
		}
		return all;
	}

	//------------------------- PUB MAKER(s) ----------------------
	
	static final void makeObjects() {
		if (INSTANCES==null) {
			// The null check stops a second call from rebuilding the items. Each item goes into
			// the slot given by its definition's index.
			INSTANCES = new Muffin[MuffinDef.VALUES.size()];
			for (MuffinDef muffinDef : MuffinDef.VALUES) {
				INSTANCES[muffinDef.index()] = new Muffin(muffinDef);
			}
		}
	}
	
	static final void setRecipeRewards() { 
		if (INSTANCES!=null) {
			// i visits indices 0, 2, …, 10 and rewards the baked partner at i+1. For example, i=0
			// rewards Pumpkin_SweetCheese. This needs VALUES to alternate unbaked then baked with
			// an even count; otherwise i+1 runs past the array or picks the wrong item.
			for (int i=0; i<MuffinDef.VALUES.size(); i+=2) { //NOTE: depends on contracted def placement!
				ItemStack baked_muffin = new ItemStack(INSTANCES[i+1]);
				VfpRewards.addRewardingCraftItem(baked_muffin, LikeFood.muffin.craftExperience());
			}
		}
	}

	//------------------------- PUB ACCESSOR(s) -------------------
	
	public static final ItemStack pumpkin(int amount) {
		// Before makeObjects runs, this returns the empty stack rather than throwing.
		return (INSTANCES != null ? new ItemStack(INSTANCES[MuffinDef.Pumpkin_SweetCheese.index()], amount) : ItemStack.f_41583_);
	}
	
	//------------------------- IMPL DATA -------------------------

	private static Muffin[] INSTANCES;
}
