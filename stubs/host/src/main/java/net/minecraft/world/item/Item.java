// Stand-in for Minecraft's Item: a registered item type with its properties.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    protected final int maxStackSize;
    @Nullable
    protected final CreativeModeTab category;
    @Nullable
    private final FoodProperties foodProperties;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.category = properties.category;
        this.foodProperties = properties.foodProperties;
    }

    /** isEdible */
    public boolean m_41472_() { return foodProperties != null; }

    /** getFoodProperties */
    @Nullable
    public FoodProperties m_41473_() { return foodProperties; }

    @Override
    public Item m_5456_() { return this; }

    /** getMaxStackSize */
    public int m_41459_() { return maxStackSize; }

    /** getItemCategory */
    @Nullable
    public final CreativeModeTab m_41471_() { return category; }

    @Override
    public String toString() { return String.valueOf(getRegistryName()); }

    public static class Properties {
        int maxStackSize = 64;
        CreativeModeTab category;
        FoodProperties foodProperties;

        /** food */
        public Properties m_41489_(FoodProperties food) { this.foodProperties = food; return this; }

        /** tab */
        public Properties m_41491_(@Nullable CreativeModeTab tab) { this.category = tab; return this; }

        /** stacksTo */
        public Properties m_41487_(int size) { this.maxStackSize = size; return this; }
    }
}
