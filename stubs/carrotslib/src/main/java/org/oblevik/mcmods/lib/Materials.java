// Stand-in for the support library's Materials: block materials it adds or makes from others, and tests of materials.
package org.oblevik.mcmods.lib;

import javax.annotation.Nullable;

import net.minecraft.world.level.material.Material;

public final class Materials {
    /** A material like another one, with changes. */
    public static class BetterBuilder extends Material.Builder {
        /** Starts as the base material (the stand-in's materials carry no colour). */
        public BetterBuilder(Material base, @Nullable Object color) {
            solidBlocking = base.m_76334_();
            solid = base.m_76333_();
        }

        /** Lets things through it, as the base may not. */
        public BetterBuilder notSolidBlocking() {
            m_76353_();
            return this;
        }
    }

    /** Dried leaves: the library's own material. */
    public static final Material dried_leaves = new Material();

    /** True for soft blocks that give under a blade: sponge and cake. */
    public static boolean isSquishyBlock(Material material) { return material == Material.f_76318_ || material == Material.f_76287_; }

    private Materials() { }
}
