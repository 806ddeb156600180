package org.oblevik.mcmods.vfp.common;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

import org.oblevik.mcmods.lib.Potions;

/**
 * A single food that can be soaked in a potion and carry its effects.
 */
public class VfpSoakableSimpleFood extends VfpPantryItem {

    public VfpSoakableSimpleFood(final @Nonnull VfpProfile profile, final LikeFood food, @Nullable CreativeModeTab tab) {
        super(profile, food, tab);
    }

    public boolean isSoaked(ItemStack stack) { return Potions.isa(stack, true); }

    /**
     * A soaked food gives its potion's effects before its own.
     */
    @Override
    protected void applyPotionEffectsOnConsumed(ItemStack original, ItemStack remaining, Level world, Player player) {
        if (isSoaked(original)) Potions.addPotionEffects(player, original, true);
        super.applyPotionEffectsOnConsumed(original, remaining, world, player);
    }

    /**
     * A looted stack of the item that is not soaked yet comes soaked in the given effect, for so
     * many seconds (-1 for a minute).
     */
    public static void checkForSoakedLootItem(ItemStack looted, Item item, int secs, MobEffect effect) {
        if (looted.m_41720_()==item && !Potions.isa(looted, true)) {
            PotionUtils.m_43552_(looted, List.of(new MobEffectInstance(effect, (secs<0 ? 60 : secs)*20)));
        }
    }
}
