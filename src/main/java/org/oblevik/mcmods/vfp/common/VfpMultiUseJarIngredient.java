/*
 * Defines a jar ingredient with a fixed number of uses, always more than one, stored on each stack
 * as an Instructions capacity; a stack with no record counts as full. New and freshly crafted jars
 * are filled to their maximum. As a crafting remainder, a jar leaves a one-item copy with one use
 * fewer, and on its last use an empty jar. The damageable flag picks the display: a durability bar
 * plus a name suffix, or a tooltip line. On the client an item property named "uses" exposes the
 * raw count to models.
 */
package org.oblevik.mcmods.vfp.common;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.item.ItemPropertyFunction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.lib.Instructions;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.Strings;
import org.oblevik.mcmods.lib.Tooltips;
import org.oblevik.mcmods.lib.api.IItemPropertyExtender;
import org.oblevik.mcmods.lib.api.contraption.IMultiuse;
import org.oblevik.mcmods.lib.impl.item.ItemSupport;

/**
 * Vfp: a jar ingredient that can be used several times; the uses left are
 * shown either as a durability bar or as a tooltip line.
 */
public class VfpMultiUseJarIngredient extends VfpPlainItem implements IMultiuse, IItemPropertyExtender {
	
	/**
	 * Used by the short constructor and by newPlainJar when it is given a non-positive count.
	 */
	public static final int DEFAULT_MAX_USES = 5;
	
	protected final int _MAX_USES;
	protected boolean _useDurabilityBar;
	
	public VfpMultiUseJarIngredient(@Nonnull VfpProfile profile, int max_uses, boolean damageable, @Nullable Item.Properties ip) {
		super(profile,ip);
		// A value of 1 or less throws IllegalArgumentException, so a jar always has at least two
		// uses.
		Validate.isTrue(max_uses>1, "More than one use is required for multiuse jar!");
		_MAX_USES = max_uses;
		_useDurabilityBar = damageable;
		_inventory_model = null;
		setMaxStackSize(VfpCapacity.LIQUID_STACK.count());
		// Only items built with a VFP profile register themselves.
		if (profile.isVFP()) {
			autoregister();
		}
	}
	
	public VfpMultiUseJarIngredient(@Nonnull VfpProfile profile) {
		this(profile,DEFAULT_MAX_USES,false);
	}

	public VfpMultiUseJarIngredient(@Nonnull VfpProfile profile, int max_uses, boolean damageable) {
		this(profile,max_uses,damageable,null);
	}
	
	public static VfpMultiUseJarIngredient newPlainJar(@Nonnull VfpProfile profile, int uses) {
		// Zero or negative becomes 5, but 1 still reaches the constructor and fails validation.
		if (uses<=0) uses = DEFAULT_MAX_USES;
		return new VfpMultiUseJarIngredient(profile,uses,false);
	}
	
	public static VfpMultiUseJarIngredient newPlainJar(@Nonnull VfpProfile profile) {
		return new VfpMultiUseJarIngredient(profile);
	}

	@Nullable
	protected String _inventory_model;
	
	@Override
	public String oid() {
		return _inventory_model!=null ? _inventory_model : super.oid();
	}
	
	/** Alternate oid used as this item's model location; the regular oid
	 * is used if not set. */
	public final VfpMultiUseJarIngredient setModelLocation(String alt_oid) {
		_inventory_model = alt_oid;
		return this;
	}
	
	public static final boolean isa(@Nullable ItemStack stack) {
		return !ItemStacks.isEmpty(stack) && (stack.m_41720_() instanceof VfpMultiUseJarIngredient);
	}
	
	public final int getMaxUses() { return _MAX_USES; }
	
	/**
	 * The stack's item must be a VfpMultiUseJarIngredient, or the cast throws ClassCastException.
	 */
	static final int getMaxUses(@Nonnull ItemStack jar) {
		return ((VfpMultiUseJarIngredient)jar.m_41720_()).getMaxUses();
	}
	
	/**
	 * Number of uses left recorded on the jar; the jar's max uses if none
	 * is recorded.
	 */
	public static final int getUsesLeft(@Nonnull ItemStack jar) {
		int max = getMaxUses(jar);
		return Instructions.getCheckedCapacity(jar,max,max);
	}
	
	protected final void setUsesLeft(ItemStack jar, int v) {
		Instructions.setCapacity(jar,v);
	}
	
