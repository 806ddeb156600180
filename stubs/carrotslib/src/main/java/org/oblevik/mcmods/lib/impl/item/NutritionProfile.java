// Stand-in for the support library's NutritionProfile: works out the nutrition notes of a food.
package org.oblevik.mcmods.lib.impl.item;

import java.util.Set;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

import org.oblevik.mcmods.lib.api.NutritionNote;

public final class NutritionProfile {
    /** Only food stacks carry notes. */
    public static boolean isTaggable(ItemStack stack) { return !stack.m_41619_() && stack.m_41614_(); }

    /** The notes, of those asked, that the stack's own item has. */
    public static long compute(ItemStack stack, Set<NutritionNote> notes) {
        long bits = 0L;
        for (NutritionNote note : notes) {
            if (note.contains(stack.m_41720_())) bits |= note.bit();
        }
        return bits;
    }

    /** The notes of a crafted food: its own, plus those its edible ingredients give it. */
    public static long compute(ItemStack stack, IItemHandler craftingInputs, Set<NutritionNote> notes) {
        long bits = compute(stack, notes);
        for (NutritionNote note : notes) {
            int foods = 0, with = 0;
            for (int i = 0; i < craftingInputs.getSlots(); i++) {
                ItemStack in = craftingInputs.getStackInSlot(i);
                if (!isTaggable(in)) continue;
                Item item = in.m_41720_();
                foods++;
                if (note.contains(item) || (NutritionNote.notesOf(in) & note.bit()) != 0) with++;
            }
            if (note.fromAnyIngredient ? with > 0 : foods > 0 && with == foods) bits |= note.bit();
        }
        return bits;
    }

    /** Gives the stack the notes unless it has notes already. */
    public static void applyIfAbsent(ItemStack stack, long bits) {
        if (NutritionNote.notesOf(stack) == 0L) NutritionNote.addTo(stack, bits);
    }

    private NutritionProfile() { }
}
