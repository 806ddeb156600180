/*
 * Base runtime shared by the dedicated-server and single-process editions. It holds the logger, a
 * shared Random, the config singleton and the server reference. Each lifecycle hook logs a line
 * tagged with getId() and then forwards to VfpBuilder. beforeStartUp must be called first because
 * it creates the builder; the early, mid and late phases dereference it and would fail on null.
 */
package org.oblevik.mcmods.vfp.runtime;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.event.lifecycle.ModLifecycleEvent;

import org.apache.logging.log4j.Logger;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;

public abstract class VfpRuntimeSkeleton implements IModRuntime {

    protected VfpRuntimeSkeleton() {
        //noinspection RedundantStatement
        super();
    }

    @Override
    public Logger getLog() { return _modLogInstance; }

    public Random getPRNG() { return _modPRNG; }

    @Override
    public final VfpConfig getConfig() { return _mainConfig; } 
    
    @Override
    public void setRuntimeServer(final MinecraftServer server) {
        getLog().info("SetRTServer {}...",getId());
        // The server is null until this is called, which is why getRuntimeServer may return null.
        _serverServer = server;
    }

    @Nullable
    public MinecraftServer getRuntimeServer() { return _serverServer; } 

    /**
     * The owned creative tab is stored in the config, so the getter and the setter both act on
     * that shared instance.
     */
    public final CreativeModeTab getOwnedTab() { return _mainConfig.getTab(); }
    public final void setOwnedTab(CreativeModeTab tab) { _mainConfig.setTab(tab); }

    @Override
    public void reloadConfig() { _mainConfig.changed(); }

    @Override
    public void beforeStartUp() {
        getLog().info("Starting[B] {}...",getId());
        // Each call builds a new builder, and the later phases reuse whichever builder was made
        // last.
        _vfpBuilder = new VfpBuilder(this);
        _vfpBuilder.beginStartUp(this);
    }

    protected void beforeMakeObjects() { }

    @Override
    public void earlyStartUp(final ModLifecycleEvent e) {
        getLog().info("Starting[1] {}...",getId());
        _vfpBuilder.earlyStartUp(this,e);
    }

    @Override
    public void midStartUp(final ModLifecycleEvent e) {
        getLog().info("Starting[2] {}...",getId());
        _vfpBuilder.midStartUp(this);
    }

    @Override
    public void lateStartUp(final ModLifecycleEvent e) {
        getLog().info("Starting[E] {}...",getId());
        _vfpBuilder.finishStartUp(this);
    }

    @Override
    public void commandsStartUp(final RegisterCommandsEvent e) {
        getLog().info("Starting[C] {}...",getId());
    }

    @Override
    public void afterStartUp() {
        getLog().info("Starting[S] {}...",getId());
    }

    @Override
    public void setStartedFully() {
        getLog().info("Started {}",getId());
        // The config is told that start-up has fully finished only here.
        _mainConfig.setFullyStarted();
    }

    @Override
    public void shutDown() {
        getLog().info("Stopping {}...",getId());
    }

    protected static final Logger _modLogInstance = ModInfo.LOG;
    protected static final Random _modPRNG = new Random();

    /**
     * This is read from the config singleton at construction, so getConfig, reloadConfig and the
     * tab accessors all share that one object.
     */
    protected VfpConfig _mainConfig = VfpConfig.getInstance();
    private MinecraftServer _serverServer;
    protected VfpBuilder _vfpBuilder;
}
