// Stand-in for Minecraft's Ingredient: what stacks a recipe slot or a temptation accepts, here the members of an item tag.
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    private final TagKey<Item> tag;

    protected Ingredient(TagKey<Item> tag) { this.tag = tag; }

    /** of(TagKey) */
    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(tag); }

    /** test: the stack's item is in the tag (as the tag stands when asked) */
    @Override
    public boolean test(@Nullable ItemStack stack) { return stack != null && stack.m_204117_(tag); }
}
