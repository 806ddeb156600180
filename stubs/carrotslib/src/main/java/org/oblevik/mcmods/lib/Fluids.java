// Stand-in for the support library's Fluids: fluid helpers, the library's own fluids and the tests of what a fluid is.
package org.oblevik.mcmods.lib;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class Fluids {
    /** No fluid: the game's empty fluid. */
    public static final Fluid NO_FLUID = net.minecraft.world.level.material.Fluids.f_76191_;

    /** The tint of each of the library's fluids. */
    private static final Map<Fluid, Integer> COLORS = new HashMap<>();

    private static final Fluid POTABLE_WATER = lib("potable_water", 0x3F76E4);
    private static final Fluid DIRTY_WATER = lib("dirty_water", 0x6A5D4A);
    private static final Fluid HONEY = lib("honey", 0xF9BC20);
    private static final Fluid OATMILK = lib("oatmilk", 0xF3EBD7);
    private static final Fluid SEEDOIL = lib("seedoil", 0xE1C857);
    private static final Fluid EXPERIENCE = lib("experience", 0x8FF019);
    private static final Fluid TONIC = lib("tonic", 0xEFB20A);
    private static final Fluid MILK = lib("milk", 0xFFFFFF);

    private static Fluid lib(String id, int color) {
        Fluid fluid = new Fluid() { };
        fluid.setRegistryName(LibInfo.r(id));
        ForgeRegistries.FLUIDS.register(fluid);
        COLORS.put(fluid, color);
        return fluid;
    }

    /** True where a fluid is registered under the id. */
    public static boolean isDefined(ResourceLocation id) { return ForgeRegistries.FLUIDS.containsKey(id); }

    /** The fluid registered under the id ("namespace:path"). */
    public static Fluid getFluid(String id) { return ForgeRegistries.FLUIDS.getValue(new ResourceLocation(id)); }

    public static Fluid water() { return net.minecraft.world.level.material.Fluids.f_76193_; }
    public static Fluid potable_water() { return POTABLE_WATER; }
    public static Fluid dirty_water() { return DIRTY_WATER; }
    public static Fluid honey() { return HONEY; }
    public static Fluid oatmilk() { return OATMILK; }
    public static Fluid seedoil() { return SEEDOIL; }
    public static Fluid experience() { return EXPERIENCE; }
    public static Fluid tonic() { return TONIC; }
    public static Fluid milk() { return MILK; }

    /** A bucket's worth (1000 mB) of a fluid, and so many bottles' worth (250 mB each). */
    public static FluidStack bucketOf(Fluid fluid) { return new FluidStack(fluid, 1000); }
    public static FluidStack bottleOf(Fluid fluid, int bottles) { return new FluidStack(fluid, 250 * bottles); }
    public static FluidStack bottleOf(Fluid fluid) { return bottleOf(fluid, 1); }

    /** The fluid a bucket-sized container keeps in its data; empty where it keeps none. */
    public static FluidStack getBucketFluid(ItemStack container) {
        CompoundTag tag = container.m_41783_();
        return tag == null || !tag.m_128441_(BUCKET_FLUID) ? FluidStack.EMPTY : FluidStack.loadFluidStackFromNBT(tag.m_128469_(BUCKET_FLUID));
    }

    public static int getBucketFluidAmount(ItemStack container) { return getBucketFluid(container).getAmount(); }

    /** Keeps the fluid in the container's data (none for an empty one), over what it held unless told not to. */
    public static void setBucketFluid(ItemStack container, FluidStack fluid, boolean replace) {
        if (!replace && !getBucketFluid(container).isEmpty()) return;
        if (fluid.isEmpty()) container.m_41784_().m_128473_(BUCKET_FLUID);
        else container.m_41784_().m_128365_(BUCKET_FLUID, fluid.writeToNBT(new CompoundTag()));
    }

    private static final String BUCKET_FLUID = "Fluid";

    /** The tint of a fluid, white for those the library does not know. */
    public static int color(Fluid fluid) { return COLORS.getOrDefault(fluid, 0xFFFFFF); }

    /** The stack, or null where there is none or it is empty. */
    @Nullable
    public static FluidStack sameOrNull(@Nullable FluidStack stack) { return stack == null || stack.isEmpty() ? null : stack; }

    /** A fluid's name: the path of its id, whatever mod added it. */
    public static String name(Fluid fluid) { return fluid.getRegistryName() == null ? "" : fluid.getRegistryName().m_135815_(); }

    public static boolean isPotableWater(Fluid fluid) { return fluid == POTABLE_WATER; }

    /** Tests of a fluid by its name, so that other mods' fluids of a kind count. */
    public static boolean isWater(String name) { return named(name, "water"); }
    public static boolean isMilk(String name) { return named(name, "milk"); }
    public static boolean isMilk(FluidStack fluid) { return !fluid.isEmpty() && isMilk(name(fluid.getFluid())); }
    public static boolean isCream(String name) { return named(name, "cream"); }
    public static boolean isHoney(String name) { return named(name, "honey"); }
    public static boolean isSeedoil(String name) { return name.equals("seedoil") || name.endsWith("_oil"); }
    public static boolean isLiquidXp(String name) { return named(name, "experience") || name.equals("xpjuice"); }

    private static boolean named(String name, String kind) { return name.equals(kind) || name.endsWith("_" + kind); }

    /** The library's fluid tags. */
    public static final class Tags {
        /** Fluids that are water of any kind: those in the game's water tag. */
        public static final TagKey<Fluid> ANY_WATER = FluidTags.f_13131_;
        /** Fluids one swims in: water (the stand-in has no others). */
        public static final TagKey<Fluid> SWIMMABLE_IN = FluidTags.f_13131_;
        /** Fluids not to be sipped with a pipette (none, unless a data pack names some). */
        public static final TagKey<Fluid> DISALLOWED_SIPPING = TagKey.m_203882_(ForgeRegistries.FLUIDS.getRegistryName(), LibInfo.r("disallowed_sipping"));

        private Tags() { }
    }

    /** Water found in the world. */
    public static final class IsWater {
        /** The block holds water. */
        public static boolean like(BlockState state) { return state.m_60819_().m_205070_(Tags.ANY_WATER); }

        public static boolean present(BlockXyz at) { return at.state().m_60819_().m_205070_(Tags.ANY_WATER); }

        private IsWater() { }
    }

    /** Water-like blocks by the rules of treated water. */
    public static final class IsWaterLike {
        /** Only potable water counts when it must be clean. */
        public static boolean potable_strict(BlockState state) { return isPotableWater(state.m_60819_().m_76152_()); }

        private IsWaterLike() { }
    }

    private Fluids() { }
}
