/*
 * Defines the wheat bread items. A nested variant table gives each recipe a cooked entry and an
 * uncooked entry with consecutive metadata ids. makeObjects turns every entry into its own Bread
 * item and stores it in a static array indexed by the entry's position. Every stack is built
 * through newBread, which looks the item up in that array and picks a multi-use stack or a plain
 * stack. makeObjects must run before any stack factory or setRecipeRewards is used, since both
 * read the array, and per-variant eating, composting and eat-duration behavior works by comparing
 * the item's variant to specific table entries.
 */
package org.oblevik.mcmods.vfp.wheat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.IVariant;
import org.oblevik.mcmods.lib.api.farm.AmendmentType;
import org.oblevik.mcmods.vfp.agents.FoodPowder;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

/**
 * Item for all wheat-based bread variants, each in a cooked and an uncooked form.
 * 
 * <p>Cooked sandwich, specialty and muscle breads are multi-use items unless
 * single-use food is preferred in the configuration; oversized breads always
 * stay multi-use.</p>
 * 
 * @see org.oblevik.mcmods.vfp.common.VfpOid
 * @see org.oblevik.mcmods.vfp.common.VfpConfig
 */
public final class Bread extends VfpPantryMultiItem implements IVariant {
	
	static final LikeFood	B_PLAIN		= LikeFood.flouronly_bread;
	static final LikeFood	B_FRENCH		= LikeFood.french_bread;
	static final LikeFood	B_ENRICHED	= LikeFood.enriched_bread;
	static final LikeFood	B_SANDWICH	= LikeFood.sandwich_bread;
	static final LikeFood	B_SPECIALTY	= LikeFood.specialty_bread;
	/**
	 * A separate instance rather than a shared constant, so the identity check in BreadDef can
	 * mark muscle bread as multi-use on its own terms, apart from the specialty entry it lists
	 * first.
	 */
	static final LikeFood	B_MUSCLE		= new LikeFood("musclebread",0, new LikeFood[]{B_SPECIALTY, LikeFood.muscle_boost, LikeFood.muscle_boost});
	
	static final class BreadDef extends VfpVariant {
		/**
		 * Each constructor appends itself, so an entry's index is its position here: 0 for Plain
		 * through 21 for Uncooked_Flat. This list drives makeObjects, the cooked-only listing and
		 * the reward setup.
		 */
		static final ArrayList<BreadDef> VALUES = new ArrayList<>(31);
		
