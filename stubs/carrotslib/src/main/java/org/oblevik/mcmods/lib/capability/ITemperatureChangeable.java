// Stand-in for the support library's ITemperatureChangeable: an item whose stacks can be heated or cooled for a while, kept in the stack's data.
package org.oblevik.mcmods.lib.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ITemperatureChangeable {
    enum UsedEffect { UNCHANGED, HEATED, COOLED }

    /** Stack data keys: the state and the ticks it has left. */
    String NBT_STATE = "carrots:temperature";
    String NBT_TICKS = "carrots:temperature_ticks";
    /** How long a stack stays heated or cooled: five minutes. */
    int DEFAULT_BONUS_TICKS = 5 * 60 * 20;

    default boolean canPlayerHeat(ItemStack stack) { return false; }

    /** How strong the warming or cooling is. */
    default int getTemperatureModifier(ItemStack stack) { return 1; }

    default boolean isHeated(ItemStack stack) { return stateOf(stack) == UsedEffect.HEATED; }

    default boolean isCooled(ItemStack stack) { return stateOf(stack) == UsedEffect.COOLED; }

    default void setHeated(ItemStack stack) { setState(stack, UsedEffect.HEATED); }

    default void setCooled(ItemStack stack) { setState(stack, UsedEffect.COOLED, getCoolDuration(stack) * 20); }

    /** Seconds a cooled stack stays cool. */
    default int getCoolDuration(ItemStack stack) { return DEFAULT_BONUS_TICKS / 20; }

    /** Seconds of heating or cooling the stack has left. */
    default int getBonusTemperatureTimeLeft(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null || !tag.m_128441_(NBT_STATE) ? 0 : tag.m_128451_(NBT_TICKS) / 20;
    }

    /** Seconds that an effect of the stack's temperature lasts: its time left, at least min. */
    default int getBonusTemperatureTimeLeftForApply(ItemStack stack, int min) { return Math.max(min, getBonusTemperatureTimeLeft(stack)); }

    /** What keeps the stack's temperature: the item itself. */
    default ITemperatureChangeable getTemperatureChangeCapability(ItemStack stack) { return this; }

    /** A newly made stack keeps the state it came with; heated or cooled stacks start their time anew. */
    default UsedEffect onCreateCheckBonusTemperature(ItemStack stack) {
        UsedEffect state = stateOf(stack);
        if (state == UsedEffect.HEATED) setHeated(stack);
        else if (state == UsedEffect.COOLED) setCooled(stack);
        return state;
    }

    /** Each tick in an inventory the bonus runs down; at its end the stack is back to normal. */
    default void onUpdateTickBonusTemperature(ItemStack stack, Level world, Entity holder, int slot, boolean selected) {
        CompoundTag tag = stack.m_41783_();
        if (world.f_46443_ || tag == null || !tag.m_128441_(NBT_STATE)) return;
        int left = tag.m_128451_(NBT_TICKS) - 1;
        if (left <= 0) {
            tag.m_128473_(NBT_STATE);
            tag.m_128473_(NBT_TICKS);
        } else {
            tag.m_128405_(NBT_TICKS, left);
        }
    }

    /** A heated stack's saturation is the base times the multiplier. */
    default float computeSaturationModifierForWarmedFood(ItemStack stack, float base, float multiplier, boolean food) {
        return isHeated(stack) ? base * multiplier : base;
    }

    private static UsedEffect stateOf(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null || !tag.m_128441_(NBT_STATE) ? UsedEffect.UNCHANGED : UsedEffect.valueOf(tag.m_128461_(NBT_STATE));
    }

    private static void setState(ItemStack stack, UsedEffect state) { setState(stack, state, DEFAULT_BONUS_TICKS); }

    private static void setState(ItemStack stack, UsedEffect state, int ticks) {
        stack.m_41784_().m_128359_(NBT_STATE, state.name());
        stack.m_41784_().m_128405_(NBT_TICKS, ticks);
    }
}
