/*
 * Forge constructs this entry point once. The constructor publishes the instance, prepares config,
 * picks a side-specific runtime and wires each loading and server lifecycle event to a matching
 * runtime call. Mod-bus listeners drive the three setup phases, and game-bus listeners follow the
 * server from about-to-start to stopping. Several handlers empty shared startup registries right
 * after the runtime step that precedes them.
 */
package org.oblevik.mcmods.vfp;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.oblevik.mcmods.lib.CarrotsLib;
import org.oblevik.mcmods.lib.IniRegistries;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.common.IReheatable;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.runtime.VfpRuntimeDS;
import org.oblevik.mcmods.vfp.runtime.VfpRuntimeSP;
import org.oblevik.mcmods.vfp.runtime.network.ModMessages;

/**
 * Main class and entry point for VFP mod. Most of the startup work is
 * delegated to a side-specific runtime helper.
 */
@Mod(ModInfo.MOD_ID)
public final class VanillaFoodPantry {

    /**
     * Used for fine-level debug messages.
     */
    public final static boolean DESPERATION_DEBUG = Boolean.getBoolean("VanillaFoodPantry.finedebug.enabled");

    public VanillaFoodPantry() {
        instance = this;
        ModInfo.LOG.info("{} mod constructor called", ModInfo.MOD_NAME);
        CarrotsLib.youFirst("VFP");
        VfpConfig.setInstance();
        // DistExecutor builds VfpRuntimeSP on the client distribution and VfpRuntimeDS on a
        // dedicated server. runtime must be assigned here, before any listener below can fire,
        // because every handler dereferences it.
        runtime = DistExecutor.unsafeRunForDist(()->VfpRuntimeSP::new, ()->VfpRuntimeDS::new);
        // beforeStartUp runs during construction, ahead of all three setup events.
        runtime.beforeStartUp();
        IEventBus initEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        initEventBus.addListener(this::init1);
        initEventBus.addListener(this::init2);
        initEventBus.addListener(this::init3);
        MinecraftForge.EVENT_BUS.addListener(this::serverAboutToStart);
        MinecraftForge.EVENT_BUS.addListener(this::serverStartedEarly);
        MinecraftForge.EVENT_BUS.addListener(this::serverStartedFinal);
        MinecraftForge.EVENT_BUS.addListener(this::serverAboutToStopp);
        MinecraftForge.EVENT_BUS.addListener(this::registerCommands);
    }

    private void init1(FMLCommonSetupEvent event) {
        // Network messages are registered before the runtime's early startup work in the common
        // setup phase.
        ModMessages.register();
        runtime.earlyStartUp(event);
    }

    private void init2(InterModEnqueueEvent event) {
        runtime.midStartUp(event);
    }

    private void init3(InterModProcessEvent event) {
        runtime.lateStartUp(event);
        // The mod's IniRegistries entries are cleared only after lateStartUp, the last of the
        // three setup steps, has run.
        IniRegistries.clearAll(ModInfo.MOD_ID);
    }

    private void registerCommands(RegisterCommandsEvent event) {
        runtime.commandsStartUp(event);
    }

    private void serverAboutToStart(ServerAboutToStartEvent event) {
        runtime.setRuntimeServer(event.getServer());
    }

    private void serverStartedEarly(ServerStartingEvent event) {
        runtime.afterStartUp();
        // REHEATABLES is emptied only after afterStartUp, so that call still sees its contents.
        IReheatable.REHEATABLES.clear();
    }

    private void serverStartedFinal(ServerStartedEvent event) {
        runtime.setStartedFully();
        // itemInstances is cleared only once the server has fully started, after setStartedFully.
        VfpObj.itemInstances.clear();
    }

    private void serverAboutToStopp(ServerStoppingEvent event) {
        runtime.shutDown();
    }

    public static VanillaFoodPantry instance;
    public static IModRuntime runtime;
}
