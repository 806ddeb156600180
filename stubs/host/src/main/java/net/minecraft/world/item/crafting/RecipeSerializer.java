// Stand-in for Minecraft's RecipeSerializer: reads a recipe type from JSON and the network; the game's own crafting serializers.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public interface RecipeSerializer<T extends Recipe<?>> {
    /** SHAPED_RECIPE, SHAPELESS_RECIPE */
    RecipeSerializer<ShapedRecipe> f_44076_ = register("crafting_shaped", new ShapedRecipe.Serializer());
    RecipeSerializer<ShapelessRecipe> f_44077_ = register("crafting_shapeless", new ShapelessRecipe.Serializer());

    private static <S extends ForgeRegistryEntry<RecipeSerializer<?>> & RecipeSerializer<T>, T extends Recipe<?>> S register(String id, S serializer) {
        serializer.setRegistryName("minecraft:" + id);
        ForgeRegistries.RECIPE_SERIALIZERS.register(serializer);
        return serializer;
    }

    /** fromJson */
    T m_6729_(ResourceLocation id, JsonObject json);

    /** fromNetwork */
    T m_8005_(ResourceLocation id, FriendlyByteBuf buf);

    /** toNetwork */
    void m_6178_(FriendlyByteBuf buf, T recipe);
}
