// Stand-in for the support library's IModRuntime: the side-specific runtime of a mod.
package org.oblevik.mcmods.lib.api.mod;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.event.lifecycle.ModLifecycleEvent;
import net.minecraftforge.network.NetworkEvent;

import org.apache.logging.log4j.Logger;
import org.oblevik.mcmods.lib.impl.ModConfigBase;

public interface IModRuntime {
    /** Short id of the runtime, shown in the log lines. */
    String getId();

    Logger getLog();

    ModConfigBase getConfig();

    void reloadConfig();

    /** Runs in the mod constructor, before any lifecycle listener is attached. */
    void beforeStartUp();

    /** Common setup. */
    void earlyStartUp(ModLifecycleEvent e);

    /** Inter-mod messages are enqueued. */
    void midStartUp(ModLifecycleEvent e);

    /** Inter-mod messages are processed. */
    void lateStartUp(ModLifecycleEvent e);

    void commandsStartUp(RegisterCommandsEvent e);

    void setRuntimeServer(MinecraftServer server);

    /** The server is starting. */
    void afterStartUp();

    /** The server has started. */
    void setStartedFully();

    void shutDown();

    /** The client's world; none on a dedicated server. */
    @Nullable
    default Level getClientWorld() { return null; }

    /** The player a message came from. */
    @Nullable
    default Player getPlayer(NetworkEvent.Context context) { return context.getSender(); }
}
