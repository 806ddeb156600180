// Stand-in for Forge's ForgeHooks: where Forge steps into the game's own work (a stack's burn time, what crafting leaves of a stack, the loot rolled).
package net.minecraftforge.common;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.ForgeEventFactory;

public final class ForgeHooks {
    private static final LootModifierManager LOOT_MODIFIER_MANAGER = new LootModifierManager();

    /** The item's own burn time, else the game's, as the listeners leave it. */
    public static int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        if (stack.m_41619_()) return 0;
        int own = stack.getBurnTime(recipeType);
        return ForgeEventFactory.getItemBurnTime(stack, own == -1 ? FurnaceBlockEntity.m_58423_().getOrDefault(stack.m_41720_(), 0) : own, recipeType);
    }

    /** The stack's container item, unless it is a damaged item worn past its last use. */
    public static ItemStack getContainerItem(ItemStack stack) {
        if (!stack.m_41720_().hasContainerItem(stack)) return ItemStack.f_41583_;
        ItemStack left = stack.m_41720_().getContainerItem(stack);
        return !left.m_41619_() && left.m_41763_() && left.m_41773_() > left.m_41776_() ? ItemStack.f_41583_ : left;
    }

    public static LootModifierManager getLootModifierManager() { return LOOT_MODIFIER_MANAGER; }

    /** modifyLoot: the global loot modifiers change a table's roll */
    public static List<ItemStack> modifyLoot(ResourceLocation lootTableId, List<ItemStack> generatedLoot, LootContext context) {
        return LOOT_MODIFIER_MANAGER.modify(generatedLoot, context);
    }

    private ForgeHooks() { }
}
