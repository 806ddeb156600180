/*
 * No-op base for VfpBuildHelper: every stage method is empty, so a subclass overrides only the
 * setup stages it needs and inherits silence for the rest.
 */
package org.oblevik.mcmods.vfp.runtime;

import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;

import org.oblevik.mcmods.lib.api.mod.IModRuntime;

public class VfpBuildHelperSupport
       implements VfpBuildHelper
{
    /**
     * Default category label; subclasses such as MiscBuildHelper override it.
     */
    protected String categoryName() { return "pantry"; }


    /**
     * Protected so only subclasses create helpers from this base.
     */
    protected VfpBuildHelperSupport() { }
    
    
    /**
     * Left empty here so helpers without event handlers need not override it; the stage methods
     * below follow the same pattern.
     */
    @Override
    public void installEventBusHandlers(final IModRuntime runner) { }

    @Override
    public void makeObjects(final IModRuntime runner) { }

    @Override
    public void makeObjectsFinalPass(final IModRuntime runner) { }


    // --- Basic Linking


    @Override
    public void linkObjects(final IModRuntime runner) { }

    @Override
    public void linkLikeFoods(final IModRuntime runner) { }


    // ==== JIT Loot processing

    @Override
    public void addLootEntries(final IModRuntime runner) { }


    // ==== JIT Rewards processing

    @Override
    public void setRecipeRewards(final IModRuntime runner) { }


    // -- More deferred
    
    @Override
    public void installDeferredTasks(final IModRuntime runner,final ParallelDispatchEvent e) { }
    
    

    @Override
    public void sendApiMessages(final IModRuntime runner) { }


    @Override
    public void finish(final IModRuntime runner) { }
}
