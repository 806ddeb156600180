// Stand-in for the support library's Materials: block materials made from others.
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

    private Materials() { }
}
