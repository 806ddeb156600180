// Stand-in for the support library's AdvancementPredicate: whether a player has done an advancement.
package org.oblevik.mcmods.lib.advancements;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class AdvancementPredicate {
    /** True for a server's player who has done the advancement; a client knows none. */
    public static boolean isDone(ResourceLocation advancement, Player player) {
        return player instanceof ServerPlayer sp && sp.advancementsDone.contains(advancement);
    }

    private AdvancementPredicate() { }
}