	/**
	 * Initialize a newly-created jar's uses left to the max uses.
	 */
	protected void initDefaultContents(ItemStack jar) {
		this.setUsesLeft(jar, getMaxUses());
	}
	
	@Override
	public ItemStack createInstance(ItemLike item, int nunits) {
		// A null item falls back to this jar.
		if (item==null) item = this;
		ItemStack r = super.createInstance(item, nunits);
		// Every stack made here starts full.
		initDefaultContents(r);
		return r;
	}
	
	@Override
	/**
	 * Returns a new empty container.
	 */
	public ItemStack getContainerAfterUse(ItemStack jar) {
		return getNewEmptyContainer();
	}
	
	@Override
	/**
	 * Returns an empty jar, or this item's container item if one is set.
	 */
	public ItemStack getNewEmptyContainer(@Nonnull ItemStack jar) {
		Item basic = VfpObj.Empty_Jar_obj;
		if (super.m_41469_()!=null) {
			basic = super.m_41469_();
		}
		return ItemStacks.create(basic);
	}
	
	@Override
	public void onCookedOrCrafted(ItemStack jar) {
		// Fills the jar only when no count is recorded, so a jar that already carries a count
		// keeps it.
		if (!Instructions.present(jar)) {
			initDefaultContents(jar);
		}
	}
	
	@Override
	public boolean hasContainerItem(ItemStack stack) {
		// Non-jars never have a container item; a jar has one while it has any uses left.
		return isa(stack) ? getUsesLeft(stack)>0 : false;
	}
	
	@Override
	public ItemStack getContainerItem(ItemStack stack) {
		ItemStack out = ItemStack.f_41583_;
		// For example, 3 uses left gives a one-item copy holding 2, and 1 left gives an empty jar.
		// 0 left, or a non-jar stack (-1), gives ItemStack.f_41583_.
		int uses_left = isa(stack) ? getUsesLeft(stack) : -1;
		if (uses_left>1) {
			out = stack.m_41777_();
			out.m_41764_(1);
			setUsesLeft(out,uses_left-1);
		} else if (uses_left==1) {
			out = getNewEmptyContainer(stack);
		}
		return out;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public void registerPropertyOverrides() {
		// The property value is the uses-left count itself, not a fraction.
		ItemPropertyFunction stacker_remaining = ((jar, world, entity, seed) -> getUsesLeft(jar));
		ItemProperties.register(this, new ResourceLocation("uses"), stacker_remaining);
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7373_(ItemStack jar, Level world, List<Component> tips, TooltipFlag u) {
		super.m_7373_(jar, world, tips, u);
		// The tooltip line is used only when there is no durability bar, so the count is never
		// shown both ways.
		if (!_useDurabilityBar) {
			int uses_left = getUsesLeft(jar);
			Tooltips.addUsesLeftTipLine(uses_left,tips);
		}
	}
	
	@Override
	public boolean m_142522_(ItemStack jar) {
		// The bar appears only after at least one use has been spent.
		return _useDurabilityBar && getUsesLeft(jar)<getMaxUses(jar);
	}
	
	@Override
	public int m_142158_(ItemStack jar) {
		// With max 5 and 2 left, pctUsed is (5-2)/5 = 0.6, which the helper turns into a bar
		// width.
		final float max = getMaxUses(jar), curr = getUsesLeft(jar);
		float pctUsed = (max-curr)/max;
		return ItemSupport.getItemUsageAsDurabilityBarWidth(pctUsed);
	}
	
	@Override
	public int m_142159_(ItemStack jar) { 
		final float max = getMaxUses(jar), curr = getUsesLeft(jar);
		// With max 5 and 2 left, t = 0.4, so 0.1333 is passed with 1 and 1. t goes from 1 for a
		// full jar down to 0; the max keeps it from dropping below 0.
		float t = Math.max(0.f, 1.f-((max-curr)/max));
		return Mth.m_14169_(t/3.f,1.f,1.f);
	}

	@Override
	public Component m_7626_(ItemStack jar) {
		Component name = super.m_7626_(jar);
		if (_useDurabilityBar) {
			// With a bar, the name gains a count suffix, for example the name with 2 and 5.
			name = Strings.translatable("tooltip.itemsuffix.XofY.int", name, getUsesLeft(jar), getMaxUses(jar));
		}
		return name;
	}
	
}
