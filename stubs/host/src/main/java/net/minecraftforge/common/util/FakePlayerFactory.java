// Stand-in for Forge's FakePlayerFactory: the fake players of each server level.
package net.minecraftforge.common.util;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;

public final class FakePlayerFactory {
    private static final Map<ServerLevel, FakePlayer> MINECRAFT_PLAYERS = new WeakHashMap<>();

    /** The game's own fake player of a level, the same one each time. */
    public static FakePlayer getMinecraft(ServerLevel level) { return MINECRAFT_PLAYERS.computeIfAbsent(level, FakePlayer::new); }

    private FakePlayerFactory() { }
}