		/**
		 * Metadata ids form one consecutive run starting at the first bread-flavor powder id, with
		 * each entry taking the previous id plus one, so reordering or inserting an entry shifts
		 * every id after it.
		 */
		static final BreadDef	Plain			= new BreadDef(true,  "enriched", B_ENRICHED, FoodPowder.Usage.BREAD_FLAVOR.idFirst(), true, false); 
		/**
		 * Uncooked entries reuse the cooked entry's name and food, and only here does the
		 * achievement flag count.
		 */
		static final BreadDef	Uncooked_Plain	= new BreadDef("enriched", B_ENRICHED, Plain._id +1, false);
		static final BreadDef	Molasses		= new BreadDef(true,	"molasses", B_SPECIALTY, Uncooked_Plain._id +1, false, true);
		static final BreadDef	Uncooked_Molasses = new BreadDef(Molasses._name, Molasses._food, Molasses._id +1, true);
		static final BreadDef	Egg				= new BreadDef(true,	"egg", B_SANDWICH, Uncooked_Molasses._id +1, true, true);
		static final BreadDef	Uncooked_Egg	= new BreadDef(Egg._name, Egg._food, Egg._id +1, true);
		static final BreadDef	Honey			= new BreadDef(true,	"honey", B_ENRICHED, Uncooked_Egg._id +1, true, true);
		static final BreadDef	Uncooked_Honey	= new BreadDef(Honey._name, Honey._food, Honey._id +1, true);
		static final BreadDef	Apple			= new BreadDef(true,	"apple", B_SPECIALTY, Uncooked_Honey._id +1, false, true);
		static final BreadDef	Uncooked_Apple	= new BreadDef(Apple._name, Apple._food, Apple._id +1, true);
		static final BreadDef	Pumpkin		= new BreadDef(true,	"pumpkin", B_SPECIALTY, Uncooked_Apple._id +1, false, true);
		static final BreadDef	Uncooked_Pumpkin = new BreadDef(Pumpkin._name, Pumpkin._food, Pumpkin._id +1, true); 
		static final BreadDef	French		= new BreadDef(true,	"french", B_FRENCH, Uncooked_Pumpkin._id +1, true, false);
		static final BreadDef	Uncooked_French = new BreadDef(French._name, French._food, French._id +1, false);
		static final BreadDef	Potato		= new BreadDef(true,	"potato", B_SANDWICH, Uncooked_French._id +1, true, true);
		static final BreadDef	Uncooked_Potato = new BreadDef(Potato._name, Potato._food, Potato._id +1, true);
		static final BreadDef	Muscle		= new BreadDef(true,	"muscle", B_MUSCLE, Uncooked_Potato._id +1, false, true);
		static final BreadDef	Uncooked_Muscle = new BreadDef(Muscle._name, Muscle._food, Muscle._id +1, false);
		static final BreadDef	Klingon		= new BreadDef(true,	"klingon", B_SANDWICH, Uncooked_Muscle._id +1, true, true);
		static final BreadDef	Uncooked_Klingon= new BreadDef(Klingon._name, Klingon._food, Klingon._id +1, true);
		static final BreadDef	Beets		= new BreadDef(true,	"beets", B_SPECIALTY, Uncooked_Klingon._id +1, true, true);
		static final BreadDef	Uncooked_Beets	= new BreadDef(Beets._name, Beets._food, Beets._id +1, false);
		static final BreadDef	Allium		= new BreadDef(true,	"allium", B_ENRICHED, Uncooked_Beets._id +1, true, true);
		static final BreadDef	Uncooked_Allium = new BreadDef(Allium._name, Allium._food, Allium._id +1, false);
		static final BreadDef	Flat			= new BreadDef(true,	"flat", B_PLAIN, Uncooked_Allium._id +1, false, false);
		static final BreadDef	Uncooked_Flat	= new BreadDef(Flat._name, Flat._food, Flat._id +1, false);
		
		private final int  _id;
		private final boolean _multi;
		private final boolean _sandwich;
		private final boolean _cooked;
		private final boolean _achievement;
		
		BreadDef(boolean cooked, String name, LikeFood food, int metadata, boolean sandwich, boolean achievement) {
			super(VALUES.size(),name,food);
			_id = metadata;
			_cooked = cooked;
			// Compares by identity against the three constants. For example, Molasses (specialty)
			// and Egg (sandwich) are multi-use, while Plain and Honey (enriched), French and Flat
			// are not, and no uncooked entry ever is.
			_multi = cooked && ((food == B_SANDWICH) || (food == B_SPECIALTY) || (food == B_MUSCLE));
			_sandwich = cooked && sandwich;
			// The achievement flag passed to a cooked entry is dropped, so only dough can report
			// true.
			_achievement = (!cooked) && achievement;
			VALUES.add(this);
		}
		
		BreadDef(String name, LikeFood food, int metadata, boolean achievement) {
			this(false,name,food,metadata,false,achievement);
		}
		
		@Override
		public String fmlid() {
			// Example: Molasses gives "molasses_bread", Uncooked_Molasses gives
			// "uncooked_molasses_bread", and a null name would give "bread" or "uncooked_bread".
			final String prefix = _cooked? "" : "uncooked_";
			return (_name == null)? (prefix+"bread") : (prefix+_name+"_bread");
		}
		
		@Override
		public int metadata() {
			return _id;
		}
		
		@Override
		@Nonnull 
		public LikeFood food() {
			// Dough reports LikeFood.air as its food, while bakedFood still reaches the real food
			// for reward lookups.
			return (_cooked)? super.food() : LikeFood.air;
		}
		
		@Override
		@Nullable 
		public CreativeModeTab tab() {
			// Only uncooked entries name the misc creative tab; cooked entries return null.
			return (_cooked)? null : SharedGlue.CreativeTabs_misc;
		}
		
		boolean cooked() {
			return _cooked;
		}
		
		boolean sandwichOk() {
			return _sandwich;
		}
		
