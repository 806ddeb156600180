// Stand-in for the support library's IModItemTier: a mod's tool material, known by its names, with the vanilla tier it is most like.
package org.oblevik.mcmods.lib.api;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;

public interface IModItemTier extends Tier, StringRepresentable {
    /** Every name the material goes by. */
    Set<String> getNames();

    /** The vanilla tier whose tool levels this one matches. */
    Tiers bestSimilarBasic();

    @Override
    TagKey<Block> getTag();
}
