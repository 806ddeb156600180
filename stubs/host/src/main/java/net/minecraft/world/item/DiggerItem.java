// Stand-in for Minecraft's DiggerItem: a tool that digs the blocks of its tag at its tier's speed (the host has no combat, so its attack values are left out).
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
    /** blocks, speed */
    private final TagKey<Block> f_40979_;
    protected final float f_40980_;

    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, TagKey<Block> blocks, Item.Properties properties) {
        super(tier, properties);
        this.f_40979_ = blocks;
        this.f_40980_ = tier.m_6624_();
    }

    /** getDestroySpeed */
    @Override
    public float m_8102_(ItemStack stack, BlockState state) { return state.m_204336_(f_40979_) ? f_40980_ : 1.0f; }
}
