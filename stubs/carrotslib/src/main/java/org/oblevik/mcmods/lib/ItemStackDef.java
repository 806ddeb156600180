// Stand-in for the support library's ItemStackDef: describes a stack of an item.
package org.oblevik.mcmods.lib;

import net.minecraft.world.level.ItemLike;

public record ItemStackDef(ItemLike item) { }
