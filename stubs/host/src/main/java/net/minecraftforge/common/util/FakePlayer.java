// Stand-in for Forge's FakePlayer: a player that stands for a machine, not for a person.
package net.minecraftforge.common.util;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
    public FakePlayer(ServerLevel level) { super(level); }
}
