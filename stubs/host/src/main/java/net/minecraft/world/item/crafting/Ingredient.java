// Stand-in for Minecraft's Ingredient (with Forge's custom types): what a recipe slot takes, some items or the members of a tag.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.IIngredientSerializer;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    /** EMPTY */
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());

    private final List<ItemStack> items;
    /** Tags are read as the stack is tested, so that tags loaded later count. */
    private final List<TagKey<Item>> tags;

    protected Ingredient(List<ItemStack> items, List<TagKey<Item>> tags) {
        this.items = items;
        this.tags = tags;
    }

    /** of(ItemLike...) */
    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemStack::new).toList(), List.of());
    }

    /** of(TagKey) */
    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(List.of(), List.of(tag)); }

    /** The items and tags of several ingredients as one. */
    public static Ingredient merge(List<Ingredient> parts) {
        List<ItemStack> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        for (Ingredient part : parts) {
            items.addAll(part.items);
            tags.addAll(part.tags);
        }
        return new Ingredient(items, tags);
    }

    /** getItems */
    public ItemStack[] m_43908_() {
        List<ItemStack> all = new ArrayList<>(items);
        for (TagKey<Item> tag : tags) ForgeRegistries.ITEMS.tags().getTag(tag).forEach(item -> all.add(new ItemStack(item)));
        return all.toArray(new ItemStack[0]);
    }

    /** isEmpty */
    public boolean m_43947_() { return items.isEmpty() && tags.isEmpty(); }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        // A null stack matches an empty ingredient in this stub, whereas the game's Ingredient
        // gives false for null whatever it holds.
        if (stack == null || stack.m_41619_()) return m_43947_();
        return items.stream().anyMatch(item -> stack.m_150930_(item.m_41720_()))
                || tags.stream().anyMatch(tag -> ForgeRegistries.ITEMS.tags().getTag(tag).contains(stack.m_41720_()));
    }

    /** Forge: getSerializer, null for the game's own ingredients */
    @Nullable
    public IIngredientSerializer<? extends Ingredient> getSerializer() { return null; }

    /** toNetwork: the game's own ingredients as their items; custom ones by their serializer */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void m_43923_(FriendlyByteBuf buf) {
        IIngredientSerializer serializer = getSerializer();
        if (serializer == null) {
            ItemStack[] all = m_43908_();
            // The count goes as a four-byte int, as does the -1 below, where the game writes
            // var-ints, so these bytes differ from the game's.
            buf.writeInt(all.length);
            for (ItemStack item : all) buf.m_130055_(item);
        } else {
            buf.writeInt(-1);
            buf.m_130070_(CraftingHelper.getID(serializer).toString());
            serializer.write(buf, this);
        }
    }

    /** fromNetwork */
    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        // The count is read as a plain int, not the game's var-int.
        int size = buf.readInt();
        if (size == -1) return CraftingHelper.getIngredient(new ResourceLocation(buf.m_130277_()), buf);
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < size; i++) items.add(buf.m_130267_());
        return new Ingredient(items, List.of());
    }

    /** fromJson */
    public static Ingredient m_43917_(@Nullable JsonElement json) { return CraftingHelper.getIngredient(json); }
}
