// Stand-in for the support library's entry point.
package org.oblevik.mcmods.lib;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.oblevik.mcmods.lib.impl.effects.MuscleBoostedEffect;
import org.oblevik.mcmods.lib.impl.fluid.UniversalFluids;

public final class CarrotsLib {
    /**
     * Makes sure the library is set up before the calling mod uses it: its settings, and its own
     * effects and items registered when the calling mod's are.
     */
    public static void youFirst(String caller) {
        LibConfig.getInstance();
        if (!_registering) {
            _registering = true;
            FMLJavaModLoadingContext.get().getModEventBus().addGenericListener(MobEffect.class,
                    (RegistryEvent.Register<MobEffect> e) -> e.getRegistry().register(MuscleBoostedEffect.get()));
            FMLJavaModLoadingContext.get().getModEventBus().addGenericListener(Item.class,
                    (RegistryEvent.Register<Item> e) -> e.getRegistry().register(UniversalFluids.POTABLE_WATER_BUCKET));
        }
    }

    private static boolean _registering;

    private CarrotsLib() { }
}
