/*
 * Defines a base for drinkable items that are used up without being vanilla food; all thirst and
 * hydration values come from a required liquid type. Construction stores that type first, then
 * sets the stack size and the container item from the empty-bottle stack. Right-click finishes the
 * drink at once only when both the item's flag and the config allow instant drinking; otherwise it
 * starts a timed use. Finishing shrinks the stack for survival players and for non-player
 * entities. For a player it then plays effects, records the stat, applies thirst on the server and
 * returns or drops an empty bottle.
 */
package org.oblevik.mcmods.vfp.common;

import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.oblevik.mcmods.lib.Effects;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.IDrink;
import org.oblevik.mcmods.lib.api.IDrinkableFluid;
import org.oblevik.mcmods.lib.impl.item.ItemSupport;
import org.oblevik.mcmods.lib.integration.WellnessHelper;

/**
 * <strong>VFp:</strong> base class for drinkable items which get 'consumed' but
 * are not <i>actual</i> Minecraft vanilla foods. Drinking can be made instant when
 * allowed by the item and the configuration.
 * 
 * @see LiquidType
 * @see VfpCapacity
 */
public abstract class VfpLiquidNonFood extends VfpPlainItem implements IDrink, IDrinkableFluid {
	
	/**
	 * The liquid type is stored before finishInit runs, so the overridable stack-size and
	 * container hooks it calls already see a set type; a null type throws NullPointerException
	 * with the given message.
	 */
	protected VfpLiquidNonFood(@Nonnull VfpProfile profile, @Nonnull LiquidType type, CreativeModeTab tab) {
		super(profile, tab);
		_drinkType = Objects.requireNonNull(type, "Non-null liquid type required");
		finishInit();
	}
	
	protected VfpLiquidNonFood(@Nonnull VfpProfile profile, @Nonnull LiquidType type) {
		this(profile,type,null);
	}
	
	protected VfpLiquidNonFood(@Nonnull VfpProfile profile, @Nullable BooleanSupplier hide, @Nonnull LiquidType type, @Nullable Item.Properties ip) {
		super(profile,hide,ip);
		_drinkType = Objects.requireNonNull(type, "Non-null liquid type required");
		finishInit();
	}
	
	/**
	 * Final so subclasses cannot skip it. The container item is replaced only when the
	 * empty-container stack is defined; otherwise the inherited setting is kept.
	 */
	protected final void finishInit() {
		setMaxStackSize(getItemMaxStackSize().count());
		ItemStack empty = this.getNewEmptyContainer();
		if (SharedGlue.isDefined(empty)) {
			super.setContainerItem(empty.m_41720_());
		}
	}
	
	/**
	 * Subclasses override this to change how many drinks stack; it is read once, during
	 * construction.
	 */
	protected VfpCapacity getItemMaxStackSize() { return VfpLiquidFood.DEFAULT_STACK_SIZE; }

	@Override
	public ItemStack getContainerAfterUse(ItemStack original) { return getNewEmptyContainer(); }

	@Override
	public ItemStack getNewEmptyContainer() { return new ItemStack(VfpObj.Our_Empty_Bottle_obj); }

	public final LiquidType getDrinkValues() { return _drinkType; }
	/**
	 * Set once per constructor and never null afterwards; every thirst and hydration getter below
	 * delegates to it.
	 */
	protected final LiquidType _drinkType;
	
	@Override
	public final float getThirstQuenched(@Nonnull ItemStack drink) { return getDrinkValues().getThirstQuenched(drink); }

	@Override
	public final float getHydrationAdded(@Nonnull ItemStack drink) { return getDrinkValues().getHydrationAdded(drink); }

	@Override
	public final float getThirstTriggerChance(@Nonnull ItemStack drink, @Nonnull LivingEntity drinker) {
		return getDrinkValues().getThirstTriggerChance(drink,drinker);
	}

	@Override
	public final float getDamageChanceIfDrunk(@Nonnull ItemStack drink, @Nonnull LivingEntity drinker) {
		return getDrinkValues().getDamageChanceIfDrunk(drink,drinker);
	}
	
	@Override
	public boolean isConsumableAlways() { return true; }
	
	/**
	 * Subclasses may narrow this; by default any stack whose m_41619_ check is false counts as
	 * drinkable.
	 */
	protected boolean isDrinkable(ItemStack drinking) { return !drinking.m_41619_(); }
	
	/**
	 * Both must hold. The flag starts false, so instant drinking stays off unless a subclass sets
	 * it, whatever the config says.
	 */
	public final boolean isInstaConsume() { return _instaDrinkingAllowed && VfpConfig.getInstance().allowInstaPotions(); }
	protected boolean _instaDrinkingAllowed = false;
	
	protected boolean isInstaDrink(ItemStack drink) { return isDrinkable(drink) && isInstaConsume(); }
	
