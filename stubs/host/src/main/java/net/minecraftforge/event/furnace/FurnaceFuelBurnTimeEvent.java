// Stand-in for Forge's FurnaceFuelBurnTimeEvent: a furnace asks how long a stack burns; listeners may set it.
package net.minecraftforge.event.furnace;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.Event;

public class FurnaceFuelBurnTimeEvent extends Event {
    private final ItemStack itemStack;
    @Nullable
    private final RecipeType<?> recipeType;
    private int burnTime;

    public FurnaceFuelBurnTimeEvent(ItemStack itemStack, int burnTime, @Nullable RecipeType<?> recipeType) {
        this.itemStack = itemStack;
        this.burnTime = burnTime;
        this.recipeType = recipeType;
    }

    public ItemStack getItemStack() { return itemStack; }

    @Nullable
    public RecipeType<?> getRecipeType() { return recipeType; }

    public int getBurnTime() { return burnTime; }

    /**
     * Takes any value and cancels nothing, unlike Forge's, which ignores negatives and cancels the
     * event.
     */
    public void setBurnTime(int burnTime) { this.burnTime = burnTime; }
}
