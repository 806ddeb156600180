// Stand-in for the support library's BucketItemBase: the checks a bucket-like item makes before it takes up fluid.
package org.oblevik.mcmods.lib.impl.item;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public final class BucketItemBase {
    /** True where the player may use the item on the side of the block it hit. */
    public static boolean isModifiable(Level world, Player player, ItemStack held, BlockHitResult hit) {
        return player.m_36204_(hit.m_82425_(), hit.m_82434_(), held);
    }

    private BucketItemBase() { }
}
