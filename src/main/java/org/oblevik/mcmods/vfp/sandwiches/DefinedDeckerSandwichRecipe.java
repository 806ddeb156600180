/*
 * Shaped decker sandwich recipe. Grid matching, size checks and leftover items are delegated to a
 * wrapped ShapedRecipe layout, while assemble builds the sandwich through DeckerSandwich.create.
 * Each Serializer instance stands for one decker kind and supplies its decker id. It reads
 * food_bonus and saturation from JSON or the network together with the layout, and registerAll
 * gives every instance its registry name. The recipe keeps a reference to its Serializer, so
 * assemble and m_7707_ both depend on which instance parsed it.
 */
package org.oblevik.mcmods.vfp.sandwiches;

import com.google.gson.JsonObject;

import javax.annotation.Nonnull;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;

import org.oblevik.mcmods.lib.recipes.JR;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpRecipe;

public final class DefinedDeckerSandwichRecipe extends VfpRecipe {

    /**
     * One instance exists per decker variant. The same class parses all of them, and only the
     * stored decker id differs.
     */
    public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>>
            implements RecipeSerializer<DefinedDeckerSandwichRecipe> {

        public static final Serializer CHEESESTEAK = new Serializer(VfpOid.Decker_Cheesesteak.fmlid());
        public static final Serializer CHICKEN = new Serializer(VfpOid.Decker_Chicken.fmlid());
        public static final Serializer CUBAN = new Serializer(VfpOid.Decker_Cuban.fmlid());
        public static final Serializer LUMBERJACK = new Serializer(VfpOid.Decker_Lumberjack.fmlid());
        public static final Serializer MUTTON = new Serializer(VfpOid.Decker_Mutton.fmlid());
        public static final Serializer ONIONSTEAK = new Serializer(VfpOid.Decker_Steak.fmlid());
        public static final Serializer FISH = new Serializer(VfpOid.Decker_Fish.fmlid());
        public static final Serializer VEGGIE = new Serializer(VfpOid.Decker_Veggie.fmlid());

        /**
         * Each static instance gets its registry name here, so this must run before the
         * serializers are looked up by name.
         */
        public static final void registerAll(@Nonnull IForgeRegistry<RecipeSerializer<?>> serializers) {
            serializers.register(CHEESESTEAK.setRegistryName(ModInfo.rstring("cheesesteak_decker_shaped")));
            serializers.register(CHICKEN.setRegistryName(ModInfo.rstring("roast_chicken_decker_shaped")));
            serializers.register(CUBAN.setRegistryName(ModInfo.rstring("cubano_decker_shaped")));
            serializers.register(LUMBERJACK.setRegistryName(ModInfo.rstring("lumberjack_decker_shaped")));
            serializers.register(MUTTON.setRegistryName(ModInfo.rstring("roast_mutton_decker_shaped")));
            serializers.register(ONIONSTEAK.setRegistryName(ModInfo.rstring("onionsteak_decker_shaped")));
            serializers.register(FISH.setRegistryName(ModInfo.rstring("tasty_fish_decker_shaped")));
            serializers.register(VEGGIE.setRegistryName(ModInfo.rstring("fresh_veggie_decker_shaped")));
        }

        Serializer(String decker_id) { _decker_id = decker_id; }

        @Override
        public DefinedDeckerSandwichRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            // JSON parsing: a missing food_bonus defaults to 0, and a missing saturation defaults
            // to -1. The constructor then clamps that -1 to 0.0.
            int bonusPts = GsonHelper.m_13824_(json, "food_bonus", 0);
            float satModifier = GsonHelper.m_13820_(json, "saturation", -1.0f);
            ShapedRecipe impl = JR.readShaped(recipeId, json);
            return new DefinedDeckerSandwichRecipe(this, bonusPts, satModifier, impl);
        }

        @Override
        public void m_6178_(FriendlyByteBuf data, DefinedDeckerSandwichRecipe recipe) {
            // Network layout is the bonus, then the saturation float, then the shaped layout.
            // m_8005_ reads them back in this same order.
            data.m_130130_(recipe._bonusPts);
            data.writeFloat(recipe._satValue);
            // The values written here are the already-clamped fields, so a recipe rebuilt on the
            // client holds the same numbers. Clamping them again changes nothing.
            JR.writeShaped(data, recipe._layout);
        }

        @Override
        public DefinedDeckerSandwichRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf data) {
            int bonusPts = data.m_130242_();
            float satModifier = data.readFloat();
            ShapedRecipe impl = JR.readShaped(recipeId, data);
            return new DefinedDeckerSandwichRecipe(this, bonusPts, satModifier, impl);
        }

        final String decker_id() { return _decker_id; }
        private final String _decker_id;
    }

    /**
     * Takes its recipe ID from the wrapped layout, so both report the same ID.
     */
    DefinedDeckerSandwichRecipe(Serializer serializer, int bonusPts, float saturationOverride, ShapedRecipe impl) {
        super(impl.m_6423_());
        _serializer = serializer;
        _layout = impl;
        // Negative bonus points become 0; for example, food_bonus -3 is stored as 0.
        _bonusPts = Math.max(0, bonusPts);
        // Any saturation below zero, including the -1 default, is stored as 0.0.
        _satValue = Math.max(0.0f, saturationOverride);
    }

    @Override
    public boolean matches(CraftingContainer grid, Level world) { return _layout.m_5818_(grid, world); }

    @Override
    public ItemStack m_8043_() { return ItemStack.f_41583_; }
    @Override
    public boolean m_8004_(int width, int height) { return _layout.m_8004_(width, height); }

    @Override
    public boolean m_5598_() { return true; }

    @Override
    public ItemStack assemble(CraftingContainer grid) {
        // The output is built from the grid contents plus this variant's decker id, bonus and
        // saturation. The -1 argument is passed unchanged for every variant.
        return DeckerSandwich.create(new InvWrapper(grid), _serializer.decker_id(), _bonusPts, -1, _satValue);
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer grid) {
        return _layout.m_7457_(grid);
    }
    
    /**
     * Exposes the wrapped layout, for example for display of the pattern.
     */
    public final ShapedRecipe templateRecipe() { return _layout; }

    @Override
    public RecipeSerializer<?> m_7707_() { return _serializer; }
    
    /**
     * The fields are package-visible so that Serializer.m_6178_ can read them directly when
     * writing to the network.
     */
    final Serializer _serializer;
    final ShapedRecipe _layout;
    final int _bonusPts;
    final float _satValue;
}
