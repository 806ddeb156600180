// Stand-in for the support library's TendingContext: a farm item being applied, and the block it is applied to, if any.
package org.oblevik.mcmods.lib.api.farm;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;

import org.oblevik.mcmods.lib.BlockXyz;

public record TendingContext(ItemStack applied, @Nullable BlockXyz hit) { }