		boolean isMultiuse() {
			return _multi;
		}
		
		boolean getsAchievement() {
			return _achievement;
		}
		
		/**
		 * Bypasses the air override in food(), so an uncooked entry can still report the food of
		 * the bread it bakes into.
		 */
		private LikeFood bakedFood() {
			return super.food();
		}
	}
	
	Bread(final BreadDef variant) {
		// Each item is bound to exactly one variant, and autoregister is called last, after the
		// group is set.
		super(VfpOid.Breads,false,variant);
		grouped("bread");
		autoregister();
	}
	
	public String varid() {
		return getVariant().fmlid();
	}
	
	private BreadDef getDef() {
		return (BreadDef)_variant;
	}
	
	@Override
	protected int getDefaultPortionFoodPoints() {
		return LikeFood.bread.healAmount();
	}
	
	@Override
	protected boolean getPreferSingleUseFood() {
		final BreadDef breadDef = getDef();
		// A variant is treated as single-use when it is not multi-use at all, or when the
		// configuration prefers single-use bread.
		boolean flat = (!breadDef.isMultiuse() || VfpConfig.getInstance().preferSingleUseFood("bread",false));
		
		// Only cooked variants get the oversized exemption. newBread still makes a plain stack for
		// a non-multi-use variant even if this returns false, because it checks isMultiuse first.
		if (flat && breadDef.cooked()) {
			// oversized breads always stay multi-use
			if (breadDef.food().isOversized()) flat = false;
		}
		
		return flat;
	}
	
	/**
	 * Cure options applied when honey bread is eaten.
	 */
	private static final Map<String,Boolean> _HONEYBREAD_OPTS = Potions.CureProfiles.newopts(m -> {
		m.put("forced",false);
		m.put("combatant",false);
		m.put("boosted",false);
	});

	/**
	 * Apply special effects, if any, for eating a particular bread. 
	 */
	@Override
	protected void onFoodEaten(final ItemStack eaten, 
								final ItemStack remaining, 
								final Level world, 
								final Player player) {
		// Variant effects are applied only in a server world, but the inherited handling at the
		// end runs either way.
		if (SharedGlue.isaServerWorld(world) ) {
			if (_variant == BreadDef.Muscle) {
				// The last argument is 0 when the eaten stack is multi-use and 1 otherwise.
				Potions.onMuscleFoodEaten(player,-1,isMultiuse(eaten)? 0:1);
			}
			if (_variant == BreadDef.Honey) {
				Potions.CureProfiles.applyForHoney(player, _HONEYBREAD_OPTS);
			}
		}
		super.onFoodEaten(eaten,remaining,world,player);
	}

	/**
	 * Overridden since muscle bread has "hearty" eat duration.
	 */
	@Override
	public int m_8105_(final ItemStack bread) {
		int default_duration = super.m_8105_(bread);
		// Only muscle bread replaces the inherited duration; every other variant keeps it.
		if (_variant == BreadDef.Muscle) 
			default_duration = SharedGlue.HEARTY_FOOD_CONSUME_DURATION(); 
		return default_duration;
	}
	
	@Override
	public ItemStack createInstance(final ItemLike item, final int qty) {
		ItemLike what;
		// A missing item or this item both resolve to this variant's stack; any other item yields
		// ItemStack.f_41583_ instead.
		if (SharedGlue.notDefined(item)) {
			what = this;
		} else if (item == this) {
			what = this;
		} else {
			return ItemStack.f_41583_;
		}
		return newBread(qty,getDef());
	}
	
	private static ItemStack newBread(final int n, final BreadDef breadDef) {
		// Depends on makeObjects having filled INSTANCES; until then the array is null and this
		// lookup throws a NullPointerException.
		final Bread instance = INSTANCES[breadDef.index()];
		final boolean flat = instance.getPreferSingleUseFood();
		ItemStack result;
		// Example: Potato (sandwich), with single-use not preferred, gives a multi-use stack
		// carrying its own heal amount and the standard bread heal amount. Plain always gives a
		// plain stack of n.
		if (breadDef.isMultiuse() && !flat) {
			result = Bread.createMultiuseInstance(instance, n, breadDef.food().healAmount(), LikeFood.bread.healAmount());
		} else {
			result = new ItemStack(instance,n);
		}
		return result;
	}

