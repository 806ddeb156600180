package org.oblevik.mcmods.vfp.runtime;

import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;

import org.oblevik.mcmods.lib.api.mod.IModRuntime;

/**
 * Utility and support stuff: build, link the general VFP modding entities.
 */
public interface VfpBuildHelper
{

    //------------------------------------------------------------------------
    // Pre-setup
    //------------------------------------------------------------------------

    /*
     * Register handlers on the Forge event bus.
     */
    void installEventBusHandlers(final IModRuntime runner);


    // -- Creating Basic Stuff

    /*
     * Create all the major game items
     */
    void makeObjects(final IModRuntime runner);

    /*
     * Create objects that depend on those made in the first pass.
     */
    void makeObjectsFinalPass(final IModRuntime runner);


    // ==== JIT Finishing & Linking
    void linkObjects(final IModRuntime runner);
    /**
     * Pairs with linkObjects in the JIT finishing stage. VfpBuildHelperSupport gives an empty
     * default, so only helpers that link like foods need to override it.
     */
    void linkLikeFoods(final IModRuntime runner);

    
    // ==== JIT Loot processing
    void addLootEntries(final IModRuntime runner);


    // ==== JIT Rewards processing
    void setRecipeRewards(final IModRuntime runner);


    // -- More deferred
    
    void installDeferredTasks(final IModRuntime runner,final ParallelDispatchEvent e);


    //------------------------------------------------------------------------
    // PUBLIC metods: Finish Setup & Link Game Entities
    //------------------------------------------------------------------------

    // ==== Setup
    void sendApiMessages(final IModRuntime runner);


    // ==== Readying thyself
    void finish(final IModRuntime runner);
}
