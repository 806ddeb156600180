// Stand-in for Minecraft's Fluid: a registered kind of fluid.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Fluid extends ForgeRegistryEntry<Fluid> {
    /** is(TagKey): the fluid is a member of the fluid tag */
    public boolean m_205067_(TagKey<Fluid> tag) { return ForgeRegistries.FLUIDS.tags().getTag(tag).contains(this); }
}
