// Stand-in for the support library's PlayerEarnedTrigger: an advancement criterion a player earns by doing something; the host keeps what each player earned.
package org.oblevik.mcmods.lib.advancements;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public final class PlayerEarnedTrigger {
    private static final Map<ServerPlayer, Set<ResourceLocation>> EARNED = Collections.synchronizedMap(new WeakHashMap<>());

    /** The player earns the criterion. */
    public static void doApply(ServerPlayer player, ResourceLocation id) {
        EARNED.computeIfAbsent(player, k -> new HashSet<>()).add(id);
    }

    /** Whether the player earned the criterion. */
    public static boolean earned(ServerPlayer player, ResourceLocation id) {
        return EARNED.getOrDefault(player, Set.of()).contains(id);
    }

    private PlayerEarnedTrigger() { }
}
