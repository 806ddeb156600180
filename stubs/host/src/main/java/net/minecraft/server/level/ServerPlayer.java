// Stand-in for Minecraft's ServerPlayer: a player on the server side, with the advancements it has done.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** The ids of the advancements the player has done (the host keeps no advancement trees). */
    public final Set<ResourceLocation> advancementsDone = new HashSet<>();

    public ServerPlayer(ServerLevel level) { super(level); }
}
