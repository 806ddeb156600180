// Stand-in for Minecraft's FluidState: the fluid a block holds, and whether it is a source.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;

public final class FluidState {
    /** No fluid. */
    public static final FluidState EMPTY = new FluidState(Fluids.f_76191_, false);

    private final Fluid type;
    private final boolean source;

    public FluidState(Fluid type, boolean source) {
        this.type = type;
        this.source = source;
    }

    /** getType */
    public Fluid m_76152_() { return type; }

    /** isSource */
    public boolean m_76170_() { return source; }

    /** isEmpty */
    public boolean m_76178_() { return type == Fluids.f_76191_; }

    /** is(TagKey): the fluid is a member of the tag */
    public boolean m_205070_(TagKey<Fluid> tag) { return ForgeRegistries.FLUIDS.tags().getTag(tag).contains(type); }
}
