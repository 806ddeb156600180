// Stand-in for Forge's NBTIngredient: an ingredient of one item with exactly its data.
package net.minecraftforge.common.crafting;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class NBTIngredient extends Ingredient {
    private final ItemStack stack;

    protected NBTIngredient(ItemStack stack) {
        super(List.of(stack), List.of());
        this.stack = stack;
    }

    @Override
    public boolean test(@Nullable ItemStack input) {
        // Compares item and full tag; Forge compares item, damage and share tags, which an item
        // may override.
        return input != null && input.m_150930_(stack.m_41720_()) && Objects.equals(stack.m_41783_(), input.m_41783_());
    }

    @Override
    public IIngredientSerializer<? extends Ingredient> getSerializer() { return Serializer.INSTANCE; }

    public static class Serializer implements IIngredientSerializer<NBTIngredient> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public NBTIngredient parse(FriendlyByteBuf buffer) { return new NBTIngredient(buffer.m_130267_()); }

        @Override
        public NBTIngredient parse(JsonObject json) { return new NBTIngredient(CraftingHelper.getItemStack(json, true)); }

        @Override
        public void write(FriendlyByteBuf buffer, NBTIngredient ingredient) { buffer.m_130055_(ingredient.stack); }
    }
}
