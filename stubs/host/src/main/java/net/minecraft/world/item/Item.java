// Stand-in for Minecraft's Item (with Forge's additions): a registered item type, how it is used and eaten.
package net.minecraft.world.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    protected int maxStackSize;
    protected int maxDamage;
    @Nullable
    protected Item craftingRemainingItem;
    @Nullable
    protected CreativeModeTab category;
    protected Rarity rarity;
    @Nullable
    protected FoodProperties foodProperties;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.craftingRemainingItem = properties.craftingRemainingItem;
        this.category = properties.category;
        this.rarity = properties.rarity;
        this.foodProperties = properties.foodProperties;
    }

    @Override
    public Item m_5456_() { return this; }

    /** getMaxStackSize */
    public int m_41459_() { return maxStackSize; }

    /** Forge: getItemStackLimit */
    public int getItemStackLimit(ItemStack stack) { return m_41459_(); }

    /** getMaxDamage */
    public final int m_41462_() { return maxDamage; }

    /** Forge: getMaxDamage(stack) */
    public int getMaxDamage(ItemStack stack) { return m_41462_(); }

    /** getItemCategory */
    @Nullable
    public final CreativeModeTab m_41471_() { return category; }

    /** allowdedIn */
    public boolean m_41389_(CreativeModeTab tab) { return category != null && category == tab; }

    /** fillItemCategory */
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) {
        if (m_41389_(tab)) items.add(new ItemStack(this));
    }

    /** isValidRepairItem */
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return false; }

    /** Forge: canPerformAction, isBookEnchantable */
    public boolean canPerformAction(ItemStack stack, ToolAction action) { return false; }
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }

    /** getDestroySpeed, isCorrectToolForDrops, and Forge's form of it */
    public float m_8102_(ItemStack stack, BlockState state) { return 1.0f; }
    public boolean m_8096_(BlockState state) { return false; }
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return m_8096_(state); }

    /** hurtEnemy, mineBlock: a plain item is not worn by use */
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) { return false; }

    /** Forge: getBurnTime, -1 to leave it to the game */
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) { return -1; }

    /** Forge: initCapabilities, the provider of a stack's capabilities (the host keeps no capability registry) */
    @Nullable
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) { return null; }

    /**
     * getPlayerPOVHitResult: the block the player looks at, unless it is air, or a fluid that the trace
     * passes (every fluid, or flowing ones for sources only).
     */
    public static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluidMode) {
        BlockPos at = player.lookingAt;
        BlockState state = at == null ? null : level.m_8055_(at);
        FluidState fluid = state == null ? null : state.m_60819_();
        boolean passed = state == null || state.m_60713_(Blocks.f_50016_) || (!fluid.m_76178_()
                && (fluidMode == ClipContext.Fluid.NONE || (fluidMode == ClipContext.Fluid.SOURCE_ONLY && !fluid.m_76170_())));
        return new BlockHitResult(passed ? HitResult.Type.MISS : HitResult.Type.BLOCK, at, Direction.UP);
    }

    /** isFoil: shines as an enchanted item does */
    public boolean m_5812_(ItemStack stack) { return stack.m_41793_(); }

    /** getRarity */
    public Rarity m_41460_(ItemStack stack) { return rarity; }

    /** isEdible */
    public boolean m_41472_() { return foodProperties != null; }

    /** getFoodProperties */
    @Nullable
    public FoodProperties m_41473_() { return foodProperties; }

    /** Forge: getFoodProperties(stack, entity) */
    @Nullable
    public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) { return m_41473_(); }

    /** getCraftingRemainingItem */
    @Nullable
    public final Item m_41469_() { return craftingRemainingItem; }

    /** hasCraftingRemainingItem */
    public boolean m_41470_() { return craftingRemainingItem != null; }

    /** Forge: hasContainerItem */
    public boolean hasContainerItem(ItemStack stack) { return m_41470_(); }

    /** Forge: getContainerItem */
    public ItemStack getContainerItem(ItemStack stack) {
        return hasContainerItem(stack) ? new ItemStack(craftingRemainingItem) : ItemStack.f_41583_;
    }

    /** isBarVisible, getBarWidth, getBarColor: the durability bar */
    public boolean m_142522_(ItemStack stack) { return false; }
    public int m_142158_(ItemStack stack) { return 13; }
    public int m_142159_(ItemStack stack) { return 0x00FF00; }

    /** getDefaultInstance */
    public ItemStack m_7968_() { return new ItemStack(this); }

    /** getDescriptionId(stack) */
    public String m_5671_(ItemStack stack) {
        return "item." + String.valueOf(getRegistryName()).replace(':', '.');
    }

    /** getName(stack) */
    public Component m_7626_(ItemStack stack) { return new TranslatableComponent(m_5671_(stack)); }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) { }

    /** use: food is eaten over time where the player can eat it */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_41472_()) {
            if (player.m_36391_(m_41473_().m_38747_())) {
                player.m_6672_(hand);
                return InteractionResultHolder.m_19096_(stack);
            }
            return InteractionResultHolder.m_19100_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    /** useOn: used on a block, a plain item does nothing */
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    /** finishUsingItem: food is eaten */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return m_41472_() ? entity.m_5584_(level, stack) : stack;
    }

    /** getUseDuration */
    public int m_8105_(ItemStack stack) {
        return m_41472_() ? (m_41473_().m_38748_() ? 16 : 32) : 0;
    }

    /** getUseAnimation */
    public UseAnim m_6164_(ItemStack stack) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; }

    /** inventoryTick */
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) { }

    /** onCraftedBy */
    public void m_7836_(ItemStack stack, Level level, Player player) { }

    @Override
    public String toString() { return String.valueOf(getRegistryName()); }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Item craftingRemainingItem;
        CreativeModeTab category;
        Rarity rarity = Rarity.COMMON;
        FoodProperties foodProperties;

        /** food */
        public Properties m_41489_(FoodProperties food) { this.foodProperties = food; return this; }

        /** stacksTo */
        public Properties m_41487_(int size) { this.maxStackSize = size; return this; }

        /** durability */
        public Properties m_41503_(int damage) { this.maxDamage = damage; this.maxStackSize = 1; return this; }

        /** defaultDurability: where none is set */
        public Properties m_41499_(int damage) { return maxDamage == 0 ? m_41503_(damage) : this; }

        /** Forge: setNoRepair (the host has no anvil or repair recipe to refuse it) */
        public Properties setNoRepair() { return this; }

        /** craftRemainder */
        public Properties m_41495_(@Nullable Item item) { this.craftingRemainingItem = item; return this; }

        /** tab */
        public Properties m_41491_(@Nullable CreativeModeTab tab) { this.category = tab; return this; }

        /** rarity */
        public Properties m_41497_(Rarity rarity) { this.rarity = rarity; return this; }
    }
}