	public List<ItemStack> copyOfAllVariantMembers() {
		final ArrayList<ItemStack> all_baked =  new ArrayList<>(13);
		// Yields one stack per cooked variant, 11 in all, in declaration order, and leaves dough
		// out.
		for (BreadDef breadDef : BreadDef.VALUES) {
			if (breadDef.cooked()) {
				all_baked.add(newBread(1,breadDef));
			}
		}
		return all_baked;
	}
	
	/**
	 * Bread items are good compost; cooked breads always compost, uncooked
	 * ones less often.
	 */
	@Override
	public float getCompostChance(final ItemLike what) {
		// Returns -1 for any other item; for this item, 1 when cooked and 0.85 for dough.
		return (what != this)? -1F : (getDef().cooked()? 1F : 0.85F);
	}
	
	@Override @Nonnull
	public AmendmentType getCompostType(final ItemStack what) {
		// Only cooked bread counts as a carbon amendment; dough and other items fall back to the
		// inherited type.
		return (what.m_41720_() != this)? super.getCompostType(what) : (getDef().cooked()? AmendmentType.CARBON : super.getCompostType(what));
	}
	
	/**
	 * Filled once by makeObjects, indexed by BreadDef.index(), and null until then.
	 */
	private static Bread[] INSTANCES = null;
	
	static final void makeObjects() {
		// The null check makes repeated calls do nothing, so the items and the two related foods
		// are built only once.
		if (INSTANCES == null) {
			final int count = BreadDef.VALUES.size();
			INSTANCES = new Bread[count];
			for(int i=0; i < count; i++){
				final BreadDef breadDef = BreadDef.VALUES.get(i);
				INSTANCES[breadDef.index()] = new Bread(breadDef);
			}
			// Also builds the portion and flat bread pocket foods and stores them in VfpObj's
			// shared fields.
			VfpObj.Portion_Bread_obj = VfpBuilder.newFood(VfpOid.Portion_Bread,LikeFood.sandwich);
			VfpObj.Flat_Bread_Pocket_obj = VfpBuilder.newFood(VfpOid.Flat_Bread_Pocket,LikeFood.bread_pocket);
		}
	}
	
	static final void setRecipeRewards() {
		// Does nothing before makeObjects. After it, each dough item becomes a rewarding craft
		// whose experience comes from its baked food, since food() reports air for dough.
		if (INSTANCES != null) {
			for (BreadDef breadDef : BreadDef.VALUES) {
				if (!breadDef.cooked()) {
					VfpRewards.addRewardingCraftItem(new ItemStack(INSTANCES[breadDef.index()]),breadDef.bakedFood().craftExperience());
				}
			}
		}
	}
	
	public static final ItemStack french(final int n) {
		return newBread(n,BreadDef.French);
	}
	
	/**
	 * Maps to the Plain entry, whose name is "enriched".
	 */
	public static final ItemStack enriched(final int n) {
		return newBread(n,BreadDef.Plain);
	}
	
	public static final ItemStack potato(final int n) {
		return newBread(n,BreadDef.Potato);
	}
	
	public static final ItemStack pumpkin(final int n) {
		return newBread(n,BreadDef.Pumpkin);
	}
	
	public static final ItemStack flat(final int n) {
		return newBread(n,BreadDef.Flat);
	}
	
	/**
	 * Matches only the cooked variant: each dough entry is a separate item with its own BreadDef,
	 * so dough stacks return false.
	 */
	public static final boolean isKlingon(final ItemStack stack) {
		return ((stack.m_41720_() instanceof Bread) && (((Bread)stack.m_41720_())._variant == BreadDef.Klingon)); 
	}
	
	public static final boolean isBeets(final ItemStack stack) {
		return ((stack.m_41720_() instanceof Bread) && (((Bread)stack.m_41720_())._variant == BreadDef.Beets)); 
	}
	
	public static final boolean isMuscle(final ItemStack stack) {
		return ((stack.m_41720_() instanceof Bread) && (((Bread)stack.m_41720_())._variant == BreadDef.Muscle)); 
	}
}
