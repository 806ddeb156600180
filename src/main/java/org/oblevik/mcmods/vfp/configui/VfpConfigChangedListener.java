/*
 * On a Forge config reload event whose config belongs to the mod id vanillafoodpantry, logs the
 * change and asks the owning runtime to reload its configuration; reloads of other mods' configs
 * are ignored.
 */
package org.oblevik.mcmods.vfp.configui;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.oblevik.mcmods.lib.api.mod.IModRuntime;

public final class VfpConfigChangedListener {
    
    public VfpConfigChangedListener(IModRuntime owner) {
        runtime = owner;
    }

    @SubscribeEvent
    public void onConfigChanged(ModConfigEvent.Reloading event) {
        if ("vanillafoodpantry".equals(event.getConfig().getModId())) {
            runtime.getLog().info("Config change detected");
            runtime.reloadConfig();
        }
    }

    private final IModRuntime runtime;

}
