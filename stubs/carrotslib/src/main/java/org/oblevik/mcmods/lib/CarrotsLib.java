// Stand-in for the support library's entry point.
package org.oblevik.mcmods.lib;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.oblevik.mcmods.lib.impl.effects.MuscleBoostedEffect;

public final class CarrotsLib {
    /**
     * Makes sure the library is set up before the calling mod uses it: its settings, and its own
     * effects registered when the calling mod's effects are, and the effects of foods given when they are eaten.
     */
    public static void youFirst(String caller) {
        LibConfig.getInstance();
        if (!_registering) {
            _registering = true;
            FMLJavaModLoadingContext.get().getModEventBus().addGenericListener(MobEffect.class,
                    (RegistryEvent.Register<MobEffect> e) -> e.getRegistry().register(MuscleBoostedEffect.get()));
            MinecraftForge.EVENT_BUS.addListener(Potions::onItemUseFinished);
        }
    }

    private static boolean _registering;

    private CarrotsLib() { }
}
