// Stand-in for the support library's own settings, at their defaults (the stand-in has no config file of its own).
package org.oblevik.mcmods.lib;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TagsUpdatedEvent;

import org.oblevik.mcmods.lib.api.mod.FlexibleBoolean;
import org.oblevik.mcmods.lib.integration.WellnessHelper;

public final class LibConfig {
    private static LibConfig INSTANCE;

    private boolean _tagsLoaded;

    private LibConfig() {
        MinecraftForge.EVENT_BUS.addListener((TagsUpdatedEvent e) -> _tagsLoaded = true);
    }

    public static synchronized LibConfig getInstance() {
        if (INSTANCE == null) INSTANCE = new LibConfig();
        return INSTANCE;
    }

    /** True once the game's tags are loaded. */
    public boolean tagsLoaded() { return _tagsLoaded; }

    /** Treated water is required where a survival mod manages thirst. */
    public static boolean useTreatedWater() { return WellnessHelper.manageThirst(); }

    /** A mod's fighting-food option: explicit true or false wins, else the mod's preferred value. */
    public static boolean allowFightingFoods(String setting, boolean preferred) {
        FlexibleBoolean v = FlexibleBoolean.fromLString(setting);
        return v == null || v == FlexibleBoolean.DEFAULT ? preferred : v == FlexibleBoolean.TRUE;
    }

    /** Mods integrate with survival mods where those are present. */
    public static boolean integrateWithSurvivalMods() { return true; }

    /** Applies a fertilizer where bone meal would be applied, in its place. */
    public interface FertilizerApplicator {
        boolean applyFertilizer(ItemStack fertilizer, Level world, BlockPos hit, BlockPos growth, UseOnContext use);
    }

    /** True where a fertilizer applicator is set in place of bone meal. */
    public static boolean hasCustomFertilizerApplicator() { return defaultFertilizerApplicator() != null; }

    /** The fertilizer applicator set in place of bone meal: none at the library's defaults. */
    @Nullable
    public static FertilizerApplicator defaultFertilizerApplicator() { return null; }
}
