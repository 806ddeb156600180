/*
 * Base for tools that refuse enchanting by every route the class overrides, while always allowing
 * their use in crafting; its constructors only forward to VfpToolItem.
 */
package org.oblevik.mcmods.vfp.common;

import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * A tool that cannot be enchanted in any way but can always be used in crafting.
 */
public abstract class VfpUtensilToolItem extends VfpToolItem {

	protected VfpUtensilToolItem(final VfpProfile p, final IItemTier m, final Item.Properties ip) {
		super(p, m, ip);
	}

	protected VfpUtensilToolItem(final VfpProfile p, final float attack, final float speed, final IItemTier m, final boolean hulking, final Set<Block> target, final Item.Properties ip) {
		super(p, attack, speed, m, hulking, target, ip);
	}

	/**
	 * Shortcut for a tool that is not hulking and targets _NO_TARGET_BLOCKS.
	 */
	protected VfpUtensilToolItem(final VfpProfile p, final float attack, final float speed, final IItemTier m, final Item.Properties ip) {
		super(p, attack, speed, m, false, _NO_TARGET_BLOCKS, ip);
	}
	
	@Override
	public boolean func_77616_k(final ItemStack ignoredTool) { return false; }

	/**
	 * Zero whatever the stack, in line with the false results from the other enchanting checks.
	 */
	@Override
	public int getItemEnchantability(final ItemStack ignoredTool) { return 0; }

	@Override
	public boolean canApplyAtEnchantingTable(final ItemStack ignoredTool, final Enchantment enchantmentNotUsed) { return false; }
	
	@Override
	public boolean isBookEnchantable(final ItemStack ignoredTool, final ItemStack ignoredBook) { return false; }

	/**
	 * True for any stack, so this check never blocks crafting.
	 */
	@Override
	public boolean canCraftWith(final ItemStack tool) { return true; }
}
