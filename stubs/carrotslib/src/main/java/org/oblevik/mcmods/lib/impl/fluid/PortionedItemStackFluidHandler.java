// Stand-in for the support library's PortionedItemStackFluidHandler: the fluid handler of a jar that keeps its fluid in its data, in portions, and turns into its other form (empty or filled) as it fills and empties; and which fluids the library's jars and bottles hold.
package org.oblevik.mcmods.lib.impl.fluid;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

import org.oblevik.mcmods.lib.Fluids;
import org.oblevik.mcmods.lib.api.IBucketful;

public final class PortionedItemStackFluidHandler implements IFluidHandlerItem, ICapabilityProvider {
    /** The library's own fluids, which its jars and bottles hold. */
    public static final Predicate<FluidStack> IS_JARABLE_FLUID = fluid -> fluid != null && !fluid.isEmpty()
            && Set.of(Fluids.potable_water(), Fluids.honey(), Fluids.oatmilk(), Fluids.seedoil(), Fluids.experience(), Fluids.tonic()).contains(fluid.getFluid());

    private ItemStack _container;
    private final Item _otherForm;
    private final int _capacity;
    private final int _portion;
    private final Predicate<Fluid> _anyFluid;
    private final Predicate<FluidStack> _jarable;

    /**
     * A handler of a container that holds up to the capacity in whole portions (mB), and becomes the
     * other form as it goes from empty to filled or back. Empty, it takes the jarable fluids and those the
     * first test allows; holding a fluid, only more of it.
     */
    public PortionedItemStackFluidHandler(ItemStack container, Item otherForm, int capacity, int portion, Predicate<Fluid> anyFluid, Predicate<FluidStack> jarable) {
        _container = container;
        _otherForm = otherForm;
        _capacity = capacity;
        _portion = portion;
        _anyFluid = anyFluid;
        _jarable = jarable;
    }

    @Override
    public ItemStack getContainer() { return _container; }

    @Override
    public FluidStack getFluidInTank(int tank) { return Fluids.getBucketFluid(_container); }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        FluidStack held = getFluidInTank(0);
        if (_container.m_41613_() != 1 || resource.isEmpty()) return 0;
        if (held.isEmpty() ? !(_anyFluid.test(resource.getFluid()) || _jarable.test(resource)) : !held.isFluidEqual(resource)) return 0;
        int filled = Math.min(_capacity - held.getAmount(), resource.getAmount());
        filled -= filled % _portion;
        if (action.execute() && filled > 0) setFluid(held.isEmpty(), new FluidStack(resource, held.getAmount() + filled));
        return filled;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        return resource.isFluidEqual(getFluidInTank(0)) ? drain(resource.getAmount(), action) : FluidStack.EMPTY;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        FluidStack held = getFluidInTank(0);
        int drained = Math.min(held.getAmount(), maxDrain);
        drained -= drained % _portion;
        if (_container.m_41613_() != 1 || drained <= 0) return FluidStack.EMPTY;
        if (action.execute()) setFluid(drained == held.getAmount(), new FluidStack(held, held.getAmount() - drained));
        return new FluidStack(held, drained);
    }

    /** Keeps the fluid, in the other form where the container turned empty or filled. */
    private void setFluid(boolean otherForm, FluidStack fluid) {
        if (otherForm) _container = new ItemStack(_otherForm);
        Fluids.setBucketFluid(_container, fluid, true);
        if (_container.m_41720_() instanceof IBucketful jar) jar.onFluidChanged(_container);
    }
}
