package org.oblevik.mcmods.vfp.common;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.Strings;
import org.oblevik.mcmods.lib.api.IDrink;
import org.oblevik.mcmods.lib.api.IMultiColored;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * A soupy or drinkable food that is one variant of a family; it is drunk or spooned from its
 * container, which comes back once it is eaten up.
 */
public class VfpLiquidMultiItem extends VfpPantryMultiItem implements IDrink, IMultiColored {

    public VfpLiquidMultiItem(final @Nonnull VfpProfile profile, final @Nonnull VfpVariant variant, final @Nonnull LiquidType type) {
        super(profile, false, variant);
        _liquidType=type;
        setMaxStackSize(getItemMaxStackSize().count());
    }

    /**
     * Adds a flavour to a family's list unless one of its id or name is there; true if added.
     */
    protected static boolean register(final @Nonnull Ingredient flavor, final List<Ingredient> flavors, final String family) {
        if (flavors.stream().anyMatch(f -> f.id()==flavor.id() || f.name().equals(flavor.name()))) {
            ModInfo.LOG.warn("Flavor {} ({}) is already among the {}", flavor.name(), flavor.id(), family);
            return false;
        }
        return flavors.add(flavor);
    }

    /**
     * Stack size of the item.
     */
    protected VfpCapacity getItemMaxStackSize() {
        final VfpCapacity cap=_variant.capacity()!=null ? _variant.capacity() : _profile.capacity();
        return cap==VfpCapacity.NONE ? VfpCapacity.LIQUID_STACK : cap;
    }

    public final LiquidType getLiquidType() { return _liquidType; }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }

    // -- What a drink does for thirst: its liquid type's values

    @Override
    public float getThirstQuenched(ItemStack drink) { return _liquidType.getThirstQuenched(drink); }

    @Override
    public float getHydrationAdded(ItemStack drink) { return _liquidType.getHydrationAdded(drink); }

    @Override
    public float getThirstTriggerChance(ItemStack drink, LivingEntity drinker) { return _liquidType.getThirstTriggerChance(drink, drinker); }

    @Override
    public float getDamageChanceIfDrunk(ItemStack drink, LivingEntity drinker) { return _liquidType.getDamageChanceIfDrunk(drink, drinker); }

    // -- Tint: the variant's colour on the first layer

    @Override
    public int getColorFrom(ItemStack stack, int tintIndex) { return tintIndex<=0 ? getColorFromVariant(tintIndex) : 0xFFFFFF; }

    /**
     * Colour of the item's variant: its ingredient's, else white.
     */
    protected int getColorFromVariant(int renderPass) {
        final Integer c=getColorFromIngredient(_variant.datadata(Ingredient.class), renderPass);
        return c==null ? 0xFFFFFF : c;
    }

    /**
     * Colour of an ingredient that has one, else null.
     */
    @Nullable
    protected Integer getColorFromIngredient(@Nullable Ingredient ingredient, int renderPass) {
        return ingredient instanceof FoodColor c ? c.color(ItemStack.f_41583_) : null;
    }

    // -- Tooltips

    /**
     * Tooltip lines of drinks that cure as milk does, and that boost muscles.
     */
    protected static Component MILK_CURE_TOOLTIP() { return Strings.translatable("tooltip.vfp.milk_cure"); }

    protected static Component MUSCLE_BOOST_TOOLTIP() { return Strings.translatable("tooltip.vfp.muscle_boost"); }

    @OnlyIn(Dist.CLIENT)
    protected final void addDebugInformation(ItemStack stack, List<Component> tips, TooltipFlag flags) {
        if (VfpConfig.DEBUG_INFO) VfpPantryItem.addDebugInformation(this, stack, tips);
    }

    private final LiquidType _liquidType;
}
