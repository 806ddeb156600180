/*
 * A crafting recipe for one defined decker variant that matches using a wrapped shaped ore recipe
 * but builds its result from the actual grid contents. Matching, size fit and leftover items are
 * delegated to the wrapped recipe. func_77572_b passes the grid to DeckerSandwiches.create with
 * this variant's meta, its bonus points and an optional fixed saturation.
 */
package org.oblevik.mcmods.vfp.misc;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.oredict.ShapedOreRecipe;

import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.MinecraftGlue;
import org.oblevik.mcmods.vfp.common.VfpRecipe;

public final class DefinedDeckerSandwichRecipe extends VfpRecipe {
    
    private final int _meta;
    private final ShapedOreRecipe _impl;
    private final int _bonusPts;
    private final float _satModifier;
    
    public DefinedDeckerSandwichRecipe(int meta, LikeFood bonusPts, Float saturationModifier, ShapedOreRecipe impl) {
        this._meta =meta; 
        this._impl =impl;
        // A null LikeFood gives no bonus, and a null modifier gives 0, which create treats as a
        // request to compute the saturation.
        this._bonusPts =bonusPts != null ? bonusPts.healAmount() : 0;
        this._satModifier =(saturationModifier != null ? saturationModifier.floatValue() : 0);
    }
    
    public DefinedDeckerSandwichRecipe(int meta, LikeFood bonusPts, ShapedOreRecipe impl) {
        this(meta, bonusPts, (Float)null, impl);
    }
    
    @Override
    public boolean func_77569_a(InventoryCrafting grid, World world) {
        return _impl.func_77569_a(grid, world);
    }
    
    @Override
    @SuppressWarnings("null")
    public ItemStack func_77571_b() {
        // Reports the null stack rather than the template's sample output, since the real result
        // depends on the grid.
        return MinecraftGlue.ItemStacks_NULLSTACK();
    }
    
    
    @Override
    public boolean func_194133_a(int width, int height) {
        return _impl.func_194133_a(width, height);
    }
    
    @Override
    public ItemStack func_77572_b(InventoryCrafting grid) {
        // The -1 selects the default food cap in create.
        return DeckerSandwiches.create(new InvWrapper(grid), _meta, _bonusPts, -1, _satModifier);
    }

    @Override
    public NonNullList<ItemStack> func_179532_b(InventoryCrafting grid) {
        return _impl.func_179532_b(grid);
    }

    public final ShapedOreRecipe templateRecipe() {
        return this._impl;
    }

    
}
