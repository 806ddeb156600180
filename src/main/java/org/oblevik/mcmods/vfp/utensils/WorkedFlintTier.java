/*
 * Defines the single tool tier for worked flint tools. It takes two values from Tiers.STONE and
 * one from Tiers.IRON, has its own efficiency and damage, and uses knapped red flint for repair.
 * register() places it in Forge's tier order.
 */
package org.oblevik.mcmods.vfp.utensils;

import com.google.common.collect.ImmutableSet;

import java.util.List;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.TierSortingRegistry;

import org.oblevik.mcmods.lib.LibInfo;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.api.IModItemTier;
import org.oblevik.mcmods.vfp.common.VfpObj;

/** <i>Knapped Flint</i> primitive tool material used for <i>WorkedFlint</i> utensils. */
public final class WorkedFlintTier implements IModItemTier {

    public static final float MATERIAL_DAMAGE = 2.0f;
    public static final float MATERIAL_EFFICIENCY = 6.0f;

    /**
     * Blocks that need this tier; the butcher axe also uses this tag to allow its tier harvest
     * check.
     */
    public static final TagKey<Block> NEEDS_TAG = RID.Tags.forBlocks(LibInfo.MOD_ID(), "needs_knapped_flint_tool");
    /**
     * The only instance, since the constructor is private.
     */
    public static final IModItemTier INSTANCE = new WorkedFlintTier();

    @Override
    public String m_7912_() {
        return "flint";
    }

    @Override
    public Set<String> getNames() {
        return ImmutableSet.of("flint", "knapped_flint");
    }

    /** Repair ingredient is knapped red flint. */
    @Override
    public Ingredient m_6282_() {
        return Ingredient.m_43929_(VfpObj.Knapped_Red_Flint_obj);
    }

    public int m_6609_() {
        // Copies the value from Tiers.STONE, while m_6604_ copies it from Tiers.IRON.
        return Tiers.STONE.m_6609_();
    }

    @Override
    public int m_6604_() {
        return Tiers.IRON.m_6604_();
    }

    @Override
    public int m_6601_() {
        return Tiers.STONE.m_6601_();
    }

    @Override
    public float m_6624_() { //efficiency
        return MATERIAL_EFFICIENCY;
    }

    @Override
    public float m_6631_() { //damage
        return MATERIAL_DAMAGE;
    }

    @Override
    public TagKey<Block> getTag() {
        return NEEDS_TAG;
    }

    /** Tool levels match Iron. */
    @Override
    public Tiers bestSimilarBasic() {
        return Tiers.IRON;
    }

    private WorkedFlintTier() {
    }

    public static final void register() {
        // Registers the tier under the knapped_flint id, ordered after STONE and GOLD and before
        // DIAMOND and NETHERITE.
        TierSortingRegistry.registerTier(INSTANCE, LibInfo.r("knapped_flint"), java.util.List.of(Tiers.STONE, Tiers.GOLD), java.util.List.of(Tiers.DIAMOND, Tiers.NETHERITE));
    }
}
