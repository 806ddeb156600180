/*
 * Makes one milk-drink item per registered flavor from a shared static flavor list, whose order
 * gives each drink its variant index. Plain (index 0) and heavy (index 1) are seeded when the
 * class loads, and the register methods append the rest. makeObjects builds INSTANCES from the
 * list once, so any flavor registered after it gets no item. Each item reads its Ingredient back
 * from its variant to pick its color, drink time, tooltip and drinking effects. The static lookups
 * (plain, heavy, muscle, other) index INSTANCES and so need makeObjects to have run first.
 */
package org.oblevik.mcmods.vfp.milk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.lib.ItemStackDef;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.IVariant;
import org.oblevik.mcmods.vfp.agents.FoodPowder;
import org.oblevik.mcmods.vfp.common.Ingredient;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpLiquidMultiItem;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpTransientVariant;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

public final
class MilkDrink
		extends VfpLiquidMultiItem
		implements IVariant
{

	private static final int WHITE_MILKDRINK_COLOR = SharedGlue.MapColor_SNOW.f_76396_;

	private static final int CREAM_MILKDRINK_COLOR = 0x00fff9d4;

	private static final int CHOCO_MILKDRINK_COLOR = SharedGlue.MapColor_BROWN.f_76396_;

	private static final int BERRY_MILKDRINK_COLOR = SharedGlue.MapColor_PINK.f_76396_;

	/**
	 * The plain and heavy ingredients use these as both their list index and their ingredient id,
	 * so the two always match.
	 */
	private static final int _PLAIN = 0;

	private static final int _HEAVY = 1;

	/**
	 * setRecipeRewards starts here, so plain and heavy milk earn no crafting reward.
	 */
	private static final int _FIRST_CUSTOM = 2;

	/**
	 * Set by register(COCOA) to the cocoa flavor's list index and 0 until then;
	 * getColorFromVariant tests _PLAIN first, so index 0 still gets white.
	 */
	private static int _CHOCO;

	/**
	 * Set by register(MUSCLE_MIX) and 0 until then, so muscle() returns the plain item if that
	 * flavor was never registered.
	 */
	private static int _MUSCLE;

	/**
	 * Attribute bits on an Ingredient: bit 0 marks the regen effect and bit 4 the muscle boost; a
	 * flavor can carry both.
	 */
	private static final int _EFF_REGENX = 1;

	private static final int _EFF_MUSCLE = 1 << 4;

	private static final List<Ingredient> VARIANT_FLAVORS = new ArrayList<>(23);

	/**
	 * Stays null until makeObjects, so plain(), heavy(), muscle(), other() and
	 * copyOfAllVariantMembers fail if called before it.
	 */
	private static MilkDrink[] INSTANCES = null;

	static {
		Ingredient plain_milk = new Ingredient("plain", _PLAIN, ItemStackDef.UNUSED);
		plain_milk.attributes(_EFF_REGENX);
		VARIANT_FLAVORS.add(plain_milk);

		Ingredient heavy_milk = new Ingredient("heavy", _HEAVY, ItemStackDef.UNUSED);
		heavy_milk.attributes(_EFF_REGENX);
		VARIANT_FLAVORS.add(heavy_milk);
	}

	/**
	 * Registers a (valid) new Milk Drink flavor. The plain and heavy
	 * flavor IDs are reserved and always rejected.
	 *
	 * @param flavor A <u>valid</u> (non-registered) ingredient variant
	 * @return True if has not been previously registered and is properly
	 * formed
	 */
	public static
	final synchronized boolean register(Ingredient flavor) {
		Validate.notNull(flavor, "A non-null flavor is required for a milky drink");
		if (flavor.id() == _PLAIN || flavor.id() == _HEAVY) return false;
		// The three-argument register adds the ingredient to the shared list and reports whether
		// it was taken.
		return MilkDrink.register(flavor, VARIANT_FLAVORS, "milky drinks");
	}

	/**
	 * Easy(ish) registration of new milk drink flavors using powder definition
	 * library.
	 *
	 * @param flavor A valid (non-null) ingredient to create a flavor with
	 * @return Same as for {@link #register(Ingredient)}
	 */
	public static
	final synchronized boolean register(FoodPowder.Type flavor) {
		Validate.notNull(flavor, "A non-null food powder is required for a milky drink");
		String name = null;
		// Cactus and cream get the names "klingon" and "sweet"; each other type uses its lowercase
		// name. The name becomes part of the item id in makeObjects and is matched again by
		// like(Ingredient, LikeFood), e.g. cream becomes "sweet" and hits the SWEET branch.
		if (flavor == FoodPowder.Type.CACTUS) name = "klingon";
		else if (flavor == FoodPowder.Type.CREAM) name = "sweet";
		else name = flavor.name_lowercased();
		Ingredient ingredient = FoodPowder.toIngredient(flavor, FoodPowder.Usage.DRINK_FLAVOR, name);
		boolean done = MilkDrink.register(ingredient, VARIANT_FLAVORS, "milky drinks");
		// Effect bits and saved indexes are set only on success. size()-1 takes the last list
		// entry as the flavor just added; cocoa records its index but gets no effect bits.
		if (done) {
			if (flavor == FoodPowder.Type.MUSCLE_MIX) {
				ingredient.attributes(_EFF_REGENX | _EFF_MUSCLE);
				_MUSCLE = VARIANT_FLAVORS.size() - 1;
			} else if (flavor == FoodPowder.Type.APPLE) {
				ingredient.attributes(_EFF_REGENX);
			} else if (flavor == FoodPowder.Type.BERRY_MIX) {
				ingredient.attributes(_EFF_REGENX);
			} else if (flavor == FoodPowder.Type.COCOA) {
				_CHOCO = VARIANT_FLAVORS.size() - 1;
			}
		}
		return done;
	}

	MilkDrink(VfpVariant variant) {
		super(VfpOid.MilkDrink, variant, LiquidType.MILK);
		setAlwaysEdible();
		autoregister();
	}

	/**
	 * Returns the Ingredient that makeObjects stored as the variant's data.
	 */
	@Nonnull
	private
	Ingredient ingredientFrom() { return _variant.datadata(Ingredient.class); }

	public String oid() { return VfpOid.MilkDrink.fmlid(); }

	@Override
	public ItemStack getNewEmptyContainer() {
		return new ItemStack(VfpObj.Our_Empty_Bottle_obj);
	}

	@Override
	protected VfpCapacity getItemMaxStackSize() {
		return VfpConfig.getInstance().maxDrinksStackCapacity(super.getItemMaxStackSize());
	}

	@Override
	protected boolean isRejuvenating(ItemStack drink) {
		return (ingredientFrom().attributes() & _EFF_MUSCLE) == _EFF_MUSCLE;
	}

	@Override
	public int m_8105_(ItemStack drink) {
		// Only plain milk uses the shorter food duration; every other flavor keeps the inherited
		// drink time.
		return (_variant.index() == _PLAIN ? //shorter than other liquid drinks
				SharedGlue.SHORT_FOOD_CONSUME_DURATION()
				: super.m_8105_(drink));
	}

	@Override
	protected Integer getColorFromIngredient(Ingredient ingredient, int renderPass) {
		// When the parent gives no color, any name containing "erry" (berry_mix, blueberry,
		// strawberry) turns pink and every other name gets the cream color.
		Integer colorValue = super.getColorFromIngredient(ingredient, renderPass);
		if (colorValue==null) {
			if (ingredient.name().contains("erry"))
				colorValue = BERRY_MILKDRINK_COLOR;
			else
				colorValue = CREAM_MILKDRINK_COLOR;
		}
		return colorValue;
	}

	@Override
	protected int getColorFromVariant(int renderPass) {
		// Plain, heavy and cocoa have fixed colors; other indexes use the parent's color.
		final int index = _variant.index();
		if (index==_PLAIN)
			return WHITE_MILKDRINK_COLOR;
		else if (index==_HEAVY)
			return CREAM_MILKDRINK_COLOR;
		else if (index==_CHOCO)
			return CHOCO_MILKDRINK_COLOR;
		else
			return super.getColorFromVariant(renderPass);
	}

	@Override
	protected
	void onFoodEaten(final ItemStack eaten, final ItemStack remaining,
				  	 final Level world, final Player player) {
		// Both flags stay false off the server, so the effects added after super are only given on
		// the server.
		boolean has_muscle_effect = false, has_regenx_effect = false;

		if (SharedGlue.isaServerWorld(world)) {
			Ingredient ingredient = ingredientFrom();
			has_regenx_effect = ((ingredient.attributes() & _EFF_REGENX) == _EFF_REGENX);
			has_muscle_effect = ((ingredient.attributes() & _EFF_MUSCLE) == _EFF_MUSCLE);

			// The muscle bit drives both "forced" and "boosted", and the regen bit drives
			// "combatant", in the cure profile passed to applyForMilk.
			HashMap<String,Boolean> m = new HashMap<>(11);
			m.put("forced",has_muscle_effect);
			m.put("combatant",has_regenx_effect);
			m.put("boosted",has_muscle_effect);
			Potions.CureProfiles.applyForMilk(player, m);
		}
		// The cure profile is applied before the parent's eating logic and the new effects after
		// it.
		super.onFoodEaten(eaten, remaining, world, player);

		if (has_regenx_effect) {
			Potions.addMilkBoostRegenEffect(player);
		}
		if (has_muscle_effect) {
			Potions.addMuscleBoostPotionEffect(player, -1, 1);
		}
	}

	private static final
	LikeFood like(final int index, final Ingredient ingredient) {
		// Plain maps to milk and heavy to cream; every other flavor is matched by name against the
		// sweet_milk baseline.
		if (index==_PLAIN)
			return LikeFood.milk;
		else if (index==_HEAVY)
			return LikeFood.cream;
		else
			return like(ingredient, LikeFood.sweet_milk);
	}

	public static
	final LikeFood like(final Ingredient ingredient, final LikeFood baseline) {
		// The uppercased name is compared with enum names and the two special names. For example
		// "klingon" matches KLINGON and gives baseline plus veg_portion. Honey returns
		// honey_bottle alone without the baseline, and an unmatched name returns the baseline
		// unchanged.
		String name = ingredient.name().toUpperCase();
		if ("SWEET".equals(name) || FoodPowder.Type.CREAM.name().equals(name)
				|| FoodPowder.Type.COCONUT.name().equals(name)) {
			return new LikeFood(-1, new LikeFood[] { baseline, LikeFood.cream });
		} else if (FoodPowder.Type.MUSCLE_MIX.name().equals(name)) {
			return new LikeFood(-1, new LikeFood[] { baseline, LikeFood.muscle_boost });
		} else if (FoodPowder.Type.APPLE.name().equals(name)
				|| FoodPowder.Type.CHORUSFRUIT.name().equals(name)) {
			return new LikeFood(-1, new LikeFood[] { baseline, LikeFood.apple });
		} else if (FoodPowder.Type.PEANUTS.name().equals(name)) {
			return new LikeFood(-1, new LikeFood[] { baseline, LikeFood.nut_powder });
		} else if (FoodPowder.Type.COCOA.name().equals(name)
				|| FoodPowder.Type.MOCHA_MIX.name().equals(name)) {
			return new LikeFood(-1, new LikeFood[] { baseline, LikeFood.choco_mix });
		} else if (FoodPowder.Type.BERRY_MIX.name().equals(name)
				|| FoodPowder.Type.BLUEBERRY.name().equals(name)
				|| FoodPowder.Type.STRAWBERRY.name().equals(name)) {
			return new LikeFood(-1, new LikeFood[] { baseline, LikeFood.berry_mix });
		} else if ("KLINGON".equals(name)
				|| FoodPowder.Type.CACTUS.name().equals(name)
				|| FoodPowder.Type.PUMPKIN.name().equals(name)) {
			return new LikeFood(-1, new LikeFood[] { baseline, LikeFood.veg_portion });
		} else if (FoodPowder.Type.CARROT.name().equals(name)) {
			return new LikeFood(-1, new LikeFood[] { baseline, LikeFood.uncooked_carrot });
		} else if (FoodPowder.Type.HONEY.name().equals(name)) {
			return LikeFood.honey_bottle;
		} else return baseline;
	}

	public String varid() { return getVariant().fmlid(); }

	public
	List<ItemStack> copyOfAllVariantMembers() {
		// Holds every flavor, plain and heavy included.
		ArrayList<ItemStack> all = new ArrayList<>(INSTANCES.length+2);
		// Starts at index 0, so plain and heavy come first in the returned list.
		for (int i=_PLAIN; i<INSTANCES.length; i++)
			all.add(new ItemStack(INSTANCES[i]));
		return all;
	}

	@Override
	public
	boolean isHiddenByDefault() {
		// If the show-all option is on, nothing is hidden; otherwise a drink is hidden when its
		// ingredient is disabled.
		return (VfpConfig.getInstance().showAllItemsInUI() ? false :
				!ingredientFrom().isEnabled());
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public
	void m_7373_(ItemStack drink, Level world, List<Component> tooltip, TooltipFlag flags) {
		Ingredient ingredient = ingredientFrom();
		boolean has_regenx_effect = ((ingredient.attributes() & _EFF_REGENX) == _EFF_REGENX);
		boolean has_muscle_effect = ((ingredient.attributes() & _EFF_MUSCLE) == _EFF_MUSCLE);
		// When tips are shown and the drink has an effect bit, its effect lines and debug info
		// replace the inherited tooltip; otherwise the parent builds the tooltip.
		if (isShowingUiTips(drink) && (has_regenx_effect || has_muscle_effect)) {
			if (has_regenx_effect)
				tooltip.add(MILK_CURE_TOOLTIP());
			if (has_muscle_effect)
				tooltip.add(MUSCLE_BOOST_TOOLTIP());
			addDebugInformation(drink, tooltip, flags);
		} else
			super.m_7373_(drink, world, tooltip, flags);
	}

	static
	final void makeObjects() {
		// Only the first call builds items. Each gets variant index i, the ingredient's id, a name
		// of the form oid_name, its LikeFood and the ingredient as variant data.
		if (INSTANCES==null) {
			INSTANCES = new MilkDrink[VARIANT_FLAVORS.size()];
			String oid = VfpOid.MilkDrink.fmlid();
			for (int i=0; i<INSTANCES.length; i++) {
				Ingredient f = VARIANT_FLAVORS.get(i);
				LikeFood like = like(i,f);
				INSTANCES[i] = new MilkDrink(new VfpTransientVariant(i, f.id(), oid+"_"+f.name(), like, f, null));
			}
		}
	}

	static
	final void setRecipeRewards() {
		if (INSTANCES!=null) {
			for (int i=_FIRST_CUSTOM; i<INSTANCES.length; i++) {
				ItemStack a_milk_drink = new ItemStack(INSTANCES[i]);
				VfpRewards.addRewardingCraftItem(a_milk_drink, VfpOid.MilkDrink.craftingXp());
			}
		}
	}

	public static
	final boolean isa(ItemStack stack) {
		// Empty stacks are rejected before the item is tested.
		return (!ItemStacks.isEmpty(stack) && stack.m_41720_() instanceof MilkDrink);
	}

	public static
	final Item plain() { return INSTANCES[_PLAIN]; }

	public static
	final ItemStack plain(int amount) { return new ItemStack(INSTANCES[_PLAIN], amount); }

	public static
	final ItemStack heavy(int amount) { return new ItemStack(INSTANCES[_HEAVY], amount); }

	public static
	final Item muscle() { return INSTANCES[_MUSCLE]; }

	private static
	final ItemStack other(int id, int amount) {
		// Linear search by ingredient id, not by index; if no drink matches, the empty stack is
		// returned.
		for (int i=0; i<INSTANCES.length; i++) {
			Ingredient f = INSTANCES[i].ingredientFrom();
			if (f.id() == id) {
				return new ItemStack(INSTANCES[i],amount);
			}
		}
		return ItemStack.f_41583_;
	}

	public static
	final ItemStack other(FoodPowder.Type flavor, int amount) {
		  Ingredient powder = FoodPowder.toIngredient(flavor, FoodPowder.Usage.DRINK_FLAVOR, null);
		  // If the powder cannot be turned into a drink-flavor ingredient, the empty stack is
		  // returned; otherwise the lookup goes by the ingredient's id.
		  return (powder==null ? ItemStack.f_41583_ : other(powder.id(), amount));
	}

}
