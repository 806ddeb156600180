// Stand-in for the support library's NutritionNote: nutrition notes on food stacks, kept as bits in the stack's data.
package org.oblevik.mcmods.lib.api;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.oblevik.mcmods.lib.LibInfo;

public enum NutritionNote {
    /** Any ingredient with protein gives the dish protein. */
    PROTEIN(Scope.FOOD_GROUPS, true),
    VEGGIES(Scope.FOOD_GROUPS, true),
    /** A dish is vegan only where every ingredient is. */
    VEGAN(Scope.ALLERGENS, false);

    public enum Scope { ALLERGENS, FOOD_GROUPS }

    public static final Set<NutritionNote> BASE_SET = EnumSet.allOf(NutritionNote.class);

    private static final String NBT_KEY = LibInfo.MOD_ID() + ":nnotes";

    public final Scope scope;
    /** True where one ingredient with the note gives it to the dish. */
    public final boolean fromAnyIngredient;

    NutritionNote(Scope scope, boolean fromAnyIngredient) {
        this.scope = scope;
        this.fromAnyIngredient = fromAnyIngredient;
    }

    public long bit() { return 1L << ordinal(); }

    /** The item is in the note's item tag, carrots:nutrition/NAME. */
    public boolean contains(Item item) {
        return ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(LibInfo.r("nutrition/" + name().toLowerCase()))).contains(item);
    }

    /** True where the stack carries notes. */
    public static boolean present(ItemStack stack) {
        return stack.m_41783_() != null && stack.m_41783_().m_128441_(NBT_KEY);
    }

    public static long notesOf(ItemStack stack) {
        return present(stack) ? stack.m_41783_().m_128454_(NBT_KEY) : 0L;
    }

    public static void addTo(ItemStack stack, long bits) {
        stack.m_41784_().m_128356_(NBT_KEY, notesOf(stack) | bits);
    }
}