	protected int getRegularItemUseDuration() { return SharedGlue.DEFAULT_FOOD_CONSUME_DURATION(); }
	
	/**
	 * An instant drink reports 0 and a regular one the shared food-consume duration, so the timed
	 * use only happens for regular drinks.
	 */
	@Override
	public int m_8105_(ItemStack drink) {
		return isInstaDrink(drink) ? 0 : getRegularItemUseDuration();
	}
	
	protected UseAnim getRegularItemUseAction() { return UseAnim.DRINK; }
	
	/**
	 * NONE covers both instant drinks and undrinkable stacks; only a regular, drinkable stack gets
	 * the regular animation.
	 */
	public UseAnim m_6164_(ItemStack stack) {
		return (!isInstaDrink(stack) && isDrinkable(stack)) ? getRegularItemUseAction() : UseAnim.NONE;
	}
	
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		// Only a drinkable stack that is also an instant drink finishes here. In every other case,
		// FAIL included, m_6672_ is called on the hand, and the holder returns the outcome with
		// the resulting stack.
		ItemStack result = player.m_21120_(hand);
		InteractionResult outcome = isDrinkable(result) ? InteractionResult.CONSUME: InteractionResult.FAIL;
		if (outcome == InteractionResult.CONSUME && isInstaDrink(result))
			result = this.m_5922_(result,world,player);
		else
			player.m_6672_(hand);
		return new InteractionResultHolder<ItemStack>(outcome, result);
	}
	
	@Override
	public ItemStack m_5922_(ItemStack drink, Level world, LivingEntity entity) {
		// A one-item copy is taken before shrinking, so the hooks below see the drink as it was.
		final ItemStack original = ItemStacks.copy1(drink);
		ItemStack remaining = drink;
		Player player = SharedGlue.getPlayerOrNull(entity);
		// Creative players keep their stack. When ItemStacks.decrBy returns true, the result
		// becomes ItemStack.f_41583_ instead of the shrunken stack.
		if (player == null || SharedGlue.getPlayerInSurvival(player)) {
			if (ItemStacks.decrBy(drink, 1)) {
				remaining = ItemStack.f_41583_;
			}
		}
		if (player != null) {
			Effects.playFoodConsumed(world,player);
			this.addUsedStat(player);
			// This gets the shrunken drink stack, not the possibly replaced result.
			this.onDrinkDrunk(original,drink,world,player);
			// The stack returned by the container hand-back becomes the method's result.
			remaining = this.onItemConsumedFully(original,remaining,world,player);
			// NOTE: sub-classes may override part or all of the previous two steps as appropriate
		} else if (entity != null) {
			this.onDrunk(original,entity);
		}
		return remaining;
	}
	
	/** Whether the drink's tooltip shows its documentation line. */
	public boolean isShowingUiTips(ItemStack drink) { return VfpConfig.getInstance().showDocumentationTooltips(); }

	/** The food values a drink gives for the nutrition notes: none, unless the drink feeds. */
	public float getNNSaturationModifier() { return 0f; }
	public float getNNHealAmount() { return 0f; }
	/** The nutrition notes a drink has: none of its own. */
	public long getNNCheckList(ItemStack drink) { return 0L; }

	/**
	 * Thirst effects run only in a server world, but the consumed-item note is made on either
	 * side.
	 */
	protected void onDrinkDrunk(ItemStack original, ItemStack remaining, Level world, Player player) {
		if (SharedGlue.isaServerWorld(world)) {
			this.applyPotionEffectsOnDrunk(original,remaining,world,player);
		}
		ItemSupport.noteItemConsumed(player,original);
	}
	
	/**
	 * Hands the player a fresh empty bottle, or drops it, along with the remaining stack.
	 */
	protected ItemStack onItemConsumedFully(ItemStack original, ItemStack remaining, Level world, Player player) {
		return VfpPantryItem.returnOrDropContainer(remaining, player, this.getNewEmptyContainer());
	}
	
	protected void applyPotionEffectsOnDrunk(ItemStack original, ItemStack remaining, Level world, Player player) {
		// Thirst is only quenched when the config has thirst management enabled.
		if (VfpConfig.manageThirst()) {
			WellnessHelper.quenchThirst(player,this,original);
		}
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7373_(ItemStack wine, Level world, List<Component> tips, TooltipFlag u) {
		super.m_7373_(wine, world, tips, u);
		this.addDebugInformation(wine,tips,u);
	}
	
	/**
	 * Adds lines only when VfpConfig.DEBUG_INFO is set; otherwise the tooltip is left as it is.
	 */
	@OnlyIn(Dist.CLIENT)
	protected final void addDebugInformation(ItemStack item, List<Component> tips, TooltipFlag u) {
		if (VfpConfig.DEBUG_INFO) VfpPantryItem.addDebugInformation(this, item, tips);
	}

}
