package org.oblevik.mcmods.vfp.agents;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.common.VfpMultiUseJarIngredient;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;

/**
 * Helper for juju, luck good or bad: the jar of jungle juice, a luck ingredient that fishing now and
 * then brings up.
 */
public final class JuJuExtensions extends VfpBuildHelperSupport {

    @Override
    protected String categoryName() { return "JuJu"; }

    @Override
    public void makeObjects(IModRuntime runtime) {
        _jungleJuice = VfpMultiUseJarIngredient.newPlainJar(VfpOid.Jungle_Juice_Jar);
    }

    /**
     * A jar of jungle juice; needs makeObjects to have run.
     */
    public static ItemStack jujujuice() { return new ItemStack(_jungleJuice); }

    private static Item _jungleJuice;
}
