// Stand-in for Minecraft's Fluid: a registered kind of fluid.
package net.minecraft.world.level.material;

import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Fluid extends ForgeRegistryEntry<Fluid> {
}
