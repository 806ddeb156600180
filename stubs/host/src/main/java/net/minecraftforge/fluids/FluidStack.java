// Stand-in for Forge's FluidStack: an amount (mB) of a fluid with optional data.
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.f_76191_, 0);

    private final Fluid fluid;
    private int amount;
    @Nullable
    private CompoundTag tag;

    public FluidStack(Fluid fluid, int amount) { this(fluid, amount, null); }

    /**
     * Takes any fluid, null included; Forge's throws where the fluid is null or unregistered.
     */
    public FluidStack(Fluid fluid, int amount, @Nullable CompoundTag tag) {
        this.fluid = fluid;
        this.amount = amount;
        this.tag = tag == null ? null : tag.m_6426_();
    }

    public FluidStack(FluidStack stack, int amount) { this(stack.fluid, amount, stack.tag); }

    /** A stack from data written by writeToNBT; empty where the fluid is unknown. */
    public static FluidStack loadFluidStackFromNBT(@Nullable CompoundTag nbt) {
        Fluid fluid = nbt == null ? null : ForgeRegistries.FLUIDS.getValue(ResourceLocation.m_135820_(nbt.m_128461_("FluidName")));
        if (fluid == null || fluid == Fluids.f_76191_) return EMPTY;
        return new FluidStack(fluid, nbt.m_128451_("Amount"), nbt.m_128441_("Tag") ? nbt.m_128469_("Tag") : null);
    }

    public CompoundTag writeToNBT(CompoundTag nbt) {
        nbt.m_128359_("FluidName", String.valueOf(fluid.getRegistryName()));
        nbt.m_128405_("Amount", amount);
        if (tag != null) nbt.m_128365_("Tag", tag);
        return nbt;
    }

    public Fluid getFluid() { return isEmpty() ? Fluids.f_76191_ : fluid; }

    public int getAmount() { return isEmpty() ? 0 : amount; }

    public void setAmount(int amount) { this.amount = amount; }

    public boolean isEmpty() { return fluid == Fluids.f_76191_ || amount <= 0; }

    /**
     * Compares the fluid only; Forge's also requires equal tags.
     */
    public boolean isFluidEqual(FluidStack other) { return getFluid() == other.getFluid(); }

    public FluidStack copy() { return new FluidStack(fluid, amount, tag); }

    /**
     * Built from the registry name, where Forge asks the fluid's attributes, which may give
     * another key.
     */
    public Component getDisplayName() { return new TranslatableComponent("fluid." + String.valueOf(fluid.getRegistryName()).replace(':', '.')); }

    @Nullable
    public CompoundTag getTag() { return tag; }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }
}
