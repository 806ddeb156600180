/*
 * Defines a multi-use jar ingredient item for each Flavor, each registered under a flavor-derived
 * id but drawn with one shared model and tinted by the flavor color. Flavor holds each flavor's
 * data: built-in status, colors, fortified, iced and soda flags, and its food powder. Built-in
 * flavors are always available; the others only when their powder is craftable, and this decides
 * whether an item is hidden in the UI. Static lookups map a stack or an ingredient name back to a
 * flavor. Using up a syrup returns an empty bottle.
 */
package org.oblevik.mcmods.vfp.sugar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.Strings;
import org.oblevik.mcmods.lib.api.IMultiColored;
import org.oblevik.mcmods.lib.api.IVariant;
import org.oblevik.mcmods.vfp.agents.FoodPowder;
import org.oblevik.mcmods.vfp.common.FoodColor;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpMultiUseJarIngredient;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;

/**
 * <tt>Drink Syrup</tt>, one multi-use item per {@link Flavor}.
 * Items are tinted by their flavor color, see
 * {@link #getColorFrom(ItemStack,int)}.<p>
 */
public class DrinkSyrup extends VfpMultiUseJarIngredient implements IMultiColored,FoodColor,IVariant {

	/**
	 * Declaration order matters: makeObjects builds INSTANCES in values() order,
	 * copyOfAllVariantMembers skips position 0, and FLAVOR_NAMES names position 0 "plain".
	 */
	public enum Flavor {
		SYRUP(true,0xdfdedb,false,true,false,FoodPowder.Type.SYRUP),
		APPLE(true,0xfff2d1,true,true,true,FoodPowder.Type.APPLE),
		MELON(true,0xffbbbb,0xffd4d4,false,true,true,FoodPowder.Type.MELON),
		CHORUSFRUIT(true,0xba9bba,0xc8a7c8,true,false,true,FoodPowder.Type.CHORUSFRUIT),
		CHOCOLATE(true,0x341900,0x8f6138,false,false,true,FoodPowder.Type.COCOA),
		BERRY(true,0xff5560,false,false,true,FoodPowder.Type.BERRY_MIX),
		CITRUS(false,0xcef500,true,true,true,FoodPowder.Type.CITRUS_MIX),
		MANGO(false,0xffba00,false,false,true,FoodPowder.Type.MANGO),
		PINEAPPLE(false,0xffe353,false,true,true,FoodPowder.Type.PINEAPPLE),
		COCONUT(false,0xf5f5f5,0xfff5dd,false,false,false,FoodPowder.Type.COCONUT),
		MOCHA(false,0x6f3a00,0xa46f40,true,false,true,FoodPowder.Type.MOCHA_MIX);

		Flavor(final boolean builtin,final int color,final int lightcolor,final boolean fortified,final boolean iceee,final boolean soda,final FoodPowder.Type powder) {
			_vanillaFlag=builtin;
			_colorValue=color;
			_lightcolorValue=lightcolor;
			_fortified=fortified;
			// requireNonNull makes a flavor with a null powder fail when the enum is initialized.
			_foodPowder=Objects.requireNonNull(powder);
			_iceeeFlag=iceee;
			_sodaFlag=soda;
			_lc_name=name().toLowerCase(Locale.US);
		}

		Flavor(final boolean builtin,final int color,final boolean fortified,final boolean iceee,final boolean drink,final FoodPowder.Type powder) {
			// The short form stores a light color of 0, so lightcolor() falls back to the main
			// color; SYRUP's light color is 0xdfdedb.
			this(builtin,color,0,fortified,iceee,drink,powder);
		}

		/**
		 * Used for localization keys and registration names. This
		 * is just the member name value but in lower case.
		 */
		public String name_lowercased() { return _lc_name; }

		/**
		 * Get the color for this flavor's syrup item.
		 *
		 * @see IMultiColored
		 */
		public int color() { return _colorValue; }

		/**
		 * Get the light color for this flavor; falls back to
		 * the main color when no light color is set.
		 */
		public int lightcolor() { return _lightcolorValue==0?_colorValue:_lightcolorValue; }

		/**
		 * Are drinks with this flavor fortified?
		 */
		public final boolean isFortified() { return _fortified; }

		/**
		 * Can this flavor be used for iced drinks?
		 */
		public final boolean isIceee() { return _iceeeFlag; }

		public final boolean isSodaFlavor(final boolean ice) { return _sodaFlag; }

		public final boolean isAlwaysPresent() { return _vanillaFlag; }

		public final @Nonnull FoodPowder.Type foodPowder() { return _foodPowder; }

		private final boolean _vanillaFlag;
		private final boolean _fortified;
		private final boolean _iceeeFlag;
		private final boolean _sodaFlag;
		private final int _colorValue;
		private int _lightcolorValue;
		private @Nonnull FoodPowder.Type _foodPowder;
		private String _lc_name;
	}

	public static final int MAX_USES = 6;

