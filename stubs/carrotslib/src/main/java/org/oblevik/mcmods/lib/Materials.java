// Stand-in for the support library's Materials: the block materials it adds, and tests of materials.
package org.oblevik.mcmods.lib;

import net.minecraft.world.level.material.Material;

public final class Materials {
    /** Dried leaves: the library's own material. */
    public static final Material dried_leaves = new Material();

    /** True for soft blocks that give under a blade: sponge and cake. */
    public static boolean isSquishyBlock(Material material) { return material == Material.f_76318_ || material == Material.f_76287_; }

    private Materials() { }
}
