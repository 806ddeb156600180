// Stand-in for Forge's FluidStack: an amount of a fluid with optional data (only the data, as far as the mod reads it).
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;

public class FluidStack {
    @Nullable
    private CompoundTag tag;

    @Nullable
    public CompoundTag getTag() { return tag; }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }
}
