/*
 * Defines a drinkable plant-milk tonic that is always fortified and edible and is tagged vegan,
 * with food values taken from the kelp shake entry in LikeFood. When drunk, it cures some effects
 * for server players, feeds the player, runs the parent drink handling and then fires an
 * advancement trigger. The parent potion step also adds a fortified Kelped effect. The item stays
 * hidden in the UI unless the config shows all items or debug mode is on.
 */
package org.oblevik.mcmods.vfp.tonics;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.Strings;
import org.oblevik.mcmods.lib.Tooltips;
import org.oblevik.mcmods.lib.advancements.PlayerEarnedTrigger;
import org.oblevik.mcmods.lib.api.NutritionNote;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryItem;
import org.oblevik.mcmods.vfp.common.VfpPotions;

/**
 * Veggie drink.
 * 
 * @see KelpedEffect
 */
public final class KelpShake extends TonicDrink  {

    /**
     * Built once when the class loads and shared by the food properties, the nutrition-note values
     * and the feeding in onDrinkDrunk, so all three report the same numbers.
     */
    public static final FoodProperties FOOD_STAT = 
            LikeFood.kelp_shake.food_stat().m_38767_();

    public KelpShake() {
        super(VfpOid.Kelp_Shake, LiquidType.PLANTMILK);
    }
    
    @Override
    protected int getRegularItemUseDuration() { return SharedGlue.HEARTY_FOOD_CONSUME_DURATION(); }

    @Override
    public boolean m_41472_() { return true; }

    @Override
    public FoodProperties m_41473_() { return FOOD_STAT; }

    @Override
    protected boolean isFortified(ItemStack shake) { return true; }
    
    @Override
    public float getNNSaturationModifier() { return FOOD_STAT.m_38745_(); }
    
    @Override
    public float getNNHealAmount() { return FOOD_STAT.m_38744_(); }
    
    @Override
    public long getNNCheckList(ItemStack shake) { return NutritionNote.VEGAN.bit(); }    

    /**
     * Milk-style cure options: forced cures are on, while combatant and boosted cures are off.
     */
    private static final Map<String, Boolean> _SHAKE_CURES = 
            Potions.CureProfiles.newopts((m)-> {
                m.put("forced", true);
                m.put("combatant", false);
                m.put("boosted", false);                
     });

    @Override
    protected void onDrinkDrunk(final ItemStack original, final ItemStack remaining,
                final Level world, final Player player) {
        // When no server player comes back, curing and the advancement are skipped, but feeding
        // and the parent handling still run.
        final ServerPlayer mp = SharedGlue.getServerPlayerOrNull(player);
        if (mp!=null)
            Potions.CureProfiles.applyForMilk(player, _SHAKE_CURES);
        // Feeds the player with the same nutrition and saturation values that getNNHealAmount and
        // getNNSaturationModifier report.
        player.m_36324_().m_38707_(FOOD_STAT.m_38744_(), FOOD_STAT.m_38745_());
        super.onDrinkDrunk(original, remaining, world, player);
        if (mp!=null) {
            PlayerEarnedTrigger.doApply(mp, ModInfo.r("kelp_help"));
        }
    }

    @Override
    protected void applyPotionEffectsOnDrunk(final ItemStack original, final ItemStack remaining,
                    final Level world, final Player player) {
        super.applyPotionEffectsOnDrunk(original, remaining, world, player);
        // Adds Kelped with duration 180 and amplifier 0, after whatever the parent applies.
        Potions.addFortifiedPotionEffect(player, VfpPotions.KELPED, 180, 0, false, false);
    }

    @Override //liquid
    public int getColorFrom(final ItemStack shake, final int drawLayer) { 
        // Layer 0 or below gets the green liquid tint; every other layer gets 0xFFFFFFFF, all
        // channels at full.
        return drawLayer<=0? 0x7A962D: 0xFFFFFFFF; 
    }

    @Override
    public Component m_7626_(final ItemStack shake) {
        return Strings.translatable(m_5671_(shake));
    }

    @Override
    public boolean isHiddenByDefault() {
        // When showAllItemsInUI is set, the item is never hidden; otherwise it is hidden unless
        // debug mode is on.
        return VfpConfig.getInstance().showAllItemsInUI()? false: !VfpConfig.getInstance().isDebugMode();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(final ItemStack shake, final Level world, 
                        final List<Component> tooltip, final TooltipFlag flags) {
        // The fortified suffix line is always added first, ahead of the optional doc tip and the
        // debug lines.
        tooltip.add(Strings.ttranslatable("itemsuffix.fortified")
                .m_130944_(ChatFormatting.BOLD, ChatFormatting.DARK_PURPLE));
        if (isShowingUiTips(shake))
            Tooltips.addDocTipDefault(shake, tooltip);
        VfpPantryItem.addDebugInformation(this, shake, tooltip);
    }
}