	public static final boolean isAvailable(final @Nullable Flavor flavor) {
		// A null flavor is unavailable. CITRUS is not built in, so its availability follows
		// whether CITRUS_MIX is craftable, while SYRUP is always available.
		if ( flavor==null )
			return false;
		if ( flavor.isAlwaysPresent() )
			return true;										/* always enabled */
		final FoodPowder.Type powder=flavor.foodPowder();
		if ( !powder.isCraftable() )
			return false;										/* not enabled if no craftable powder */
		return true;
	}

	public static final @Nullable Flavor getFlavor(final ItemStack stack) {
		// This scans INSTANCES and compares by item identity; it returns null if the items were
		// never made or the stack is not a syrup.
		if ( INSTANCES!=null&&isa(stack) ) {
			final Item item=stack.m_41720_();
			for (final DrinkSyrup o:INSTANCES)
				if ( o==item )
					return o._flavor;
		}
		return null;
	}

	/**
	 * Get the flavor matching a syrup ingredient name.
	 *
	 * @param syrup name
	 * @return flavor or standard flavor
	 */
	public static @Nonnull Flavor getIngredientFlavor(final String syrup) {
		// A null or unknown name gives SYRUP, and names are upper-cased with Locale.US, so "apple"
		// maps to APPLE; valueOf's exception for unknown names is swallowed.
		Flavor flavor=Flavor.SYRUP;
		if ( syrup!=null ) try {
			flavor=Flavor.valueOf(syrup.toUpperCase(Locale.US));
		} catch (Throwable ignored) { /* unknown flavor */ }
		return flavor;
	}

	DrinkSyrup(final Flavor flavor) {
		// The registry id is derived from the lowercase flavor name and each item allows MAX_USES
		// uses, while setModelLocation points every flavor at the one Drink_Syrup model.
		super(VfpOid.Drink_Syrup.derivative(flavor.name_lowercased(),true),MAX_USES,false);
		_flavor=flavor;
		_hidden=SharedGlue.HIDDEN(_flavor==Flavor.SYRUP);
		this.setModelLocation(VfpOid.Drink_Syrup.fmlid());
	}

	@Override
	public int getColorFrom(final ItemStack stack,final int tintIndex) {
		// Tint layer 0 (or below) gets the flavor color; every other layer gets white, leaving it
		// untinted.
		return (tintIndex<=0)?color(stack):0xffffff;
	}

	@Override
	public int color(final ItemStack stack) {
		// Stacks that are not a syrup get white, meaning no tint.
		int color=0xffffff;
		if ( isa(stack) ) {
			final Flavor flavor=((DrinkSyrup)stack.m_41720_())._flavor;
			color=flavor.color();
		}
		return color;
	}

	@Override
	public ItemStack getNewEmptyContainer(final @Nonnull ItemStack syrup) {
		// The result is a fresh empty bottle whatever syrup was passed.
		return new ItemStack(VfpObj.Our_Empty_Bottle_obj);
	}

	public String varid() { return oid(); }

	public List<ItemStack> copyOfAllVariantMembers() {
		// The loop starts at 1, so the SYRUP item is left out; the capacity is only a sizing hint.
		// INSTANCES must exist.
		final ArrayList<ItemStack> all=new ArrayList<>(INSTANCES.length+2);
		for (int i=1;i<INSTANCES.length;i++)
			all.add(new ItemStack(INSTANCES[i]));
		return all;
	}

	@Override
	public boolean isHiddenByDefault() {
		// Show-all only reveals items not flagged hidden; otherwise an item hides if flagged or if
		// its flavor is unavailable. MANGO with an uncraftable powder is hidden unless show-all is
		// on.
		boolean hide=_hidden.getAsBoolean();
		if ( VfpConfig.getInstance().showAllItemsInUI()&&!hide )
			return false;
		return hide||!isAvailable(_flavor);
	}

	@Override
	public Component m_7626_(final ItemStack syrup) {
		// For APPLE the key is label.vfp.drink_syrup_apple, and its text fills the argument of
		// item.vfp.drink_syrup.
		final Component flavor_string=Strings.translatable("label.vfp.drink_syrup_"+_flavor.name_lowercased());
		return Strings.translatable("item.vfp.drink_syrup",flavor_string);
	}

	static void makeObjects() {
		// The guard makes repeat calls no-ops, so one item exists per flavor.
		if ( INSTANCES==null ) {
			final Flavor[] flavors=Flavor.values();
			INSTANCES=new DrinkSyrup[flavors.length];
			for (int i=0;i<INSTANCES.length;i++)
				INSTANCES[i]=new DrinkSyrup(flavors[i]);
		}
	}

	private final @Nonnull Flavor _flavor;

	private static DrinkSyrup[] INSTANCES;
	private static final String[] FLAVOR_NAMES;
	static {
		final Flavor[] flavors=Flavor.values();
		FLAVOR_NAMES=new String[flavors.length];
		// The first flavor is named "plain" rather than by its constant; the rest use their
		// lowercase names, so position 1 is "apple".
		for (int i=0;i<flavors.length;i++)
			if ( i==0 ) FLAVOR_NAMES[i]="plain";
			else FLAVOR_NAMES[i]=""+flavors[i].name_lowercased();
	}

}
