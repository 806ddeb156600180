// Stand-in for Minecraft's LootContextParams: the values a loot context may carry.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class LootContextParams {
    /** THIS_ENTITY: the entity whose loot it is, or who broke the block */
    public static final LootContextParam<Entity> f_81455_ = create("this_entity");
    /** ORIGIN: where the loot is rolled */
    public static final LootContextParam<Vec3> f_81460_ = create("origin");
    /** BLOCK_STATE: the block broken */
    public static final LootContextParam<BlockState> f_81461_ = create("block_state");
    /** TOOL: the tool the block was broken with */
    public static final LootContextParam<ItemStack> f_81463_ = create("tool");
    /** EXPLOSION_RADIUS: the explosion that broke the block */
    public static final LootContextParam<Float> f_81464_ = create("explosion_radius");

    private static <T> LootContextParam<T> create(String id) { return new LootContextParam<>(new ResourceLocation(id)); }

    private LootContextParams() { }
}
